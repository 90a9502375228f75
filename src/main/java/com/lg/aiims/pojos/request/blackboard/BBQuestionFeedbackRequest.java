/*
 * Carries feedback on a question without an answer id: the question id, the feedbackBy id and four
 * int flags, stored and returned as given with no checks.
 */
package com.lg.aiims.pojos.request.blackboard;

public class BBQuestionFeedbackRequest {

    private int questionId;
    private int feedbackBy;
    /**
     * These flags are ints rather than booleans, so any value is stored. Nothing here makes them
     * exclusive, so like and incorrect can both be set to 1 at once.
     */
    private int like;
    private int inappropriate;
    private int incorrect;
    private int incomplete;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getFeedbackBy() {
        return feedbackBy;
    }

    public void setFeedbackBy(int feedbackBy) {
        this.feedbackBy = feedbackBy;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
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

    @Override
    public String toString() {
        // Prints every field in declaration order with unquoted int values.
        return "BBQuestionFeedbackRequest{" +
                "questionId=" + questionId +
                ", feedbackBy=" + feedbackBy +
                ", like=" + like +
                ", inappropriate=" + inappropriate +
                ", incorrect=" + incorrect +
                ", incomplete=" + incomplete +
                '}';
    }
}
