/*
 * Keeps one matrix that maps the drawable into the view's padded content box. fitImage resets it
 * to a centred fit and zoom to 1 whenever the drawable or the size changes. onTouchEvent hands
 * each event to the scale detector, whose listener posts a clamped scale, and otherwise drags the
 * image by the fingers' centre. Both paths call keepImageInView before setImageMatrix, so the
 * image never leaves the allowed position.
 */
package com.lg.aiims.libraries.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose image can be zoomed with two fingers (from fit-to-view up to MAX_ZOOM times)
 * and moved with one. A new image starts fitted and centred in the view.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;

    /**
     * Holds fit scale × zoom plus the translation; every gesture posts onto it rather than
     * rebuilding it.
     */
    private Matrix imageMatrix;
    private ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted size, kept between 1 and MAX_ZOOM by onScale.
     */
    private float zoom = 1f;
    private float lastX;
    private float lastY;
    /**
     * 0 means no touch in progress, so the next event always reseeds lastX/lastY.
     */
    private int lastPointerCount;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        imageMatrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        // The width is still 0 here, so this only resets the matrix; the real fit comes from
        // onSizeChanged.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's own constructor sets android:src before init() has run.
        if (imageMatrix != null) {
            fitImage();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (imageMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Scales the image to fit the view and centres it; the zoom goes back to 1. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        zoom = 1f;
        imageMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            // Example: a 400×300 image in a 200×200 view gives scale min(0.5, 0.667) = 0.5, so
            // 200×150, shifted (0, 25) to centre it.
            float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
                    (float) viewHeight / drawable.getIntrinsicHeight());
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) / 2f,
                    (viewHeight - drawable.getIntrinsicHeight() * scale) / 2f);
        }
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Feeding the detector first lets isInProgress below hold back drags during a pinch.
        scaleDetector.onTouchEvent(event);

        // Drag by the centre of all fingers; restart the drag whenever a finger is added or lifted.
        float x = 0f;
        float y = 0f;
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        // A finger added or lifted jumps the centre; reseeding here keeps that jump from moving
        // the image.
        if (pointerCount != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = pointerCount;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(x - lastX, y - lastY);
                    keepImageInView();
                    setImageMatrix(imageMatrix);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * An image smaller than the view stays centred on that axis; a larger one may not be moved
     * so far that a gap opens between its edge and the view's edge.
     */
    private void keepImageInView() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Gives the image's current bounds in content coordinates.
        imageMatrix.mapRect(bounds);
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        imageMatrix.postTranslate(correction(bounds.left, bounds.right, viewWidth),
                correction(bounds.top, bounds.bottom, viewHeight));
    }

    private float correction(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            // Example: a view 200 wide with an image 150 wide starting at 0 returns 25, which
            // centres it; an image 300 wide starting at 10 returns -10, which closes the left gap.
            return (viewSize - size) / 2f - start;
        }
        if (start > 0f) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0f;
    }

    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            // Example: zoom 3.5 with factor 1.5 would give 5.25 and is capped at 4, so factor
            // becomes 4 / 3.5 ≈ 1.143 and the matrix stays in step with zoom.
            float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
            factor = newZoom / zoom;
            zoom = newZoom;
            // The focus is in view coordinates, while the matrix works in the padded content box,
            // hence the padding subtraction.
            imageMatrix.postScale(factor, factor, detector.getFocusX() - getPaddingLeft(),
                    detector.getFocusY() - getPaddingTop());
            keepImageInView();
            setImageMatrix(imageMatrix);
            return true;
        }
    }
}
