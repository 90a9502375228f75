/*
 * Holds one reply to a cash transaction page request: its Status and a Data page. There are no
 * setters, so only reflective code such as a JSON parser can fill the fields, and toString prints
 * both for logging.
 */
package com.lg.aiims.pojos.response.transaction;

import com.lg.aiims.pojos.response.common.Status;

/**
 * One page of the user's LG cash transactions.
 */
public class CashTransactionResponse {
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
        return "CashTransactionResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
