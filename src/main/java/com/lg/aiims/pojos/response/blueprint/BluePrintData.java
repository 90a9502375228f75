/*
 * Wraps a blueprint lookup result: a flag for whether a blueprint exists, a count, a description
 * text and an array of blueprint master records, each set and read independently.
 */
package com.lg.aiims.pojos.response.blueprint;

import java.util.Arrays;

public class BluePrintData {
    private boolean bluePrintExist;
    /**
     * Set on its own; nothing here ties count to the array length or to bluePrintExist, so they
     * are not guaranteed to agree.
     */
    private int count;
    private String description;
    private LgblueprintmasterEntities[] lgblueprintmasterEntities;

    public boolean isBluePrintExist() {
        return bluePrintExist;
    }

    public void setBluePrintExist(boolean bluePrintExist) {
        this.bluePrintExist = bluePrintExist;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Hands back the stored array itself, not a copy, so element edits show up in this object.
     */
    public LgblueprintmasterEntities[] getLgblueprintmasterEntities() {
        return lgblueprintmasterEntities;
    }

    public void setLgblueprintmasterEntities(LgblueprintmasterEntities[] lgblueprintmasterEntities) {
        this.lgblueprintmasterEntities = lgblueprintmasterEntities;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BluePrintData{" +
                "bluePrintExist=" + bluePrintExist +
                ", count=" + count +
                ", lgblueprintmasterEntities=" + Arrays.toString(lgblueprintmasterEntities) +
                ", description='" + description + '\'' +
                '}';
    }
}
