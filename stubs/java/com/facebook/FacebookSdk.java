// Stand-in for the Facebook Android SDK's FacebookSdk: the SDK set-up entry point.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /**
     * The stand-in keeps no app id, cache or server connection, so there is nothing to set up;
     * the call is kept so callers run in the same order as with the real SDK.
     */
    public static void sdkInitialize(Context context) {
    }
}
