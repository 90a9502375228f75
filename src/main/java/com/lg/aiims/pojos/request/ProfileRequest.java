/*
 * Setter-only request body carrying the user and choice ids, contact details and billing fields;
 * nothing in the class reads them back.
 */
package com.lg.aiims.pojos.request;

/**
 * Body of the get-profile call; it also stores the billing details when they are filled in.
 */
public class ProfileRequest {

    /**
     * Ids are ints that stay 0 when their setter is not called, so a request built with only
     * setUserId carries 0 for state, language, grade and subject.
     */
    private int userId;
    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
    /**
     * deviceToken, emailId and contactNo are stored as given, with no format check.
     */
    private String deviceToken;
    private String emailId;
    private String contactNo;
    /**
     * The five billing strings stay null unless set, so a request built without billing details
     * carries null in each of them.
     */
    private String billingName;
    private String billingAddress;
    private String billingCity;
    private String billingState;
    private String billingZip;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public void setBillingZip(String billingZip) {
        this.billingZip = billingZip;
    }
}
