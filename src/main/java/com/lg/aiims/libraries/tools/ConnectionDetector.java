/*
 * Reports whether the device has a connected Wi-Fi or mobile network, found through the held
 * activity's ConnectivityManager.
 */
package com.lg.aiims.libraries.tools;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.lg.aiims.libraries.utils.LogFlag;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectionDetector {

    private final static String TAG = ConnectionDetector.class.getName( );

    private final static Logger logger = LoggerFactory.getLogger( ConnectionDetector.class );

    Activity activity;

    /**
     * The activity is kept only to reach getSystemService; if it is null, the lookup throws inside
     * the try and the check returns false.
     */
    public ConnectionDetector( Activity referActivity ) {
        this.activity = referActivity;
    }

    public boolean isConnectingToInternet( ) {
        boolean connected = true;
        try {
        ConnectivityManager connectivity = ( ConnectivityManager ) activity.getSystemService( Context.CONNECTIVITY_SERVICE );
        if ( connectivity != null ) {
            NetworkInfo info = connectivity.getNetworkInfo( ConnectivityManager.TYPE_WIFI );
            NetworkInfo mobileinfo = connectivity.getNetworkInfo( ConnectivityManager.TYPE_MOBILE );
            // Wi-Fi is checked first and returns true at once, and the mobile state decides only
            // when Wi-Fi is not connected.
            if ( info != null && info.getState( ) == NetworkInfo.State.CONNECTED ) {
            connected = true;
            return connected;
            }
            if ( mobileinfo != null && mobileinfo.getState( ) == NetworkInfo.State.CONNECTED ) {
            connected = true;
            return connected;
            }
        }
        } catch ( Exception e ) {
        // An exception is logged only when LogFlag.bLogOn is set, and control then falls through
        // to report no connection.
        if(LogFlag.bLogOn) {
            Log.e( TAG, e.getMessage( ), e );
        }
        }
        // Reached when neither network is connected, the service is null, or an exception
        // occurred, so the result is false.
        connected = false;
        return connected;
    }

}
