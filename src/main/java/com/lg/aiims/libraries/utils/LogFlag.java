package com.lg.aiims.libraries.utils;

/**
 * Switch for the android.util.Log calls guarded by {@code if (LogFlag.bLogOn)} across the app.
 * Off by default (release); set it to true while debugging.
 */
public class LogFlag {

    /**
     * Not final, so the guarded calls stay compiled in and the flag can be switched at run time.
     */
    public static boolean bLogOn = false;
}
