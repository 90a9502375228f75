/*
 * Describes one blueprint in a list: ids for grade, exam type, language, state, subject and
 * status, along with its title, marks, time, file name, two long date fields, and its sections as
 * an array of the blueprint-package LgblueprintsectionEntities type. Each field has its own getter
 * and setter, with no checks between them. As a result, sectionCount is not computed from the
 * section array and can differ from that array's length.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.blueprint.LgblueprintsectionEntities;

import java.util.Arrays;

public class BluePrintListData {
    private int bluePrintMasterId;
    /**
     * dateModified and dateCreated are longs that this class neither sets nor compares; an unset
     * one reads 0.
     */
    private long dateModified;
    private int gradeId;
    /**
     * examTypeId sits beside lgexamtypeEntity, and each setter updates only its own field, so
     * keeping the two in step is left to the caller.
     */
    private int examTypeId;
    private LgexamtypeEntity lgexamtypeEntity;
    private int languageId;
    /**
     * A stored count only; for example, setting sectionCount to 3 alongside a two-element section
     * array leaves both values as given.
     */
    private int sectionCount;
    private int statusId;
    /**
     * Uses LgblueprintsectionEntities from the blueprint package, not LgblueprintsectionEntity
     * from this package, so the two types are not interchangeable here.
     */
    private LgblueprintsectionEntities[] lgblueprintsectionEntities;
    private String title;
    private int createdBy;
    private int totalMarks;
    private int stateId;
    private int subjectId;
    private long dateCreated;
    private String filename;
    /**
     * A String, unlike the int totalTime in AvailableTestDetailsViewData, so the value is kept as
     * text and an unset one reads null rather than 0.
     */
    private String totalTime;

    public int getBluePrintMasterId() {
        return bluePrintMasterId;
    }

    public void setBluePrintMasterId(int bluePrintMasterId) {
        this.bluePrintMasterId = bluePrintMasterId;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getExamTypeId() {
        return examTypeId;
    }

    public void setExamTypeId(int examTypeId) {
        this.examTypeId = examTypeId;
    }

    public LgexamtypeEntity getLgexamtypeEntity() {
        return lgexamtypeEntity;
    }

    public void setLgexamtypeEntity(LgexamtypeEntity lgexamtypeEntity) {
        this.lgexamtypeEntity = lgexamtypeEntity;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    /**
     * Returns the stored array reference itself, so edits a caller makes to its elements change
     * this object.
     */
    public LgblueprintsectionEntities[] getLgblueprintsectionEntities() {
        return lgblueprintsectionEntities;
    }

    public void setLgblueprintsectionEntities(LgblueprintsectionEntities[] lgblueprintsectionEntities) {
        this.lgblueprintsectionEntities = lgblueprintsectionEntities;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public String toString() {
        // Lists all 17 fields in declaration order; the section array goes through
        // Arrays.toString, and title, filename and totalTime are wrapped in single quotes.
        return "BluePrintListData{" +
                "bluePrintMasterId=" + bluePrintMasterId +
                ", dateModified=" + dateModified +
                ", gradeId=" + gradeId +
                ", examTypeId=" + examTypeId +
                ", lgexamtypeEntity=" + lgexamtypeEntity +
                ", languageId=" + languageId +
                ", sectionCount=" + sectionCount +
                ", statusId=" + statusId +
                ", lgblueprintsectionEntities=" + Arrays.toString(lgblueprintsectionEntities) +
                ", title='" + title + '\'' +
                ", createdBy=" + createdBy +
                ", totalMarks=" + totalMarks +
                ", stateId=" + stateId +
                ", subjectId=" + subjectId +
                ", dateCreated=" + dateCreated +
                ", filename='" + filename + '\'' +
                ", totalTime='" + totalTime + '\'' +
                '}';
    }
}
