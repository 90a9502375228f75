/*
 * Pairs a Status with a List of LgtestquizscoreEntity items. The list field has package access, so
 * classes in this package can reach it without the accessors, and toString relies on the list's
 * own toString, or prints null.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

import java.util.List;

public class CompletedTestQuestionsResponse {
    private Status status;
    List<LgtestquizscoreEntity> data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<LgtestquizscoreEntity> getData() {
        return data;
    }

    public void setData(List<LgtestquizscoreEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CompletedTestQuestionsResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
