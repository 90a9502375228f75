/*
 * Keeps one lazily created shared instance plus a static Activity and a static Popup stored by the
 * setters, so every caller sees the last values stored.
 */
package com.lg.aiims.pojos.popup;

import android.app.Activity;

public class LGPopupBuilder {

    private static final String TAG = LGPopupBuilder.class.getName();
    private static final Object monitor = new Object();
    private static Activity activity;

    private static Popup lgPopup;
    private static LGPopupBuilder LGPopupBuilder = null;

    public static LGPopupBuilder getInstance() {
        // optimization -- only enter synchronized block if needed
        if (LGPopupBuilder == null) {
            // Rechecked under the lock so that two threads which both saw null do not each create
            // an instance.
            synchronized (monitor) {
                // if instance is null, initialize
                if(LGPopupBuilder == null)
                {
                    LGPopupBuilder = new LGPopupBuilder();
                }
            }
        }
        return LGPopupBuilder;
    }

    // lgPopup Setter
    public static void setLGPopup(Popup LGPopup) {
        // LGPopupBuilder here is the static field, which hides the class name; because lgPopup is
        // static the reference is never dereferenced, so this works even before getInstance has
        // run.
        LGPopupBuilder.lgPopup = LGPopup;
    }

    // Activity Setter
    public static void setActivity(Activity activity) {
        LGPopupBuilder.activity = activity;
    }

    // Popup Creator
    private static void createPopup() {

    }

    // Popup Display
    private static void showPopup() {

    }
}
