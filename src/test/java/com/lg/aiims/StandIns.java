package com.lg.aiims;

import com.lg.aiims.stubs.RestServer;
import com.lg.aiims.stubs.firebase.FirebaseStandIn;

/**
 * Starts the server stand-ins of stubs/server once per test run, on free ports of 127.0.0.1, and
 * points the app's settings at them. Call it before the app's classes load (a test's @BeforeClass).
 */
public final class StandIns {

    /**
     * Read and written only inside the synchronized start, so one start happens per test run.
     */
    private static boolean started;

    private StandIns() {
    }

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        String base = RestServer.start();
        FirebaseStandIn firebase = new FirebaseStandIn();
        firebase.start();
        // The properties are set only after both servers are up, so the app never sees a partial
        // set.
        System.setProperty("aiims.baseUrl", base);
        // contentUrl is the REST base with "content/" appended.
        System.setProperty("aiims.contentUrl", base + "content/");
        System.setProperty("aiims.testFirebaseUrl", firebase.getTestFirebaseUrl());
        System.setProperty("aiims.practiceFirebaseUrl", firebase.getPracticeFirebaseUrl());
        // Set last: if a server fails to start, the exception leaves it false and the next class
        // tries again.
        started = true;
    }
}
