/*
 * Has the same five write-only ids as the bookmarked-questions request: state, language, grade,
 * subject and user. An id that is never set stays at the int default of 0.
 */
package com.lg.aiims.pojos.request.practice.analytics;

public class PracticeBookMarkedSubjectRequest {

    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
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

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
