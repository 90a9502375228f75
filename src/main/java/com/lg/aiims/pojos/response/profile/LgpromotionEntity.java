/*
 * Holds one promotion record as a plain mutable bean, with scalar ids for state, language, grade
 * and status beside the matching nested objects. Every field is read and written only through its
 * getter and setter, with no checks. Nothing links an id to its nested object, so a caller that
 * sets stateId must set lgstatesonlyEntity separately if both are to agree. toString walks every
 * field, including the nested objects' own toString output.
 */
package com.lg.aiims.pojos.response.profile;

import com.lg.aiims.pojos.response.common.LggradeonlyEntity;
import com.lg.aiims.pojos.response.common.LglanguageonlyEntity;
import com.lg.aiims.pojos.response.common.LgstatesonlyEntity;
import com.lg.aiims.pojos.response.general.LgstatusEntity;

public class LgpromotionEntity {

    private int promotionId;
    private String bannerUrl;
    private int stateId;
    private int languageId;
    private int gradeId;
    /**
     * Kept alongside stateId, languageId and gradeId rather than derived from them; these
     * references stay null until their setters run, and toString then prints null for them.
     */
    private LgstatesonlyEntity lgstatesonlyEntity;
    private LglanguageonlyEntity lglanguageonlyEntity;

    /**
     * These accessors appear before the field they use; Java resolves fields anywhere in the class
     * body, so declaration order has no effect here.
     */
    public LggradeonlyEntity getLggradeonlyEntity() {
        return lggradeonlyEntity;
    }

    public void setLggradeonlyEntity(LggradeonlyEntity lggradeonlyEntity) {
        this.lggradeonlyEntity = lggradeonlyEntity;
    }

    private LggradeonlyEntity lggradeonlyEntity;
    /**
     * Boxed Long, unlike the int fields: it is null until set, where the int fields read 0, so a
     * caller can tell an unset date from a zero one.
     */
    private Long dateCreated;
    private Long dateModified;
    private int orderId;
    private int statusId;

    public LgstatesonlyEntity getLgstatesonlyEntity() {
        return lgstatesonlyEntity;
    }

    public void setLgstatesonlyEntity(LgstatesonlyEntity lgstatesonlyEntity) {
        this.lgstatesonlyEntity = lgstatesonlyEntity;
    }

    public LglanguageonlyEntity getLglanguageonlyEntity() {
        return lglanguageonlyEntity;
    }

    public void setLglanguageonlyEntity(LglanguageonlyEntity lglanguageonlyEntity) {
        this.lglanguageonlyEntity = lglanguageonlyEntity;
    }

    private LgstatusEntity lgstatusEntity;

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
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

    public Long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Long getDateModified() {
        return dateModified;
    }

    public void setDateModified(Long dateModified) {
        this.dateModified = dateModified;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public LgstatusEntity getLgstatusEntity() {
        return lgstatusEntity;
    }

    public void setLgstatusEntity(LgstatusEntity lgstatusEntity) {
        this.lgstatusEntity = lgstatusEntity;
    }

    /**
     * Concatenation turns any null reference into the text null, so a promotion with no bannerUrl
     * prints bannerUrl='null', the same as one holding that literal string.
     */
    @Override
    public String toString() {
        return "LgpromotionEntity{" +
                "promotionId=" + promotionId +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", stateId=" + stateId +
                ", languageId=" + languageId +
                ", gradeId=" + gradeId +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", orderId=" + orderId +
                ", statusId=" + statusId +
                ", lgstatusEntity=" + lgstatusEntity +
                ", lgstatesonlyEntity=" + lgstatesonlyEntity +
                ", lglanguageonlyEntity=" + lglanguageonlyEntity +
                ", lggradeonlyEntity=" + lggradeonlyEntity +
                '}';
    }
}
