/*
 * Records one section of a test-quiz attempt: its ids, the time taken in the section, a current
 * question index, a start and end index, and an optional nested blueprint section. Instances must
 * be built through the single full constructor. compareTo orders them by bluePrintSectionId, so
 * sorted collections list sections in ascending section-id order.
 */
package com.lg.aiims.pojos.response.test;

public class LgtestquizsectionEntity implements Comparable<LgtestquizsectionEntity> {

    private int testQuizSectionId;
    private int testQuizId;
    private int testQuizScoreId;
    private int bluePrintSectionId;
    private int sectionTimeTaken;
    private int questionIndex;
    /**
     * startIndex and endIndex are stored as given; nothing checks that startIndex <= endIndex or
     * that questionIndex falls between them.
     */
    private int startIndex;
    private int endIndex;

    private LgblueprintsectionEntity lgblueprintsectionEntity;

    /**
     * This constructor replaces the implicit no-argument one, so every instance needs all nine
     * values. Its eight int parameters sit side by side in this order: quiz section id, quiz id,
     * score id, section id, section time, question index, start, end. Swapping two of them still
     * compiles, so call sites must keep this order.
     */
    public LgtestquizsectionEntity(int quizSectionId, int testQuizId, int quizScoreId, int sectionId, int sectionTimeTaken, int questionIndex, int startIndex,  int endIndex, LgblueprintsectionEntity lgblueprintsectionEntity) {
        this.testQuizSectionId = quizSectionId;
        this.testQuizId = testQuizId;
        this.testQuizScoreId = quizScoreId;
        this.bluePrintSectionId = sectionId;
        this.sectionTimeTaken = sectionTimeTaken;
        this.questionIndex = questionIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.lgblueprintsectionEntity = lgblueprintsectionEntity;

    }

    public int getTestQuizSectionId() {
        return testQuizSectionId;
    }

    public void setTestQuizSectionId(final int testQuizSectionId) {
        this.testQuizSectionId = testQuizSectionId;
    }

    public int getTestQuizId() {
        return testQuizId;
    }

    public void setTestQuizId(final int testQuizId) {
        this.testQuizId = testQuizId;
    }

    public int getTestQuizScoreId() {
        return testQuizScoreId;
    }

    public void setTestQuizScoreId(final int testQuizScoreId) {
        this.testQuizScoreId = testQuizScoreId;
    }

    public int getBluePrintSectionId() {
        return bluePrintSectionId;
    }

    public void setBluePrintSectionId(final int bluePrintSectionId) {
        this.bluePrintSectionId = bluePrintSectionId;
    }

    public int getSectionTimeTaken() {
        return sectionTimeTaken;
    }

    public void setSectionTimeTaken(final int sectionTimeTaken) {
        this.sectionTimeTaken = sectionTimeTaken;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(final int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public LgblueprintsectionEntity getLgblueprintsectionEntity() {
        return lgblueprintsectionEntity;
    }

    public void setLgblueprintsectionEntity(final LgblueprintsectionEntity lgblueprintsectionEntity) {
        this.lgblueprintsectionEntity = lgblueprintsectionEntity;
    }

    /**
     * Compares on bluePrintSectionId alone by subtracting the other's id from this one: this 3
     * against other 7 gives -4, so this sorts first. Two sections with the same section id compare
     * as 0 even if their other fields differ. A null other throws NullPointerException.
     */
    @Override
    public int compareTo(final LgtestquizsectionEntity other) {

        final int otherSectionId = other.getBluePrintSectionId();

        //ascending order
        return this.bluePrintSectionId - otherSectionId;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(final int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(final int endIndex) {
        this.endIndex = endIndex;
    }

    @Override
    public String toString() {
        return "LgtestquizsectionEntity{" +
                "testQuizSectionId=" + testQuizSectionId +
                ", testQuizId=" + testQuizId +
                ", testQuizScoreId=" + testQuizScoreId +
                ", bluePrintSectionId=" + bluePrintSectionId +
                ", sectionTimeTaken=" + sectionTimeTaken +
                ", questionIndex=" + questionIndex +
                ", startIndex=" + startIndex +
                ", endIndex=" + endIndex +
                ", lgblueprintsectionEntity=" + lgblueprintsectionEntity +
                '}';
    }
}
