/*
 * Draws a pie chart from the PieData given to setData: each setter stores its value and calls
 * invalidate, and onDraw rebuilds the whole picture on every frame. onDraw reserves a strip at the
 * bottom for the legend, fits the largest circle above it, and draws the wedges, then the hole,
 * then the value texts, the legend and the description. The sweep of each slice is worked out once
 * in onDraw and handed to drawValues, so each text sits at the middle of the wedge actually drawn.
 * animateXY drives phaseX and phaseY from 0 to 1, and every frame redraws with the wedges scaled
 * by both phases.
 */
package com.lg.aiims.libraries.tools.charttools;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lg.aiims.libraries.tools.charttools.animation.EasingFunction;
import com.lg.aiims.libraries.tools.charttools.components.Legend;
import com.lg.aiims.libraries.tools.charttools.data.Entry;
import com.lg.aiims.libraries.tools.charttools.data.PieData;
import com.lg.aiims.libraries.tools.charttools.data.PieDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Pie (or doughnut) chart. Slices start at the top and run clockwise, each with its value and its
 * x-value label written at the middle of the slice. With the hole enabled the centre is covered
 * by a hole of holeRadius percent of the radius, ringed by a translucent circle of
 * transparentCircleRadius percent. The legend goes under the pie, the description in the bottom
 * right corner.
 */
public class PieChart extends View {

