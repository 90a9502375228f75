package com.lg.aiims;

import com.lg.aiims.activity.Screens;

import org.junit.After;
import org.junit.BeforeClass;

/**
 * Base of the job test classes: the server stand-ins are started before the app's classes load, and the app's
 * background work a test started ends within that test (see Screens.settle).
 */
public abstract class JobTest {

    /**
     * Static, so it runs once per class before any test builds a screen. StandIns.start ignores
     * repeat calls from later classes.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Every test waits for the app's worker threads, so a late reply cannot land in the next test.
     */
    @After
    public void settle() throws Exception {
        Screens.settle();
    }
}
