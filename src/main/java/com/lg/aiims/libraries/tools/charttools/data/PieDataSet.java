package com.lg.aiims.libraries.tools.charttools.data;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * The slices of a pie chart: their values and the colours they are drawn in. Colours repeat
 * when there are more slices than colours.
 */
public class PieDataSet {

    private ArrayList<Entry> yVals;
    private String label;
    private int[] colors = new int[]{Color.rgb(140, 234, 255)};

    public PieDataSet(ArrayList<Entry> yVals, String label) {
        // A null list becomes empty, so the count and the sum are then 0.
        this.yVals = yVals == null ? new ArrayList<Entry>() : yVals;
        this.label = label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        // Colours wrap around: with 5 colours, slice 7 gets colors[2]. The array must not be
        // empty, or index % 0 throws ArithmeticException.
        return colors[index % colors.length];
    }

    public ArrayList<Entry> getYVals() {
        return yVals;
    }

    public int getEntryCount() {
        return yVals.size();
    }

    public float getYValueSum() {
        float sum = 0f;
        for (Entry entry : yVals) {
            // Sizes are summed without sign: entries 3 and -1 give 4.
            sum += Math.abs(entry.getVal());
        }
        return sum;
    }

    public String getLabel() {
        return label;
    }
}
