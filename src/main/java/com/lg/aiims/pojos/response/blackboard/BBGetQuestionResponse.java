/*
 * Pairs the outcome Status with a Data payload read from JSON. Either getter returns null when its
 * key was missing, and toString then prints null for that part.
 */
package com.lg.aiims.pojos.response.blackboard;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Blackboard question list (all questions, or the user's own).
 */
public class BBGetQuestionResponse {
    private Status status;
    private Data data;

    public Status getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BBGetQuestionResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
