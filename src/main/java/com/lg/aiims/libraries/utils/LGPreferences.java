package com.lg.aiims.libraries.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lg.aiims.pojos.common.LGApplication;

/**
 * App-wide key/value store on one private SharedPreferences file. The same key is used to save
 * and to read a value, e.g. save("ActiveUser", json) and get("ActiveUser").
 */
public class LGPreferences {

    private static final String PREFERENCES_NAME = "LGPreferences";

    private static SharedPreferences getPreferences() {
        // Opened through the application context on every call, so any class can use it without an
        // Activity.
        return LGApplication.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        // apply() writes to disk in the background, but get() sees the new value at once.
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Returns null when nothing is saved under key (SplashActivity relies on this for
     * "welcomeNote").
     */
    public static String get(String key) {
        // Each key must be read with the getter that matches how it was saved. Reading a key
        // stored as another type throws ClassCastException.
        return getPreferences().getString(key, null);
    }

    /**
     * Removes only this key. Other saved values stay.
     */
    public static void clear(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public static void saveInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * Returns 0 when nothing is saved under key.
     */
    public static int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public static void saveAppInstallVariable(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Returns false when nothing is saved under key.
     */
    public static boolean getAppInstallVariable(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static void saveUpgradeAppVariable(String key, String value) {
        // Stored exactly like save(). Only the default returned on read differs.
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Returns an empty string, never null, when nothing is saved under key, because LandingActivity
     * calls equals on the result.
     */
    public static String getUpgradeAppVariable(String key) {
        return getPreferences().getString(key, "");
    }
}
