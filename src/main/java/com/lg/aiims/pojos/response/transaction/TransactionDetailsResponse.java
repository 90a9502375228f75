package com.lg.aiims.pojos.response.transaction;

import com.lg.aiims.pojos.response.subscription.LgpurchaseorderEntity;

/**
 * Details of one purchase order, looked up by transaction id.
 */
public class TransactionDetailsResponse {
    /**
     * This answer has no status object, unlike the other responses. data is null when the answer
     * leaves the order out.
     */
    private LgpurchaseorderEntity data;

    public LgpurchaseorderEntity getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TransactionDetailsResponse{" +
                "data=" + data +
                '}';
    }
}
