/*
 * Carries a question id and the askedBy id as two ints, each 0 until set and neither validated;
 * toString prints both.
 */
package com.lg.aiims.pojos.request.blackboard;

public class BBCloseQuestionRequest {

    private int questionId;
    private int askedBy;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getAskedBy() {
        return askedBy;
    }

    public void setAskedBy(int askedBy) {
        this.askedBy = askedBy;
    }

    @Override
    public String toString() {
        return "BBCloseQuestionRequest{" +
                "questionId=" + questionId +
                ", askedBy=" + askedBy +
                '}';
    }
}
