/*
 * Carries a question's text together with numeric ids for the asker, state, language, grade and
 * subject. Every id is a primitive int, so an id that was never set reads as 0 rather than null.
 */
package com.lg.aiims.pojos.response.blackboard;

public class AddQuestionData {
    private int askedBy;
    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
    private String question;

    public int getAskedBy() {
        return askedBy;
    }

    public void setAskedBy(int askedBy) {
        this.askedBy = askedBy;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    @Override
    public String toString() {
        // Every int is wrapped in single quotes like a string, and the question text is labelled
        // quiz instead of question. Log output therefore does not match the field names one for
        // one.
        return "AddQuestionData{" +
                "askedBy='" + askedBy + '\'' +
                ", gradeId='" + gradeId + '\'' +
                ", stateId='" + stateId + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", quiz='" + question + '\'' +
                ", languageId='" + languageId + '\'' +
                '}';
    }
}
