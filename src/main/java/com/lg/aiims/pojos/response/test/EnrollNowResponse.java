/*
 * Carries only the request Status for an enrolment, with no other data; it stays null if unfilled,
 * so check it before reading.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

/**
 * Answer to enrolling in a test.
 */
public class EnrollNowResponse {
    private Status status;

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "EnrollNowResponse{" +
                "status=" + status +
                '}';
    }
}
