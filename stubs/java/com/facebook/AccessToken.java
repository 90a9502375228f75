// Stand-in for the Facebook Android SDK's AccessToken: the token a login hands out. There is no
// Graph server behind the stand-in, so the token carries the user data that a "me" request on it
// answers with.
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final JSONObject graphUser;

    public AccessToken(JSONObject graphUser) {
        this.graphUser = graphUser;
    }

    /** Graph fields of the signed-in user (id, name, email, gender, token_for_business). */
    JSONObject getGraphUser() {
        return graphUser;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /** Makes the token current (null after a logout) and tells every AccessTokenTracker. */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken oldAccessToken = currentAccessToken;
        currentAccessToken = accessToken;
        AccessTokenTracker.notifyTrackers(oldAccessToken, accessToken);
    }
}
