package com.lg.aiims.libraries.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Round text avatars, shown where no picture is available.
 */
public class LGColourUtils {

    /**
     * Shows the initials of text (first letter of its first and second word, upper case) in white
     * on a filled circle of the colour resource colourResId.
     */
    public static void makeCircularImageText(TextView textView, String text, int colourResId) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ContextCompat.getColor(textView.getContext(), colourResId));
        textView.setBackground(circle);
        textView.setTextColor(Color.WHITE);
        textView.setText(getInitials(text));
    }

    private static String getInitials(String text) {
        StringBuilder initials = new StringBuilder();
        // Trimming keeps split from producing an empty first word. For example, "  blue sky lake "
        // gives "BS", and a blank text gives no letters. text must not be null.
        for (String word : text.trim().split("\\s+")) {
            // Only two letters are kept, so a one-word text shows a single letter.
            if (!word.isEmpty() && initials.length() < 2) {
                initials.append(word.charAt(0));
            }
        }
        return initials.toString().toUpperCase();
    }
}
