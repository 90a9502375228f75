// Stand-in for the Facebook Android SDK's ProfileTracker: tracks from construction until
// stopTracking() and is told each time Profile.setCurrentProfile changes the current profile.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker {

    private static final List<ProfileTracker> trackers = new ArrayList<>();

    public ProfileTracker() {
        synchronized (trackers) {
            trackers.add(this);
        }
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void stopTracking() {
        synchronized (trackers) {
            trackers.remove(this);
        }
    }

    static void notifyTrackers(Profile oldProfile, Profile currentProfile) {
        List<ProfileTracker> copy;
        synchronized (trackers) {
            copy = new ArrayList<>(trackers);
        }
        for (ProfileTracker tracker : copy) {
            tracker.onCurrentProfileChanged(oldProfile, currentProfile);
        }
    }
}
