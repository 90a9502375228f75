/*
 * Holds one quiz record's ids for status, grade, question type, chapter, state, subject, user,
 * quiz and language, plus two long timestamps, as a mutable bean with no validation. All fields
 * are primitives, so each reads 0 until set and none can be null.
 */
package com.lg.aiims.pojos.response.quiz;

public class LgquizEntity {

    private int statusId;
    private int gradeId;
    /**
     * Primitive long timestamps default to 0, so an unset date cannot be told apart from a stored
     * 0.
     */
    private long dateModified;
    private int questionTypeId;
    private int chapterId;
    private int stateId;
    private int subjectId;
    private int userId;
    private long dateCreated;
    private  int quizId;
    private int languageId;

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    /**
     * The grade accessors are named getGardeId and setGardeId while the field is gradeId, so any
     * code that finds properties by accessor name sees a property called gardeId, not gradeId.
     */
    public int getGardeId() {
        return gradeId;
    }

    public void setGardeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public int getQuizId() {
        return quizId;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    /**
     * The grade value is labelled gardeId here too, matching the accessor names rather than the
     * field.
     */
    @Override
    public String toString() {
        return "LgquizEntity{" +
                "statusId=" + statusId +
                ", gardeId=" + gradeId +
                ", dateModified=" + dateModified +
                ", questionTypeId=" + questionTypeId +
                ", chapterId=" + chapterId +
                ", stateId=" + stateId +
                ", subjectId=" + subjectId +
                ", userId=" + userId +
                ", dateCreated=" + dateCreated +
                ", quizId=" + quizId +
                ", languageId=" + languageId +
                '}';
    }
}
