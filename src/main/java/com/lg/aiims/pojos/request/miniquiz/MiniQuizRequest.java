/*
 * Carries the user, grade and chapter ids for a mini quiz request; there are only setters, and an
 * id that is never set stays 0.
 */
package com.lg.aiims.pojos.request.miniquiz;

public class MiniQuizRequest {

    private int userId;
    private int gradeId;
    private int chapterId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }
}
