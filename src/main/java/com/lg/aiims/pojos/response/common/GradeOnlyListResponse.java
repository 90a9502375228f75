/*
 * Carries a flag, a description, a count and a list of LggradeonlyEntity records, and
 * GradeOnlyResponse uses it as its data. No value is checked against another, so count is whatever
 * its setter was given, not the list size.
 */
package com.lg.aiims.pojos.response.common;

import java.util.List;

public class GradeOnlyListResponse {
    /**
     * The getter is isGradeExist() and the setter is setGradeExist, so bean-style property lookup
     * names this property gradeExist rather than isGradeExist.
     */
    private boolean isGradeExist;
    private String description;
    private int count;
    /**
     * Package-private, so same-package code can replace the list without the setter; the getter
     * hands back this same reference.
     */
    List<LggradeonlyEntity> lggradeonlyEntities;

    public boolean isGradeExist() {
        return isGradeExist;
    }

    public void setGradeExist(boolean gradeExist) {
        isGradeExist = gradeExist;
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

    public List<LggradeonlyEntity> getLggradeonlyEntities() {
        return lggradeonlyEntities;
    }

    public void setLggradeonlyEntities(List<LggradeonlyEntity> lggradeonlyEntities) {
        this.lggradeonlyEntities = lggradeonlyEntities;
    }

    @Override
    public String toString() {
        return "GradeOnlyListResponse{" +
                "isGradeExist=" + isGradeExist +
                ", description='" + description + '\'' +
                ", count=" + count +
                ", lggradeonlyEntities=" + lggradeonlyEntities +
                '}';
    }
}
