/*
 * Records one user's feedback on one question: the questionId, the feedbackBy id, and four Byte
 * markers for like, inappropriate, incorrect and incomplete. The markers are boxed Bytes, so each
 * can be null when not supplied, which is distinct from 0. A caller that unboxes one must check it
 * for null first, or a NullPointerException is thrown.
 */
package com.lg.aiims.pojos.response.blackboard;

public class LGBBQuestionFeedback {
    private int questionId;
    private int feedbackBy;
    /**
     * A Byte holds -128 to 127. The setters do not limit these markers to 0 or 1, so any value in
     * that range is stored as given.
     */
    private Byte like;
    private Byte inappropriate;
    private Byte incorrect;
    private Byte incomplete;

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

    public Byte getLike() {
        return like;
    }

    public void setLike(Byte like) {
        this.like = like;
    }

    public Byte getInappropriate() {
        return inappropriate;
    }

    public void setInappropriate(Byte inappropriate) {
        this.inappropriate = inappropriate;
    }

    public Byte getIncorrect() {
        return incorrect;
    }

    public void setIncorrect(Byte incorrect) {
        this.incorrect = incorrect;
    }

    public Byte getIncomplete() {
        return incomplete;
    }

    public void setIncomplete(Byte incomplete) {
        this.incomplete = incomplete;
    }

    @Override
    public String toString() {
        return "LGBBQuestionFeedback{" +
                "questionId=" + questionId +
                ", feedbackBy=" + feedbackBy +
                ", like=" + like +
                ", inappropriate=" + inappropriate +
                ", incorrect=" + incorrect +
                ", incomplete=" + incomplete +
                '}';
    }
}
