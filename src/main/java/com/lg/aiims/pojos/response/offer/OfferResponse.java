/*
 * Pairs a Status with a list of LgpromotionEntity items taken from the profile package. The getter
 * returns the stored list itself and the setter keeps the caller's list, so changing either one
 * changes this object's data.
 */
package com.lg.aiims.pojos.response.offer;

import com.lg.aiims.pojos.response.common.Status;
import com.lg.aiims.pojos.response.profile.LgpromotionEntity;

import java.util.List;

public class OfferResponse {

    private Status status;
    private List<LgpromotionEntity> data;


    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<LgpromotionEntity> getData() {
        return data;
    }

    public void setData(List<LgpromotionEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OfferResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
