/*
 * Holds the same four search-result values as ContentResponseData, but its list holds
 * LgcontentEntities elements and its flag field is named isContentExist.
 */
package com.lg.aiims.pojos.response.content.contentsearch;

import java.util.List;

public class Data {
    private List<LgcontentEntities> lgcontentEntities;
    private int count;

    private String description;
    /**
     * Exposed only through isContentExist and setContentExist; unlike ContentResponseData, there
     * is no getContentExist here.
     */
    private boolean isContentExist;

    public List<LgcontentEntities> getLgcontentEntities() {
        return lgcontentEntities;
    }

    public void setLgcontentEntities(List<LgcontentEntities> lgcontentEntities) {
        this.lgcontentEntities = lgcontentEntities;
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

    public boolean isContentExist() {
        return isContentExist;
    }

    public void setContentExist(boolean contentExist) {
        isContentExist = contentExist;
    }

    /**
     * Fields print in declaration order with the list first; the description is wrapped in quotes,
     * so a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "Data{" +
                "lgcontentEntities=" + lgcontentEntities +
                ", count=" + count +
                ", description='" + description + '\'' +
                ", isContentExist=" + isContentExist +
                '}';
    }
}
