/*
 * Holds one ledger entry as read-only values: a note, a creation time and two cash amounts.
 */
package com.lg.aiims.pojos.response.transaction;

/**
 * One cash ledger row: cash added by this entry and the balance after it.
 */
public class CashTransactionContent {
    private String cashNote;
    /**
     * A boxed Long, unlike the int cash fields, so an absent date stays null, and unboxing it into
     * a long then throws NullPointerException.
     */
    private Long dateCreated;
    /**
     * For example, a balance of 50 with addedCash 20 gives newCash 70; no code here computes or
     * checks this.
     */
    private int addedCash;
    private int newCash;

    public String getCashNote() {
        return cashNote;
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    public int getAddedCash() {
        return addedCash;
    }

    public int getNewCash() {
        return newCash;
    }

    @Override
    public String toString() {
        return "CashTransactionContent{" +
                "cashNote='" + cashNote + '\'' +
                ", dateCreated=" + dateCreated +
                ", addedCash=" + addedCash +
                ", newCash=" + newCash +
                '}';
    }
}
