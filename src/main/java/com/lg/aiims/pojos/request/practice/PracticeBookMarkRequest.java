/*
 * Carries the user and question ids plus an int flag for setting or clearing a practice bookmark.
 */
package com.lg.aiims.pojos.request.practice;

/**
 * Bookmarks (1) or un-bookmarks (0) one practice question.
 */
public class PracticeBookMarkRequest {

    private int userId;
    private int questionId;
    private int bookMarked;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    /**
     * No check limits bookMarked to 1 or 0; any int passed in is stored.
     */
    public void setBookMarked(int bookMarked) {
        this.bookMarked = bookMarked;
    }
}
