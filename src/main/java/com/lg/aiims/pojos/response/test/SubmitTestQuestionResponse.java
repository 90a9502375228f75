/*
 * Carries only the Status for saving one answer; it is null until filled, so callers check it
 * before reading the outcome.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Answer to saving one test answer.
 */
public class SubmitTestQuestionResponse {
    private Status status;

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "SubmitTestQuestionResponse{" +
                "status=" + status +
                '}';
    }
}
