// Stand-in for the Facebook Android SDK's FacebookAuthorizationException: a FacebookException for a
// login that was refused or could not be authorised.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {

    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
