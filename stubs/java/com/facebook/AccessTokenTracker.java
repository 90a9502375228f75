// Stand-in for the Facebook Android SDK's AccessTokenTracker: tracks from construction on and is
// told each time AccessToken.setCurrentAccessToken changes the current token.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {

    private static final List<AccessTokenTracker> trackers = new ArrayList<>();

    public AccessTokenTracker() {
        synchronized (trackers) {
            // Trackers are never removed here, whereas the SDK's can stop tracking.
            trackers.add(this);
        }
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    static void notifyTrackers(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        List<AccessTokenTracker> copy;
        synchronized (trackers) {
            copy = new ArrayList<>(trackers);
        }
        for (AccessTokenTracker tracker : copy) {
            tracker.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken);
        }
    }
}
