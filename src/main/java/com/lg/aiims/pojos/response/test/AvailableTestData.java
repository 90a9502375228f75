/*
 * Holds one answer about available tests: a flag, a text description, a count and a list of
 * LgtestEntity items, each set and read through plain accessors, with a toString that prints all
 * four.
 */
package com.lg.aiims.pojos.response.test;

import java.util.List;

public class AvailableTestData {

    /**
     * Read through isTestExist() and written through setTestExist(), so under JavaBeans naming the
     * property is testExist, not isTestExist.
     */
    private boolean isTestExist;
    private String description;
    private int count;
    /**
     * Has package access, so classes in this package can read or replace the list directly as well
     * as through the accessors.
     */
    List<LgtestEntity> lgtestEntities;


    public boolean isTestExist() {
        return isTestExist;
    }

    public void setTestExist(boolean testExist) {
        isTestExist = testExist;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<LgtestEntity> getLgtestEntities() {
        return lgtestEntities;
    }

    public void setLgtestEntities(List<LgtestEntity> lgtestEntities) {
        this.lgtestEntities = lgtestEntities;
    }

    @Override
    public String toString() {
        return "AvailableTestData{" +
                "isTestExist=" + isTestExist +
                ", description='" + description + '\'' +
                ", count=" + count +
                ", lgtestEntities=" + lgtestEntities +
                '}';
    }
}
