package com.lg.aiims.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lg.aiims.R;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.SignUpRequest;
import com.lg.aiims.pojos.request.payment.TestPurchaseInitiateRequest;
import com.lg.aiims.pojos.request.test.TestQuestionSubmitRequest;
import com.lg.aiims.pojos.response.general.LggradeEntity;
import com.lg.aiims.pojos.response.signUp.Data;
import com.lg.aiims.stubs.PaymentGateway;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Shared steps of the test-series job tests: a fresh signed-in user, the dashboard, screens and waits. */
public final class TestSeries {

    private static int accounts;
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    private TestSeries() {
    }

    public static <T> T inBackground(Callable<T> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get(60, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }

    /**
     * A new account on the backend stand-in (so each test starts with no enrolments), on the given grade as the
     * grade chooser leaves it, stored as the signed-in user.
     */
    public static LGActiveUser signedInUser(final int gradeId) throws Exception {
        return signedInUser(gradeId, null);
    }

    /** As above; an account that joined with a friend's referral code (a second new account) holds gems. */
    public static LGActiveUser signedInUserWithGems(final int gradeId) throws Exception {
        return signedInUser(gradeId, register(null).getVoucherCode());
    }

    /** A new account on the backend stand-in; returns its user id. */
    public static int newAccount() throws Exception {
        return register(null).getUserId();
    }

    private static Data register(String referralCode) throws Exception {
        final SignUpRequest signUp = new SignUpRequest();
        signUp.setRedeemVoucher(referralCode);
        signUp.setSocialLoginId("series-" + System.nanoTime() + "-" + (++accounts));
        signUp.setLoginType("facebook");
        signUp.setfName("Kavya");
        signUp.setlName("Nair");
        signUp.setEmailId("kavya@example.com");
        return inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setRegisterParams(signUp);
            return client.signUp();
        }).getData();
    }

    private static LGActiveUser signedInUser(final int gradeId, String referralCode) throws Exception {
        final int userId = register(referralCode).getUserId();
        LggradeEntity grade = null;
        for (LggradeEntity g : inBackground(() -> new LGRestClient().getGeneral(24)).getStates().getLgregionEntities()[0].getLggradeEntities()) {
            if (g.getGradeId() == gradeId) {
                grade = g;
            }
        }
        LGActiveUser user = new LGActiveUser();
        user.setUserId(userId);
        user.setUserDisplayName("Kavya Nair");
        user.setLoginType("facebook");
        user.setEmail("kavya@example.com");
        user.setGradeId(grade.getGradeId());
        user.setGrade(grade.getTitle());
        user.setStateId(grade.getStateId());
        user.setLanguageId(grade.getLanguageId());
        user.setLggradeEntity(grade);
        LGPreferences.save("welcomeNote", "true");
        LGPreferences.save("isLoggedIn", "true");
        LGPreferences.save("ActiveUser", new Gson().toJson(user));
        return user;
    }

    /** The user's paid order for a priced test, placed and paid outside the app (the gateway confirms it). */
    public static void boughtByRest(final int userId, final int testId) throws Exception {
        final TestPurchaseInitiateRequest order = new TestPurchaseInitiateRequest();
        order.setUserId(userId);
        order.setTestId(testId);
        order.setPayment_mode("OPTUPI");
        PaymentGateway.markOrderPaid(inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setTestPurchaseInitiateParams(order);
            return client.getTestPurchaseInitiateResponse();
        }).getData().getLgpurchaseorderEntity().getOrderId());
    }

    /**
     * A test the user took and submitted outside the screens under test: enrolled, the given answers
     * (question id, answer pairs, in section order), then submitted.
     */
    public static void submittedByRest(final int userId, final int testId, final int testQuizId, Object... answers) throws Exception {
        assertTrue(inBackground(() -> new LGRestClient().getEnrollNowTestResponse(testId, userId)).getStatus().isSuccess());
        for (int k = 0; k < answers.length; k += 2) {
            final TestQuestionSubmitRequest request = new TestQuestionSubmitRequest();
            request.setTestQuizId(testQuizId);
            request.setTestId(testId);
            request.setSubmittedBy(userId);
            request.setQuestionId((Integer) answers[k]);
            request.setQuestionTypeId(1);
            request.setUserAnswer((String) answers[k + 1]);
            request.setVisited(1);
            assertTrue(inBackground(() -> {
                LGRestClient client = new LGRestClient();
                client.setSubmitTestQuestionParams(request);
                return client.submitTestQuestion();
            }).getStatus().isSuccess());
        }
        assertTrue(inBackground(() -> new LGRestClient().submitTest(userId, testQuizId)).getStatus().isSuccess());
    }

    /** Starts the app as the launcher does, lets the dashboard load the profile, and taps one of its buttons. */
    public static Intent fromDashboard(int buttonId) throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity landing = open(shadowOf(splash).getNextStartedActivity());
        waitFor(() -> LGPreferences.get("profileResponse") != null);
        landing.findViewById(buttonId).performClick();
        return startedBy(landing, null);
    }

    /** Opens the hub from the dashboard and waits until the first blueprint's available tests are listed. */
    public static Activity testHub() throws Exception {
        Activity hub = open(fromDashboard(R.id.testBtn));
        final ListView list = hub.findViewById(R.id.test_ListView);
        waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        return hub;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static Activity open(Intent intent) throws Exception {
        assertNotNull("a screen was started", intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The person leaves the screen (it finished itself or another screen covers it). */
    public static void leave(Activity activity) {
        CONTROLLERS.get(activity).pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The person comes back to a screen left earlier. */
    public static void comeBack(Activity activity) {
        CONTROLLERS.get(activity).restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers "yes" in the confirmation sheet the screen shows. */
    public static void confirm(String question) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        sheet.findViewById(R.id.yesButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last screen the activity started (server popups it opened on the way are passed over), or of the class. */
    public static Intent startedBy(Activity activity, Class<?> screen) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (screen == null ? !next.getComponent().getClassName().endsWith("PopupActivity_")
                    : screen.getName().equals(next.getComponent().getClassName())) {
                last = next;
            }
        }
        return last;
    }

    /** Waits until the activity has started a screen of the class and returns its intent. */
    public static Intent waitForScreen(Activity from, Class<?> screen) throws InterruptedException {
        final Intent[] found = {null};
        waitFor(() -> (found[0] = startedBy(from, screen)) != null);
        return found[0];
    }

    /**
     * Runs the main looper while the app's worker threads answer, until the condition holds (at most 30 s: the
     * first connection to the realtime database can be slow on a busy machine).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for the app", condition.getAsBoolean());
    }

    /** The row a list shows at the position, bound by its own adapter. */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * What the payment page's web view is sent to next: the gateway stand-in's answer to the page the web view
     * loaded (fetched as the web view would, without following its redirect), handed to the screen's own
     * WebViewClient as the redirect it sees.
     */
    public static void gatewayRedirects(WebView webView) throws Exception {
        final String page = shadowOf(webView).getLastLoadedUrl();
        String location = inBackground(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
            connection.setInstanceFollowRedirects(false);
            try {
                assertEquals(302, connection.getResponseCode());
                return connection.getHeaderField("Location");
            } finally {
                connection.disconnect();
            }
        });
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a web view block of the screen shows (the HTML it was handed). */
    public static String shown(Activity activity, int id) {
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL();
        return page == null ? "" : page.data;
    }

    /** A finger tap on the view (for views that listen to touches rather than clicks). */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // a person's taps are further apart than a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
