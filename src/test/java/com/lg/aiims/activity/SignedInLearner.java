package com.lg.aiims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.facebook.login.LoginManager;
import com.google.android.gms.plus.Plus;
import com.lg.aiims.R;
import com.lg.aiims.activity.choose.ChooseGradeActivity_;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.request.SignUpRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Brings a learner to the dashboard the way a person does: the launcher, Google (Asha, user 1 of the REST
 * stand-in) or Facebook sign-in, a grade on the grade chooser, then LandingActivity_. Also the small waits
 * the job tests share.
 */
public final class SignedInLearner {

    private SignedInLearner() {
    }

    /** Signs Asha (user 1) in with Google and returns the dashboard once its profile call has come back. */
    public static Activity dashboard() throws Exception {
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
        LoginManager.setTestAccount("fb-app-" + tokenForBusiness, name, email, null, tokenForBusiness);
        return signIn(R.id.fbLoginButton, gradeRow);
    }

    /** Registers a Facebook user on the server through the app's REST client (as sign-up does); returns the user id. */
    public static int registered(String tokenForBusiness, String firstName, String lastName, String email, String voucher) throws Exception {
        SignUpRequest signUp = new SignUpRequest();
        signUp.setSocialLoginId(tokenForBusiness);
        signUp.setLoginType("FacebookApp");
        signUp.setfName(firstName);
        signUp.setlName(lastName);
        signUp.setEmailId(email);
        signUp.setRedeemVoucher(voucher);
        return inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setRegisterParams(signUp);
            return client.signUp();
        }).getData().getUserId();
    }

    /** Runs a call on a worker thread, as the app's @Background methods call the REST client. */
    public static <T> T inBackground(Callable<T> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get(30, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }

    private static Activity signIn(int loginButton, int gradeRow) throws Exception {
        LGPreferences.save("welcomeNote", "true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);

        Intent signIn = SplashActivityTest.launchApp();
        assertEquals(HomeActivity_.class.getName(), signIn.getComponent().getClassName());
        Activity home = open(signIn);
        home.findViewById(loginButton).performClick();
        Intent choose = nextStarted(home);
        assertEquals(ChooseGradeActivity_.class.getName(), choose.getComponent().getClassName());

        Activity grades = open(choose);
        ListView gradeList = grades.findViewById(R.id.gradeListView);
        gradeList.getAdapter().getView(gradeRow, null, gradeList).findViewById(R.id.button).performClick();
        final Activity landing = open(nextStarted(grades));
        waitFor(() -> LGPreferences.get("profileResponse") != null);
        // The day's bonus popup, if the dashboard opened one, is closed.
        Intent popup = shadowOf(landing).peekNextStartedActivity();
        if (popup != null && popup.getComponent().getClassName().equals(PopupActivity_.class.getName())) {
            shadowOf(landing).getNextStartedActivity();
        }
        return landing;
    }

    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to ~10 s) for the screen the activity starts, e.g. after a @Background call. */
    public static Intent nextStarted(final Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Idles the main looper until the condition holds; @Background work runs on real threads meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
