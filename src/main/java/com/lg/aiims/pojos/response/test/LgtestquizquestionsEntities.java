/*
 * Holds a test quiz id, a quiz question id, a blueprint section id and question ids, all as
 * Strings, together with an optional nested blueprint section; values pass through unchanged, with
 * no parsing.
 */
package com.lg.aiims.pojos.response.test;

public class LgtestquizquestionsEntities {
    private String testQuizId;
    private LgblueprintsectionEntity lgblueprintsectionEntity;
    private String quizQuestionId;
    /**
     * Held as one String that this class never splits or validates; its format is set by the code
     * that fills it.
     */
    private String questionIds;
    private String bluePrintSectionId;

    public String getTestQuizId() {
        return testQuizId;
    }

    public void setTestQuizId(final String testQuizId) {
        this.testQuizId = testQuizId;
    }

    public LgblueprintsectionEntity getLgblueprintsectionEntity() {
        return lgblueprintsectionEntity;
    }

    public void setLgblueprintsectionEntity(final LgblueprintsectionEntity lgblueprintsectionEntity) {
        this.lgblueprintsectionEntity = lgblueprintsectionEntity;
    }


    public String getQuizQuestionId() {
        return quizQuestionId;
    }

    public void setQuizQuestionId(final String quizQuestionId) {
        this.quizQuestionId = quizQuestionId;
    }

    public String getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(final String questionIds) {
        this.questionIds = questionIds;
    }

    public String getBluePrintSectionId() {
        return bluePrintSectionId;
    }

    public void setBluePrintSectionId(final String bluePrintSectionId) {
        this.bluePrintSectionId = bluePrintSectionId;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, so one left unset prints as, for example,
        // testQuizId='null'. The nested section prints through its own toString.
        return "LgtestquizquestionsEntities{" +
                "testQuizId='" + testQuizId + '\'' +
                ", lgblueprintsectionEntity=" + lgblueprintsectionEntity +
                ", quizQuestionId='" + quizQuestionId + '\'' +
                ", questionIds='" + questionIds + '\'' +
                ", bluePrintSectionId='" + bluePrintSectionId + '\'' +
                '}';
    }
}
