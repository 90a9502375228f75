/*
 * Describes one blueprint section: its own id, the id of its blueprint, a title, the state,
 * language, grade, subject and chapter ids with their matching nested objects, the section's
 * question count, marks and time, and two long date fields. All 18 fields are independent, each
 * with its own getter and setter. Nothing derives one value from another or keeps an id in step
 * with its nested object. Unset ints and longs read 0, and unset objects read null.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.LgchapteronlyEntity;
import com.lg.aiims.pojos.response.common.LggradeonlyEntity;
import com.lg.aiims.pojos.response.common.LglanguageonlyEntity;
import com.lg.aiims.pojos.response.common.LgstatesonlyEntity;
import com.lg.aiims.pojos.response.common.LgsubjectonlyEntity;

/**
 * Separate from the LgblueprintsectionEntities type that BluePrintListData imports from the
 * blueprint package; BluePrintListData does not use this class.
 */
public class LgblueprintsectionEntity {
    /**
     * bluePrintSectionId identifies this section and bluePrintMasterId the blueprint it belongs
     * to; both are stored without any check.
     */
    private int bluePrintSectionId;
    private int bluePrintMasterId;
    private String title;
    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
    private int chapterId;
    /**
     * questionCount, sectionMarks and sectionTime are per-section ints; any total across sections
     * is left to callers, so sections of 10 and 15 marks add up to 25 only where a caller sums
     * them.
     */
    private int questionCount;
    private int sectionMarks;
    private int sectionTime;
    /**
     * Longs with no conversion or validation in this class; an unset one reads 0.
     */
    private long dateCreated;
    private long dateModified;
    private LgstatesonlyEntity lgstatesonlyEntity;
    private LglanguageonlyEntity lglanguageonlyEntity;
    private LggradeonlyEntity lggradeonlyEntity;
    private LgsubjectonlyEntity lgsubjectonlyEntity;
    /**
     * Chapter appears here both as chapterId and as an LgchapteronlyEntity, while
     * AvailableTestDetailsViewData keeps only chapterId; setting chapterId to 7 leaves this object
     * unchanged.
     */
    private LgchapteronlyEntity lgchapteronlyEntity;

    public int getBluePrintSectionId() {
        return bluePrintSectionId;
    }

    public void setBluePrintSectionId(int bluePrintSectionId) {
        this.bluePrintSectionId = bluePrintSectionId;
    }

    public int getBluePrintMasterId() {
        return bluePrintMasterId;
    }

    public void setBluePrintMasterId(int bluePrintMasterId) {
        this.bluePrintMasterId = bluePrintMasterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getSectionMarks() {
        return sectionMarks;
    }

    public void setSectionMarks(int sectionMarks) {
        this.sectionMarks = sectionMarks;
    }

    public int getSectionTime() {
        return sectionTime;
    }

    public void setSectionTime(int sectionTime) {
        this.sectionTime = sectionTime;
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

    public LggradeonlyEntity getLggradeonlyEntity() {
        return lggradeonlyEntity;
    }

    public void setLggradeonlyEntity(LggradeonlyEntity lggradeonlyEntity) {
        this.lggradeonlyEntity = lggradeonlyEntity;
    }

    public LgsubjectonlyEntity getLgsubjectonlyEntity() {
        return lgsubjectonlyEntity;
    }

    public void setLgsubjectonlyEntity(LgsubjectonlyEntity lgsubjectonlyEntity) {
        this.lgsubjectonlyEntity = lgsubjectonlyEntity;
    }

    public LgchapteronlyEntity getLgchapteronlyEntity() {
        return lgchapteronlyEntity;
    }

    public void setLgchapteronlyEntity(LgchapteronlyEntity lgchapteronlyEntity) {
        this.lgchapteronlyEntity = lgchapteronlyEntity;
    }

    @Override
    public String toString() {
        // Prints all 18 fields in declaration order, quoting only the title; nested objects print
        // through their own toString, or as null when unset.
        return "LgblueprintsectionEntity{" +
                "bluePrintSectionId=" + bluePrintSectionId +
                ", bluePrintMasterId=" + bluePrintMasterId +
                ", title='" + title + '\'' +
                ", stateId=" + stateId +
                ", languageId=" + languageId +
                ", gradeId=" + gradeId +
                ", subjectId=" + subjectId +
                ", chapterId=" + chapterId +
                ", questionCount=" + questionCount +
                ", sectionMarks=" + sectionMarks +
                ", sectionTime=" + sectionTime +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", lgstatesonlyEntity=" + lgstatesonlyEntity +
                ", lglanguageonlyEntity=" + lglanguageonlyEntity +
                ", lggradeonlyEntity=" + lggradeonlyEntity +
                ", lgsubjectonlyEntity=" + lgsubjectonlyEntity +
                ", lgchapteronlyEntity=" + lgchapteronlyEntity +
                '}';
    }
}
