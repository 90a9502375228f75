/*
 * Bundles a practice submission: an array of per-question entries plus the chapter, language,
 * state, grade, subject and user it belongs to, and version strings. Every member is a plain
 * accessor over its field with no checks, so the object holds whatever values callers set. The int
 * ids default to 0 and the strings and array to null until set; toString renders the array element
 * by element.
 */
package com.lg.aiims.pojos.response.practice;

import java.util.Arrays;

public class LGSubmitPracticeData {

    /**
     * An array rather than a List, so its length is fixed once assigned; the getter hands out the
     * same array, so writes to its slots change this object.
     */
    private LgSubmitPracticeQuestionList[] lgSubmitPracticeQuestionList;
    /**
     * chapterId is a String here, while LgpracticechapterEntity stores chapterId as an int, so
     * moving a value between the two needs a conversion.
     */
    private String chapterId, apiVersion, appVersion;
    /**
     * Primitive ints cannot be null, so an id that was never set reads as 0, not as missing.
     */
    private int languageId, stateId, gradeId, subjectId, userId;
    /**
     * Nothing ties questionIndex to the array's bounds; a caller that uses it as an index must
     * check it against the array length itself.
     */
    private int questionIndex;

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public LgSubmitPracticeQuestionList[] getLgSubmitPracticeQuestionList() {
        return lgSubmitPracticeQuestionList;
    }

    public void setLgSubmitPracticeQuestionList(LgSubmitPracticeQuestionList[] lgSubmitPracticeQuestionList) {
        this.lgSubmitPracticeQuestionList = lgSubmitPracticeQuestionList;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    /**
     * Arrays.toString prints each element through LgSubmitPracticeQuestionList.toString, and
     * prints null for an unset array instead of throwing.
     */
    @Override
    public String toString() {
        return "LGSubmitPracticeData{" +
                "questionIndex=" + questionIndex +
                ", apiVersion='" + apiVersion + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", lgSubmitPracticeQuestionList=" + Arrays.toString(lgSubmitPracticeQuestionList) +
                ", gradeId=" + gradeId +
                ", appVersion='" + appVersion + '\'' +
                ", stateId=" + stateId +
                ", userId=" + userId +
                ", subjectId=" + subjectId +
                ", languageId=" + languageId +
                '}';
    }
}
