/*
 * Holds state, language, grade, subject, user and blueprint ids for a test listing. Only
 * bluePrintId can be read back through a getter; the other five ids can only be set.
 */
package com.lg.aiims.pojos.request.test;

public class AvailableTestRequest {

    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
    private int userId;
    private int bluePrintId;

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

    /**
     * Returns 0 when setBluePrintId was not called, because an int field defaults to 0.
     */
    public int getBluePrintId() {
        return bluePrintId;
    }

    public void setBluePrintId(int bluePrintId) {
        this.bluePrintId = bluePrintId;
    }
}
