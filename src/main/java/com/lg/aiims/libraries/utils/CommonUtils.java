package com.lg.aiims.libraries.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.lg.aiims.pojos.response.news.NewsListResponse;

/**
 * State shared between screens, and opening this app's store page.
 */
public class CommonUtils {

    /**
     * Set by VersionChecker when the store lists a newer version than the installed one.
     */
    public static boolean isUpdateAvailable;

    /**
     * Last news list fetched by LandingActivity, redrawn at once when the screen is shown again.
     */
    public static NewsListResponse newsListResponse;

    /**
     * Public because VersionChecker builds the store page URL from it. The package name is
     * appended directly after "id=".
     */
    public static final String PLAY_STORE_APP_URL = "https://play.google.com/store/apps/details?id=";
    private static final String MARKET_APP_URL = "market://details?id=";

    /**
     * Opens this app in the Play Store app, or in the browser when no store app is installed.
     */
    public static void openAppInPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market: scheme opens only in a store app. With none installed, startActivity
            // throws ActivityNotFoundException and the https page opens in a browser instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_APP_URL + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_APP_URL + packageName)));
        }
    }
}
