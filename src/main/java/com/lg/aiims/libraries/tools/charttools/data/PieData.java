package com.lg.aiims.libraries.tools.charttools.data;

import android.graphics.Color;

import com.lg.aiims.libraries.tools.charttools.formatter.PercentFormatter;

import java.util.ArrayList;

/**
 * What a PieChart shows: the x-values (slice labels) and the data set, plus how the values are
 * written on the slices. The text size is in dp.
 */
public class PieData {

    private ArrayList<String> xVals;
    private PieDataSet dataSet;
    /**
     * Null until setValueFormatter is called; no default formatter is set here.
     */
    private PercentFormatter valueFormatter;
    private int valueTextColor = Color.BLACK;
    /**
     * Default of 13 dp; setValueTextSize takes dp too.
     */
    private float valueTextSize = 13f;

    public PieData(ArrayList<String> xVals, PieDataSet dataSet) {
        // A null list becomes empty, so getXVals never returns null. A given list is stored as is,
        // so later changes to it show up in the chart.
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSet = dataSet;
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public ArrayList<String> getXVals() {
        return xVals;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public PercentFormatter getValueFormatter() {
        return valueFormatter;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
