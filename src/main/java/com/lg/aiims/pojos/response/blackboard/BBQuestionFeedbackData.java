/*
 * Bundles a count, a description, an exists flag and a list of LgbbquestionfeedbackEntity records.
 * Each value is set on its own, and nothing keeps count equal to the list's size, so whoever fills
 * the object must keep the two consistent.
 */
package com.lg.aiims.pojos.response.blackboard;

import java.util.List;

public class BBQuestionFeedbackData {
    private int count;
    private String description;
    private boolean isBBQuestionFeedbackExist;
    /**
     * This field has no private modifier, unlike the others, so classes in this package can read
     * and write it directly without the accessors.
     */
    List<LgbbquestionfeedbackEntity>lgbbquestionfeedbackEntities;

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

    public boolean isBBQuestionFeedbackExist() {
        return isBBQuestionFeedbackExist;
    }

    /**
     * The field's "is" prefix yields the pair
     * isBBQuestionFeedbackExist/setBBQuestionFeedbackExist. JavaBeans naming reads that pair as a
     * property named BBQuestionFeedbackExist.
     */
    public void setBBQuestionFeedbackExist(boolean BBQuestionFeedbackExist) {
        isBBQuestionFeedbackExist = BBQuestionFeedbackExist;
    }

    public List<LgbbquestionfeedbackEntity> getLgbbquestionfeedbackEntities() {
        return lgbbquestionfeedbackEntities;
    }

    public void setLgbbquestionfeedbackEntities(List<LgbbquestionfeedbackEntity> lgbbquestionfeedbackEntities) {
        this.lgbbquestionfeedbackEntities = lgbbquestionfeedbackEntities;
    }

    @Override
    public String toString() {
        return "BBQuestionFeedbackData{" +
                "count=" + count +
                ", isBBQuestionFeedbackExist=" + isBBQuestionFeedbackExist +
                ", description='" + description + '\'' +
                ", lgbbquestionfeedbackEntities=" + lgbbquestionfeedbackEntities +
                '}';
    }
}
