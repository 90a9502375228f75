/*
 * Pairs a Status with a single LguserinfoEntity kept in data. Both fields start null until their
 * setters run, and toString embeds each one's own toString output.
 */
package com.lg.aiims.pojos.response.checkUser;

import com.lg.aiims.pojos.response.common.LguserinfoEntity;
import com.lg.aiims.pojos.response.common.Status;

public class CheckUserResponse {
    private Status status;
    private LguserinfoEntity data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public LguserinfoEntity getData() {
        return data;
    }

    public void setData(LguserinfoEntity data) {
        this.data = data;
    }

    /**
     * A null field prints as the word null, so a fresh instance prints
     * CheckUserResponse{status=null, data=null}.
     */
    @Override
    public String toString() {
        return "CheckUserResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
