/*
 * Setter-only holder pairing a question id with the id of the user reporting it; both default to
 * 0.
 */
package com.lg.aiims.pojos.request.blackboard;

public class BBSpamQuestionRequest {

    private int questionId;
    private int reportedBy;

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setReportedBy(int reportedBy) {
        this.reportedBy = reportedBy;
    }
}
