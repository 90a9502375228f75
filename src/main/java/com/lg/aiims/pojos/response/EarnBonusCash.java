/*
 * Pairs an action with a bonus cash value, both kept as plain strings. Any numeric parsing of
 * bonusCash is left to the caller, and toString prints both values quoted.
 */
package com.lg.aiims.pojos.response;

/**This is an api response property class
 */
public class EarnBonusCash {

    private String action;
    private String bonusCash;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBonusCash() {
        return bonusCash;
    }

    public void setBonusCash(String bonusCash) {
        this.bonusCash = bonusCash;
    }

    @Override
    public String toString() {
        return "EarnBonusCash{" +
                "action='" + action + '\'' +
                ", bonusCash='" + bonusCash + '\'' +
                '}';
    }
}
