package com.lg.aiims.pojos.response.dailycurrectaffair;

import java.util.List;

/**
 * Questions of one daily current-affairs quiz. questionIndex is the question the user is on;
 * the screen sets it before caching the response.
 */
public class DailyCurrentAffairQuestionResponse {
    private List<CurrentAffairQuestionData> data;
    /**
     * Set by the screen, not by the server; a freshly parsed response holds 0 unless the JSON
     * carries the key.
     */
    private int questionIndex;

    public List<CurrentAffairQuestionData> getData() {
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
        return "DailyCurrentAffairQuestionResponse{" +
                "data=" + data +
                ", questionIndex=" + questionIndex +
                '}';
    }
}
