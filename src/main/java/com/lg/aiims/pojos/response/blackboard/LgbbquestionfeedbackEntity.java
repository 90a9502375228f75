/*
 * Carries one user's feedback on a question: the question id, the giver's id, four marks held as
 * nullable Byte objects, two long timestamps and the feedback's own id. Accessors read and write
 * single fields, and toString joins them all.
 */
package com.lg.aiims.pojos.response.blackboard;

public class LgbbquestionfeedbackEntity {
    private int questionId;
    private int feedbackBy;
    /**
     * Byte wrappers start as null, so a mark never set stays null; comparing it with an int or
     * using it in arithmetic unboxes it and throws NullPointerException, so callers must check for
     * null first. Byte also limits each mark to the range -128 to 127.
     */
    private Byte inappropriate;
    private Byte incorrect;
    private Byte incomplete;
    private Byte favourite;
    private long dateCreated;
    private long dateModified;
    private int questionFeedbackId;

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

    public Byte getFavourite() {
        return favourite;
    }

    public void setFavourite(Byte favourite) {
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

    public int getQuestionFeedbackId() {
        return questionFeedbackId;
    }

    public void setQuestionFeedbackId(int questionFeedbackId) {
        this.questionFeedbackId = questionFeedbackId;
    }

    /**
     * Null marks print as "null", not 0, so unset and zero stay distinguishable in the output.
     */
    @Override
    public String toString() {
        return "LgbbquestionfeedbackEntity{" +
                "questionId=" + questionId +
                ", feedbackBy=" + feedbackBy +
                ", inappropriate=" + inappropriate +
                ", incorrect=" + incorrect +
                ", incomplete=" + incomplete +
                ", favourite=" + favourite +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", questionFeedbackId=" + questionFeedbackId +
                '}';
    }
}
