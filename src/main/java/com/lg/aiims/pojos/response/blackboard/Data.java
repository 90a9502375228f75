/*
 * Carries a set of question records as a BBQuestionEntities array, together with a count, a
 * description and a questionExist value. questionExist is a String, not a boolean, so callers
 * compare its text. count is set independently of the array's length.
 */
package com.lg.aiims.pojos.response.blackboard;

import java.util.Arrays;

public class Data {

    private BBQuestionEntities[] lgbbquestionEntities;
    private int count;
    private String description;
    private String questionExist;

    public BBQuestionEntities[] getLgbbquestionEntities() {
        return lgbbquestionEntities;
    }

    public void setLgbbquestionEntities(BBQuestionEntities[] lgbbquestionEntities) {
        this.lgbbquestionEntities = lgbbquestionEntities;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQuestionExist() {
        return questionExist;
    }

    public void setQuestionExist(String questionExist) {
        this.questionExist = questionExist;
    }

    @Override
    public String toString() {
        // count is wrapped in single quotes as if it were a string. The array goes through
        // Arrays.toString, so each record prints in full, and a null array prints as null.
        return "Data{" +
                "lgbbquestionEntities=" + Arrays.toString(lgbbquestionEntities) +
                ", count='" + count + '\'' +
                ", description='" + description + '\'' +
                ", questionExist='" + questionExist + '\'' +
                '}';
    }
}
