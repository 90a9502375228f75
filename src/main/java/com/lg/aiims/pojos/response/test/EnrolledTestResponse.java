/*
 * Pairs a Status with a List of LgtestquizsubscriptionEntity items, the same shape as
 * CompletedTestResponse; both fields are replaced whole through their setters, and toString prints
 * the list through its own toString, or null.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

import java.util.List;

public class EnrolledTestResponse {
    private Status status;
    private List<LgtestquizsubscriptionEntity> data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<LgtestquizsubscriptionEntity> getData() {
        return data;
    }

    public void setData(List<LgtestquizsubscriptionEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EnrolledTestResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
