package com.lg.aiims.pojos.response.feedback;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Answer to a report on a test question.
 */
public class TestQuestionFeedbackResponse {
    /**
     * Same shape as the practice report reply; only status is mapped.
     */
    private Status status;

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "TestQuestionFeedbackResponse{" +
                "status=" + status +
                '}';
    }
}
