package com.lg.aiims.pojos.response;

/**
 * Answer the user picked for one question on the bookmark review screen.
 */
public class TestUserAnswer {
    private int questionId;
    /**
     * The answer as text; null if it was never set or the key is absent.
     */
    private String userAnswer;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
