/*
 * Wraps a Status and a single SubscriptionPurchaseInitiateData object rather than a list; both
 * fields stay null until their setters run, and the accessors pass the same references in and out.
 */
package com.lg.aiims.pojos.response.payment;

import com.lg.aiims.pojos.response.common.Status;

public class SubscriptionPurchaseInitiateResponse {
    private Status status;
    private SubscriptionPurchaseInitiateData data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public SubscriptionPurchaseInitiateData getData() {
        return data;
    }

    public void setData(SubscriptionPurchaseInitiateData data) {
        this.data = data;
    }

    /**
     * Builds the text by string concatenation, which uses each field's own toString, so a field
     * that was never set prints as null instead of throwing.
     */
    @Override
    public String toString() {
        return "SubscriptionPurchaseInitiateResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
