/*
 * Describes one grade, the subjects under it as an array, and per-grade quiz settings. For each of
 * three quiz kinds (lg, assignment and circle) it keeps a question count per quiz and a time per
 * question. All members are plain getters and setters with no checks, so unset int fields read as
 * zero and unset references as null. toString is the only method that walks into nested objects,
 * and it calls each subject's own toString.
 */
package com.lg.aiims.pojos.response.general;

import java.util.Arrays;

public class LggradeEntities {

    private String title;
    /**
     * The array is stored and returned as the same reference with no copy, so a caller that
     * changes a slot through the getter also changes this object's contents.
     */
    private LgsubjectEntities [] lgsubjectEntities;

    /**
     * gradeId is a plain int with no null state, so an object that never had it set reports zero.
     */
    private int gradeId;
    private String imageUrl;
    private String description;
    private int stateId;
    private int languageId;
    /**
     * statusId and lgstatusEntity are independent fields and nothing here derives one from the
     * other, so code that updates the status must set both if both are read.
     */
    private int statusId;
    /**
     * The count and time fields come in pairs, one pair per quiz kind, and no method combines
     * them. A caller needing a total must work it out; for example, 10 questions at 30 per
     * question gives 300.
     */
    private int lgQuestionCountPerQuiz;
    private int lgQuestionTimePerQuestion;
    private int assignmentQuestionCountPerQuiz;
    private int assignmentTimePerQuestion;
    private int circleQuestionCountPerQuiz;
    private int circleQuestionTimePerQuestion;



    private LgstatusEntity lgstatusEntity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LgsubjectEntities[] getLgsubjectEntities() {
        return lgsubjectEntities;
    }

    public void setLgsubjectEntities(LgsubjectEntities[] lgsubjectEntities) {
        this.lgsubjectEntities = lgsubjectEntities;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public LgstatusEntity getLgstatusEntity() {
        return lgstatusEntity;
    }

    public void setLgstatusEntity(LgstatusEntity lgstatusEntity) {
        this.lgstatusEntity = lgstatusEntity;
    }

    public int getLgQuestionCountPerQuiz() {
        return lgQuestionCountPerQuiz;
    }

    public void setLgQuestionCountPerQuiz(int lgQuestionCountPerQuiz) {
        this.lgQuestionCountPerQuiz = lgQuestionCountPerQuiz;
    }

    public int getLgQuestionTimePerQuestion() {
        return lgQuestionTimePerQuestion;
    }

    public void setLgQuestionTimePerQuestion(int lgQuestionTimePerQuestion) {
        this.lgQuestionTimePerQuestion = lgQuestionTimePerQuestion;
    }

    public int getAssignmentQuestionCountPerQuiz() {
        return assignmentQuestionCountPerQuiz;
    }

    public void setAssignmentQuestionCountPerQuiz(int assignmentQuestionCountPerQuiz) {
        this.assignmentQuestionCountPerQuiz = assignmentQuestionCountPerQuiz;
    }

    public int getAssignmentTimePerQuestion() {
        return assignmentTimePerQuestion;
    }

    public void setAssignmentTimePerQuestion(int assignmentTimePerQuestion) {
        this.assignmentTimePerQuestion = assignmentTimePerQuestion;
    }

    public int getCircleQuestionCountPerQuiz() {
        return circleQuestionCountPerQuiz;
    }

    public void setCircleQuestionCountPerQuiz(int circleQuestionCountPerQuiz) {
        this.circleQuestionCountPerQuiz = circleQuestionCountPerQuiz;
    }

    public int getCircleQuestionTimePerQuestion() {
        return circleQuestionTimePerQuestion;
    }

    public void setCircleQuestionTimePerQuestion(int circleQuestionTimePerQuestion) {
        this.circleQuestionTimePerQuestion = circleQuestionTimePerQuestion;
    }

    @Override
    public String toString() {
        // Arrays.toString prints null for an unset subject array; otherwise it lists every element
        // through LgsubjectEntities.toString, so the output grows with the number of subjects.
        return "LggradeEntities{" +
                "title='" + title + '\'' +
                ", lgsubjectEntities=" + Arrays.toString(lgsubjectEntities) +
                ", gradeId=" + gradeId +
                ", imageUrl='" + imageUrl + '\'' +
                ", description='" + description + '\'' +
                ", stateId=" + stateId +
                ", languageId=" + languageId +
                ", statusId=" + statusId +
                ", lgQuestionCountPerQuiz=" + lgQuestionCountPerQuiz +
                ", lgQuestionTimePerQuestion=" + lgQuestionTimePerQuestion +
                ", assignmentQuestionCountPerQuiz=" + assignmentQuestionCountPerQuiz +
                ", assignmentTimePerQuestion=" + assignmentTimePerQuestion +
                ", circleQuestionCountPerQuiz=" + circleQuestionCountPerQuiz +
                ", circleQuestionTimePerQuestion=" + circleQuestionTimePerQuestion +
                ", lgstatusEntity=" + lgstatusEntity +
                '}';
    }
}
