/*
 * Holds a status, a Practicequiz and a list of Quizdata items as a plain bean whose fields are set
 * and read only through getter and setter pairs, with a readable toString as its only other
 * behaviour.
 */
package com.lg.aiims.pojos.response.practice;

import com.lg.aiims.pojos.response.common.Status;

import java.util.Arrays;
import java.util.List;

public class PracticeQuestionsFirebaseResponse {
    private Status status;
    private Practicequiz practicequiz;
    private List<Quizdata> practicedata;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Practicequiz getPracticequiz() {
        return practicequiz;
    }

    public void setPracticequiz(Practicequiz practicequiz) {
        this.practicequiz = practicequiz;
    }

    public List<Quizdata> getPracticedata() {
        return practicedata;
    }

    public void setPracticedata(List<Quizdata> practicedata) {
        this.practicedata = practicedata;
    }


    @Override
    public String toString() {
        // The null check before toArray keeps an unset list printing as null rather than throwing
        // a NullPointerException, and a set list prints each element through its own toString.
        return "PracticeQuestionsFirebaseResponse{" +
                "status=" + status +
                ", practicequiz=" + practicequiz +
                ", practicedata=" + Arrays.toString(practicedata == null ? null : practicedata.toArray()) +
                '}';
    }

}
