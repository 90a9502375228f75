/*
 * Holds the profile settings as read-only values: content counts, an offer percentage, a Firebase
 * switch, the test subscription window and type, the mini quiz timer and the billing details.
 * Without setters or a constructor, ints and longs default to 0 and Strings to null. So an absent
 * date reads as the epoch itself and an absent billing field as null.
 */
package com.lg.aiims.pojos.response.profile;

/**
 * The user's profile settings. Dates are epoch milliseconds; testSubscriptionStatus is 1 while a
 * plan is active; lastMiniQuizDate is when the next mini quiz unlocks.
 */
public class UserResponse {
    private int offerPercentage;
    private int articleCount;
    private int audioCount;
    private int videoCount;
    /**
     * An int flag, not a boolean, so callers compare it to a number.
     */
    private int fireBaseEnabled;
    private int testSubscriptionStatus;
    /**
     * A plan lasts endDate minus startDate milliseconds. For example, 30 days is 2,592,000,000 ms,
     * which would overflow an int, so these fields must stay long.
     */
    private long testSubscriptionStartDate;
    private long testSubscriptionEndDate;
    private int testSubscriptionTypeId;
    /**
     * Compare against the current epoch milliseconds: while this value is greater than now, the
     * mini quiz is still locked.
     */
    private long lastMiniQuizDate;
    /**
     * The five billing fields are independent Strings, and any of them may be null.
     */
    private String billingAddress;
    private String billingCity;
    private String billingName;
    private String billingState;
    private String billingZip;

    public int getOfferPercentage() {
        return offerPercentage;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public int getAudioCount() {
        return audioCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getFireBaseEnabled() {
        return fireBaseEnabled;
    }

    public int getTestSubscriptionStatus() {
        return testSubscriptionStatus;
    }

    public long getTestSubscriptionStartDate() {
        return testSubscriptionStartDate;
    }

    public long getTestSubscriptionEndDate() {
        return testSubscriptionEndDate;
    }

    public int getTestSubscriptionTypeId() {
        return testSubscriptionTypeId;
    }

    public long getLastMiniQuizDate() {
        return lastMiniQuizDate;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingName() {
        return billingName;
    }

    public String getBillingState() {
        return billingState;
    }

    public String getBillingZip() {
        return billingZip;
    }

    @Override
    public String toString() {
        return "UserResponse{" +
                "offerPercentage=" + offerPercentage +
                ", articleCount=" + articleCount +
                ", audioCount=" + audioCount +
                ", videoCount=" + videoCount +
                ", fireBaseEnabled=" + fireBaseEnabled +
                ", testSubscriptionStatus=" + testSubscriptionStatus +
                ", testSubscriptionStartDate=" + testSubscriptionStartDate +
                ", testSubscriptionEndDate=" + testSubscriptionEndDate +
                ", testSubscriptionTypeId=" + testSubscriptionTypeId +
                ", lastMiniQuizDate=" + lastMiniQuizDate +
                ", billingAddress='" + billingAddress + '\'' +
                ", billingCity='" + billingCity + '\'' +
                ", billingName='" + billingName + '\'' +
                ", billingState='" + billingState + '\'' +
                ", billingZip='" + billingZip + '\'' +
                '}';
    }
}
