/*
 * Describes one test or quiz in full: numeric ids for blueprint, language, grade, subject,
 * chapter, state and status sit beside the matching nested objects, plus counts, marks, time and
 * an array of questions. Every field is set and read on its own through its accessor pair. Nothing
 * ties an id to its nested object, so a caller that changes languageId must also update
 * lglanguageonlyEntity if the two are to agree. Fields left unset keep Java defaults: 0 for the
 * ints, and null for the objects, the title and the array.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.LggradeonlyEntity;
import com.lg.aiims.pojos.response.common.LglanguageonlyEntity;
import com.lg.aiims.pojos.response.common.LgstatesonlyEntity;
import com.lg.aiims.pojos.response.common.LgsubjectonlyEntity;
import com.lg.aiims.pojos.response.quiz.LgblueprintmasterEntity;

import java.util.Arrays;

public class AvailableTestDetailsViewData {

    private int bluePrintMasterId;

    private LglanguageonlyEntity lglanguageonlyEntity;

    private int gradeId;

    private LgblueprintmasterEntity lgblueprintmasterEntity;

    private LgtestquizstatusEntity lgtestquizstatusEntity;

    private LgsubjectonlyEntity lgsubjectonlyEntity;

    /**
     * The test's questions, held as an array; toString prints each element through
     * Arrays.toString, and a null array prints as null rather than failing.
     */
    private LgtestquizquestionsEntities[] lgtestquizquestionsEntities;

    private int languageId;

    /**
     * An int, so an object whose id was never set reports 0 here; code cannot tell an unset id
     * from a real id of 0 without some other check.
     */
    private int testQuizId;

    private String title;
    private int testQuizStatusId;
    /**
     * addedQuestionCount and questionCount are separate counters that the class never compares, so
     * questionCount 20 with addedQuestionCount 5 is stored exactly as given.
     */
    private int addedQuestionCount;
    private int chapterId;
    private int createdBy;
    /**
     * Not derived from any other field, such as the questions array; it holds whatever value the
     * setter was given.
     */
    private int totalMarks;
    private int gradeLevelTest;
    private LgstatesonlyEntity lgstatesonlyEntity;
    private int stateId;
    /**
     * Stored as an int rather than a boolean, so any integer value is accepted; the int in
     * verifiedBy is kept separately and is not checked against it.
     */
    private int verified;
    private int subjectId;
    private int questionCount;
    private LggradeonlyEntity lggradeonlyEntity;
    /**
     * An int here, while BluePrintListData keeps totalTime as a String, so moving the value
     * between the two needs a conversion.
     */
    private int totalTime;
    private int verifiedBy;

    public int getBluePrintMasterId() {
        return bluePrintMasterId;
    }

    public void setBluePrintMasterId(int bluePrintMasterId) {
        this.bluePrintMasterId = bluePrintMasterId;
    }

    public LglanguageonlyEntity getLglanguageonlyEntity() {
        return lglanguageonlyEntity;
    }

    public void setLglanguageonlyEntity(LglanguageonlyEntity lglanguageonlyEntity) {
        this.lglanguageonlyEntity = lglanguageonlyEntity;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public LgblueprintmasterEntity getLgblueprintmasterEntity() {
        return lgblueprintmasterEntity;
    }

    public void setLgblueprintmasterEntity(LgblueprintmasterEntity lgblueprintmasterEntity) {
        this.lgblueprintmasterEntity = lgblueprintmasterEntity;
    }

    public LgtestquizstatusEntity getLgtestquizstatusEntity() {
        return lgtestquizstatusEntity;
    }

    public void setLgtestquizstatusEntity(LgtestquizstatusEntity lgtestquizstatusEntity) {
        this.lgtestquizstatusEntity = lgtestquizstatusEntity;
    }

    public LgsubjectonlyEntity getLgsubjectonlyEntity() {
        return lgsubjectonlyEntity;
    }

    public void setLgsubjectonlyEntity(LgsubjectonlyEntity lgsubjectonlyEntity) {
        this.lgsubjectonlyEntity = lgsubjectonlyEntity;
    }

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes to its elements show
     * up in this object.
     */
    public LgtestquizquestionsEntities[] getLgtestquizquestionsEntities() {
        return lgtestquizquestionsEntities;
    }

    /**
     * Keeps the caller's array reference, so later edits the caller makes to that array are
     * visible here.
     */
    public void setLgtestquizquestionsEntities(LgtestquizquestionsEntities[] lgtestquizquestionsEntities) {
        this.lgtestquizquestionsEntities = lgtestquizquestionsEntities;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getTestQuizId() {
        return testQuizId;
    }

    public void setTestQuizId(int testQuizId) {
        this.testQuizId = testQuizId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTestQuizStatusId() {
        return testQuizStatusId;
    }

    public void setTestQuizStatusId(int testQuizStatusId) {
        this.testQuizStatusId = testQuizStatusId;
    }

    public int getAddedQuestionCount() {
        return addedQuestionCount;
    }

    public void setAddedQuestionCount(int addedQuestionCount) {
        this.addedQuestionCount = addedQuestionCount;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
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

    public int getGradeLevelTest() {
        return gradeLevelTest;
    }

    public void setGradeLevelTest(int gradeLevelTest) {
        this.gradeLevelTest = gradeLevelTest;
    }

    public LgstatesonlyEntity getLgstatesonlyEntity() {
        return lgstatesonlyEntity;
    }

    public void setLgstatesonlyEntity(LgstatesonlyEntity lgstatesonlyEntity) {
        this.lgstatesonlyEntity = lgstatesonlyEntity;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public LggradeonlyEntity getLggradeonlyEntity() {
        return lggradeonlyEntity;
    }

    public void setLggradeonlyEntity(LggradeonlyEntity lggradeonlyEntity) {
        this.lggradeonlyEntity = lggradeonlyEntity;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getVerifiedBy() {
        return verifiedBy;
    }

    public void setVerifiedBy(int verifiedBy) {
        this.verifiedBy = verifiedBy;
    }

    @Override
    public String toString() {
        // Joins all 24 fields in declaration order; nested objects contribute their own toString,
        // and only the title is wrapped in single quotes.
        return "AvailableTestDetailsViewData{" +
                "bluePrintMasterId=" + bluePrintMasterId +
                ", lglanguageonlyEntity=" + lglanguageonlyEntity +
                ", gradeId=" + gradeId +
                ", lgblueprintmasterEntity=" + lgblueprintmasterEntity +
                ", lgtestquizstatusEntity=" + lgtestquizstatusEntity +
                ", lgsubjectonlyEntity=" + lgsubjectonlyEntity +
                ", lgtestquizquestionsEntities=" + Arrays.toString(lgtestquizquestionsEntities) +
                ", languageId=" + languageId +
                ", testQuizId=" + testQuizId +
                ", title='" + title + '\'' +
                ", testQuizStatusId=" + testQuizStatusId +
                ", addedQuestionCount=" + addedQuestionCount +
                ", chapterId=" + chapterId +
                ", createdBy=" + createdBy +
                ", totalMarks=" + totalMarks +
                ", gradeLevelTest=" + gradeLevelTest +
                ", lgstatesonlyEntity=" + lgstatesonlyEntity +
                ", stateId=" + stateId +
                ", verified=" + verified +
                ", subjectId=" + subjectId +
                ", questionCount=" + questionCount +
                ", lggradeonlyEntity=" + lggradeonlyEntity +
                ", totalTime=" + totalTime +
                ", verifiedBy=" + verifiedBy +
                '}';
    }
}
