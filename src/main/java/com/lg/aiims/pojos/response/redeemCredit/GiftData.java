/*
 * Holds the result of a gift lookup as a flag, a text and a list of LggiftEntity records. Each is
 * filled through a setter and read back through a getter, and toString renders all three.
 */
package com.lg.aiims.pojos.response.redeemCredit;

import java.util.List;

public class GiftData {
    /**
     * Read through isGiftExist and written through setGiftExist, so under bean naming the property
     * is giftExist; it stays false until set.
     */
    private boolean isGiftExist;
    private String description;
    private List<LggiftEntity> lggiftEntityList;

    public boolean isGiftExist() {
        return isGiftExist;
    }

    public void setGiftExist(boolean giftExist) {
        isGiftExist = giftExist;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up here.
     */
    public List<LggiftEntity> getLggiftEntityList() {
        return lggiftEntityList;
    }

    public void setLggiftEntityList(List<LggiftEntity> lggiftEntityList) {
        this.lggiftEntityList = lggiftEntityList;
    }

    @Override
    public String toString() {
        return "GiftData{" +
                "isGiftExist=" + isGiftExist +
                ", description='" + description + '\'' +
                ", lggiftEntityList=" + lggiftEntityList +
                '}';
    }
}
