/*
 * Holds one submitted answer to one question of a test quiz as a plain mutable bean. It carries
 * ids that tie it to a quiz, a score record, a blueprint section and a question, plus the answer
 * text, int outcome flags and counters, and an optional nested question object. Each field is read
 * and written only through its getter and setter, with no validation or derived values, and
 * toString prints all of them, including the nested question.
 */
package com.lg.aiims.pojos.response.test;

public class LgtestquizanswerEntity {

    /**
     * All id fields are int, so an answer built with the no-argument constructor and left unset
     * reports 0 for each of them rather than null.
     */
    private int quizAnswerId;
    private int testQuizScoreId;
    private int testQuizId;
    private int submittedBy;
    private int bluePrintSectionId;
    private int questionId;
    /**
     * Stays null until setUserAnswer is called; the class never parses it or compares it with the
     * question.
     */
    private String userAnswer;
    /**
     * answeredCorrect, answeredWrong, skipped, markForReview and visited are plain ints. Nothing
     * here limits them to 0 or 1 or stops more than one outcome field from being set at once, so
     * whoever fills this object must keep them consistent.
     */
    private int answeredCorrect;
    private int answeredWrong;
    private int skipped;
    /**
     * Stored as given; the class does not derive it from the outcome fields above.
     */
    private int score;
    private int markForReview;
    private int visited;
    private int questionTimeTaken;
    private int questionTypeId;

    /**
     * Null until set; the setter stores the passed reference and the getter returns that same
     * object, so changes made through either side are shared.
     */
    private LgtestquestionsEntity lgtestquestionsEntity;

    public int getQuizAnswerId() {
        return quizAnswerId;
    }

    public void setQuizAnswerId(final int quizAnswerId) {
        this.quizAnswerId = quizAnswerId;
    }

    public int getTestQuizScoreId() {
        return testQuizScoreId;
    }

    public void setTestQuizScoreId(final int testQuizScoreId) {
        this.testQuizScoreId = testQuizScoreId;
    }

    public int getTestQuizId() {
        return testQuizId;
    }

    public void setTestQuizId(final int testQuizId) {
        this.testQuizId = testQuizId;
    }

    public int getSubmittedBy() {
        return submittedBy;
    }

    public void setSubmittedBy(final int submittedBy) {
        this.submittedBy = submittedBy;
    }

    public int getBluePrintSectionId() {
        return bluePrintSectionId;
    }

    public void setBluePrintSectionId(final int bluePrintSectionId) {
        this.bluePrintSectionId = bluePrintSectionId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(final int questionId) {
        this.questionId = questionId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(final String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getAnsweredCorrect() {
        return answeredCorrect;
    }

    public void setAnsweredCorrect(final int answeredCorrect) {
        this.answeredCorrect = answeredCorrect;
    }

    public int getAnsweredWrong() {
        return answeredWrong;
    }

    public void setAnsweredWrong(final int answeredWrong) {
        this.answeredWrong = answeredWrong;
    }

    public int getSkipped() {
        return skipped;
    }

    public void setSkipped(final int skipped) {
        this.skipped = skipped;
    }

    public int getScore() {
        return score;
    }

    public void setScore(final int score) {
        this.score = score;
    }

    public int getMarkForReview() {
        return markForReview;
    }

    public void setMarkForReview(final int markForReview) {
        this.markForReview = markForReview;
    }

    public int getVisited() {
        return visited;
    }

    public void setVisited(final int visited) {
        this.visited = visited;
    }

    public int getQuestionTimeTaken() {
        return questionTimeTaken;
    }

    public void setQuestionTimeTaken(final int questionTimeTaken) {
        this.questionTimeTaken = questionTimeTaken;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(final int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public LgtestquestionsEntity getLgtestquestionsEntity() {
        return lgtestquestionsEntity;
    }

    public void setLgtestquestionsEntity(final LgtestquestionsEntity lgtestquestionsEntity) {
        this.lgtestquestionsEntity = lgtestquestionsEntity;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation and quotes only userAnswer, so an unset answer appears
        // as userAnswer='null'. The nested question is printed through its own toString, or as
        // null.
        return "LgtestquizanswerEntity{" +
                "quizAnswerId=" + quizAnswerId +
                ", testQuizScoreId=" + testQuizScoreId +
                ", testQuizId=" + testQuizId +
                ", submittedBy=" + submittedBy +
                ", bluePrintSectionId=" + bluePrintSectionId +
                ", questionId=" + questionId +
                ", userAnswer='" + userAnswer + '\'' +
                ", answeredCorrect=" + answeredCorrect +
                ", answeredWrong=" + answeredWrong +
                ", skipped=" + skipped +
                ", score=" + score +
                ", markForReview=" + markForReview +
                ", visited=" + visited +
                ", questionTimeTaken=" + questionTimeTaken +
                ", questionTypeId=" + questionTypeId +
                ", lgtestquestionsEntity=" + lgtestquestionsEntity +
                '}';
    }
}
