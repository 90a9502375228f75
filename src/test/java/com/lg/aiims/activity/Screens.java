package com.lg.aiims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lg.aiims.R;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.SignUpRequest;
import com.lg.aiims.pojos.response.general.LggradeEntity;
import com.lg.aiims.pojos.response.signUp.SignUpResponse;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Steps the account and dashboard job tests share: waiting for the app's workers, the next screen, a signed-in user. */
public final class Screens {

    private Screens() {
    }

    /** Starts the app as the launcher does; returns the intent of the screen the splash opens. */
    public static Intent launchApp() throws Exception {
        return SplashActivityTest.launchApp();
    }

    /** Builds the screen an intent starts. */
    public static Activity open(Intent intent) throws Exception {
        return SplashActivityTest.open(intent);
    }

    /** Idles the main looper until the condition holds (the app's @Background work runs on real threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for the screen the activity starts, checks that it is the expected one and builds it. */
    public static Activity next(final Activity from, Class<? extends Activity> expected) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return SplashActivityTest.open(intent);
    }

    /** Scrolls the grade chooser to the row with this title and taps its button. */
    public static void chooseGrade(Activity chooser, String title) {
        ListView grades = chooser.findViewById(R.id.gradeListView);
        for (int position = 0; position < grades.getCount(); position++) {
            grades.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < grades.getChildCount(); i++) {
                TextView name = grades.getChildAt(i).findViewById(R.id.nameTxt);
                if (title.equals(name.getText().toString())) {
                    grades.getChildAt(i).findViewById(R.id.button).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no grade row " + title);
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
     * Registers a new Facebook user on the backend stand-in (with a friend's referral code when one is given)
     * and stores it as sign-in leaves it: the region's grades, and the user on the first grade as the grade
     * chooser leaves it, or without a grade when onAGrade is false. Returns the stored user.
     */
    public static LGActiveUser signedIn(final String socialLoginId, String firstName, String referralCode, boolean onAGrade) throws Exception {
        final SignUpRequest request = new SignUpRequest();
        request.setRedeemVoucher(referralCode);
        request.setSocialLoginId(socialLoginId);
        request.setLoginType("FacebookApp");
        request.setfName(firstName);
        request.setlName("Test");
        request.setEmailId(socialLoginId + "@example.com");
        SignUpResponse signUp = inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setRegisterParams(request);
            return client.signUp();
        });
        LggradeEntity[] grades = inBackground(() -> new LGRestClient().getGeneral(24))
                .getStates().getLgregionEntities()[0].getLggradeEntities();
        LggradeEntity grade = grades[0];
        Gson gson = new Gson();
        LGActiveUser user = new LGActiveUser();
        user.setUserId(signUp.getData().getUserId());
        user.setUserDisplayName(firstName + " Test");
        user.setEmail(signUp.getData().getEmailId());
        user.setLoginType("FacebookApp");
        user.setStateId(grade.getStateId());
        LGPreferences.save("LgGradeEntities", gson.toJson(grades));
        if (onAGrade) {
            user.setLanguageId(grade.getLanguageId());
            user.setGradeId(grade.getGradeId());
            user.setGrade(grade.getTitle());
            user.setLggradeEntity(grade);
            LGPreferences.save("LgSubjectEntities", gson.toJson(grade.getLgsubjectEntities()));
        }
        LGPreferences.save("welcomeNote", "true");
        LGPreferences.save("isLoggedIn", "true");
        LGPreferences.save("loginType", "FacebookApp");
        LGPreferences.save("ActiveUser", gson.toJson(user));
        return user;
    }
}
