/*
 * Carries one order's payment result as read-only values: gateway transaction and bank reference
 * strings, the numeric order id, the final amount, the payment mode and the transaction date.
 */
package com.lg.aiims.pojos.response.subscription;

/**
 * One purchase order (test or plan). transDate is the date text from the payment gateway.
 */
public class LgpurchaseorderEntity {
    private String transactionId;
    private int orderId;
    /**
     * An int, so the amount has no fractional part; a value such as 499.50 cannot be held here.
     */
    private int finalAmount;
    private String paymentMode;
    /**
     * Kept as text, so it cannot be compared or sorted by time without parsing.
     */
    private String transDate;
    private String bankRefNo;

    public String getTransactionId() {
        return transactionId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getFinalAmount() {
        return finalAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getBankRefNo() {
        return bankRefNo;
    }

    @Override
    public String toString() {
        return "LgpurchaseorderEntity{" +
                "transactionId='" + transactionId + '\'' +
                ", orderId=" + orderId +
                ", finalAmount=" + finalAmount +
                ", paymentMode='" + paymentMode + '\'' +
                ", transDate='" + transDate + '\'' +
                ", bankRefNo='" + bankRefNo + '\'' +
                '}';
    }
}
