package com.lg.aiims.libraries.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a single tap on the view into onClick(). Other touches (scrolls,
 * long presses) are left to the view itself. A disabled view gets no touch events, so it gets
 * no onClick() either.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    /** Called on a single tap; override it. */
    public void onClick() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A false result leaves the event to the view itself. Only the tap that reaches onClick()
        // is reported as handled.
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onClick();
            // Marks the tap's release as handled, so the view's own handling of that event does
            // not run.
            return true;
        }
    }
}
