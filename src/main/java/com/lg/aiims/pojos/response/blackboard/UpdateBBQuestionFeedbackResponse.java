/*
 * Wraps the outcome Status and a BBQuestionFeedbackData payload from the server. There are no
 * setters, so both come in through deserialization and stay null when their keys are absent.
 */
package com.lg.aiims.pojos.response.blackboard;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Feedback the user already gave on a question.
 */
public class UpdateBBQuestionFeedbackResponse {
    private Status status;
    private BBQuestionFeedbackData data;

    public Status getStatus() {
        return status;
    }

    public BBQuestionFeedbackData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "UpdateBBQuestionFeedbackResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
