// Stand-in for Firebase's FirebaseMessagingService. There is no Firebase connection: a message is
// delivered by starting the service (e.g. with the action "com.google.firebase.MESSAGING_EVENT")
// with the data payload as String extras. As with the real service, onMessageReceived runs on a
// worker thread, and the service stops itself once the message is handled.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    /** Called for each message; does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final RemoteMessage remoteMessage = new RemoteMessage(dataOf(intent.getExtras()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    onMessageReceived(remoteMessage);
                } finally {
                    stopSelf(startId);
                }
            }
        }, "FirebaseMessagingService").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static Map<String, String> dataOf(Bundle extras) {
        Map<String, String> data = new HashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Every String extra is kept, while Firebase leaves out its own keys such as from
                // and collapse_key.
                if (value instanceof String) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }
}
