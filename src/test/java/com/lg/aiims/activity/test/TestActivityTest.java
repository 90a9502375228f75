/*
 * Exercises the test series hub for signed-in users. It covers the available list for the default
 * blueprint, the blueprint drawer that reloads it, the empty enrolled and completed tabs, a test's
 * details screen, and enrolling, which moves a free test between tabs. Other tests cover the
 * exam-type labels of a course, the hub's first blueprint after signing in on another course, the
 * loading dialog closing when a course has no blueprints, and the buy-a-test nudge, which either
 * leads to the hub or, when dismissed, starts nothing.
 */
package com.lg.aiims.activity.test;

import static com.lg.aiims.activity.Screens.click;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static com.lg.aiims.activity.test.TestSeries.row;
import static com.lg.aiims.activity.test.TestSeries.signedInUser;
import static com.lg.aiims.activity.test.TestSeries.startedBy;
import static com.lg.aiims.activity.test.TestSeries.testHub;
import static com.lg.aiims.activity.test.TestSeries.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.aiims.R;
import com.google.gson.Gson;
import com.lg.aiims.JobTest;
import com.lg.aiims.activity.ForceTestPurchaseActivity_;
import com.lg.aiims.activity.Screens;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The test series hub: its three tabs, the blueprint drawer, a test's details and enrolling. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest extends JobTest {

    @Test
    public void browseTheTabsFilteredByTheBlueprintDrawerAndOpenATestsDetails() throws Exception {
        signedInUser(1);
        final Activity hub = testHub();
        final ListView list = hub.findViewById(R.id.test_ListView);
        assertEquals("Full Mock", text(hub, R.id.selectedExamTV));
        // The default Full Mock blueprint lists two tests: the free mock, offered for enrolling,
        // and a priced one, offered for buying.
        assertEquals(2, list.getAdapter().getCount());
        View free = row(list, 0);
        assertEquals("AIIMS FREE MOCK", text(free, R.id.testTitle));
        assertEquals(hub.getString(R.string.enroll_now), text(free, R.id.enrollBtn));
        assertEquals(hub.getString(R.string.buy_now), text(row(list, 1), R.id.enrollBtn));

        // The drawer lists the grade's blueprints; choosing one reloads the tab with its tests.
        click(hub, R.id.openSidePanel);
        ListView blueprints = hub.findViewById(R.id.bluePrintListView);
        assertEquals("Biology Sectional", text(row(blueprints, 1), R.id.bluePrintTitle));
        // The item is picked by position, and its title is checked first so the reload is known to
        // be for Biology Sectional.
        blueprints.performItemClick(row(blueprints, 1), 1, 1);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Biology Sectional", text(hub, R.id.selectedExamTV));
        assertEquals("WEEKLY BIOLOGY CHALLENGE", text(row(list, 0), R.id.testTitle));

        final TextView noTest = hub.findViewById(R.id.no_available_test);
        click(hub, R.id.enrolledTestBtn);
        // With nothing enrolled or completed, each tab hides the list and puts its own message in
        // the shared no_available_test view, so waiting on the text tells the two tabs apart.
        waitFor(() -> hub.getString(R.string.no_enrolled_test_found).equals(noTest.getText().toString()));
        assertEquals(View.GONE, list.getVisibility());
        click(hub, R.id.completedTestBtn);
        waitFor(() -> hub.getString(R.string.no_completed_test_found).equals(noTest.getText().toString()));
        assertEquals(View.VISIBLE, noTest.getVisibility());

        click(hub, R.id.availableTestBtn);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        // Cards start folded, so the details button can only be reached after this tap.
        list.performItemClick(row(list, 0), 0, 0); // a tap unfolds the card, with its buttons
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.contentView).getVisibility());
        assertEquals("View Details", text(row(list, 0), R.id.viewTestQuizDetailsButton));
        row(list, 0).findViewById(R.id.viewTestQuizDetailsButton).performClick();
        Activity details = open(waitForScreen(hub, TestListActivity_.class));
        // The details screen shows the title in mixed case, while the list row shows it in
        // capitals.
        assertEquals("Weekly Biology Challenge", text(details, R.id.testName));
        assertEquals(details.getString(R.string.enroll_now), text(details, R.id.enrollBtn));
    }

    @Test
    public void aCourseWithExamTypesLabelsItsTestDetailsAndEnrolledRows() throws Exception {
        Screens.registered("fb-biz-isha", "Isha", "Sen", "isha@example.com", null);
        Screens.facebookDashboard("fb-biz-isha", "Isha Sen", "isha@example.com");
        Activity hub = testHub();
        final ListView list = hub.findViewById(R.id.test_ListView);
        row(list, 0).findViewById(R.id.viewTestQuizDetailsButton).performClick();
        final RecyclerView quizzes = open(waitForScreen(hub, TestListActivity_.class)).findViewById(R.id.recyclerView);
        waitFor(() -> quizzes.getChildCount() == 1);
        // The quiz row carries the course's exam type, and the same label must appear on the
        // enrolled row once enrolling finishes.
        assertEquals("AIIMS MBBS", text(quizzes.getChildAt(0), R.id.testQuizType));

        row(list, 0).findViewById(R.id.enrollBtn).performClick();
        // Waiting for testQuizName as well as the count keeps the row from being read from the
        // available tab's layout, which has testTitle instead.
        waitFor(() -> list.getAdapter().getCount() == 1 && row(list, 0).findViewById(R.id.testQuizName) != null);
        assertEquals("AIIMS MBBS", text(row(list, 0), R.id.testType));
    }

    @Test
    public void afterACourseChangeTheHubOpensOnTheNewCoursesFirstBlueprint() throws Exception {
        Screens.registered("fb-biz-omar", "Omar", "Khan", "omar@example.com", null);
        Screens.facebookDashboard("fb-biz-omar", "Omar Khan", "omar@example.com");
        // The first sign-in opens on Full Mock, which the hub must not keep after the course
        // changes.
        assertEquals("Full Mock", text(testHub(), R.id.selectedExamTV));

        // Logged out (what the profile menu clears), then signed in again on the nursing course.
        LGPreferences.clear("isLoggedIn");
        LGPreferences.clear("ActiveUser");
        Screens.facebookDashboard("fb-biz-omar", "Omar Khan", "omar@example.com", 1);
        Activity hub = testHub();
        assertEquals("Nursing Mock", text(hub, R.id.selectedExamTV));
        // The list is read from the freshly opened hub, so both its blueprint and its first test
        // come from the new course.
        assertEquals("NURSING FREE MOCK", text(row(hub.findViewById(R.id.test_ListView), 0), R.id.testTitle));
    }

    @Test
    public void aCourseWithoutBlueprintsOpensTheHubWithoutLeavingItBlocked() throws Exception {
        signedInUser(3);
        open(TestSeries.fromDashboard(R.id.testBtn));
        // The course has no blueprints: the "fetching" overlay still closes, leaving the hub usable.
        final Dialog progress = ShadowDialog.getLatestDialog();
        // The dialog is captured right after the hub opens, and this wait is only met once that
        // dialog has been hidden.
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void enrolInAFreeTestMovesItToEnrolled() throws Exception {
        signedInUser(1);
        Activity hub = testHub();
        final ListView list = hub.findViewById(R.id.test_ListView);
        row(list, 0).findViewById(R.id.enrollBtn).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1 && row(list, 0).findViewById(R.id.testQuizName) != null);
        View enrolled = row(list, 0);
        assertEquals("Free Mock 1", text(enrolled, R.id.testQuizName));
        assertEquals(hub.getString(R.string.start_test), text(enrolled, R.id.startTest));

        // The available tab now offers to view the enrolled test.
        click(hub, R.id.availableTestBtn);
        // Back on the available tab both tests are still listed, and the free mock's button now
        // leads to the enrolled test instead of enrolling again.
        waitFor(() -> list.getAdapter().getCount() == 2 && row(list, 0).findViewById(R.id.testTitle) != null);
        assertEquals(hub.getString(R.string.view_enrolled_btn_text), text(row(list, 0), R.id.enrollBtn));
    }

    @Test
    public void forceTestPurchaseLeadsToTheAvailableTab() throws Exception {
        LGActiveUser user = signedInUser(1);
        Intent popup = new Intent(RuntimeEnvironment.getApplication(), ForceTestPurchaseActivity_.class);
        // The nudge screen takes the signed-in user as Gson JSON in its ActiveUser extra.
        popup.putExtra("ActiveUser", new Gson().toJson(user));
        Activity nudge = open(popup);
        assertEquals("Buy a test to start it. Tap here to see the available tests.", text(nudge, R.id.forceTestPurchaseButton));
        assertEquals("Not now", text(nudge, R.id.notNowButton));
        click(nudge, R.id.forceTestPurchaseButton);
        // Choosing to see tests finishes the nudge and starts the hub, which lists the priced test
        // with buy now.
        assertTrue(nudge.isFinishing());
        Activity hub = open(startedBy(nudge, TestActivity_.class));
        final ListView list = hub.findViewById(R.id.test_ListView);
        waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        assertEquals(hub.getString(R.string.buy_now), text(row(list, 1), R.id.enrollBtn));

        // The same intent opens a second nudge, and not now finishes it without starting any
        // screen.
        Activity notNow = open(popup);
        click(notNow, R.id.notNowButton);
        assertTrue(notNow.isFinishing());
        assertNull(shadowOf(notNow).getNextStartedActivity());
    }
}
