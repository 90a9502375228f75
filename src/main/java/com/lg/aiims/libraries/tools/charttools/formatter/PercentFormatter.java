package com.lg.aiims.libraries.tools.charttools.formatter;

import java.text.DecimalFormat;

/**
 * Writes a slice value as a percentage with one decimal, e.g. 25 becomes "25.0 %".
 */
public class PercentFormatter {

    private final DecimalFormat format = new DecimalFormat("0.0");

    public String getFormattedValue(float value) {
        // The value must already be a percentage: 25 gives "25.0 %", and nothing is multiplied by
        // 100.
        return format.format(value) + " %";
    }
}
