/*
 * One transaction row read from JSON: transaction id, payment mode, card name, creation time,
 * amount and order status. The values can be read only through the getters.
 */
package com.lg.aiims.pojos.response.payment;

/**
 * One payment transaction row.
 */
public class PaymentContent {
    private String transactionId;
    private String paymentMode;
    private String cardName;
    /**
     * dateCreated is a primitive long, so it reads 0 when the key is absent instead of null.
     */
    private long dateCreated;
    /**
     * finalAmount is an int, so it holds whole units only, and a fractional part cannot be
     * represented in it.
     */
    private int finalAmount;
    /**
     * orderStatus is free text; this class fixes no set of allowed values.
     */
    private String orderStatus;

    public String getTransactionId() {
        return transactionId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getCardName() {
        return cardName;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public int getFinalAmount() {
        return finalAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    @Override
    public String toString() {
        return "PaymentContent{" +
                "transactionId='" + transactionId + '\'' +
                ", paymentMode='" + paymentMode + '\'' +
                ", cardName='" + cardName + '\'' +
                ", dateCreated=" + dateCreated +
                ", finalAmount=" + finalAmount +
                ", orderStatus='" + orderStatus + '\'' +
                '}';
    }
}