    /** Progress is linear in time. */
    private static final EasingFunction LINEAR = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            // Returns progress unchanged, so each phase grows evenly over its duration.
            return input;
        }
    };

    /**
     * While null, or while it holds no data set, onDraw draws nothing at all, not even the legend
     * or the description.
     */
    private PieData data;
    private final Legend legend = new Legend();
    /**
     * Never null: setDescription turns null into "", and onDraw skips the text when it is empty.
     */
    private String description = "";
    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private float holeRadiusPercent = 50f;
    /**
     * Drawn only when larger than the hole, so the defaults of 55 against 50 leave a translucent
     * ring 5% of the radius wide.
     */
    private float transparentCircleRadiusPercent = 55f;

    /** Animation phases, 0..1: the slices sweep phaseX * phaseY of their angle. */
    private float phaseX = 1f;
    private float phaseY = 1f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint transparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();
    /**
     * "0.#" keeps at most one decimal, so 12.0 is written "12" and 12.34 is written "12.3".
     */
    private final DecimalFormat plainFormat = new DecimalFormat("0.#");

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        transparentCirclePaint.setColor(Color.WHITE);
        // An alpha of 105 out of 255 lets the slices show through the ring around the hole.
        transparentCirclePaint.setAlpha(105);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        legendPaint.setTextSize(dp(11f));
        legendPaint.setColor(Color.BLACK);
        descriptionPaint.setTextSize(dp(9f));
        descriptionPaint.setColor(Color.BLACK);
        descriptionPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
        invalidate();
    }

    /** Shows each slice as its share of the total in percent instead of its raw value. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean drawHoleEnabled) {
        this.drawHoleEnabled = drawHoleEnabled;
        invalidate();
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
        invalidate();
    }

    /** Radius of the translucent circle around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadiusPercent = percent;
        invalidate();
    }

    /**
     * Draws the chart from nothing: the slices open up over durationMillisX and
     * durationMillisY milliseconds.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setInterpolator(LINEAR);
        animatorX.setDuration(durationMillisX);
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The sweep uses phaseX * phaseY, so with equal durations each phase is 0.5
                // halfway through and the slices cover only a quarter of their final angles.
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setInterpolator(LINEAR);
        animatorY.setDuration(durationMillisY);
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Zeroed before the animators start, so any redraw before their first update shows no
        // slices.
        phaseX = 0f;
        phaseY = 0f;
        animatorX.start();
        animatorY.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The data set is read again on every draw, so changes to it show at the next invalidate.
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        ArrayList<Entry> entries = dataSet.getYVals();
        // A sum of absolute values, so a negative entry takes a share by its size: values -1 and 3
        // give a sum of 4.
        float sum = dataSet.getYValueSum();

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // The legend strip is two legend text heights tall, e.g. 22dp for the 11dp text, and is
        // left out when the legend is disabled or there are no entries.
        float legendHeight = legend.isEnabled() && !entries.isEmpty() ? legendPaint.getTextSize() * 2f : 0f;
        float pieBottom = bottom - legendHeight;

        // The circle fits the smaller side of the area above the legend, less a 4dp margin: 300 by
        // 200 px at density 1 gives min(300, 200) / 2 - 4 = 96 px.
        float radius = Math.min(right - left, pieBottom - top) / 2f - dp(4f);
        // A view too small for a circle, or a sum of zero, skips the pie, so no division by zero
        // happens; the legend and description are still drawn.
        if (radius > 0f && sum > 0f) {
            float centerX = (left + right) / 2f;
            float centerY = (top + pieBottom) / 2f;
            circleBox.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

            float[] sweeps = new float[entries.size()];
            // On the canvas y grows downward, so 270 degrees points straight up, and positive
            // sweeps run clockwise.
            float angle = 270f;
            for (int i = 0; i < entries.size(); i++) {
                // Values 1 and 3 with a sum of 4 give sweeps of 90 and 270 degrees at full phase.
                // The sweeps are kept so drawValues can retrace the same angles.
                sweeps[i] = Math.abs(entries.get(i).getVal()) / sum * 360f * phaseX * phaseY;
                slicePaint.setColor(dataSet.getColor(i));
                canvas.drawArc(circleBox, angle, sweeps[i], true, slicePaint);
                angle += sweeps[i];
            }

            // With the defaults, radius 100 gives a hole of 50, and the value texts sit at (100 +
            // 50) / 2 = 75, midway across the ring; without a hole they sit at 60.
            float holeRadius = radius * holeRadiusPercent / 100f;
            if (drawHoleEnabled) {
                float transparentRadius = radius * transparentCircleRadiusPercent / 100f;
                // The translucent circle goes first so the opaque hole covers its middle and only
                // a ring stays visible.
                if (transparentRadius > holeRadius) {
                    canvas.drawCircle(centerX, centerY, transparentRadius, transparentCirclePaint);
                }
                canvas.drawCircle(centerX, centerY, holeRadius, holePaint);
            }

            drawValues(canvas, entries, sweeps, sum, centerX, centerY,
                    drawHoleEnabled ? (radius + holeRadius) / 2f : radius * 0.6f);
        }

        if (legendHeight > 0f) {
            // The legend row is centred vertically in the strip reserved under the pie.
            drawLegend(canvas, dataSet, entries, left, right, bottom - legendHeight / 2f);
        }
        if (!description.isEmpty()) {
            // descriptionPaint is right-aligned, so x is where the text ends, 4dp in from the
            // right edge, with the baseline 4dp above the bottom.
            canvas.drawText(description, right - dp(4f), bottom - dp(4f), descriptionPaint);
        }
    }

    /** Writes each slice's value, and its x-value label under it, at the middle of the slice. */
    private void drawValues(Canvas canvas, ArrayList<Entry> entries, float[] sweeps, float sum,
                            float centerX, float centerY, float textRadius) {
        valuePaint.setColor(data.getValueTextColor());
        // The size is stored in dp and converted on each draw, so it follows the screen density.
        valuePaint.setTextSize(dp(data.getValueTextSize()));
        float lineHeight = valuePaint.getFontSpacing();
        ArrayList<String> xVals = data.getXVals();
        // Starts at the same 270 degrees and steps by the same sweeps as onDraw, or the texts
        // would drift off their slices.
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            // Slices with no sweep, from a zero value or a zero phase, get no text.
            if (sweeps[i] > 0f) {
                // A slice starting at 270 with a sweep of 90 has its middle at 315 degrees; the
                // cosine is positive and the sine negative there, so the text lands up and to the
                // right of the centre.
                double middle = Math.toRadians(angle + sweeps[i] / 2f);
                float x = centerX + (float) (textRadius * Math.cos(middle));
                float y = centerY + (float) (textRadius * Math.sin(middle));
                // The percentage divides the signed value by the absolute sum: 1 out of 4 gives
                // 25, which PercentFormatter writes as "25.0 %" and plainFormat as "25".
                float value = usePercentValues ? entry.getVal() / sum * 100f : entry.getVal();
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(value) : plainFormat.format(value);
                int xIndex = entry.getXIndex();
                // With a label, the value sits at y and the label one line below it. Without one,
                // the value alone moves half a line down, to the middle of where the pair would
                // be.
                if (xIndex >= 0 && xIndex < xVals.size() && xVals.get(xIndex) != null) {
                    canvas.drawText(text, x, y, valuePaint);
                    canvas.drawText(xVals.get(xIndex), x, y + lineHeight, valuePaint);
                } else {
                    canvas.drawText(text, x, y + lineHeight / 2f, valuePaint);
                }
            }
            angle += sweeps[i];
        }
    }

    /** One row of colour boxes with their x-value labels, centred horizontally around centerY. */
    private void drawLegend(Canvas canvas, PieDataSet dataSet, ArrayList<Entry> entries, float left, float right, float centerY) {
        ArrayList<String> xVals = data.getXVals();
        int count = entries.size();
        float box = legendPaint.getTextSize();
        float gap = dp(6f);
        float total = 0f;
        for (int i = 0; i < count; i++) {
            // Each item takes a box, one gap, its text and two gaps: an 11 px box, a 6 px gap and
            // 40 px of text come to 75 px.
            total += box + gap + legendPaint.measureText(legendLabel(xVals, entries.get(i).getXIndex())) + 2 * gap;
        }
        // A row narrower than the space is centred; a wider row starts at the left edge and runs
        // past the right, with no wrapping.
        float x = left + Math.max(0f, (right - left - total) / 2f);
        for (int i = 0; i < count; i++) {
            // Uses the same index as the slices in onDraw, so each box has its slice's colour.
            slicePaint.setColor(dataSet.getColor(i));
            canvas.drawRect(x, centerY - box / 2f, x + box, centerY + box / 2f, slicePaint);
            x += box + gap;
            String label = legendLabel(xVals, entries.get(i).getXIndex());
            // ascent is negative and descent positive, so an ascent of -10 and a descent of 3 put
            // the baseline at centerY + 3.5, centring the glyphs on the box.
            canvas.drawText(label, x, centerY - (legendPaint.ascent() + legendPaint.descent()) / 2f, legendPaint);
            x += legendPaint.measureText(label) + 2 * gap;
        }
    }

    /**
     * An index out of range, or a null label, gives "" so the item still shows its colour box.
     */
    private String legendLabel(ArrayList<String> xVals, int index) {
        return index >= 0 && index < xVals.size() && xVals.get(index) != null ? xVals.get(index) : "";
    }

    /**
     * Converts dp to pixels for this screen: at density 2, 4dp becomes 8 px.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
