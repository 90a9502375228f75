/*
 * Checks the dashboard, LandingActivity_, for users made through Screens.signedIn, which registers
 * a Facebook user on the test server and seeds LGPreferences as sign-in would, with or without a
 * course. Each test then launches the app and observes screens, preferences and server data. The
 * PopupActivity_ the dashboard starts serves as the sign that its profile refresh has answered.
 * The published app version is server state that outlives a test, so the test that changes it
 * restores it in a finally block.
 */
package com.lg.aiims.activity;

import static com.lg.aiims.activity.Screens.chooseGrade;
import static com.lg.aiims.activity.Screens.next;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.ProfileRequest;
import com.lg.aiims.stubs.RestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing the grade, the dashboard's profile refresh and server popups, and its news and announcements. */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest extends JobTest {

    @Test
    public void theChosenGradeIsKeptAndTheDashboardOpensForIt() throws Exception {
        // Without a course, the launch opens the grade chooser.
        final LGActiveUser user = Screens.signedIn("fb-701", "Meena", null, false);
        Activity chooser = Screens.open(Screens.launchApp());
        chooseGrade(chooser, "AIIMS B.Sc Nursing");
        Activity landing = next(chooser, LandingActivity_.class);
        assertEquals("AIIMS B.Sc Nursing", text(landing, R.id.title));
        next(landing, PopupActivity_.class); // the profile refresh has answered

        final ProfileRequest profile = new ProfileRequest();
        profile.setUserId(user.getUserId());
        // The chosen course reached the server: a fresh profile call on a worker thread shows that
        // grade's offer of 5.
        assertEquals("the grade's offer", 5, Screens.inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setProfileParams(profile);
            return client.getProfileResponse();
        }).getData().getUserResponse().getOfferPercentage());
        // The choice is kept locally too: the next launch skips the chooser.
        assertEquals(LandingActivity_.class.getName(), Screens.launchApp().getComponent().getClassName());
    }

    @Test
    public void theFirstDashboardAfterTheCourseShowsTheStudyGuideOnlyForACourseWithContent() throws Exception {
        Screens.signedIn("fb-705", "Dev", null, false);
        Activity chooser = Screens.open(Screens.launchApp());
        chooseGrade(chooser, "AIIMS MBBS");
        assertEquals(View.VISIBLE, next(chooser, LandingActivity_.class).findViewById(R.id.studyGuideButton).getVisibility());

        // A second signedIn in the same test registers another user and overwrites the stored
        // ActiveUser, so this launch is for the new user.
        Screens.signedIn("fb-706", "Tara", null, false);
        chooser = Screens.open(Screens.launchApp());
        chooseGrade(chooser, "AIIMS Paramedical");
        assertEquals(View.GONE, next(chooser, LandingActivity_.class).findViewById(R.id.studyGuideButton).getVisibility());
    }

    @Test
    public void theDashboardShowsTheGemsAndTheDailyBonusPopupCollectsMore() throws Exception {
        // Registered with referral code ASHA1 and on the first course, so the dashboard shows 25
        // gems.
        Screens.signedIn("fb-702", "Arjun", "ASHA1", true);
        final Activity landing = Screens.open(Screens.launchApp());
        // The cash shows only after the background profile refresh, hence the polling.
        waitFor(() -> "25".equals(text(landing, R.id.lgCashAmount)));
        assertEquals("no study guide counts yet", View.GONE, landing.findViewById(R.id.studyGuideButton).getVisibility());

        final Activity popup = next(landing, PopupActivity_.class);
        assertEquals("Daily bonus", text(popup, R.id.headerescription));
        assertEquals("Collect", text(popup, R.id.btnAlert));
        popup.findViewById(R.id.btnAlert).performClick();
        // The popup finishes itself after the click, so the test polls instead of checking at
        // once.
        waitFor(popup::isFinishing);

        final Activity again = Screens.open(Screens.launchApp());
        // Collecting adds 5 gems: 25 before, 30 after.
        waitFor(() -> "30".equals(text(again, R.id.lgCashAmount)));
        assertNull("the bonus is offered once a day", shadowOf(again).peekNextStartedActivity());
        assertEquals("the grade's study guide counts came with the refresh", View.VISIBLE,
                again.findViewById(R.id.studyGuideButton).getVisibility());
        assertEquals("Subscriptions", text(again, R.id.viewSubscriptions));
        assertEquals("ThoughtBox", text(again, R.id.thoughtBoxButton));
        assertEquals("Transaction", text(again, R.id.transactionButton));
        assertEquals("Refer a Friend", text(again, R.id.referralButton));
        assertEquals("Study Guide", text(again, R.id.studyGuideButton));
    }

    @Test
    public void anOlderAppIsPromptedToUpdateOnceADay() throws Exception {
        LGActiveUser user = Screens.signedIn("fb-703", "Ravi", null, true);
        // The server now advertises version 1.1, newer than the 1.0 it is reset to below, which
        // brings up the prompt.
        RestServer.publishAppVersion("1.1");
        try {
            Activity landing = Screens.open(Screens.launchApp());
            Activity popup = next(landing, PopupActivity_.class);
            assertEquals("Update available", text(popup, R.id.headerescription));
            // The Update label sits on btnCancel and Later on btnOK, so the update click below
            // uses btnCancel.
            assertEquals("Update", text(popup, R.id.btnCancel));
            assertEquals("Later", text(popup, R.id.btnOK));

            popup.findViewById(R.id.btnCancel).performClick();
            Intent store = shadowOf(popup).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.lg.aiims", store.getDataString());
            assertTrue(popup.isFinishing());
            // The stored marker joins today's date, the package name and the user id; the second
            // launch below shows that with it present no prompt is started.
            assertEquals(TimeUtils.getCurrentDateOnlyAsString() + popup.getPackageName() + user.getUserId(),
                    LGPreferences.getUpgradeAppVariable("showUpgradePopup"));

            // Clearing the cached profile lets the wait below detect this launch's refresh instead
            // of the old one.
            LGPreferences.clear("profileResponse");
            final Activity again = Screens.open(Screens.launchApp());
            waitFor(() -> LGPreferences.get("profileResponse") != null);
            // Runs any reply posted after the profile was saved, so a prompt would already have
            // been started before the check.
            Screens.idle();
            assertNull("the prompt is shown once a day", shadowOf(again).peekNextStartedActivity());
        } finally {
            // Restored because the server lives for the whole run, and a newer version would
            // prompt in later tests.
            RestServer.publishAppVersion("1.0");
        }
    }

    @Test
    public void newsAndAnnouncementsListTheGradesItemsAndARowOpensItsLink() throws Exception {
        Screens.signedIn("fb-704", "Sara", null, true);
        final Activity landing = Screens.open(Screens.launchApp());
        // Consumes the daily popup so that the started-activity queue holds only the link intents
        // checked below.
        next(landing, PopupActivity_.class);
        final LinearLayout rows = landing.findViewById(R.id.chaptersLV);
        // The news rows are filled after a background load; this grade has two items.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("New Biology mock added", rowTitle(rows, 0));
        assertEquals("AIIMS entrance dates announced", rowTitle(rows, 1));
        rows.getChildAt(0).performClick();
        Intent link = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://news.example/aiims/", link.getDataString());

        // The announcement button refills the same list with this grade's one announcement.
        landing.findViewById(R.id.announcementBtn).performClick();
        waitFor(() -> rows.getChildCount() == 1 && "Free mock every month".equals(rowTitle(rows, 0)));
        rows.getChildAt(0).performClick();
        // The announcement row opens the same link as the news row.
        assertEquals("https://news.example/aiims/", shadowOf(landing).getNextStartedActivity().getDataString());
    }

    /**
     * Reads the landingLVChapterTitle text inside row i through Screens.text.
     */
    private static String rowTitle(LinearLayout rows, int i) {
        return text(rows.getChildAt(i), R.id.landingLVChapterTitle);
    }
}
