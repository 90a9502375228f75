/*
 * Holds only the outcome Status of a practice-question report. It is null if the status key is
 * missing, and toString then prints status=null.
 */
package com.lg.aiims.pojos.response.feedback;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Answer to a report on a practice question.
 */
public class PracticeQuestionFeedbackResponse {
    private Status status;

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "PracticeQuestionFeedbackResponse{" +
                "status=" + status +
                '}';
    }
}
