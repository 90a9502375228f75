/*
 * Holds a user's cash figures as three ints, plus a record id, a user id and nullable Long
 * creation and modification values. Each field is set independently through its own setter.
 */
package com.lg.aiims.pojos.response.common;

public class LgusercashEntity {
    private int cashId;
    /**
     * Available, used and earned are not linked: setting usedCash does not lower availableCash. A
     * caller that spends 5 of 20 must set both values itself, used to 5 and available to 15.
     */
    private int availableCash;
    private int usedCash;
    private int earnedCash;
    /**
     * Boxed Long, so these may be null and then print as dateCreated=null. Assigning
     * getDateCreated() to a primitive long throws NullPointerException in that case.
     */
    private Long dateCreated;
    private Long dateModified;
    private int userId;

    public int getCashId() {
        return cashId;
    }

    public void setCashId(int cashId) {
        this.cashId = cashId;
    }

    public int getAvailableCash() {
        return availableCash;
    }

    public void setAvailableCash(int availableCash) {
        this.availableCash = availableCash;
    }

    public int getUsedCash() {
        return usedCash;
    }

    public void setUsedCash(int usedCash) {
        this.usedCash = usedCash;
    }

    public int getEarnedCash() {
        return earnedCash;
    }

    public void setEarnedCash(int earnedCash) {
        this.earnedCash = earnedCash;
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Long getDateModified() {
        return dateModified;
    }

    public void setDateModified(Long dateModified) {
        this.dateModified = dateModified;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "LgusercashEntity{" +
                "cashId=" + cashId +
                ", availableCash=" + availableCash +
                ", usedCash=" + usedCash +
                ", earnedCash=" + earnedCash +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", userId=" + userId +
                '}';
    }
}
