/*
 * Setter-only request body holding a user id, the four choice ids and one scope flag.
 */
package com.lg.aiims.pojos.request.blackboard;

/**
 * Asks for the ThoughtBox questions of a subject: the user's own (allQuestions false) or all.
 */
public class BBGetQuestionRequest {

    /**
     * askedBy is an int user id defaulting to 0.
     */
    private int askedBy;
    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
    /**
     * allQuestions defaults to false, so a request where setAllQuestions is never called asks only
     * for the askedBy user's questions.
     */
    private boolean allQuestions;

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

    public void setAllQuestions(boolean allQuestions) {
        this.allQuestions = allQuestions;
    }
}
