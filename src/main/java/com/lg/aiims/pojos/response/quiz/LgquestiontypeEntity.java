package com.lg.aiims.pojos.response.quiz;

/**
 * Question type of a question (1 MCQ, 2 image MCQ, 3 MCQ with direction, ...).
 */
public class LgquestiontypeEntity {
    private int questiontypeId;

    public int getQuestiontypeId() {
        return questiontypeId;
    }

    /**
     * Settable, unlike most response types, because questions built on the device need to carry a
     * type.
     */
    public void setQuestiontypeId(int questiontypeId) {
        this.questiontypeId = questiontypeId;
    }

    @Override
    public String toString() {
        return "LgquestiontypeEntity{" +
                "questiontypeId=" + questiontypeId +
                '}';
    }
}
