/*
 * A read-only account record filled from JSON: numeric id and purchase count, first and last name,
 * email, profile image, login type and two voucher codes. The getters return the raw values, so an
 * absent string is null and an absent number is 0.
 */
package com.lg.aiims.pojos.response.common;

/**
 * A user's account record as the server returns it (check-user data, blackboard authors, score
 * owners).
 */
public class LguserinfoEntity {
    private int userId;
    private String fName;
    private String lName;
    private String emailId;
    private String profileImage;
    private String loginType;
    /**
     * voucherCode and redeemedVoucherCode are separate strings, and nothing in this class links or
     * compares them.
     */
    private String voucherCode;
    private String redeemedVoucherCode;
    private int testPurchaseCount;

    public int getUserId() {
        return userId;
    }

    /**
     * The getter keeps the field's lowercase f after "get" (getfName, and likewise getlName), so
     * callers must use these exact names.
     */
    public String getfName() {
        return fName;
    }

    public String getlName() {
        return lName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getRedeemedVoucherCode() {
        return redeemedVoucherCode;
    }

    public int getTestPurchaseCount() {
        return testPurchaseCount;
    }

    @Override
    public String toString() {
        // toString prints every field, including the email and both voucher codes, so logging this
        // object writes all of them out.
        return "LguserinfoEntity{" +
                "userId=" + userId +
                ", fName='" + fName + '\'' +
                ", lName='" + lName + '\'' +
                ", emailId='" + emailId + '\'' +
                ", profileImage='" + profileImage + '\'' +
                ", loginType='" + loginType + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                ", redeemedVoucherCode='" + redeemedVoucherCode + '\'' +
                ", testPurchaseCount=" + testPurchaseCount +
                '}';
    }
}
