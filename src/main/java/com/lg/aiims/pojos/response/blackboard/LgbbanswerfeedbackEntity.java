/*
 * Carries one user's feedback on one answer: the question and answer it points at, who gave it,
 * four int marks, two long timestamps and its own id. All members are plain accessors over single
 * fields with no checks, and toString lists every field in declaration order.
 */
package com.lg.aiims.pojos.response.blackboard;

public class LgbbanswerfeedbackEntity {
    private int questionId;
    private int answerId;
    private int feedbackBy;
    /**
     * These four marks are plain ints, unlike the nullable Byte marks in
     * LgbbquestionfeedbackEntity, so a mark never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int inappropriate;
    private int incorrect;
    private int incomplete;
    private int favourite;
    private long dateCreated;
    private long dateModified;
    /**
     * The feedback's own id, separate from questionId and answerId, which only point at what the
     * feedback is about.
     */
    private int answerFeedbackId;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public int getFeedbackBy() {
        return feedbackBy;
    }

    public void setFeedbackBy(int feedbackBy) {
        this.feedbackBy = feedbackBy;
    }

    public int getInappropriate() {
        return inappropriate;
    }

    public void setInappropriate(int inappropriate) {
        this.inappropriate = inappropriate;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public void setIncorrect(int incorrect) {
        this.incorrect = incorrect;
    }

    public int getIncomplete() {
        return incomplete;
    }

    public void setIncomplete(int incomplete) {
        this.incomplete = incomplete;
    }

    public int getFavourite() {
        return favourite;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public int getAnswerFeedbackId() {
        return answerFeedbackId;
    }

    public void setAnswerFeedbackId(int answerFeedbackId) {
        this.answerFeedbackId = answerFeedbackId;
    }

    /**
     * Every field is a primitive, so this output never contains "null" and no field value can make
     * it throw.
     */
    @Override
    public String toString() {
        return "LgbbanswerfeedbackEntity{" +
                "questionId=" + questionId +
                ", answerId=" + answerId +
                ", feedbackBy=" + feedbackBy +
                ", inappropriate=" + inappropriate +
                ", incorrect=" + incorrect +
                ", incomplete=" + incomplete +
                ", favourite=" + favourite +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", answerFeedbackId=" + answerFeedbackId +
                '}';
    }
}
