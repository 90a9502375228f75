/*
 * Describes one gift type by id, name, two credit amounts and a status id, as plain fields whose
 * setters store values unchecked, with a toString that lists all five.
 */
package com.lg.aiims.pojos.response.redeemCredit;

public class LggifttypeEntity {
    /**
     * Equal in meaning to the giftTypeId kept on LggiftEntity, but nothing here keeps the two in
     * step.
     */
    private int giftTypeId;
    private String giftType;
    /**
     * creditValue and redeemValue are two separate ints; no code here derives one from the other.
     */
    private int creditValue;
    private int redeemValue;
    private int statusId;

    public int getGiftTypeId() {
        return giftTypeId;
    }

    public void setGiftTypeId(int giftTypeId) {
        this.giftTypeId = giftTypeId;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public int getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(int creditValue) {
        this.creditValue = creditValue;
    }

    public int getRedeemValue() {
        return redeemValue;
    }

    public void setRedeemValue(int redeemValue) {
        this.redeemValue = redeemValue;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    @Override
    public String toString() {
        return "LggifttypeEntity{" +
                "giftTypeId=" + giftTypeId +
                ", giftType='" + giftType + '\'' +
                ", creditValue=" + creditValue +
                ", redeemValue=" + redeemValue +
                ", statusId=" + statusId +
                '}';
    }
}
