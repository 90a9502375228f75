/*
 * Carries state, language, grade and user ids with setters only. Unlike the bookmark requests it
 * has no subject id, and unset ids stay 0.
 */
package com.lg.aiims.pojos.request.practice.analytics;

public class PracticeSubjectAnalyticsRequest {

    private int stateId;
    private int languageId;
    private int gradeId;
    private int userId;

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
