/*
 * Carries only the Status for a whole-test submission, with no result data; check it for null
 * before reading.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Answer to submitting a whole test.
 */
public class SubmitTestResponse {
    private Status status;

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "SubmitTestResponse{" +
                "status=" + status +
                '}';
    }
}
