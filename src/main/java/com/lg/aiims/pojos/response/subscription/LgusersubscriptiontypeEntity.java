/*
 * Holds one subscription type as an id and a name. Its setters store values unchecked, and
 * toString prints the name in single quotes.
 */
package com.lg.aiims.pojos.response.subscription;

public class LgusersubscriptiontypeEntity {

    /**
     * Nested in UserSubscriptionData, which keeps its own userSubscriptionTypeId; nothing keeps
     * that value equal to this one.
     */
    private int userSubscriptionTypeId;
    private String userSubscriptionType;

    public int getUserSubscriptionTypeId() {
        return userSubscriptionTypeId;
    }

    public void setUserSubscriptionTypeId(int userSubscriptionTypeId) {
        this.userSubscriptionTypeId = userSubscriptionTypeId;
    }

    public String getUserSubscriptionType() {
        return userSubscriptionType;
    }

    public void setUserSubscriptionType(String userSubscriptionType) {
        this.userSubscriptionType = userSubscriptionType;
    }

    @Override
    public String toString() {
        return "LgusersubscriptiontypeEntity{" +
                "userSubscriptionTypeId=" + userSubscriptionTypeId +
                ", userSubscriptionType='" + userSubscriptionType + '\'' +
                '}';
    }
}
