/*
 * Holds a count, a description, an array of regions and a flag saying whether regions exist, with
 * only getters, setters and toString.
 */
package com.lg.aiims.pojos.response.general;

import java.util.Arrays;

public class States {
    private int count;
    private String description;

    public LgregionEntity[] getLgregionEntities() {
        return lgregionEntities;
    }

    public void setLgregionEntities(LgregionEntity[] lgregionEntities) {
        this.lgregionEntities = lgregionEntities;
    }

    private LgregionEntity[] lgregionEntities;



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

    public boolean isRegionExist() {
        return regionExist;
    }

    public void setRegionExist(boolean regionExist) {
        this.regionExist = regionExist;
    }

    /**
     * regionExist, count and the array length are set independently; for example, an empty array
     * with regionExist true and count 5 is accepted as is.
     */
    private boolean regionExist;


    @Override
    public String toString() {
        // The flag is printed under the label isRegionExist, and Arrays.toString prints an unset
        // region array as null.
        return "States{" +
                "lgregionEntities=" + Arrays.toString(lgregionEntities) +
                ", count=" + count +
                ", description='" + description + '\'' +
                ", isRegionExist=" + regionExist +
                '}';
    }
}
