/*
 * Carries one gift record as plain fields: owner and scope ids, contact details, credit figures,
 * timestamps and a status, plus nested LggiftstatusEntity and LggifttypeEntity objects. Every
 * setter stores its argument as given with no check, and every getter returns the stored value, so
 * no rule links the fields to each other. toString builds a single line from all nineteen fields
 * and hands the nested objects to their own toString.
 */
package com.lg.aiims.pojos.response.redeemCredit;

public class LggiftEntity {

    private int giftId;
    /**
     * Stored apart from lggifttypeEntity, whose own giftTypeId this setter does not update, so the
     * two can disagree unless a caller sets both.
     */
    private int giftTypeId;
    private int userId;
    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
    /**
     * The contact fields are plain strings with no format check; any that are never set stay null.
     */
    private String mobileNumber;
    private String mobileOperator;
    private String operatorState;
    private String address;
    /**
     * Timestamps are raw long values with no unit fixed here; any that are never set read as 0.
     */
    private long dateCreated;
    private long dateModified;
    /**
     * The three credit figures are independent ints: setting creditRedeemed does not recompute
     * newCredit, so a caller that changes one must set the others itself.
     */
    private int creditRedeemed;
    private int existingCredit;
    private int newCredit;
    /**
     * This is a boxed Integer, unlike the int ids, so it can be null when no status was given.
     * toString then prints statusId=null, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer statusId;
    private LggiftstatusEntity lggiftstatusEntity;
    private LggifttypeEntity lggifttypeEntity;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftTypeId() {
        return giftTypeId;
    }

    public void setGiftTypeId(int giftTypeId) {
        this.giftTypeId = giftTypeId;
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

    public String getMobileOperator() {
        return mobileOperator;
    }

    public void setMobileOperator(String mobileOperator) {
        this.mobileOperator = mobileOperator;
    }

    public String getOperatorState() {
        return operatorState;
    }

    public void setOperatorState(String operatorState) {
        this.operatorState = operatorState;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public LggiftstatusEntity getLggiftstatusEntity() {
        return lggiftstatusEntity;
    }

    public void setLggiftstatusEntity(LggiftstatusEntity lggiftstatusEntity) {
        this.lggiftstatusEntity = lggiftstatusEntity;
    }

    public LggifttypeEntity getLggifttypeEntity() {
        return lggifttypeEntity;
    }

    public void setLggifttypeEntity(LggifttypeEntity lggifttypeEntity) {
        this.lggifttypeEntity = lggifttypeEntity;
    }

    @Override
    public String toString() {
        return "LggiftEntity{" +
                "giftId=" + giftId +
                ", giftTypeId=" + giftTypeId +
                ", userId=" + userId +
                ", stateId=" + stateId +
                ", languageId=" + languageId +
                ", gradeId=" + gradeId +
                ", subjectId=" + subjectId +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", mobileOperator='" + mobileOperator + '\'' +
                ", operatorState='" + operatorState + '\'' +
                ", address='" + address + '\'' +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", creditRedeemed=" + creditRedeemed +
                ", existingCredit=" + existingCredit +
                ", newCredit=" + newCredit +
                ", statusId=" + statusId +
                ", lggiftstatusEntity=" + lggiftstatusEntity +
                ", lggifttypeEntity=" + lggifttypeEntity +
                '}';
    }
}
