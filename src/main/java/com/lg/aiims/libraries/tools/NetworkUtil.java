package com.lg.aiims.libraries.tools;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.ref.WeakReference;

/**
 * Connectivity status as text, and the receiver for android.net.conn.CONNECTIVITY_CHANGE (declared
 * in the manifest) that passes each new status to the screen registered last.
 */
public class NetworkUtil extends BroadcastReceiver {

    private static final Logger logger = LoggerFactory.getLogger(NetworkUtil.class);

    // LGTools.checkInternetStatus and HomeActivity.networkStatus match on these exact texts.
    public static final String STATUS_WIFI = "Connected to Internet with WIFI";
    public static final String STATUS_MOBILE = "Connected to Internet with Mobile Data";
    public static final String STATUS_NOT_CONNECTED = "Not connected to Internet";

    /**
     * A weak reference lets the registered screen be garbage-collected after it is destroyed. Only
     * one screen is held at a time.
     */
    private static WeakReference<Activity> listenerActivity;

    /**
     * Only a connected Wi-Fi or mobile network counts as online; any other state gives
     * STATUS_NOT_CONNECTED.
     */
    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        NetworkInfo activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // Any other connected type, such as ethernet, falls through to STATUS_NOT_CONNECTED.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return STATUS_WIFI;
            }
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return STATUS_MOBILE;
            }
        }
        return STATUS_NOT_CONNECTED;
    }

    /**
     * Makes this screen the one that receives connectivity changes; it replaces the screen set
     * before. A screen that implements OnNetworkChangeListener gets onChange(status); any other
     * screen shows the status as a toast.
     */
    public static void setOnNetworkChangeListener(Activity activity) {
        listenerActivity = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The status is computed and logged even when no screen is listening.
        String status = getConnectivityStatusString(context);
        logger.debug("Network status: {}", status);
        Activity activity = listenerActivity == null ? null : listenerActivity.get();
        // A screen that was collected or is finishing gets no callback or toast.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof OnNetworkChangeListener) {
            ((OnNetworkChangeListener) activity).onChange(status);
        } else {
            Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
        }
    }
}
