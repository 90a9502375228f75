/*
 * Static helpers shared across the app's activities: toasts posted to the main thread, JSON
 * conversion through one shared Gson, intents that open the landing, popup, settings, file-picker
 * and viewer screens, runtime permission prompts, a progress spinner and small view-styling
 * routines. Many methods act directly on the Activity passed in, while others read the application
 * context from LGApplication. State is kept in static fields, so the spinner handle and the stored
 * layout and activity are shared by every caller. StopProgressHUD acts on whatever spinner
 * StartProgressHUD last created.
 */
package com.lg.aiims.libraries.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lg.aiims.R;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.activity.PopupActivity_;
import com.lg.aiims.appState.LGAppState;
import com.lg.aiims.libraries.utils.LGColourUtils;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.common.LGApplication;
import com.lg.aiims.pojos.popup.Popup;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LGTools {
    private static final String TAG = LGTools.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(LGTools.class);
    /**
     * Lock object that guards lazy creation in getInstance.
     */
    private final static Object monitor = new Object();
    private static LGTools lgTools = null;

    private static Activity activity;
    /**
     * Built once in the static initializer below, so it exists before any static method runs;
     * toJson, gotoLanding and both popup launchers use this same instance.
     */
    private static Gson gson;
    private static LinearLayout layout;
    private static final int MY_PERMISSIONS_REQUEST_GET_ACCOUNTS = 1;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 2;
    /**
     * Spinner last created by StartProgressHUD; StopProgressHUD dismisses this same object.
     */
    private static KProgressHUD hud;

    private static BluetoothAdapter myDevice;
    private static String myVersion;
    private static String manufacturer;
    private static String model;
    private static String deviceName;
    private static StringBuilder stringBuilder;

    static{
        gson = new GsonBuilder().create();
    }


    /**
     * Creates the single LGTools on first call and returns that same object on every later call.
     * All other members are static, so callers can use them without this instance.
     */
    public static LGTools getInstance()
    {
        if( lgTools == null )
        {
            synchronized (monitor)
            {
                // Second null check inside the lock: if two threads both pass the outer check,
                // only the first one to take the lock creates the instance.
                if ( lgTools == null )
                    lgTools = new LGTools();
            }
        }
        return lgTools;
    }


    /**
     * Stores both arguments in static fields; each call replaces the values from the previous one.
     */
    public static void setSnackbarElements(LinearLayout layout, Activity activity) {
        LGTools.layout = layout;
        LGTools.activity = activity;
    }
    /**
     * Returns true only when NetworkUtil's status string exactly equals one of the two connected
     * messages below. Any other string returns false and shows the no-internet toast, so callers
     * do not need to show their own message.
     */
    public static boolean checkInternetStatus(Activity activity){
        boolean isStatus;
        switch (NetworkUtil.getConnectivityStatusString(activity)) {
            case "Connected to Internet with Mobile Data":
                isStatus=true;
                break;
            case "Connected to Internet with WIFI":
                isStatus=true;
                break;

            default: isStatus=false;
                showToast(activity.getResources().getString(R.string.noInternetMsg));
                break;
        }

        return isStatus;
    }


    /**
     * Uses the shared Gson with default settings, so null fields are left out of the output and a
     * null argument gives the text null.
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Can be called from any thread because the toast is built and shown in a Runnable posted to
     * the main looper. It uses the application context, so it does not depend on any activity
     * being alive.
     */
    public static void showToast(final String text) {
        try {
            Context context = LGApplication.getContext();
            Handler mainHandler = new Handler(context.getMainLooper());

            Runnable myRunnable = new Runnable() {

                public void run()
                {
                    // Two spaces are added on each side of the text, so "Saved" is shown as "
                    // Saved  ".
                    Toast toast = Toast.makeText(context,  "  "+ text + "  ", Toast.LENGTH_SHORT);
                    toast.show();
                }
            };

            mainHandler.post(myRunnable);

        } catch (Exception e) {
            if(LogFlag.bLogOn) {
                Log.e(TAG, e.toString());
            }
        }

    }

    /**
     * Shows contentText as a short toast. Nothing happens unless activity is non-null and both
     * title and contentText are non-null and non-empty.
     */
    public static void setAlertDialogContent(Activity activity, String title, String contentText ,int flag){
        if(activity != null && title != null && contentText != null && !title.isEmpty() && !contentText.isEmpty()) {
            Toast.makeText(activity, contentText, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the same checks and shows the same toast as setAlertDialogContent.
     */
    public static void setAlertDialogContentWB(Activity activity, String title, String contentText ,int flag){
        if(activity != null && title != null && contentText != null && !title.isEmpty() && !contentText.isEmpty()) {
            Toast.makeText(activity, contentText, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens LandingActivity_ with "Flow Status" set to chooseGrade's code (2) and the user
     * serialized as JSON under "ActiveUser".
     */
    public static void gotoLanding(Activity activity, LGActiveUser activeUser){
        Intent i = new Intent(activity, LandingActivity_.class);
        i.putExtra("Flow Status", LearnerLandingViewType.chooseGrade.getCode());
        i.putExtra("ActiveUser", gson.toJson(activeUser));
        activity.startActivity(i);
        // Finishes the calling activity, so Back from the landing screen does not return to it.
        activity.finish();
    }

    /**
     * Takes effect only when called right after startActivity or finish, where it replaces the
     * default transition for that change.
     */
    public static void animation(Activity activity) {
        activity.overridePendingTransition(R.anim.from_middle, R.anim.to_middle);
    }

    /**
     * Parses result1 as a JSON object, adds appVersion (the package versionName) and
     * devicePlatformName "Android", and returns the text. For example, {"id":5} becomes
     * {"id":5,"appVersion":<versionName>,"devicePlatformName":"Android"}. The version code is read
     * only so it can be logged.
     */
    public static String getRequestWithAppVersion(String result1) {

        JSONObject json1 = null;

        try {

            // Flag 0 asks PackageManager for the basic package record, which is enough to read the
            // version fields.
            PackageInfo pinfo = LGApplication.getContext().getPackageManager().getPackageInfo(LGApplication.getContext().getPackageName(), 0);
            Integer versionNumber = pinfo.versionCode;
            if(LogFlag.bLogOn) {
                Log.d("pinfoCode", String.valueOf(versionNumber));
            }

            String versionName = pinfo.versionName;
            if(LogFlag.bLogOn) {
                Log.d("pinfoName", versionName);
            }
            json1 = new JSONObject(result1);
            // JSONObject.put replaces any existing key, so a request that already has appVersion
            // or devicePlatformName gets the values set here.
            json1.put("appVersion", versionName);
            json1.put("devicePlatformName", "Android");


        } catch (JSONException e) {
            if(LogFlag.bLogOn) {
                Log.e(TAG, e.toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            if(LogFlag.bLogOn) {
                Log.e(TAG, e.toString());
            }
        }

        return json1.toString();
    }

    /**
     * Returns a new LGActiveUser holding only the display, login, device, selection and id fields
     * copied below. Any other field, such as the popup type that showPopup reads, is not copied
     * from the input.
     */
    public static LGActiveUser getActiveUserFromUserData(LGActiveUser userDataValues) {
        final LGActiveUser activeUser =  new LGActiveUser();
        activeUser.setUserDisplayName(userDataValues.getUserDisplayName());
        activeUser.setProfilePicture(userDataValues.getProfilePicture());
        activeUser.setLoginType(userDataValues.getLoginType());
        activeUser.setDeviceIdentity(userDataValues.getDeviceIdentity());
        activeUser.setDevicePlatformName(userDataValues.getDevicePlatformName());
        activeUser.setEmail(userDataValues.getEmail());
        activeUser.setGoogleStore(userDataValues.getGoogleStore());
        activeUser.setSubject(userDataValues.getSubject());
        activeUser.setGrade(userDataValues.getGrade());
        activeUser.setLanguage(userDataValues.getLanguage());
        activeUser.setState(userDataValues.getState());

        activeUser.setUserId(userDataValues.getUserId());
        activeUser.setSubjectId(userDataValues.getSubjectId());
        activeUser.setGradeId(userDataValues.getGradeId());
        activeUser.setStateId(userDataValues.getStateId());
        activeUser.setLanguageId(userDataValues.getLanguageId());
        return activeUser;
    }

    /**
     * Launches PopupActivity_ with the user and the popup as JSON extras. Any exception, including
     * a null activity or user, is caught and only logged, so the popup just does not open.
     */
    public static void showPopup(Popup popUp, LGActiveUser activeUser, Activity activity) {
        try
        {
            // The popup is handed over twice: in this static field and as the "PopUp" extra below.
            PopupActivity_.lgPopup = popUp;
            // Clears the app-wide pending-popup flag before the popup screen is started.
            LGAppState.getInstance().setHasPopup(false);
            Intent intent = new Intent(activity.getApplicationContext(),PopupActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            // ResultView comes from the user's popup type here, whereas showQuizPopup always
            // sends quiz (1).
            intent.putExtra("ResultView", activeUser.getPopupType());
            intent.putExtra("PopUp", gson.toJson(popUp));
            activity.startActivity(intent);
        }
        catch (Exception ex)
        {
            if(LogFlag.bLogOn) {
                Log.e(TAG, ex.getMessage());
            }
        }
    }

    /**
     * Same launch as showPopup, except that "ResultView" is always ResultViewType.quiz's code (1),
     * whatever the user's popup type is.
     */
    public static void showQuizPopup(Popup popUp, LGActiveUser activeUser, Activity activity) {
        try
        {
            PopupActivity_.lgPopup =popUp;
            LGAppState.getInstance().setHasPopup(false);
            Intent intent = new Intent(activity.getApplicationContext(),PopupActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            intent.putExtra("ResultView", ResultViewType.quiz.getCode());
            intent.putExtra("PopUp", gson.toJson(popUp));
            activity.startActivity(intent);
        }
        catch (Exception ex)
        {
            if(LogFlag.bLogOn) {
                Log.e(TAG, ex.getMessage());
            }
        }
    }

    /**
     * Works as a toggle. If the current spinner is showing, this call only dismisses it and shows
     * nothing new. Otherwise it creates and shows a non-cancellable indeterminate spinner with
     * message as its label and dims the screen by half. Exceptions are ignored.
     */
    public static void StartProgressHUD(Activity activity, String message) {
        try {
            if (hud != null && hud.isShowing()) {
                hud.dismiss();
            } else {
                hud = KProgressHUD.create(activity)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setDetailsLabel(message)
                        .setCancellable(false)
                        .setAnimationSpeed(2)
                        .setBackgroundColor(android.R.color.transparent)
                        .setDimAmount(0.5f)
                        .show();
            }
        } catch (Exception ex) {

        }
    }
    /**
     * Dismisses the spinner but keeps the reference. Because the spinner is then no longer
     * showing, the next StartProgressHUD builds a fresh one instead of toggling it off.
     */
    public static void StopProgressHUD() {
        try {
            if (hud != null) {
                hud.dismiss();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Only "digital.ttf" is recognized and loaded from assets, with a new Typeface on each call.
     * Any other name returns null, and a null name throws NullPointerException from the string
     * switch.
     */
    public static Typeface getFontTypeface(String fontFileName) {
        Typeface tf = null;
        switch (fontFileName)
        {
            case "digital.ttf":
                tf = Typeface.createFromAsset(LGApplication.getContext().getAssets(), "digital.ttf");
                break;
            default:
                break;
        }
        return tf;
    }
    /**
     * Puts the first one or two characters of name, upper-cased, into the view: "english" gives
     * "EN" and "e" gives "E". A null or empty name gives "LE". The view then gets the text_bg
     * background and is returned for chaining.
     */
    public static TextView setLanguageIcon(TextView txtAvatar, String name) {
        if(name != null && !name.isEmpty()){
            if(name.length() < 2){
                txtAvatar.setText(name.substring(0,1).toUpperCase());
            }else{
                txtAvatar.setText(name.substring(0,2).toUpperCase());
            }
        }else{
            txtAvatar.setText("LE");
        }
        LGTools.setTxtBackgroud(txtAvatar, R.drawable.text_bg);
        return txtAvatar;
    }

    /**
     * Loads the drawable from the application resources and sets it as the view's background. Any
     * failure, such as an unknown resource id, is caught and only logged.
     */
    public static void setTxtBackgroud(TextView textButton, int resourceId){
        try {
            final int sdk = Build.VERSION.SDK_INT;
            Drawable d = LGApplication.getContext().getResources().getDrawable(resourceId);
            // setBackground exists only from API 16 (JELLY_BEAN), so older devices use the older
            // setBackgroundDrawable.
            if(sdk < Build.VERSION_CODES.JELLY_BEAN)
            {
                textButton.setBackgroundDrawable(d);
            }
            else
            {
                textButton.setBackground(d);
            }
        } catch (Exception e) {
            if(LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    //Method to get selected video
    public static void getSelectedVideo(Activity activity, int selectVideo) {
        // Create the Intent for the video gallery.
        Intent mVideoIntent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("video/*")
                .putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        // Start the Intent
        activity.startActivityForResult(mVideoIntent, selectVideo);
    }

    /**
     * Opens a picker for any audio type, limited by EXTRA_LOCAL_ONLY to content on the device. The
     * choice comes back through the activity's onActivityResult with selectAudio as the request
     * code.
     */
    public static void getSelectedAudio(Activity activity, int selectAudio) {
        Intent mAudioIntent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("audio/*")
                .putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        activity.startActivityForResult(mAudioIntent, selectAudio);
    }
    /**
     * Asks for a PDF through a system chooser titled "Complete action using". The result returns
     * to onActivityResult with selectPDF as the request code.
     */
    public static void getSelectedPdf(Activity activity, int selectPDF) {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        // Below API 16 nothing is started and the caller gets no result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startActivityForResult(Intent.createChooser(intent, "Complete action using"), selectPDF);
        }
    }

    /**
     * Same chooser pattern as getSelectedPdf but for any image type, with selectImages as the
     * request code. Below API 16 it also does nothing.
     */
    public static void getSelectedImages(Activity activity, int selectImages) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startActivityForResult(Intent.createChooser(intent, "Complete action using"), selectImages);
        }
    }


    /**
     * Shows a dialog explaining that a permission is required. "go to Settings" closes the dialog
     * and then opens this app's settings page through goToSettings.
     */
    public static void promptSettings(final Activity activity)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Unable to Add Contents");
        builder.setMessage(activity.getResources().getString(R.string.permissionRequired));
        builder.setPositiveButton("go to Settings", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                goToSettings(activity);
            }
        });
        // A null listener means Cancel only closes the dialog.
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Opens the system details page for this app, where the user can grant permissions by hand.
     */
    public static void goToSettings(final Activity activity)
    {
        // The "package:" URI tells the settings screen which app to show, here the caller's own
        // package.
        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(myAppSettings);
    }

    /**
     * Does nothing if GET_ACCOUNTS is already granted. If Android says a rationale should be shown
     * (usually after an earlier denial), it shows a settings dialog and makes no request.
     * Otherwise it requests both GET_ACCOUNTS and ACCESS_FINE_LOCATION together under the caller's
     * request code.
     */
    public static void checkGooglePermission(Activity context, int permission){
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED)
        {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, android.Manifest.permission.GET_ACCOUNTS))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Please allow permission to login");
                builder.setMessage(context.getResources().getString(R.string.loginpermissionRequired));
                builder.setPositiveButton("go to Settings",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        // Builds the same app-settings intent that goToSettings builds.
                        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
                        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(myAppSettings);
                    }
                });
                builder.setNegativeButton("Cancel", null);
                builder.show();
            }
            else
            {
                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(context, new String[]{android.Manifest.permission.GET_ACCOUNTS,
                                android.Manifest.permission.ACCESS_FINE_LOCATION},
                        permission);
            }
        }
    }

    /**
     * Follows the same three-way flow as checkGooglePermission, but for WRITE_EXTERNAL_STORAGE
     * alone and with the fixed request code 1. The result therefore reaches
     * onRequestPermissionsResult with requestCode 1.
     */
    public static void checkStoragePermission(Activity context){
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
        {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Please allow permission to share");
                builder.setMessage(context.getResources().getString(R.string.storagePermissionRequired));
                builder.setPositiveButton("go to Settings",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
                        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(myAppSettings);
                    }
                });
                builder.setNegativeButton("Cancel", null);
                builder.show();
            }
            else
            {
                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(context, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_GET_ACCOUNTS);

                // MY_PERMISSIONS_REQUEST_GET_ACCOUNTS is an
                // app-defined int constant. The callback method gets the
                // result of the request.
            }
        }
    }

    /**
     * Decodes standard Base64 and reads the bytes as UTF-8; for example, "aGk=" gives "hi". Only
     * UnsupportedEncodingException is caught, so malformed Base64 lets the
     * IllegalArgumentException from decode reach the caller.
     */
    public static String decodeBase64(String encodedData){
            String decodeString="";
            byte[] decodedBytes;
            try {
                decodedBytes = android.util.Base64.decode(encodedData, android.util.Base64.DEFAULT);
                decodeString= new String(decodedBytes, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                decodeString="";
                if(LogFlag.bLogOn) {
                    Log.e(TAG, e.getMessage());
                }

            }

        return decodeString;
    }

    /**
     * Returns true if message contains any character other than a letter a to z (either case), a
     * digit or a space. "Hello 123" and "" give false, while "Hi!" and "café" give true, as do
     * tabs and newlines.
     */
    public static Boolean checkSpecialCharacters(String message) {
        // The pattern is compiled again on every call.
        Pattern p = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(message);
        return m.find();
    }

    /**
     * Hands pdfFilePath, parsed as a URI, to whichever app handles ACTION_VIEW. There is no catch,
     * so a missing handler throws to the caller.
     */
    public static void openPDF(Activity context, String pdfFilePath){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdfFilePath));
        context.startActivity(browserIntent);
    }

    /**
     * Opens url with ACTION_VIEW. Unlike openPDF, a failure such as no app being able to open the
     * URL is caught and only logged.
     */
    public static void openWebPage(Activity context, String url){
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            context.startActivity(browserIntent);
        } catch (Exception e) {
            if(LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }

        }
    }

    /**
     * Shows exactly one of the two views. A non-null URL that URLUtil accepts is loaded into the
     * image view as a circle-cropped bitmap, with the transparent app icon as the placeholder.
     * Otherwise the text view is shown and handed, with logoText and colorPrimary, to
     * LGColourUtils.makeCircularImageText.
     */
    public static void checkAndSetImage(ImageView imgCircularLogo, TextView txtUserIcon, String logoUrl, String logoText, Activity context){
        if (logoUrl != null && URLUtil.isValidUrl(logoUrl)) {
            txtUserIcon.setVisibility(View.GONE);
            imgCircularLogo.setVisibility(View.VISIBLE);
            // Glide.with(activity) ties the load to that activity's lifecycle, so the request
            // stops when the activity is destroyed.
            Glide.with(context)
                    .asBitmap()
                    .load(logoUrl)
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(context.getResources().getDrawable(R.drawable.app_icon_transparent)))
                    .into(imgCircularLogo);
        } else {
            imgCircularLogo.setVisibility(View.GONE);
            txtUserIcon.setVisibility(View.VISIBLE);
            LGColourUtils.makeCircularImageText(txtUserIcon, logoText, R.color.colorPrimary);
        }

    }

}
