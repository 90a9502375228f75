/*
 * Carries feedback on one answer: the question and answer ids, the feedbackBy id, four int flags
 * and a long date_created. Each field is stored and returned as given. BBQuestionFeedbackRequest
 * holds the same four flags without answerId or date_created.
 */
package com.lg.aiims.pojos.request.blackboard;

public class BBFeedbackRequest {

    private int questionId;
    /**
     * like and the three flags after it are ints, not booleans, so any value, not just 0 or 1, is
     * accepted and stored.
     */
    private int like;
    private int inappropriate;
    private int incorrect;
    private int incomplete;
    private int answerId;
    private int feedbackBy;
    /**
     * A long, so it can hold values beyond int range; nothing here fills it in, so it stays 0
     * unless setDate_created is called.
     */
    private long date_created;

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

    public long getDate_created() {
        return date_created;
    }

    public void setDate_created(long date_created) {
        this.date_created = date_created;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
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
        // Prints the fields in declaration order, not in getter order.
        return "BBFeedbackRequest{" +
                "questionId=" + questionId +
                ", like=" + like +
                ", inappropriate=" + inappropriate +
                ", incorrect=" + incorrect +
                ", incomplete=" + incomplete +
                ", answerId=" + answerId +
                ", feedbackBy=" + feedbackBy +
                ", date_created=" + date_created +
                '}';
    }
}
