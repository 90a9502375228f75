/*
 * Describes a question status as text plus three numeric ids, with plain accessors and a toString
 * over all four fields.
 */
package com.lg.aiims.pojos.response.blackboard;

public class LgbbquestionstatusEntity {
    private String status;
    private int questionStatusId;
    private int bbquestionstatusId;
    /**
     * Unlike the two int ids, this one is a nullable Byte: it starts as null, prints as "null",
     * and throws NullPointerException if unboxed while unset.
     */
    private Byte statusId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getQuestionStatusId() {
        return questionStatusId;
    }

    public void setQuestionStatusId(int questionStatusId) {
        this.questionStatusId = questionStatusId;
    }

    public int getBbquestionstatusId() {
        return bbquestionstatusId;
    }

    public void setBbquestionstatusId(int bbquestionstatusId) {
        this.bbquestionstatusId = bbquestionstatusId;
    }

    public Byte getStatusId() {
        return statusId;
    }

    public void setStatusId(Byte statusId) {
        this.statusId = statusId;
    }

    @Override
    public String toString() {
        return "LgbbquestionstatusEntity{" +
                "status='" + status + '\'' +
                ", questionStatusId=" + questionStatusId +
                ", bbquestionstatusId=" + bbquestionstatusId +
                ", statusId=" + statusId +
                '}';
    }
}
