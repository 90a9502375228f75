/*
 * Holds the state, language and grade ids for a news list request; there are only setters, so an
 * id left unset stays at the int default of 0.
 */
package com.lg.aiims.pojos.request.news;

public class NewsListRequest {

    private int stateId;
    private int languageId;
    private int gradeId;

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }
}
