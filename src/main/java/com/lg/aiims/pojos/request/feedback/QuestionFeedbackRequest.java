/*
 * Setter-only request body naming a user and a question plus four int flags.
 */
package com.lg.aiims.pojos.request.feedback;

/**
 * Report on a test or practice question; one of the flags is 1.
 */
public class QuestionFeedbackRequest {

    private int userId;
    private int questionId;
    /**
     * The flags are independent ints defaulting to 0, and nothing here enforces a single 1.
     * Calling only setIncorrect(1) leaves the other three at 0, while setting two flags stores
     * both.
     */
    private int favourite;
    private int inappropriate;
    private int incomplete;
    private int incorrect;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public void setInappropriate(int inappropriate) {
        this.inappropriate = inappropriate;
    }

    public void setIncomplete(int incomplete) {
        this.incomplete = incomplete;
    }

    public void setIncorrect(int incorrect) {
        this.incorrect = incorrect;
    }
}
