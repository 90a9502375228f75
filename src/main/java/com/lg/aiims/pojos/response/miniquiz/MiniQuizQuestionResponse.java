package com.lg.aiims.pojos.response.miniquiz;

import java.util.List;

/**
 * Questions of the mini quiz. questionIndex is the question the user is on; the screen sets it
 * before keeping the response.
 */
public class MiniQuizQuestionResponse {
    private List<MiniQuizQuestionData> data;
    /**
     * Written by the screen before the response is kept; a parsed reply without the key starts at
     * 0.
     */
    private int questionIndex;

    public List<MiniQuizQuestionData> getData() {
        return data;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    @Override
    public String toString() {
        return "MiniQuizQuestionResponse{" +
                "data=" + data +
                ", questionIndex=" + questionIndex +
                '}';
    }
}
