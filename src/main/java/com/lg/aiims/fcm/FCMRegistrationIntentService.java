/*
 * Keeps the stored Firebase device token current by saving it under "deviceToken" when the service
 * is created and again whenever Firebase reports a new token.
 */
package com.lg.aiims.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.lg.aiims.libraries.utils.LGPreferences;

public class FCMRegistrationIntentService extends FirebaseInstanceIdService {

    @Override
    public void onCreate() {
        registerGCM();
        super.onCreate();
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        registerGCM();
    }

    private void registerGCM() {
            FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
            // getToken can return null before a token has been issued, and that null is saved as
            // it is; the log shows only whether a token arrived, never its value.
            String token = instanceID.getToken();
            Log.d("device token", "token -- " + (token != null ? "received" : "null"));
            LGPreferences.save("deviceToken",token);

    }
}
