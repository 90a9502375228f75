/*
 * Carries one user's cash figures and record timestamps as a mutable bean; each getter returns its
 * field and each setter overwrites it with no validation.
 */
package com.lg.aiims.pojos.response.profile;

public class UserCashResponse {

    private int cashId;
    /**
     * availableCash, usedCash and earnedCash are set independently and nothing here keeps any sum
     * between them, so for example earned 100 and used 30 can sit beside any available value the
     * caller stores.
     */
    private int availableCash;
    private int usedCash;
    private int earnedCash;
    /**
     * The boxed Long dates stay null until set, while the int fields default to 0.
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

    /**
     * Prints every field in declaration order; unset dates show as null.
     */
    @Override
    public String toString() {
        return "UserCashResponse{" +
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
