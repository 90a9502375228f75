/*
 * Pairs a Status with a list of LgtestquizdetailsummaryEntity items as its data, printing both
 * through toString.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

import java.util.List;

public class TestDetailsResponse {
    private Status status;
    private List<LgtestquizdetailsummaryEntity> data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<LgtestquizdetailsummaryEntity> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getData. A null list stays null.
     */
    public void setData(List<LgtestquizdetailsummaryEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TestDetailsResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
