package com.lg.aiims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.plus.Plus;
import com.google.gson.Gson;
import com.lg.aiims.R;
import com.lg.aiims.activity.choose.ChooseGradeActivity_;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.SignUpRequest;
import com.lg.aiims.pojos.request.test.TestQuestionSubmitRequest;
import com.lg.aiims.pojos.response.general.LggradeEntity;
import com.lg.aiims.pojos.response.signUp.SignUpResponse;

import org.androidannotations.api.BackgroundExecutor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Steps the job tests share: starting the app, opening screens, clicks and taps, waiting for the app's worker
 * threads, calls to the REST stand-in from a worker thread, and a signed-in learner on the dashboard.
 */
public final class Screens {

    /**
     * Weak keys, so finished activities and their controllers can be collected between tests.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    private Screens() {
    }

    /** Starts the app as the launcher does; returns the intent of the screen the splash opens after its 2 s. */
    public static Intent launchApp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        // The splash waits 2 s before starting the next screen; this advances the looper clock
        // past that.
        pass(Duration.ofMillis(2000));
        // Takes the intent off the queue; null when the splash started nothing, which open then
        // rejects.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Builds the screen an intent starts. */
    public static Activity open(Intent intent) throws Exception {
        assertNotNull("a screen was started", intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // leave and comeBack work only for screens built here.
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** The person leaves the screen (it finished itself or another screen covers it). */
    public static void leave(Activity activity) {
        // Null, and so a NullPointerException, for an activity that was not built by open.
        CONTROLLERS.get(activity).pause().stop();
        idle();
    }

    /** The person comes back to a screen left earlier. */
    public static void comeBack(Activity activity) {
        CONTROLLERS.get(activity).restart().resume();
        idle();
    }

    /** Waits for the screen the activity starts (e.g. after a @Background call) and returns its intent. */
    public static Intent nextStarted(final Activity from) throws InterruptedException {
        // Peeks rather than takes, so the intent stays queued until it is found and taken below.
        waitFor("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the screen the activity starts, checks that it is the expected one and builds it. */
    public static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Clicks the view and returns the screen it starts (null when none). */
    public static Intent clickNext(Activity activity, int id) {
        click(activity, id);
        // Null when the click started no screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A single tap on a view that listens to touches (the quiz choices). */
    public static void tap(View view) {
        touch(view);
        idle();
    }

    /** A person's tap on the screen's view: further apart from the last one than a double tap. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Half a second since the last tap, so two taps are never read as a double tap.
        pass(Duration.ofMillis(500));
        touch(view);
        pass(Duration.ofMillis(10));
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point (5, 5), 20 ms apart: a tap, not a long press or a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The words a view shows: its text, or that of the one TextView inside a bar that holds them. */
    public static String text(View parent, int id) {
        View view = parent.findViewById(id);
        // For a ViewGroup, its first child must be a TextView; anything else throws
        // ClassCastException.
        return ((TextView) (view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : view)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The html last shown in a web view (a question, a choice, an explanation). */
    public static String html(WebView view) {
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(view).getLastLoadDataWithBaseURL();
        // "" when the web view was never handed any data.
        return page == null ? "" : page.data;
    }

    /** What a web view block of the screen shows (the HTML it was handed). */
    public static String shown(Activity activity, int id) {
        return html((WebView) activity.findViewById(id));
    }

    public static void idle() {
        // Runs the tasks due now without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pass(Duration time) {
        // Moves the looper clock forward and runs the tasks that fall due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor("timed out waiting for the app", condition);
    }

    /**
     * Runs the main looper while the app's worker threads answer, until the condition holds (at most 30 s: the
     * first connection to the realtime database can be slow on a busy machine).
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // 600 rounds of 50 ms: about 30 s plus the time the looper runs take.
        for (int i = 0; i < 600; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        // One last run and check after the final sleep, so a reply arriving during it still
        // counts.
        idle();
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Lets the app's @Background work that the test started finish and its @UiThread replies run. Robolectric keeps
     * the main looper and AA's worker threads from one test to the next, so a late reply would otherwise land in the
     * next test (e.g. the practice home's subject list saving this test's user as "ActiveUser" while the next test's
     * splash reads it, or a list it fills laying out before the next test's application exists). Every job test
     * class (JobTest) calls it after each test.
     */
    public static void settle() throws InterruptedException {
        // Assumes the AndroidAnnotations default executor is a ThreadPoolExecutor; the cast fails
        // otherwise.
        final ThreadPoolExecutor workers = (ThreadPoolExecutor) BackgroundExecutor.DEFAULT_EXECUTOR;
        // A task can sit queued while none is active, so both counts must be zero.
        waitFor("the app's background work", () -> workers.getActiveCount() == 0 && workers.getQueue().isEmpty());
        idle();
    }

    /** Runs a call on a worker thread, as the app's @Background methods call the REST client (it blocks). */
    public static <T> T inBackground(Callable<T> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            // A new single thread per call, shut down afterwards; a call slower than 60 s fails
            // with TimeoutException.
            return worker.submit(call).get(60, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }

    /** Registers a user on the backend stand-in through the app's REST client, as sign-up does. */
    public static SignUpResponse signUp(String socialLoginId, String loginType, String firstName, String lastName,
                                        String email, String referralCode) throws Exception {
        final SignUpRequest request = new SignUpRequest();
        request.setRedeemVoucher(referralCode);
        request.setSocialLoginId(socialLoginId);
        request.setLoginType(loginType);
        request.setfName(firstName);
        request.setlName(lastName);
        request.setEmailId(email);
        return inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setRegisterParams(request);
            return client.signUp();
        });
    }

    /** The user's answer to a question of a test, saved on the backend stand-in through the app's REST client. */
    public static void answeredByRest(int userId, int testId, int testQuizId, int sectionIndex, int questionId, String userAnswer) throws Exception {
        final TestQuestionSubmitRequest request = new TestQuestionSubmitRequest();
        request.setTestQuizId(testQuizId);
        request.setTestId(testId);
        request.setSubmittedBy(userId);
        request.setSectionIndex(sectionIndex);
        request.setQuestionId(questionId);
        // Question type 1, marked as visited; only the answer text varies between calls.
        request.setQuestionTypeId(1);
        request.setUserAnswer(userAnswer);
        request.setVisited(1);
        assertTrue(inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setSubmitTestQuestionParams(request);
            return client.submitTestQuestion();
        }).getStatus().isSuccess());
    }

    /** The grades of the region the app asks for (24), as the backend stand-in lists them. */
    public static LggradeEntity[] grades() throws Exception {
        // Region 24; only the first state's first region is read.
        return inBackground(() -> new LGRestClient().getGeneral(24)).getStates().getLgregionEntities()[0].getLggradeEntities();
    }

    /** Stores the user as signed in, past the tutorial (what sign-in leaves in the preferences). */
    public static void storeSignedIn(String activeUserJson) {
        LGPreferences.save("welcomeNote", "true");
        LGPreferences.save("isLoggedIn", "true");
        LGPreferences.save("ActiveUser", activeUserJson);
    }

    /**
     * Registers a new Facebook user on the backend stand-in (with a friend's referral code when one is given)
     * and stores it as sign-in leaves it: the region's grades, and the user on the first grade as the grade
     * chooser leaves it, or without a grade when onAGrade is false. Returns the stored user.
     */
    public static LGActiveUser signedIn(final String socialLoginId, String firstName, String referralCode, boolean onAGrade) throws Exception {
        SignUpResponse signUp = signUp(socialLoginId, "FacebookApp", firstName, "Test", socialLoginId + "@example.com", referralCode);
        LggradeEntity[] grades = grades();
        LggradeEntity grade = grades[0];
        Gson gson = new Gson();
        LGActiveUser user = new LGActiveUser();
        // The id comes from the server's answer, so it matches what later REST calls look up.
        user.setUserId(signUp.getData().getUserId());
        user.setUserDisplayName(firstName + " Test");
        user.setEmail(signUp.getData().getEmailId());
        user.setLoginType("FacebookApp");
        user.setStateId(grade.getStateId());
        // The grade list is stored even without a grade, so the chooser has rows to show.
        LGPreferences.save("LgGradeEntities", gson.toJson(grades));
        if (onAGrade) {
            user.setLanguageId(grade.getLanguageId());
            user.setGradeId(grade.getGradeId());
            user.setGrade(grade.getTitle());
            user.setLggradeEntity(grade);
            // Subjects are stored only along with a grade.
            LGPreferences.save("LgSubjectEntities", gson.toJson(grade.getLgsubjectEntities()));
        }
        LGPreferences.save("loginType", "FacebookApp");
        storeSignedIn(gson.toJson(user));
        return user;
    }

    /** Scrolls the grade chooser to the row with this title and taps its button. */
    public static void chooseGrade(Activity chooser, String title) {
        ListView grades = chooser.findViewById(R.id.gradeListView);
        for (int position = 0; position < grades.getCount(); position++) {
            // A ListView has child views only for its visible rows, so each position is scrolled
            // into view before searching.
            grades.setSelection(position);
            idle();
            for (int i = 0; i < grades.getChildCount(); i++) {
                TextView name = grades.getChildAt(i).findViewById(R.id.nameTxt);
                // The loop finds the row by the title in its nameTxt, not by position.
                if (title.equals(name.getText().toString())) {
                    grades.getChildAt(i).findViewById(R.id.button).performClick();
                    return;
                }
            }
        }
        // Reached only after every position was shown without a match.
        throw new AssertionError("no grade row " + title);
    }

    /** Taps the button of the given row of the grade chooser (row 0: AIIMS MBBS). */
    public static void chooseGrade(Activity chooser, int row) {
        ListView gradeList = chooser.findViewById(R.id.gradeListView);
        // getView with no convertView builds a fresh row that is not attached to the list; its
        // click must not need the list.
        gradeList.getAdapter().getView(row, null, gradeList).findViewById(R.id.button).performClick();
    }

    /** Taps the row of the profile page's menu with this label. */
    public static void tapMenu(Activity profile, String label) {
        LinearLayout menu = profile.findViewById(R.id.menusList);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            // Each menu row's label has id i + 1: row 0's label has id 1.
            if (label.equals(((TextView) row.findViewById(i + 1)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + label);
    }

    /** Opens the dashboard the intent starts and returns it once its profile call has come back. */
    public static Activity dashboardFrom(Intent landing) throws Exception {
        assertEquals(LandingActivity_.class.getName(), landing.getComponent().getClassName());
        Activity dashboard = open(landing);
        // The profile call saves "profileResponse" when it answers; its presence marks the
        // dashboard as loaded.
        waitFor("profile", () -> LGPreferences.get("profileResponse") != null);
        return dashboard;
    }

    /**
     * A seed learner of the REST stand-in (1 Asha, 2 Rohan) signed in as sign-in leaves her (no course yet, the
     * region's courses stored): the splash opens the grade chooser, she takes the first course (AIIMS MBBS) and
     * the dashboard opens; returned once its profile call has come back.
     */
    public static Activity dashboard(int userId) throws Exception {
        // Cleared so the wait in dashboardFrom sees this launch's answer and not an earlier one.
        LGPreferences.clear("profileResponse");
        LGPreferences.save("LgGradeEntities", new Gson().toJson(grades()));
        // gradeId 0 stands for no course yet, so the splash opens the grade chooser.
        storeSignedIn("{\"userId\":" + userId + ",\"loginType\":\"GoogleApp\",\"gradeId\":0}");
        Activity chooser = open(launchApp());
        chooseGrade(chooser, 0);
        return dashboardFrom(nextStarted(chooser));
    }

    /** Signs Asha (user 1) in with Google and returns the dashboard once its profile call has come back. */
    public static Activity dashboard() throws Exception {
        // The Facebook account is cleared so that only the Google account can sign in.
        LoginManager.clearTestAccount();
        Plus.setTestAccount("seed-google-asha", "Asha", "Verma", "asha@example.com", "https://photos.example/asha.jpg?sz=50");
        return signIn(R.id.gLoginButton, 0);
    }

    /** Signs Rohan (user 2) in with Facebook and returns the dashboard. */
    public static Activity rohansDashboard() throws Exception {
        return facebookDashboard("seed-facebook-rohan", "Rohan Mehta", "rohan@example.com");
    }

    /** Signs a registered Facebook user in (the server knows them by their token for business) on the first grade. */
    public static Activity facebookDashboard(String tokenForBusiness, String name, String email) throws Exception {
        return facebookDashboard(tokenForBusiness, name, email, 0);
    }

    /** The same on the grade of the given row of the grade chooser. */
    public static Activity facebookDashboard(String tokenForBusiness, String name, String email, int gradeRow) throws Exception {
        Plus.clearTestAccount();
        // The Facebook id is derived from the token ("seed-facebook-rohan" gives
        // "fb-app-seed-facebook-rohan"); the server matches by the token.
        LoginManager.setTestAccount("fb-app-" + tokenForBusiness, name, email, null, tokenForBusiness);
        return signIn(R.id.fbLoginButton, gradeRow);
    }

    /** Registers a Facebook user on the server through the app's REST client (as sign-up does); returns the user id. */
    public static int registered(String tokenForBusiness, String firstName, String lastName, String email, String voucher) throws Exception {
        return signUp(tokenForBusiness, "FacebookApp", firstName, lastName, email, voucher).getData().getUserId();
    }

    /**
     * The launcher, the sign-in screen's Google or Facebook button, a grade on the grade chooser, then the
     * dashboard (the day's bonus popup, if it opened one, is closed).
     */
    private static Activity signIn(int loginButton, int gradeRow) throws Exception {
        LGPreferences.save("welcomeNote", "true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);

        Intent signIn = launchApp();
        assertEquals(HomeActivity_.class.getName(), signIn.getComponent().getClassName());
        Activity home = open(signIn);
        home.findViewById(loginButton).performClick();
        Intent choose = nextStarted(home);
        assertEquals(ChooseGradeActivity_.class.getName(), choose.getComponent().getClassName());

        Activity grades = open(choose);
        chooseGrade(grades, gradeRow);
        final Activity landing = dashboardFrom(nextStarted(grades));
        Intent popup = shadowOf(landing).peekNextStartedActivity();
        // Only a PopupActivity is taken off the queue; any other started screen is left for the
        // caller.
        if (popup != null && popup.getComponent().getClassName().equals(PopupActivity_.class.getName())) {
            shadowOf(landing).getNextStartedActivity();
        }
        return landing;
    }
}
