/*
 * Holds two fixed palettes of five colours each for PieDataSet.setColors; because getColor cycles
 * by index modulo five, the sixth slice reuses the first colour.
 */
package com.lg.aiims.libraries.tools.charttools.utils;

import android.graphics.Color;

/**
 * Ready-made slice colour sets.
 */
public class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(46, 134, 222), Color.rgb(255, 159, 67), Color.rgb(16, 172, 132),
            Color.rgb(238, 82, 83), Color.rgb(155, 89, 182)
    };

    public static final int[] JOYFUL_COLORS = {
            Color.rgb(29, 209, 161), Color.rgb(254, 202, 87), Color.rgb(255, 107, 107),
            Color.rgb(72, 219, 251), Color.rgb(243, 104, 224)
    };
}
