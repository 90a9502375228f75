// Stand-in for the KProgressHUD library: a small progress dialog (a spinning ProgressBar with an
// optional label in a rounded box) set up through chained calls and shown with show().
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    /** Time of one extra turn of the spinner at animation speed 1. */
    private static final long TURN_MILLIS = 1000;

    private final Dialog dialog;
    private final LinearLayout box;
    private final ProgressBar spinner;
    private final TextView detailsLabel;
    private final float density;

    private int animationSpeed = 1;
    private float dimAmount = 0f;
    private int backgroundColor = 0xB0000000;

    private KProgressHUD(Context context) {
        density = context.getResources().getDisplayMetrics().density;

        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);

        detailsLabel = new TextView(context);
        detailsLabel.setTextColor(Color.WHITE);
        detailsLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        detailsLabel.setGravity(Gravity.CENTER);
        detailsLabel.setVisibility(View.GONE);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dp(8);

        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(dp(20), dp(20), dp(20), dp(20));
        box.addView(spinner);
        box.addView(detailsLabel, labelParams);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** SPIN_INDETERMINATE, the only style, is what the HUD draws. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /** Text under the spinner; null hides it. */
    public KProgressHUD setDetailsLabel(String detailsLabel) {
        this.detailsLabel.setText(detailsLabel);
        this.detailsLabel.setVisibility(detailsLabel != null ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Whether the back key closes the HUD. */
    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** Higher values make the spinner turn faster; 1 is its normal speed. */
    public KProgressHUD setAnimationSpeed(int scale) {
        animationSpeed = scale;
        return this;
    }

    /** Colour (ARGB value) of the box around spinner and label. */
    public KProgressHUD setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** How much the screen behind the HUD is darkened, from 0 (not) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(10));
            background.setColor(backgroundColor);
            box.setBackground(background);

            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);

            dialog.show();

            // In the library, 2 means twice the normal speed. Here each step above 1 adds a faster
            // extra turn instead: 2 adds one turn per 1000 ms, 3 one per 500 ms. Values of 1 or
            // less keep the ProgressBar's own speed.
            if (animationSpeed > 1) {
                // The ProgressBar spins by itself; an extra turn of the view speeds it up.
                RotateAnimation turn = new RotateAnimation(0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                turn.setDuration(TURN_MILLIS / (animationSpeed - 1));
                turn.setInterpolator(new LinearInterpolator());
                turn.setRepeatCount(Animation.INFINITE);
                spinner.startAnimation(turn);
            }
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            spinner.clearAnimation();
            dialog.dismiss();
        }
    }

    private int dp(int value) {
        return Math.round(value * density);
    }
}
