/*
 * Holds one region's numeric id, its name and its array of grades, all filled from JSON with no
 * setters.
 */
package com.lg.aiims.pojos.response.general;

import java.util.Arrays;

/**
 * One region (state) and the grades offered in it.
 */
public class LgregionEntity {
    private int stateId;
    private String state;
    private LggradeEntity[] lggradeEntities;

    public int getStateId() {
        return stateId;
    }

    public String getState() {
        return state;
    }

    /**
     * Returns the array itself, not a copy, so changing its elements changes this entity; it is
     * null when the JSON has no such key.
     */
    public LggradeEntity[] getLggradeEntities() {
        return lggradeEntities;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each grade element rather than the array's identity hash, and
        // prints "null" for a null array.
        return "LgregionEntity{" +
                "stateId=" + stateId +
                ", state='" + state + '\'' +
                ", lggradeEntities=" + Arrays.toString(lggradeEntities) +
                '}';
    }
}
