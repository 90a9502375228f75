/*
 * Holds state, language, grade, subject, chapter and user ids for a practice fetch. Grade, subject
 * and chapter also have getters, so callers can read those three back. State, language and user
 * can only be set.
 */
package com.lg.aiims.pojos.request.practice;

/**
 * Identifies the practice chapter whose questions and saved progress are fetched.
 */
public class PracticeRequest {

    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
    private int chapterId;
    private int userId;

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    /**
     * Returns 0 if setGradeId was never called, since int fields start at 0; the other two getters
     * behave the same way.
     */
    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
