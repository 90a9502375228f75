/*
 * Holds a flag, a count, a description and an array of LgcontestEntities, each with plain
 * accessors, plus a toString over all four.
 */
package com.lg.aiims.pojos.response.test;

import java.util.Arrays;

public class Data {
    private boolean contestExist;
    private int count;
    private String description;
    private LgcontestEntities[] lgcontestEntities;

    /**
     * The field is contestExist, but its accessors are named getTestExist and setTestExist, so
     * code that looks up the property by name must use testExist.
     */
    public boolean getTestExist() {
        return contestExist;
    }

    public void setTestExist(boolean contestExist) {
        this.contestExist = contestExist;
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

    public LgcontestEntities[] getLgcontestEntities() {
        return lgcontestEntities;
    }

    public void setLgcontestEntities(LgcontestEntities[] lgcontestEntities) {
        this.lgcontestEntities = lgcontestEntities;
    }

    @Override
    public String toString() {
        // Wraps contestExist and count in single quotes as if they were text, so the output reads,
        // for example, contestExist='true', count='3'.
        return "Data{" +
                "contestExist='" + contestExist + '\'' +
                ", count='" + count + '\'' +
                ", description='" + description + '\'' +
                ", lgcontestEntities=" + Arrays.toString(lgcontestEntities) +
                '}';
    }
}
