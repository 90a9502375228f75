/*
 * Pairs a question status id with a boolean flag in a mutable bean; the flag defaults to false and
 * the id to 0 until their setters run, and toString prints both.
 */
package com.lg.aiims.pojos.response.quiz;

public class LgquestionstatusEntity {

    private boolean status;
    private int questionStatusId;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getQuestionStatusId() {
        return questionStatusId;
    }

    public void setQuestionStatusId(int questionStatusId) {
        this.questionStatusId = questionStatusId;
    }

    @Override
    public String toString() {
        return "LgquestionstatusEntity{" +
                "status=" + status +
                ", questionStatusId=" + questionStatusId +
                '}';
    }
}
