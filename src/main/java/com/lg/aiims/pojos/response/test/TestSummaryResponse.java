/*
 * Pairs a Status with a list of LgtestquizsummaryEntity items as its data, printing both through
 * toString.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

import java.util.List;

public class TestSummaryResponse {
    private Status status;
    private List<LgtestquizsummaryEntity> data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<LgtestquizsummaryEntity> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference uncopied, so later changes to that list show through
     * getData.
     */
    public void setData(List<LgtestquizsummaryEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TestSummaryResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
