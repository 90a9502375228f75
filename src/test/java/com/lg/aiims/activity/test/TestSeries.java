package com.lg.aiims.activity.test;

import static com.lg.aiims.activity.Screens.click;
import static com.lg.aiims.activity.Screens.comeBack;
import static com.lg.aiims.activity.Screens.dashboardFrom;
import static com.lg.aiims.activity.Screens.idle;
import static com.lg.aiims.activity.Screens.inBackground;
import static com.lg.aiims.activity.Screens.launchApp;
import static com.lg.aiims.activity.Screens.leave;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lg.aiims.R;
import com.lg.aiims.activity.Screens;
import com.lg.aiims.libraries.adapters.test.CompletedTestAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.payment.TestPurchaseInitiateRequest;
import com.lg.aiims.pojos.response.general.LggradeEntity;
import com.lg.aiims.pojos.response.signUp.Data;
import com.lg.aiims.stubs.PaymentGateway;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** Steps of the test-series job tests: a fresh signed-in user, paid orders and taken tests, the hub, the gateway. */
public final class TestSeries {

    private static int accounts;

    private TestSeries() {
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
        return Screens.signUp("series-" + System.nanoTime() + "-" + (++accounts), "facebook", "Kavya", "Nair",
                "kavya@example.com", referralCode).getData();
    }

    private static LGActiveUser signedInUser(final int gradeId, String referralCode) throws Exception {
        final int userId = register(referralCode).getUserId();
        LggradeEntity grade = null;
        for (LggradeEntity g : Screens.grades()) {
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
        Screens.storeSignedIn(new Gson().toJson(user));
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
            Screens.answeredByRest(userId, testId, testQuizId, 0, (Integer) answers[k], (String) answers[k + 1]);
        }
        assertTrue(inBackground(() -> new LGRestClient().submitTest(userId, testQuizId)).getStatus().isSuccess());
    }

    /** Fills in the billing address (the name is the caller's), sends the form and returns the gateway page it opens. */
    public static Activity billedTo(Activity billing, Class<? extends Activity> gatewayPage) throws Exception {
        type(billing, R.id.billing_address, "12 MG Road");
        type(billing, R.id.billing_city, "Kochi");
        type(billing, R.id.billing_state, "Kerala");
        type(billing, R.id.billing_zipcode, "682001");
        click(billing, R.id.billinginfo_next_btn);
        return open(waitForScreen(billing, gatewayPage));
    }

    /** Starts the app as the launcher does, lets the dashboard load the profile, and taps one of its buttons. */
    public static Intent fromDashboard(int buttonId) throws Exception {
        Activity landing = dashboardFrom(launchApp());
        landing.findViewById(buttonId).performClick();
        return startedBy(landing, null);
    }

    /** Opens the hub from the dashboard and waits until the first blueprint's available tests are listed. */
    public static Activity testHub() throws Exception {
        Activity hub = open(fromDashboard(R.id.testBtn));
        final ListView list = hub.findViewById(R.id.test_ListView);
        waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        // The hub reloads its tab once per blueprint answer; a late reply would cover a tab opened meanwhile.
        Screens.settle();
        return hub;
    }

    /** Answers "yes" in the confirmation sheet the screen shows. */
    public static void confirm(String question) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        sheet.findViewById(R.id.yesButton).performClick();
        idle();
    }

    /** Pauses the quiz from its drawer, comes back to the hub and resumes the test there; returns the reopened quiz. */
    public static Activity pauseAndResume(Activity quiz, final Activity hub, Class<? extends Activity> quizScreen) throws Exception {
        click(quiz, R.id.drawerPauseButton);
        confirm(quiz.getString(R.string.pause_confirmation_msg));
        leave(quiz);
        comeBack(hub);
        final ListView list = hub.findViewById(R.id.test_ListView);
        waitFor(() -> list.getAdapter().getCount() == 1
                && hub.getString(R.string.resume_test).equals(text(row(list, 0), R.id.startTest)));
        row(list, 0).findViewById(R.id.startTest).performClick();
        return open(waitForScreen(hub, quizScreen));
    }

    /** Submits the quiz with the button, once its submission is confirmed comes back to the hub. */
    public static void submitted(final Activity quiz, int button, Activity hub) throws Exception {
        click(quiz, button);
        confirm(quiz.getString(R.string.submit_confirmation_msg));
        leave(quiz);
        waitFor(() -> quiz.getString(R.string.submitted_test).equals(ShadowToast.getTextOfLatestToast()));
        comeBack(hub);
    }

    /** Submits the quiz, comes back to the hub and returns what its completed tab says of the test ("You scored ..."). */
    public static String submitAndScore(final Activity quiz, final Activity hub) throws Exception {
        submitted(quiz, R.id.submitTestButton, hub);
        final TextView noTest = hub.findViewById(R.id.no_available_test);
        waitFor(() -> hub.getString(R.string.no_enrolled_test_found).equals(noTest.getText().toString()));
        click(hub, R.id.completedTestBtn);
        final ListView list = hub.findViewById(R.id.test_ListView);
        waitFor(() -> list.getAdapter() instanceof CompletedTestAdapter && list.getVisibility() == View.VISIBLE);
        return text(row(list, 0), R.id.testClosingDate);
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
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
