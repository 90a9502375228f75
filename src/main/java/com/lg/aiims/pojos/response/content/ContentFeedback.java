/*
 * Carries a count, a description, an existence flag and a list of LgcontentfeedbackEntity records.
 * Each has its own setter and nothing links them, so count need not equal the list size.
 */
package com.lg.aiims.pojos.response.content;

import com.lg.aiims.pojos.response.content.contentview.LgcontentfeedbackEntity;

import java.util.List;

public class ContentFeedback {
    private int count;
    private String description;
    private boolean isContentFeedbackExist;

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

    /**
     * Bean-style lookup reads this getter and setter pair as a property named
     * contentFeedbackExist, not isContentFeedbackExist.
     */
    public boolean isContentFeedbackExist() {
        return isContentFeedbackExist;
    }

    public void setContentFeedbackExist(boolean contentFeedbackExist) {
        isContentFeedbackExist = contentFeedbackExist;
    }

    public List<LgcontentfeedbackEntity> getLgcontentfeedbackEntities() {
        return lgcontentfeedbackEntities;
    }

    public void setLgcontentfeedbackEntities(List<LgcontentfeedbackEntity> lgcontentfeedbackEntities) {
        this.lgcontentfeedbackEntities = lgcontentfeedbackEntities;
    }

    /**
     * Declared after its accessors and without an access modifier, so same-package code can swap
     * the list directly. toString prints it last, after the flag and the description.
     */
    List<LgcontentfeedbackEntity> lgcontentfeedbackEntities;

    @Override
    public String toString() {
        return "ContentFeedback{" +
                "count=" + count +
                ", isContentFeedbackExist=" + isContentFeedbackExist +
                ", description='" + description + '\'' +
                ", lgcontentfeedbackEntities=" + lgcontentfeedbackEntities +
                '}';
    }
}
