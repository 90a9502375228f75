/*
 * Carries one per-user, per-quiz, per-blueprint-section tally of question, correct, incorrect and
 * skipped counts, with created and modified timestamps and optional nested user and section
 * objects. It is a plain mutable bean: each value passes straight through its getter and setter,
 * and toString prints every field, delegating to the nested objects.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.LguserinfoEntity;

public class LgtestquizdetailsummaryEntity {

    /**
     * Ids are int and read 0 when their setter is never called.
     */
    private int testQuizDetailSummaryId;

    private int userId;
    private int testQuizId;
    private int bluePrintSectionId;
    /**
     * The four counts are long and unrelated in this class. Nothing checks that correctCount +
     * incorrectCount + skippedCount equals quizQuestionCount, so a summary with 10 questions, 6
     * correct, 3 incorrect and 0 skipped is accepted as is.
     */
    private long quizQuestionCount;
    private long incorrectCount;
    private long correctCount;
    private long skippedCount;
    /**
     * Both dates are raw long values; no unit, time zone or conversion is applied here, and an
     * unset date reads as 0.
     */
    private long dateCreated;
    private long dateModified;

    /**
     * The nested user and section objects are held by reference, not copied, and stay null unless
     * their setters are called. userId and bluePrintSectionId are not kept in step with them.
     */
    private LguserinfoEntity lguserinfoEntity;
    private LgblueprintsectionEntity lgblueprintsectionEntity;

    public int getTestQuizDetailSummaryId() {
        return testQuizDetailSummaryId;
    }

    public void setTestQuizDetailSummaryId(final int testQuizDetailSummaryId) {
        this.testQuizDetailSummaryId = testQuizDetailSummaryId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(final int userId) {
        this.userId = userId;
    }

    public int getTestQuizId() {
        return testQuizId;
    }

    public void setTestQuizId(final int testQuizId) {
        this.testQuizId = testQuizId;
    }

    public int getBluePrintSectionId() {
        return bluePrintSectionId;
    }

    public void setBluePrintSectionId(final int bluePrintSectionId) {
        this.bluePrintSectionId = bluePrintSectionId;
    }

    public long getQuizQuestionCount() {
        return quizQuestionCount;
    }

    public void setQuizQuestionCount(final long quizQuestionCount) {
        this.quizQuestionCount = quizQuestionCount;
    }

    public long getIncorrectCount() {
        return incorrectCount;
    }

    public void setIncorrectCount(final long incorrectCount) {
        this.incorrectCount = incorrectCount;
    }

    public long getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(final long correctCount) {
        this.correctCount = correctCount;
    }

    public long getSkippedCount() {
        return skippedCount;
    }

    public void setSkippedCount(final long skippedCount) {
        this.skippedCount = skippedCount;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(final long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(final long dateModified) {
        this.dateModified = dateModified;
    }

    public LguserinfoEntity getLguserinfoEntity() {
        return lguserinfoEntity;
    }

    public void setLguserinfoEntity(final LguserinfoEntity lguserinfoEntity) {
        this.lguserinfoEntity = lguserinfoEntity;
    }

    public LgblueprintsectionEntity getLgblueprintsectionEntity() {
        return lgblueprintsectionEntity;
    }

    public void setLgblueprintsectionEntity(final LgblueprintsectionEntity lgblueprintsectionEntity) {
        this.lgblueprintsectionEntity = lgblueprintsectionEntity;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, so an empty bean prints zeros for the
        // numbers and null for both nested objects.
        return "LgtestquizdetailsummaryEntity{" +
                "testQuizDetailSummaryId=" + testQuizDetailSummaryId +
                ", userId=" + userId +
                ", testQuizId=" + testQuizId +
                ", bluePrintSectionId=" + bluePrintSectionId +
                ", quizQuestionCount=" + quizQuestionCount +
                ", incorrectCount=" + incorrectCount +
                ", correctCount=" + correctCount +
                ", skippedCount=" + skippedCount +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", lguserinfoEntity=" + lguserinfoEntity +
                ", lgblueprintsectionEntity=" + lgblueprintsectionEntity +
                '}';
    }
}
