/*
 * Pairs a PracticeQuestion with a PracticeQuizData. The fields are named with a capital first
 * letter, so anything that reads field names sees Question and QuizData, while the bean-style
 * accessors expose question and quizData.
 */
package com.lg.aiims.pojos.response.practice;

public class PracticeQuestionData {
    private PracticeQuestion Question;
    private PracticeQuizData QuizData;

    public PracticeQuestion getQuestion() {
        return Question;
    }

    public void setQuestion(PracticeQuestion question) {
        // The parameter name differs from the field name in case, so assigning without this. still
        // sets the field.
        Question = question;
    }

    public PracticeQuizData getQuizData() {
        return QuizData;
    }

    public void setQuizData(PracticeQuizData quizData) {
        QuizData = quizData;
    }

    @Override
    public String toString() {
        return "PracticeQuestionData{" +
                "Question=" + Question +
                ", QuizData=" + QuizData +
                '}';
    }
}
