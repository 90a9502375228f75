/*
 * Wraps a Status with a list of CurrentAffairData quiz entries; both fields start null until set.
 */
package com.lg.aiims.pojos.response.dailycurrectaffair;

import com.lg.aiims.pojos.response.common.Status;

import java.util.List;

public class DailyCurrentAffairQuizResponse {

    private Status status;
    private List<CurrentAffairData> data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<CurrentAffairData> getData() {
        return data;
    }

    /**
     * Keeps the given list reference, so the caller and this response share one list.
     */
    public void setData(List<CurrentAffairData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DailyCurrentAffairQuizResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
