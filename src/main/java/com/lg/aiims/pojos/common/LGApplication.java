package com.lg.aiims.pojos.common;

import android.app.Application;
import android.content.Context;

import org.androidannotations.annotations.EApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: gives code without an Activity at hand (REST client, tools) the
 * application context.
 */
@EApplication
public class LGApplication extends Application {

    private static Context context;

    /**
     * Ids (as text) of the questions reported in this run; the quiz screens hide the report button
     * for them.
     */
    public static List<String> questionIdsListForQNFeedback = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context outlives every Activity, so holding it in a static field keeps
        // no screen alive.
        context = getApplicationContext();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
