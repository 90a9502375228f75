/*
 * Describes one blueprint master record as a mutable container shaped by whoever fills it. It
 * holds a title, totals, grade, state, subject, language and exam type ids, and audit timestamps.
 * It also holds an array of section entities and the nested status and exam type objects. Every
 * field is reached through a plain getter and setter with no validation and no copying. toString
 * renders all fields, using Arrays.toString for the section array so each section's own toString
 * appears.
 */
package com.lg.aiims.pojos.response.quiz;

import com.lg.aiims.pojos.response.blueprint.LgblueprintsectionEntities;
import com.lg.aiims.pojos.response.general.LgstatusEntity;
import com.lg.aiims.pojos.response.test.LgexamtypeEntity;

import java.util.Arrays;

public class LgblueprintmasterEntity {

    private int bluePrintMasterId;
    /**
     * Primitive long, unlike the boxed Long dates in the profile classes, so an unset value reads
     * 0 rather than null.
     */
    private long dateModified;
    private int gradeId;
    private int languageId;
    private int statusId;
    /**
     * sectionCount is stored as given and is not checked against the length of
     * lgblueprintsectionEntities; a count of 3 beside a two-element array is accepted.
     */
    private int sectionCount;
    /**
     * Null until set; toString then prints null for it, while an empty array prints [].
     */
    private LgblueprintsectionEntities[] lgblueprintsectionEntities;
    private String title;
    /**
     * totalMarks and totalTime are stored as given; nothing here sums them from the sections.
     */
    private int totalMarks;
    private int gradeLevelTest;
    private int createdBy;
    private int stateId;
    private int subjectId;
    private long dateCreated;
    private String filename;
    private int examTypeId;
    /**
     * statusId and lgstatusEntity, like examTypeId and lgexamtypeEntity, are set separately and
     * are not kept in step by this class.
     */
    private LgstatusEntity lgstatusEntity;
    private LgexamtypeEntity lgexamtypeEntity;
    private int totalTime;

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

    public int getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    /**
     * Returns the stored array itself, so writing to an element of the result changes this
     * object's sections too.
     */
    public LgblueprintsectionEntities[] getLgblueprintsectionEntities() {
        return lgblueprintsectionEntities;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here.
     */
    public void setLgblueprintsectionEntities(LgblueprintsectionEntities[] lgblueprintsectionEntities) {
        this.lgblueprintsectionEntities = lgblueprintsectionEntities;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public int getGradeLevelTest() {
        return gradeLevelTest;
    }

    public void setGradeLevelTest(int gradeLevelTest) {
        this.gradeLevelTest = gradeLevelTest;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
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

    public LgstatusEntity getLgstatusEntity() {
        return lgstatusEntity;
    }

    public void setLgstatusEntity(LgstatusEntity lgstatusEntity) {
        this.lgstatusEntity = lgstatusEntity;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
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

    /**
     * Arrays.toString calls toString on each section, so the output grows with the number and
     * content of sections; a two-section array prints as [first, second] between the other fields.
     */
    @Override
    public String toString() {
        return "LgblueprintmasterEntity{" +
                "bluePrintMasterId=" + bluePrintMasterId +
                ", dateModified=" + dateModified +
                ", gradeId=" + gradeId +
                ", languageId=" + languageId +
                ", statusId=" + statusId +
                ", sectionCount=" + sectionCount +
                ", lgblueprintsectionEntities=" + Arrays.toString(lgblueprintsectionEntities) +
                ", title='" + title + '\'' +
                ", totalMarks=" + totalMarks +
                ", gradeLevelTest=" + gradeLevelTest +
                ", createdBy=" + createdBy +
                ", stateId=" + stateId +
                ", subjectId=" + subjectId +
                ", dateCreated=" + dateCreated +
                ", filename='" + filename + '\'' +
                ", examTypeId=" + examTypeId +
                ", lgstatusEntity=" + lgstatusEntity +
                ", lgexamtypeEntity=" + lgexamtypeEntity +
                ", totalTime=" + totalTime +
                '}';
    }
}
