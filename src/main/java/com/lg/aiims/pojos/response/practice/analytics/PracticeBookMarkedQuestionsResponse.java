/*
 * Wraps a Status and an array of BMQuestionData into one response object; both fields start null,
 * the setters store the references without copying, and toString prints the array through
 * Arrays.toString, which shows null for a missing array.
 */
package com.lg.aiims.pojos.response.practice.analytics;

import com.lg.aiims.pojos.response.common.Status;

import java.util.Arrays;

public class PracticeBookMarkedQuestionsResponse {
    private Status status;
    private BMQuestionData[] data;


    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Returns the stored array itself, so replacing an element in it replaces that question inside
     * this response.
     */
    public BMQuestionData[] getData() {
        return data;
    }

    public void setData(BMQuestionData[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PracticeBookMarkedQuestionsResponse{" +
                "status=" + status +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
