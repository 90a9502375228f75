/*
 * Holds the account record returned after registration: a numeric user id, names, email, profile
 * image link, login type and two voucher codes. With no setters, userId reads 0 and every String
 * null until filled. The name getters are spelled getfName and getlName to match the fields fName
 * and lName.
 */
package com.lg.aiims.pojos.response.signUp;

/**
 * The registered user's account record.
 */
public class Data {
    private int userId;
    private String fName;
    private String lName;
    private String emailId;
    private String profileImage;
    private String loginType;
    /**
     * Two independent String fields; nothing here links voucherCode to redeemedVoucherCode, and
     * either may be null.
     */
    private String voucherCode;
    private String redeemedVoucherCode;

    public int getUserId() {
        return userId;
    }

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

    @Override
    public String toString() {
        return "Data{" +
                "userId=" + userId +
                ", fName='" + fName + '\'' +
                ", lName='" + lName + '\'' +
                ", emailId='" + emailId + '\'' +
                ", profileImage='" + profileImage + '\'' +
                ", loginType='" + loginType + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                ", redeemedVoucherCode='" + redeemedVoucherCode + '\'' +
                '}';
    }
}
