// Stand-in for the Facebook Android SDK's FacebookException: the error a FacebookCallback receives
// in onError.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
