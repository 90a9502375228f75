// Stand-in for the Facebook Android SDK's Profile: the signed-in user's public profile, handed to
// ProfileTrackers.
package com.facebook;

public final class Profile {

    private static Profile currentProfile;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** Makes the profile current (null after a logout) and tells every ProfileTracker. */
    public static void setCurrentProfile(Profile profile) {
        Profile oldProfile = currentProfile;
        currentProfile = profile;
        ProfileTracker.notifyTrackers(oldProfile, profile);
    }
}
