/*
 * Carries one subscription offering: scope ids, a title and description, three prices, a day
 * count, timestamps, promotion HTML and a nested LgusersubscriptiontypeEntity. Each setter stores
 * its argument unchecked and each getter returns it, so no price or date rule is enforced here.
 * UserSubscriptionResponse holds an array of these, and its toString prints each one through the
 * toString here.
 */
package com.lg.aiims.pojos.response.subscription;

public class UserSubscriptionData {

    /**
     * Primitive ints default to 0 when absent, so a missing gradeId, languageId or statusId reads
     * the same as an explicit 0.
     */
    private int gradeId;
    private int languageId;
    private int statusId;
    private String title;
    private int userSubscriptionMasterId;
    private int createdBy;
    /**
     * Timestamps are raw longs with no unit fixed here; any that are never set read as 0.
     */
    private long dateModified;
    /**
     * A plain int count; nothing here converts it to, or checks it against, dateCreated or
     * dateModified.
     */
    private int noOfDays;
    private String description;
    /**
     * specialPrice, offerPrice and actualPrice are separate ints with no ordering enforced, so a
     * caller that picks which one to show must compare them itself.
     */
    private int specialPrice;
    private int stateId;
    private int offerPrice;
    private long dateCreated;
    private int actualPrice;
    /**
     * Kept alongside lgusersubscriptiontypeEntity, whose own userSubscriptionTypeId
     * setUserSubscriptionTypeId does not touch, so both must be set for them to agree.
     */
    private int userSubscriptionTypeId;
    /**
     * Stored as a raw string; nothing here parses or escapes it.
     */
    private String promotionHtml;
    private LgusersubscriptiontypeEntity lgusersubscriptiontypeEntity;

    public String getPromotionHtml() {
        return promotionHtml;
    }

    public void setPromotionHtml(String promotionHtml) {
        this.promotionHtml = promotionHtml;
    }

    public LgusersubscriptiontypeEntity getLgusersubscriptiontypeEntity() {
        return lgusersubscriptiontypeEntity;
    }

    public void setLgusersubscriptiontypeEntity(LgusersubscriptiontypeEntity lgusersubscriptiontypeEntity) {
        this.lgusersubscriptiontypeEntity = lgusersubscriptiontypeEntity;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public int getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(int specialPrice) {
        this.specialPrice = specialPrice;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(int actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserSubscriptionMasterId() {
        return userSubscriptionMasterId;
    }

    public void setUserSubscriptionMasterId(int userSubscriptionMasterId) {
        this.userSubscriptionMasterId = userSubscriptionMasterId;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(int offerPrice) {
        this.offerPrice = offerPrice;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public int getUserSubscriptionTypeId() {
        return userSubscriptionTypeId;
    }

    public void setUserSubscriptionTypeId(int userSubscriptionTypeId) {
        this.userSubscriptionTypeId = userSubscriptionTypeId;
    }

    @Override
    public String toString() {
        // Lists the fields in a different order from their declaration, starting with the nested
        // entity. String fields are wrapped in single quotes with no escaping, so a quote inside
        // promotionHtml or title appears as is, and a null one prints as 'null'.
        return "UserSubscriptionData{" +
                "lgusersubscriptiontypeEntity=" + lgusersubscriptiontypeEntity +
                ", dateModified=" + dateModified +
                ", noOfDays=" + noOfDays +
                ", gradeId=" + gradeId +
                ", specialPrice=" + specialPrice +
                ", languageId=" + languageId +
                ", statusId=" + statusId +
                ", actualPrice=" + actualPrice +
                ", title='" + title + '\'' +
                ", userSubscriptionMasterId=" + userSubscriptionMasterId +
                ", createdBy=" + createdBy +
                ", description='" + description + '\'' +
                ", stateId=" + stateId +
                ", offerPrice=" + offerPrice +
                ", dateCreated=" + dateCreated +
                ", userSubscriptionTypeId=" + userSubscriptionTypeId +
                ", promotionHtml='" + promotionHtml + '\'' +
                '}';
    }
}
