package com.lg.aiims.pojos.request.subscription;

/**
 * Subscribes the user to the daily quiz of a grade.
 */
public class DailyQuizSubscriptionRequest {

    /**
     * A userId or gradeId left unset is sent as 0.
     */
    private int userId;
    private int gradeId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }
}
