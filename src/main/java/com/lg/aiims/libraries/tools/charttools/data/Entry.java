package com.lg.aiims.libraries.tools.charttools.data;

/**
 * One value of a data set, tied to the x-value (label) at xIndex.
 */
public class Entry {

    private float val;
    /**
     * Index into PieData's x-values, which supply this value's label.
     */
    private int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
