/*
 * Setter-only request body tying answer text to a question id and the answering user's id.
 */
package com.lg.aiims.pojos.request.blackboard;

/**
 * An answer posted to a ThoughtBox question.
 */
public class BBAddAnswerRequest {

    private int questionId;
    /**
     * answeredBy defaults to 0 when not set, like questionId.
     */
    private int answeredBy;
    private String answer;

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setAnsweredBy(int answeredBy) {
        this.answeredBy = answeredBy;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
