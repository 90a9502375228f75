package com.lg.aiims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lg.aiims.R;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.pojos.response.general.GeneralResponse;


import com.lg.aiims.libraries.utils.LGPreferences;


import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Steps a person takes in the practice and quiz jobs: the dashboard of a signed-in user, taps, and waiting for replies. */
public final class QuizJobScreens {

    private QuizJobScreens() {
    }

    /**
     * A seed learner of the REST stand-in (1 Asha, 2 Rohan) signed in as sign-in leaves her (no course yet, the
     * region's courses stored): the splash opens the grade chooser, she takes the first course (AIIMS MBBS) and
     * the dashboard opens; returned once its profile call has come back.
     */
    public static Activity dashboard(int userId) throws Exception {
        LGPreferences.clear("profileResponse");
        LGPreferences.save("welcomeNote", "true");
        LGPreferences.save("isLoggedIn", "true");
        LGPreferences.save("ActiveUser", "{\"userId\":" + userId + ",\"loginType\":\"GoogleApp\",\"gradeId\":0}");
        GeneralResponse regions = inBackground(() -> new LGRestClient().getGeneral(24));
        LGPreferences.save("LgGradeEntities", new Gson().toJson(regions.getStates().getLgregionEntities()[0].getLggradeEntities()));
        Activity grades = open(SplashActivityTest.launchApp());
        ListView gradeList = grades.findViewById(R.id.gradeListView);
        gradeList.getAdapter().getView(0, null, gradeList).findViewById(R.id.button).performClick();
        Intent next = next(grades);
        assertEquals(LandingActivity_.class.getName(), next.getComponent().getClassName());
        Activity landing = open(next);
        waitUntil("profile", () -> LGPreferences.get("profileResponse") != null);
        return landing;
    }

    /** Runs a call on a worker thread, as the app's @Background methods do (the REST client blocks). */
    public static <T> T inBackground(Callable<T> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get(30, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }

    /** Waits for the screen the activity starts and returns its intent. */
    public static Intent next(final Activity from) throws InterruptedException {
        waitUntil("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    public static Activity open(Intent intent) throws Exception {
        return SplashActivityTest.open(intent);
    }

    /** Clicks the view and returns the screen it starts (null when none). */
    public static Intent click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A single tap on a view that listens to touches (the quiz choices). */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 5, 5, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle();
    }

    /** The html last shown in a question/choice view. */
    public static String html(WebView view) {
        return shadowOf(view).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies come from worker threads), at most 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
            idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    public static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
