/*
 * Pairs a status with an LGSubmitPracticeData value, set and read through a getter and setter for
 * each.
 */
package com.lg.aiims.pojos.response.practice;

import com.lg.aiims.pojos.response.common.Status;

public class SubmitPracticeQuestionResponse {
    private Status status;
    /**
     * The accessors are named after the field, lgSubmitPracticeQuiz, not after its type
     * LGSubmitPracticeData.
     */
    private LGSubmitPracticeData lgSubmitPracticeQuiz;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public LGSubmitPracticeData getLgSubmitPracticeQuiz() {
        return lgSubmitPracticeQuiz;
    }

    public void setLgSubmitPracticeQuiz(LGSubmitPracticeData lgSubmitPracticeQuiz) {
        this.lgSubmitPracticeQuiz = lgSubmitPracticeQuiz;
    }

    @Override
    public String toString() {
        // A null data value prints as null; otherwise its own toString supplies the text.
        return "SubmitPracticeQuestionResponse{" +
                "status=" + status +
                ", lgSubmitPracticeQuiz=" + lgSubmitPracticeQuiz +
                '}';
    }
}
