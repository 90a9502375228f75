/*
 * Checks where the launcher sends the user, going by saved preferences. welcomeNote decides
 * between the tutorial and the rest, isLoggedIn decides between Home and a signed-in screen, and
 * the gradeId inside the ActiveUser JSON picks the dashboard or the grade chooser. Each route is
 * followed by opening the screen it names and finding one view that only that screen has.
 */
package com.lg.aiims.activity;

import static com.lg.aiims.activity.Screens.launchApp;
import static com.lg.aiims.activity.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.choose.ChooseGradeActivity_;
import com.lg.aiims.libraries.utils.LGPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's routes: the manifest's launch intent, the 2 s splash delay, then the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends JobTest {

    @Test
    public void firstRunShowsTheTutorialThenSignIn() throws Exception {
        // The test expects no saved welcomeNote here, so the first launch goes to the tutorial.
        Intent next = launchApp();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());

        Activity tutorial = open(next);
        tutorial.findViewById(R.id.tutorialStartButton).performClick();
        // The tutorial stores the flag as the string "true", the same form the other tests save by
        // hand.
        assertEquals("true", LGPreferences.get("welcomeNote"));
        assertEquals(HomeActivity_.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());

        // Launching again in the same test now skips the tutorial, but with no isLoggedIn it stops
        // at Home, which offers the Facebook login.
        Intent again = launchApp();
        assertEquals(HomeActivity_.class.getName(), again.getComponent().getClassName());
        assertNotNull(open(again).findViewById(R.id.fbLoginButton));
    }

    @Test
    public void signedInUserWithAGradeGoesToTheDashboard() throws Exception {
        LGPreferences.save("welcomeNote", "true");
        LGPreferences.save("isLoggedIn", "true");
        // A nonzero gradeId, here 2, counts as having a grade, so the launch goes straight to the
        // dashboard.
        LGPreferences.save("ActiveUser", "{\"userId\":5,\"gradeId\":2,\"loginType\":\"facebook\"}");
        Intent next = launchApp();
        assertEquals(LandingActivity_.class.getName(), next.getComponent().getClassName());
        assertNotNull(open(next).findViewById(R.id.toolbarLanding));
    }

    @Test
    public void signedInUserWithoutAGradeChoosesOne() throws Exception {
        LGPreferences.save("welcomeNote", "true");
        LGPreferences.save("isLoggedIn", "true");
        // gradeId 0 counts as no grade, so a signed-in user is sent to choose one first.
        LGPreferences.save("ActiveUser", "{\"userId\":5,\"gradeId\":0}");
        Intent next = launchApp();
        assertEquals(ChooseGradeActivity_.class.getName(), next.getComponent().getClassName());
        assertNotNull(open(next).findViewById(R.id.gradeListView));
    }
}
