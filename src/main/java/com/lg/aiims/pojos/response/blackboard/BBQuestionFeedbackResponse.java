/*
 * Holds only the outcome Status. getStatus returns null if the JSON had no status key, and
 * toString then prints status=null.
 */
package com.lg.aiims.pojos.response.blackboard;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Answer to a like/flag on a blackboard question.
 */
public class BBQuestionFeedbackResponse {
    private Status status;

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "BBQuestionFeedbackResponse{" +
                "status=" + status +
                '}';
    }
}
