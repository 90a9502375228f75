/*
 * Holds a Status and one TestPurchaseInitiateData object behind plain accessors; nothing is
 * validated or copied, and an instance made with the default constructor has both fields null.
 */
package com.lg.aiims.pojos.response.payment;

import com.lg.aiims.pojos.response.common.Status;

public class TestPurchaseInitiateResponse {
    private Status status;
    private TestPurchaseInitiateData data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public TestPurchaseInitiateData getData() {
        return data;
    }

    public void setData(TestPurchaseInitiateData data) {
        this.data = data;
    }

    /**
     * Concatenation prints a null status or data as the text null rather than failing.
     */
    @Override
    public String toString() {
        return "TestPurchaseInitiateResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
