/*
 * Pairs a Status with a List of LgtestquizsubscriptionEntity items through plain accessors; it has
 * the same shape as EnrolledTestResponse, and toString embeds the list's own toString, printing
 * null when no list was set.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

import java.util.List;

public class CompletedTestResponse {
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
        return "CompletedTestResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
