/*
 * Carries a status, a Practicequiz and an array of PracticeQnsdata entries; each field has a
 * getter and setter that read or overwrite it with no check or copy.
 */
package com.lg.aiims.pojos.response.practice;

import com.lg.aiims.pojos.response.common.Status;

import java.util.Arrays;

public class PracticeQuestionsResponse {
    private Status status;
    private Practicequiz practicequiz;
    /**
     * The setter keeps the caller's array itself, so later changes to that array show through the
     * getter.
     */
    private PracticeQnsdata[] practicedata;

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

    public PracticeQnsdata[] getPracticedata() {
        return practicedata;
    }

    public void setPracticedata(PracticeQnsdata[] practicedata) {
        this.practicedata = practicedata;
    }


    @Override
    public String toString() {
        // Arrays.toString prints each entry's own toString and yields null when the array is
        // unset.
        return "PracticeQuestionsResponse{" +
                "status=" + status +
                ", practicequiz=" + practicequiz +
                ", practicedata=" + Arrays.toString(practicedata) +
                '}';
    }

}
