/*
 * Builds a full-screen, untitled dialog on the light theme from referal_dialog_layout and closes
 * it when the close image is tapped. onCreate looks up three text views and passes each, with a
 * fixed position, to setTextViewBackgroundColor, which gives each a circular background in its own
 * colour.
 */
package com.lg.aiims.libraries.tools.DialogHandler;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.aiims.R;

public class ReferalDialog extends Dialog {

    TextView circularReferral, circularPractice, circularThoughtBox;
    ImageView closeDialog;

    public ReferalDialog(Activity activity) {
        super(activity, android.R.style.Theme_Light);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; the platform throws if
        // it is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.referal_dialog_layout);

        circularReferral = (TextView) findViewById(R.id.circular_txt_referral);
        circularPractice = (TextView) findViewById(R.id.circular_txt_practice);
        circularThoughtBox = (TextView) findViewById(R.id.circular_txt_thoughtbox);
        closeDialog = (ImageView) findViewById(R.id.close_dialog);

        setTextViewBackgroundColor(circularReferral, 0);
        setTextViewBackgroundColor(circularPractice, 1);
        setTextViewBackgroundColor(circularThoughtBox, 2);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * this method set the background color of every text view
     *
     * @param textView view with changing background
     */
    public void setTextViewBackgroundColor(TextView textView, int position) {
        textView.setBackgroundResource(R.drawable.circular_text_view);
        // The cast requires circular_text_view to inflate to a GradientDrawable, such as a shape
        // drawable; any other type throws ClassCastException.
        GradientDrawable shapeDrawable = (GradientDrawable) textView.getBackground();
        // A position outside 0 to 2 leaves the drawable's own colour unchanged.
        switch (position) {
            case 0:
                // All three colours are fully opaque, with alpha 255.
                shapeDrawable.setColor(Color.argb(255, 0, 183, 255));
                break;
            case 1:
                shapeDrawable.setColor(Color.argb(255, 255, 155, 0));
                break;
            case 2:
                shapeDrawable.setColor(Color.argb(255, 127, 39, 222));
                break;
        }
    }
}
