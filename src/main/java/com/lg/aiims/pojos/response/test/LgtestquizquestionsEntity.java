/*
 * Links a test quiz and a blueprint section to a quiz-question record, using int ids, the question
 * ids in one String and an optional nested section object. It is a plain mutable bean with no
 * logic beyond toString.
 */
package com.lg.aiims.pojos.response.test;

public class LgtestquizquestionsEntity {

    /**
     * Null until setLgblueprintsectionEntity is called; bluePrintSectionId is not synchronized
     * with it.
     */
    private LgblueprintsectionEntity lgblueprintsectionEntity;
    private int quizQuestionId;
    private int testQuizId;
    private int bluePrintSectionId;
    /**
     * Kept as a single String and never parsed here, unlike the int ids beside it.
     */
    private String questionIds;

    public int getQuizQuestionId() {
        return quizQuestionId;
    }

    public void setQuizQuestionId(final int quizQuestionId) {
        this.quizQuestionId = quizQuestionId;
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

    public String getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(final String questionIds) {
        this.questionIds = questionIds;
    }

    public LgblueprintsectionEntity getLgblueprintsectionEntity() {
        return lgblueprintsectionEntity;
    }

    public void setLgblueprintsectionEntity(final LgblueprintsectionEntity lgblueprintsectionEntity) {
        this.lgblueprintsectionEntity = lgblueprintsectionEntity;
    }

    @Override
    public String toString() {
        // Prints the int ids unquoted and questionIds in single quotes, so an unset bean reads
        // quizQuestionId=0 and questionIds='null'.
        return "LgtestquizquestionsEntity{" +
                "quizQuestionId=" + quizQuestionId +
                ", testQuizId=" + testQuizId +
                ", bluePrintSectionId=" + bluePrintSectionId +
                ", questionIds='" + questionIds + '\'' +
                ", lgblueprintsectionEntity=" + lgblueprintsectionEntity +
                '}';
    }
}
