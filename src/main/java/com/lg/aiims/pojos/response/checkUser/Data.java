/*
 * Holds one LguserinfoEntity behind a getter and setter. The field has no access modifier, so
 * other classes in this package can also read and write it directly.
 */
package com.lg.aiims.pojos.response.checkUser;

import com.lg.aiims.pojos.response.common.LguserinfoEntity;

public class Data {
    LguserinfoEntity lguserinfoEntity;

    public LguserinfoEntity getLguserinfoEntity() {
        return lguserinfoEntity;
    }

    public void setLguserinfoEntity(LguserinfoEntity lguserinfoEntity) {
        this.lguserinfoEntity = lguserinfoEntity;
    }

    @Override
    public String toString() {
        return "Data{" +
                "lguserinfoEntity=" + lguserinfoEntity +
                '}';
    }
}
