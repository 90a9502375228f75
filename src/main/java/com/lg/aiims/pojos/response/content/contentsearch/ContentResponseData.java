/*
 * Carries the body of a content-search reply: a count, a description, a flag for whether content
 * exists, and the list of LgcontentEntity results. Each value is set and read on its own.
 */
package com.lg.aiims.pojos.response.content.contentsearch;

import java.util.List;

public class ContentResponseData {


    /**
     * Nothing ties count to the list size, so callers must set both; an unset count reads 0.
     */
    private int count;

    private String description;

    private boolean contentExist;


    private List<LgcontentEntity> lgcontentEntities;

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
     * Returns the same field as isContentExist, so code may use either getter name and get the
     * same value.
     */
    public boolean getContentExist() {
        return contentExist;
    }

    public void setContentExist(boolean contentExist) {
        this.contentExist = contentExist;
    }

    public boolean isContentExist() {
        return contentExist;
    }

    public List<LgcontentEntity> getLgcontentEntities() {
        return lgcontentEntities;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getLgcontentEntities.
     */
    public void setLgcontentEntities(List<LgcontentEntity> lgcontentEntities) {
        this.lgcontentEntities = lgcontentEntities;
    }

    @Override
    public String toString() {
        return "ContentResponseData{" +
                "count=" + count +
                ", description='" + description + '\'' +
                ", contentExist=" + contentExist +
                ", lgcontentEntities=" + lgcontentEntities +
                '}';
    }
}
