// Stand-in for the Facebook Android SDK's LoginResult: what a successful login hands to
// FacebookCallback.onSuccess.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Holds only the token; the SDK's result also lists granted and declined permissions.
 */
public class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
