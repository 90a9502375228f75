/*
 * Bundles a count, a description, an exists flag and a list of LgbbanswerfeedbackEntity records.
 * The four are set independently, and nothing ties count to the list's size, so the object's
 * filler must keep them consistent.
 */
package com.lg.aiims.pojos.response.blackboard;

import java.util.List;

public class BBAnswerFeedbackData {
    private int count;
    private String description;
    private boolean isBBAnswerFeedbackExist;
    /**
     * This field has no private modifier, unlike the others, so classes in this package can read
     * and write it directly, bypassing the accessors.
     */
    List<LgbbanswerfeedbackEntity> lgbbanswerfeedbackEntities;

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

    public boolean isBBAnswerFeedbackExist() {
        return isBBAnswerFeedbackExist;
    }

    /**
     * The field's "is" prefix gives the accessor pair
     * isBBAnswerFeedbackExist/setBBAnswerFeedbackExist. Under JavaBeans naming, that pair forms a
     * property called BBAnswerFeedbackExist, not isBBAnswerFeedbackExist.
     */
    public void setBBAnswerFeedbackExist(boolean BBAnswerFeedbackExist) {
        isBBAnswerFeedbackExist = BBAnswerFeedbackExist;
    }

    public List<LgbbanswerfeedbackEntity> getLgbbanswerfeedbackEntities() {
        return lgbbanswerfeedbackEntities;
    }

    public void setLgbbanswerfeedbackEntities(List<LgbbanswerfeedbackEntity> lgbbanswerfeedbackEntities) {
        this.lgbbanswerfeedbackEntities = lgbbanswerfeedbackEntities;
    }

    @Override
    public String toString() {
        return "BBAnswerFeedbackData{" +
                "count=" + count +
                ", isBBAnswerFeedbackExist=" + isBBAnswerFeedbackExist +
                ", description='" + description + '\'' +
                ", lgbbanswerfeedbackEntities=" + lgbbanswerfeedbackEntities +
                '}';
    }
}
