// Stand-in for the Facebook Android SDK's LoginManager. There is no Facebook login screen: the
// login signs in the account a run or test sets with setTestAccount, or is cancelled when none is
// set. As with the real SDK, the outcome comes back to the activity's onActivityResult, which
// passes it to CallbackManager.onActivityResult, which calls the registered FacebookCallback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

public class LoginManager {

    /** Request code of the login result; fits in 16 bits, as support-library activities require. */
    static final int LOGIN_REQUEST_CODE = 0xFACE;

    private static final String EXTRA_GRAPH_USER = "com.facebook.login.GRAPH_USER";

    private static final LoginManager instance = new LoginManager();

    private static JSONObject testAccount;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * Sets the Facebook account the next logins sign in. gender may be null. The login's "me"
     * request answers with these values under the Graph field names id, name, email, gender and
     * token_for_business.
     */
    public static synchronized void setTestAccount(String id, String name, String email, String gender, String tokenForBusiness) {
        try {
            JSONObject account = new JSONObject();
            account.put("id", id);
            account.put("name", name);
            account.put("email", email);
            account.put("gender", gender);
            account.put("token_for_business", tokenForBusiness);
            testAccount = account;
        } catch (JSONException e) {
            throw new FacebookException("Test account could not be stored", e);
        }
    }

    /** Removes the account again: later logins are cancelled. */
    public static synchronized void clearTestAccount() {
        testAccount = null;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                String graphUser = data != null ? data.getStringExtra(EXTRA_GRAPH_USER) : null;
                if (resultCode != Activity.RESULT_OK || graphUser == null) {
                    callback.onCancel();
                    return;
                }
                JSONObject user;
                try {
                    user = new JSONObject(graphUser);
                } catch (JSONException e) {
                    callback.onError(new FacebookException("Login result could not be read", e));
                    return;
                }
                AccessToken accessToken = new AccessToken(user);
                AccessToken.setCurrentAccessToken(accessToken);
                Profile.setCurrentProfile(new Profile(user.optString("id"), user.optString("name")));
                callback.onSuccess(new LoginResult(accessToken));
            }
        });
    }

    /**
     * Signs in the test account (the email is only given when "email" is among the permissions),
     * or cancels when no account is set. The result reaches the activity's onActivityResult on
     * the main thread.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        JSONObject account;
        synchronized (LoginManager.class) {
            account = testAccount;
        }
        // No login screen opens here, unlike the SDK; the answer comes at once from the test
        // account.
        Intent data = new Intent();
        int resultCode = Activity.RESULT_CANCELED;
        if (account != null) {
            String graphUser = account.toString();
            // Of the requested permissions, only email changes the answer here; the SDK leaves
            // each one to the user.
            if (!permissions.contains("email")) {
                try {
                    JSONObject granted = new JSONObject(graphUser);
                    granted.remove("email");
                    graphUser = granted.toString();
                } catch (JSONException e) {
                    throw new FacebookException("Test account could not be read", e);
                }
            }
            data.putExtra(EXTRA_GRAPH_USER, graphUser);
            resultCode = Activity.RESULT_OK;
        }
        deliverActivityResult(activity, LOGIN_REQUEST_CODE, resultCode, data);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    /** Calls the activity's (protected) onActivityResult from the main thread's queue. */
    private static void deliverActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        final Method onActivityResult;
        try {
            // Nothing is started for result as in the SDK, so the activity's protected
            // onActivityResult is called by reflection.
            onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new FacebookException("Login result cannot be delivered", e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    onActivityResult.invoke(activity, requestCode, resultCode, data);
                } catch (IllegalAccessException e) {
                    throw new FacebookException("Login result cannot be delivered", e);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    if (e.getCause() instanceof Error) {
                        throw (Error) e.getCause();
                    }
                    throw new FacebookException("Login result handler failed", e.getCause());
                }
            }
        });
    }
}
