package com.lg.aiims.libraries.tools.charttools.components;

/**
 * The chart's legend: one colour box with its x-value label per slice, drawn under the chart
 * while enabled.
 */
public class Legend {

    /**
     * Starts enabled, so the legend is drawn until setEnabled(false) is called.
     */
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
