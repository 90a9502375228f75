package com.lg.aiims.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lg.aiims.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would (the manifest's launcher, under Robolectric), lets the splash
 * delay pass and prints the screen it reached with the texts it shows. Not part of the test suite:
 * run it with `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void start() throws Exception {
        Activity screen = Screens.open(Screens.launchApp());
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and prints each visible, non-empty text.
     */
    private static void printTexts(View view) {
        // A hidden view hides its children too, so the whole branch is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
