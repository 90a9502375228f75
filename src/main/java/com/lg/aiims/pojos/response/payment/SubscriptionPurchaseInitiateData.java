package com.lg.aiims.pojos.response.payment;

import com.lg.aiims.pojos.response.subscription.LgpurchaseorderEntity;

/**
 * Result of starting a plan purchase: the payment page to open and the pending order.
 */
public class SubscriptionPurchaseInitiateData {
    private String requestURL;
    private LgpurchaseorderEntity lgpurchaseorderEntity;

    public String getRequestURL() {
        return requestURL;
    }

    public LgpurchaseorderEntity getLgpurchaseorderEntity() {
        return lgpurchaseorderEntity;
    }

    /**
     * Prints the nested order in full, including its transaction id and bank reference, so logging
     * this object writes both out.
     */
    @Override
    public String toString() {
        return "SubscriptionPurchaseInitiateData{" +
                "requestURL='" + requestURL + '\'' +
                ", lgpurchaseorderEntity=" + lgpurchaseorderEntity +
                '}';
    }
}
