package com.lg.aiims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lg.aiims.R;
import com.lg.aiims.StandIns;
import com.lg.aiims.activity.choose.ChooseGradeActivity_;
import com.lg.aiims.libraries.utils.LGPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher's routes: the manifest's launch intent, the 2 s splash delay, then the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Starts the app as the launcher does and returns the intent of the screen the splash opens. */
    static Intent launchApp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return shadowOf(splash).getNextStartedActivity();
    }

    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstRunShowsTheTutorialThenSignIn() throws Exception {
        Intent next = launchApp();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());

        Activity tutorial = open(next);
        tutorial.findViewById(R.id.tutorialStartButton).performClick();
        assertEquals("true", LGPreferences.get("welcomeNote"));
        assertEquals(HomeActivity_.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());

        Intent again = launchApp();
        assertEquals(HomeActivity_.class.getName(), again.getComponent().getClassName());
        assertNotNull(open(again).findViewById(R.id.fbLoginButton));
    }

    @Test
    public void signedInUserWithAGradeGoesToTheDashboard() throws Exception {
        LGPreferences.save("welcomeNote", "true");
        LGPreferences.save("isLoggedIn", "true");
        LGPreferences.save("ActiveUser", "{\"userId\":5,\"gradeId\":2,\"loginType\":\"facebook\"}");
        Intent next = launchApp();
        assertEquals(LandingActivity_.class.getName(), next.getComponent().getClassName());
        assertNotNull(open(next).findViewById(R.id.toolbarLanding));
    }

    @Test
    public void signedInUserWithoutAGradeChoosesOne() throws Exception {
        LGPreferences.save("welcomeNote", "true");
        LGPreferences.save("isLoggedIn", "true");
        LGPreferences.save("ActiveUser", "{\"userId\":5,\"gradeId\":0}");
        Intent next = launchApp();
        assertEquals(ChooseGradeActivity_.class.getName(), next.getComponent().getClassName());
        assertNotNull(open(next).findViewById(R.id.gradeListView));
    }
}
