package com.lg.aiims.libraries.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the current version of this app from its Play Store page and sets
 * CommonUtils.isUpdateAvailable when it is newer than the installed one.
 */
public class VersionChecker {

    private static final Logger logger = LoggerFactory.getLogger(VersionChecker.class);

    // The store page has shown the version either in a softwareVersion item or after a
    // "Current Version" label.
    private static final Pattern[] VERSION_PATTERNS = {
            Pattern.compile("itemprop=\"softwareVersion\">\\s*([0-9][0-9.]*)\\s*<"),
            Pattern.compile("Current Version</div>.*?>([0-9][0-9.]*)<", Pattern.DOTALL)
    };

    /**
     * Asynchronous; call it on a thread with a Looper (the main thread). Any failure leaves
     * isUpdateAvailable unchanged.
     */
    public void getLatestAppVersionHttp(Activity activity) {
        final String installedVersion;
        try {
            // versionName may be null, which the callback checks before comparing.
            installedVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            logger.warn("Installed version not found", e);
            // Without an installed version there is nothing to compare, so no request is sent.
            return;
        }
        // hl=en asks for the English page so the "Current Version" label can match.
        String url = CommonUtils.PLAY_STORE_APP_URL + activity.getPackageName() + "&hl=en";
        new AsyncHttpClient().get(url, new TextHttpResponseHandler() {
            // Runs on the thread of the Looper that started the request, so setting the flag here
            // needs no locking.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                String latestVersion = findVersion(responseString);
                logger.debug("Installed version {}, store version {}", installedVersion, latestVersion);
                if (latestVersion != null && installedVersion != null) {
                    // An equal or older store version sets false, so an earlier true is cleared.
                    CommonUtils.isUpdateAvailable = compareVersions(latestVersion, installedVersion) > 0;
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                logger.warn("Store version check failed with status {}", statusCode, throwable);
            }
        });
    }

    private static String findVersion(String page) {
        if (page == null) {
            return null;
        }
        for (Pattern pattern : VERSION_PATTERNS) {
            // The patterns are tried in order and the first match wins.
            Matcher matcher = pattern.matcher(page);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); a missing or
     * non-numeric part counts as 0.
     */
    private static int compareVersions(String first, String second) {
        // split drops trailing empty parts, so "1.2." compares like "1.2".
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            int a = i < firstParts.length ? parsePart(firstParts[i]) : 0;
            int b = i < secondParts.length ? parsePart(secondParts[i]) : 0;
            if (a != b) {
                // Example: "1.10" against "1.9" compares 10 with 9 and returns 1. "2.0" against
                // "2" compares the missing part as 0 and returns 0.
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        try {
            // Non-digits are removed, so "3b" gives 3. An empty part, or digits beyond the int
            // range, throw NumberFormatException and count as 0.
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
