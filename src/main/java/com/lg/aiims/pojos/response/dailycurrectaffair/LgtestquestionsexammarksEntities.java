/*
 * Carries the marks for one question under one exam type: a positive and a negative mark as
 * floats, the question and exam-type ids, and optionally the exam-type object itself. It has no
 * logic beyond getters, setters and toString, so every value is whatever the caller last set.
 */
package com.lg.aiims.pojos.response.dailycurrectaffair;

import com.lg.aiims.pojos.response.test.LgexamtypeEntity;

public class LgtestquestionsexammarksEntities {

    private int testquestionsexammarksId;
    private int questionId;
    /**
     * examTypeId and lgexamtypeEntity are stored separately, and setting one leaves the other
     * unchanged, so a caller that needs them consistent must set both.
     */
    private int examTypeId;
    private float negativeMarks;
    private float positiveMarks;
    private LgexamtypeEntity lgexamtypeEntity;

    public int getTestquestionsexammarksId() {
        return testquestionsexammarksId;
    }

    public void setTestquestionsexammarksId(int testquestionsexammarksId) {
        this.testquestionsexammarksId = testquestionsexammarksId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getExamTypeId() {
        return examTypeId;
    }

    public void setExamTypeId(int examTypeId) {
        this.examTypeId = examTypeId;
    }

    public float getNegativeMarks() {
        return negativeMarks;
    }

    public void setNegativeMarks(float negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public float getPositiveMarks() {
        return positiveMarks;
    }

    public void setPositiveMarks(int positiveMarks) {
        this.positiveMarks = positiveMarks;
    }

    public LgexamtypeEntity getLgexamtypeEntity() {
        return lgexamtypeEntity;
    }

    public void setLgexamtypeEntity(LgexamtypeEntity lgexamtypeEntity) {
        this.lgexamtypeEntity = lgexamtypeEntity;
    }


    @Override
    public String toString() {
        // String concatenation prints an unset lgexamtypeEntity as null rather than throwing.
        return "LgtestquestionsexammarksEntities{" +
                "testquestionsexammarksId=" + testquestionsexammarksId +
                ", questionId=" + questionId +
                ", examTypeId=" + examTypeId +
                ", negativeMarks=" + negativeMarks +
                ", positiveMarks=" + positiveMarks +
                ", lgexamtypeEntity=" + lgexamtypeEntity +
                '}';
    }
}
