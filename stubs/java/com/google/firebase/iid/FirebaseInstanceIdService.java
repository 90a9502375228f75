// Stand-in for Firebase's FirebaseInstanceIdService (pre-v18 API): a Service whose onTokenRefresh
// subclasses override to read the new token from FirebaseInstanceId.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** Called when the token changes; does nothing unless overridden. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
