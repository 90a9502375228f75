/*
 * Setter-only request body holding the four choice ids, a content type id and a creator id, all
 * ints.
 */
package com.lg.aiims.pojos.request.content;

/**
 * Search for study-guide content of one type (article, audio, video).
 */
public class ContentRequest {

    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
    /**
     * typeId accepts any int; the allowed type values are not defined in this class.
     */
    private int typeId;
    /**
     * createdBy defaults to 0 when not set.
     */
    private int createdBy;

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

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }
}
