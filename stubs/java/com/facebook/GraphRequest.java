// Stand-in for the Facebook Android SDK's GraphRequest: only the "me" request. There is no Graph
// server; the answer is the user data of the access token the request was made with, cut down to
// the requested "fields".
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread, as the real request delivers its callback. */
    public GraphRequestAsyncTask executeAsync() {
        GraphRequestAsyncTask task = new GraphRequestAsyncTask(this);
        new Handler(Looper.getMainLooper()).post(task);
        return task;
    }

    /** Runs the request: the callback gets the user object, or null when there is no signed-in user. */
    void complete() {
        JSONObject object = null;
        if (accessToken != null && accessToken.getGraphUser() != null) {
            object = selectFields(accessToken.getGraphUser(), parameters.getString("fields"));
        }
        // A missing token gives a null object with no error here. The SDK's response reports the
        // Graph error.
        callback.onCompleted(object, new GraphResponse());
    }

    /** Without a "fields" parameter Graph answers with id and name only. */
    private static JSONObject selectFields(JSONObject user, String fields) {
        String[] names = fields != null ? fields.split(",") : new String[]{"id", "name"};
        JSONObject object = new JSONObject();
        try {
            for (String name : names) {
                String field = name.trim();
                if (user.has(field)) {
                    object.put(field, user.get(field));
                }
            }
        } catch (JSONException e) {
            throw new FacebookException("Graph user field could not be copied", e);
        }
        return object;
    }
}
