// Stand-in for Firebase's FirebaseInstanceId (pre-v18 API): the app instance's push token. There
// is no Firebase server: the token is generated on first use and stays the same until
// deleteInstanceId(), after which the next getToken() generates a new one.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public synchronized String getToken() {
        // Never null here, unlike Firebase before its first token arrives.
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    /** Declares IOException as the real call does (it talks to the server); the stand-in never throws it. */
    public synchronized void deleteInstanceId() throws IOException {
        token = null;
    }
}
