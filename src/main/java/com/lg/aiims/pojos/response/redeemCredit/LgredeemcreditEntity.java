/*
 * Carries one credit-redemption record: owner and scope ids, a mobile number, timestamps, three
 * credit figures, a nullable status id and a nested LgredeemcreditstatusEntity. Each setter stores
 * its argument unchecked and each getter returns it, so no rule ties the fields together. toString
 * joins all fourteen fields into one line.
 */
package com.lg.aiims.pojos.response.redeemCredit;

public class LgredeemcreditEntity {

    /**
     * Int ids default to 0 when never set, so an id that was left out cannot be told apart from an
     * explicit 0.
     */
    private int redeemCreditId;
    private int userId;
    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
    private String mobileNumber;
    private long dateCreated;
    private long dateModified;
    /**
     * The credit figures are independent ints. For example, setting existingCredit to 50 and
     * creditRedeemed to 20 leaves newCredit at whatever was last set, not 30.
     */
    private int creditRedeemed;
    private int existingCredit;
    private int newCredit;
    /**
     * A nullable Integer: a missing status reads as null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer statusId;
    /**
     * Printed through its own toString, or as null when it was never set.
     */
    private LgredeemcreditstatusEntity lgredeemcreditstatusEntity;

    public int getRedeemCreditId() {
        return redeemCreditId;
    }

    public void setRedeemCreditId(int redeemCreditId) {
        this.redeemCreditId = redeemCreditId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public int getCreditRedeemed() {
        return creditRedeemed;
    }

    public void setCreditRedeemed(int creditRedeemed) {
        this.creditRedeemed = creditRedeemed;
    }

    public int getExistingCredit() {
        return existingCredit;
    }

    public void setExistingCredit(int existingCredit) {
        this.existingCredit = existingCredit;
    }

    public int getNewCredit() {
        return newCredit;
    }

    public void setNewCredit(int newCredit) {
        this.newCredit = newCredit;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public LgredeemcreditstatusEntity getLgredeemcreditstatusEntity() {
        return lgredeemcreditstatusEntity;
    }

    public void setLgredeemcreditstatusEntity(LgredeemcreditstatusEntity lgredeemcreditstatusEntity) {
        this.lgredeemcreditstatusEntity = lgredeemcreditstatusEntity;
    }

    @Override
    public String toString() {
        // Only mobileNumber is quoted, so a null one prints as mobileNumber='null'.
        return "LgredeemcreditEntity{" +
                "redeemCreditId=" + redeemCreditId +
                ", userId=" + userId +
                ", stateId=" + stateId +
                ", languageId=" + languageId +
                ", gradeId=" + gradeId +
                ", subjectId=" + subjectId +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", creditRedeemed=" + creditRedeemed +
                ", existingCredit=" + existingCredit +
                ", newCredit=" + newCredit +
                ", statusId=" + statusId +
                ", lgredeemcreditstatusEntity=" + lgredeemcreditstatusEntity +
                '}';
    }
}
