/*
 * Wraps the outcome Status and a BBAnswerFeedbackData payload from the server. There are no
 * setters, so both come in through deserialization and stay null when their keys are absent.
 */
package com.lg.aiims.pojos.response.blackboard;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Feedback the user already gave on an answer.
 */
public class UpdateBBAnswerFeedbackResponse {
    private Status status;
    private BBAnswerFeedbackData data;

    public Status getStatus() {
        return status;
    }

    public BBAnswerFeedbackData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "UpdateBBAnswerFeedbackResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
