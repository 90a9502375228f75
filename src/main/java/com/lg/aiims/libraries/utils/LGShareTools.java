/*
 * Each public share method passes its target app's package and display name to shareWithApp, which
 * pins the intent to that package; shareOnEmail instead opens a chooser. Both build the intent
 * through buildShareIntent, which stores the bitmap through insertImage and falls back to a
 * text-only share when no image URI comes back.
 */
package com.lg.aiims.libraries.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lg.aiims.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shares an image (a result screenshot) with a short text through one social app. The image is
 * handed over through the media store, which needs the storage permission (LGTools
 * .checkStoragePermission); without it only the text is shared.
 */
public class LGShareTools {

    private static final Logger logger = LoggerFactory.getLogger(LGShareTools.class);

    private static final String WHATSAPP_PACKAGE = "com.whatsapp";
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String GOOGLE_PLUS_PACKAGE = "com.google.android.apps.plus";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    public static void shareInFacebook(Bitmap bitmap, Activity activity) {
        // This entry takes no text parameter, so the intent carries an empty EXTRA_TEXT and only
        // the image, if it could be stored.
        shareWithApp(activity, bitmap, "", FACEBOOK_PACKAGE, activity.getString(R.string.share_app_facebook));
    }

    public static void shareOnWhatsApp(Bitmap bitmap, String text, Activity activity) {
        shareWithApp(activity, bitmap, text, WHATSAPP_PACKAGE, activity.getString(R.string.share_app_whatsapp));
    }

    public static void PostImageOnTwitter(Bitmap bitmap, String text, Activity activity) {
        shareWithApp(activity, bitmap, text, TWITTER_PACKAGE, activity.getString(R.string.share_app_twitter));
    }

    public static void shareOnGooglePlus(Bitmap bitmap, String text, Activity activity) {
        shareWithApp(activity, bitmap, text, GOOGLE_PLUS_PACKAGE, activity.getString(R.string.share_app_google_plus));
    }

    public static void shareOnInstagram(Bitmap bitmap, String text, Activity activity) {
        shareWithApp(activity, bitmap, text, INSTAGRAM_PACKAGE, activity.getString(R.string.share_app_instagram));
    }

    /**
     * Lets the user pick a mail app; the image goes as an attachment.
     */
    public static void shareOnEmail(Bitmap bitmap, String text, Activity activity) {
        Intent intent = buildShareIntent(activity, bitmap, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // No package is set here, so the chooser lists every installed app that accepts
        // ACTION_SEND of this type, not only mail apps.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via_email)));
    }

    private static void shareWithApp(Activity activity, Bitmap bitmap, String text, String packageName, String appName) {
        Intent intent = buildShareIntent(activity, bitmap, text);
        // Pinning the package makes startActivity throw ActivityNotFoundException when that app is
        // missing, which the catch below turns into a toast naming the app.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.share_app_not_installed, appName), Toast.LENGTH_SHORT).show();
        }
    }

    private static Intent buildShareIntent(Activity activity, Bitmap bitmap, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null bitmap skips the media store; insertImage also yields null when the insert fails
        // or the permission is missing, so all three cases end as text/plain.
        Uri imageUri = bitmap == null ? null : insertImage(activity, bitmap);
        if (imageUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The receiving app reads the image through this content URI, so it is granted read
            // access along with the intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        return intent;
    }

    private static Uri insertImage(Activity activity, Bitmap bitmap) {
        try {
            // Stores the bitmap as a new media store image titled with the app name, with no
            // description, and returns its content URI string or null.
            String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    activity.getString(R.string.app_name), null);
            return path == null ? null : Uri.parse(path);
        } catch (SecurityException e) {
            logger.warn("Storage permission missing, sharing text only", e);
            return null;
        }
    }
}
