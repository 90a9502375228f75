// Stand-in for Google Play services' ConnectionResult: why a GoogleApiClient could not connect.
// A sign-in-required result has a resolution, the account picker. The stand-in's picker picks the
// account set with Plus.setTestAccount (RESULT_OK) or is cancelled when none is set
// (RESULT_CANCELED); the answer reaches the activity's onActivityResult with the given request
// code, as the real picker's does.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.plus.Plus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ConnectionResult {

    public static final int SIGN_IN_REQUIRED = 4;

    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean hasResolution() {
        // Unlike Play services, where a result built from a status code alone has no resolution,
        // here SIGN_IN_REQUIRED always has one.
        return statusCode == SIGN_IN_REQUIRED;
    }

    public void startResolutionForResult(final Activity activity, final int requestCode) throws IntentSender.SendIntentException {
        if (!hasResolution()) {
            return;
        }
        final Method onActivityResult;
        try {
            onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IntentSender.SendIntentException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int resultCode = Plus.hasTestAccount() ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
                try {
                    onActivityResult.invoke(activity, requestCode, resultCode, null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Resolution result cannot be delivered", e);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    if (e.getCause() instanceof Error) {
                        throw (Error) e.getCause();
                    }
                    throw new IllegalStateException("Resolution result handler failed", e.getCause());
                }
            }
        });
    }
}
