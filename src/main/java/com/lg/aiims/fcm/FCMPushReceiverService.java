/*
 * Turns incoming Firebase data messages into device notifications. onMessageReceived copies the
 * payload fields into the gcmMessage field, and sendGcm then reads that field to build a
 * notification with a custom layout. Tapping the notification opens a screen chosen from the
 * stored login state. The notification is posted at once with its text, and Glide later loads the
 * message image and the app icon into the same notification id, which comes from a counter kept in
 * SharedPreferences. setGcmMessage must run before sendGcm, since every later step reads the
 * shared field.
 */
package com.lg.aiims.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lg.aiims.R;
import com.lg.aiims.activity.HomeActivity_;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.activity.choose.ChooseGradeActivity_;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.UITagHandler;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.gcm.EGCMType;
import com.lg.aiims.pojos.gcm.GCMMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FCMPushReceiverService extends FirebaseMessagingService {

    /**
     * Overwritten on each message; holds the one message currently being turned into a
     * notification.
     */
    GCMMessage gcmMessage;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("remoteMessage-----", remoteMessage.getData().toString());

        // Only messages carrying a non-empty data map produce a notification; keys absent from the
        // map reach setGcmMessage as null.
        if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()){

        String message = remoteMessage.getData().get("message");
        String title = remoteMessage.getData().get("title");
        String image = remoteMessage.getData().get("imageUrl");
        String type = remoteMessage.getData().get("type");
        String collapse_key = remoteMessage.getData().get("collapse_key");

        setGcmMessage(message, title, image, type, collapse_key);
        sendGcm();
        }
    }

    private void setGcmMessage(String message, String title, String image, String type, String collapse_key) {
        gcmMessage = new GCMMessage();
        gcmMessage.setCollapseKey(collapse_key);
        // Html.fromHtml parses the markup, with UITagHandler handling custom tags, and
        // String.valueOf then keeps only the plain text, dropping any styling spans.
        gcmMessage.setGcmMessage(String.valueOf(Html.fromHtml(message, null, new UITagHandler())));
        gcmMessage.setType(type);
        gcmMessage.setImgUrl(image);
        gcmMessage.setTitle(String.valueOf(Html.fromHtml(title, null, new UITagHandler())));
    }


    private void sendGcm() {

        // Whatever the type, including null or one that matches no branch, the notification is
        // built by sentGcmWithImage.
        if (gcmMessage.getType() == null || EGCMType.DAILY_TASK.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.PRACTICE_QUESTIONS.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.PROMOTION.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.LG_CASH.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.ANNOUNCEMENT.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.BB_QUESTION_ANSWERED.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.OFFER_ADDED.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.TEST_ADDED.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.AUDIO_ADDED.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.VIDEO_ADDED.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.ARTICLE_ADDED.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.TEST.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.GRADE_ADDED.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else if (EGCMType.WEEKLY_TASK.name().contains(gcmMessage.getType()))
            sentGcmWithImage();
        else
            sentGcmWithImage();

    }

    /**
     * Picks the tap target: a logged-in user with saved user data goes to grade choice when
     * gradeId is 0 and to the landing screen otherwise, and anyone else goes to HomeActivity_.
     * Both the login flag and the user JSON must be non-null and non-empty to count as logged in.
     */
    private Intent getIntent() {
        Intent intent;
        String isLoggedIn = LGPreferences.get("isLoggedIn");
        String userdata = LGPreferences.get("ActiveUser");
        LGActiveUser activeUser = LGRestTools.getInstance().getActiveUserData(userdata);
        if (isLoggedIn != null && !isLoggedIn.isEmpty() && userdata != null && !userdata.isEmpty()) {
            //user Logged in
            if (activeUser.getGradeId() == 0) {
                //User didn't chose grade
                intent = new Intent(this, ChooseGradeActivity_.class);
            } else {
                //user chosen grade
                intent = new Intent(this, LandingActivity_.class);
            }
        } else {
            //user did not Logged in
            intent = new Intent(this, HomeActivity_.class);
        }

        return intent;
    }


    private void sentGcmWithImage() {

        Intent intent = getIntent();
        // Gives the intent the same category and action that a start from the launcher uses.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        // With a fixed request code of 0 and FLAG_UPDATE_CURRENT, all notifications share one
        // reusable intent.
        int requestCode = 0;
        PendingIntent pendingIntent = PendingIntent
                .getActivity(this, requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.gcm_layout);

        remoteViews.setImageViewResource(R.id.remoteview_notification_icon, R.drawable.app_icon);
        // Resource 0 clears any picture in the image slot; the picture itself is filled in later
        // by Glide.
        remoteViews.setImageViewResource(R.id.gcmImage, 0);
        remoteViews.setTextViewText(R.id.remoteview_notification_headline, gcmMessage.getTitle());
        remoteViews.setTextViewText(R.id.remoteview_notification_short_message, gcmMessage.getGcmMessage());
        // The image slot is shown only for a non-null URL that URLUtil accepts; otherwise it is
        // GONE and takes no space.
        if (gcmMessage.getImgUrl() != null && URLUtil.isValidUrl(gcmMessage.getImgUrl()))
            remoteViews.setViewVisibility(R.id.gcmImage, View.VISIBLE);
        else
            remoteViews.setViewVisibility(R.id.gcmImage, View.GONE);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.app_icon)
                        .setContentTitle(gcmMessage.getTitle())
                        .setContentText(gcmMessage.getGcmMessage())
                        .setContent(remoteViews)
                        .setAutoCancel(true)
                        .setSound(sound)
                        .setContentIntent(pendingIntent);

        Notification notification = mBuilder.build();
        // On API 16 and later, the same layout is also used as the expanded view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.bigContentView = remoteViews;
        }

        // A fresh id for each notification keeps it separate instead of replacing the previous
        // one, and both Glide targets below need this same id to update it.
        final int notification_id = saveInSharedPreferences();
        // Each NotificationTarget puts its loaded bitmap into one view of remoteViews and re-posts
        // the notification under notification_id.
        final NotificationTarget notificationTarget = new NotificationTarget(
                getApplicationContext(),
                R.id.gcmImage,
                remoteViews,
                notification,
                notification_id);

        final NotificationTarget notificationTarget1 = new NotificationTarget(
                getApplicationContext(),
                R.id.remoteview_notification_icon,
                remoteViews,
                notification,
                notification_id);
        final String finalImage = gcmMessage.getImgUrl();
        // Glide requires into() on the main thread, while Firebase delivers messages on a
        // background thread, so both loads are posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(finalImage)
                        .into(notificationTarget);

                // Replaces the static app icon set above with a circle-cropped copy once it loads.
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(Integer.valueOf(R.drawable.app_icon))
                        .apply(RequestOptions.circleCropTransform())
                        .into(notificationTarget1);

            }
        });

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted right away with text only; the image loads above finish later and update this
        // same notification.
        mNotificationManager.notify(notification_id, notification);
    }


    public int saveInSharedPreferences() {
        SharedPreferences prefs1 = getSharedPreferences("EventOva", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs1.edit();
        return checkandSave(prefs1, editor);
    }

    /**
     * Keeps a running counter under "notification id": the first call stores and returns 0, and
     * each later call returns and stores the old value plus one, so a stored 4 yields 5. apply
     * writes in the background, so the new value is in memory at once but reaches disk later.
     */
    public int checkandSave(SharedPreferences prefs, SharedPreferences.Editor editor) {
        int fetchedValue = 0;
        if (prefs.contains("notification id")) {
            fetchedValue = prefs.getInt("notification id", 0) + 1;
            editor.putInt("notification id", fetchedValue);
            editor.apply();
        } else {
            editor.putInt("notification id", fetchedValue);
            editor.apply();
        }
        return fetchedValue;
    }


    /**
     * Get Image from Url
     */
    public static Bitmap getBitmapFromURL(String src) {
        // Opens the URL, decodes the response body into a Bitmap and blocks the calling thread
        // until done; any IOException is printed and null is returned.
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
