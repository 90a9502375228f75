/*
 * Holds one Questions object and one Quizdata object behind plain accessors, with both null until
 * set; toString prints each through its own toString.
 */
package com.lg.aiims.pojos.response.practice;

public class PracticeQnsdata {

    private Questions questions;
    private Quizdata quizdata;

    public Questions getQuestions() {
        return questions;
    }

    public void setQuestions(Questions questions) {
        this.questions = questions;
    }

    public Quizdata getQuizdata() {
        return quizdata;
    }

    public void setQuizdata(Quizdata quizdata) {
        this.quizdata = quizdata;
    }

    @Override
    public String toString() {
        return "PracticeQnsdata{" +
                "questions=" + questions +
                ", quizdata=" + quizdata +
                '}';
    }
}
