/*
 * Wraps one page of payment history as a Status plus a Data block; with no setters or constructor,
 * both fields stay null until something fills them.
 */
package com.lg.aiims.pojos.response.payment;

import com.lg.aiims.pojos.response.common.Status;

/**
 * One page of the user's payment transactions.
 */
public class PaymentResponse {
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
        return "PaymentResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
