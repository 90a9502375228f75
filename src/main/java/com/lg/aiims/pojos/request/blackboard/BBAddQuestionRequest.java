/*
 * Setter-only request body holding the asking user, the state, language, grade and subject the
 * question belongs to, and its text.
 */
package com.lg.aiims.pojos.request.blackboard;

/**
 * A question posted to the ThoughtBox of a subject.
 */
public class BBAddQuestionRequest {

    /**
     * All five ids default to 0; a request missing setSubjectId carries subject 0.
     */
    private int askedBy;
    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
    /**
     * question stays null until set; no length or empty check is made here.
     */
    private String question;

    public void setAskedBy(int askedBy) {
        this.askedBy = askedBy;
    }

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

    public void setQuestion(String question) {
        this.question = question;
    }
}
