/*
 * Seeds finished attempts through the REST backend, opens the test hub's Completed tab and checks
 * what a finished test offers. That covers the score line, the solution PDF, answer review with
 * the result drawer, back through rate-us or, when offline, to the hub, the analytics summary and
 * reporting a question. completedTab is shared by all tests and waits for the completed adapter
 * before any row is read. The seeded scoring gives +4 for a right answer and -1 for a wrong one
 * over four questions, so 16 is the top score.
 */
package com.lg.aiims.activity.test;

import static com.lg.aiims.activity.Screens.click;
import static com.lg.aiims.activity.Screens.comeBack;
import static com.lg.aiims.activity.Screens.leave;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.shown;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static com.lg.aiims.activity.test.TestSeries.boughtByRest;
import static com.lg.aiims.activity.test.TestSeries.newAccount;
import static com.lg.aiims.activity.test.TestSeries.row;
import static com.lg.aiims.activity.test.TestSeries.signedInUser;
import static com.lg.aiims.activity.test.TestSeries.startedBy;
import static com.lg.aiims.activity.test.TestSeries.submittedByRest;
import static com.lg.aiims.activity.test.TestSeries.testHub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.RateUsAppActivity_;
import com.lg.aiims.activity.ReportQuestionActivity_;
import com.lg.aiims.libraries.adapters.test.CompletedTestAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A completed test: reviewing the answers, the solution PDF, the analytics, reporting a question. */
@RunWith(RobolectricTestRunner.class)
public class CompletedTestTest extends JobTest {

    /** The hub's Completed tab, once the list has come. */
    static ListView completedTab(Activity hub) throws Exception {
        final ListView list = hub.findViewById(R.id.test_ListView);
        click(hub, R.id.completedTestBtn);
        // Clicking the tab swaps the adapter asynchronously. Waiting on both the
        // CompletedTestAdapter type and visibility keeps rows from being read from the previous
        // tab's adapter.
        waitFor(() -> list.getAdapter() instanceof CompletedTestAdapter && list.getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void reviewTheAnswersWithTheResultDrawerAndOpenTheSolutionPdf() throws Exception {
        int userId = signedInUser(1).getUserId();
        // Seeds a submitted free-mock attempt in which 25 m is right (+4) and Ampere is wrong
        // (-1), giving the 3 out of 16 checked below.
        submittedByRest(userId, 1, 1, 1001, "25 m", 1002, "Ampere");
        Activity hub = testHub();
        ListView list = completedTab(hub);
        assertEquals("You scored 3 out of 16", text(row(list, 0), R.id.testClosingDate));

        row(list, 0).findViewById(R.id.downloadAsPDF).performClick();
        // The PDF opens outside the app as a view intent that carries the solution's URL.
        Intent pdf = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("https://content.coursehub.example/solutions/free-mock-1.pdf", pdf.getDataString());

        row(list, 0).findViewById(R.id.startTest).performClick();
        final Activity review = open(startedBy(hub, TestResultActivity_.class));
        waitFor(() -> "1 of 4".equals(text(review, R.id.questionCount)));
        assertEquals("Free Mock 1", text(review, R.id.title));
        // The explanation text shows that the review displays solutions and not only the question.
        assertTrue(shown(review, R.id.answerExplanationMCQ).contains("s = 0 + (2 x 5 x 5)/2 = 25 m."));

        // The result drawer's palette: the second question, answered wrong, with its solution.
        ExpandableListView palette = review.findViewById(R.id.drawerQuestionList);
        // Group 0 of the drawer holds the first section's number grid, and cell 1 there is the
        // second question.
        ViewGroup grid = (ViewGroup) palette.getExpandableListAdapter().getChildView(0, 0, true, null, palette);
        GridView numbers = grid.findViewById(R.id.gridView);
        numbers.getAdapter().getView(1, null, numbers).findViewById(R.id.questionNumberLayout).performClick();
        assertEquals("2 of 4", text(review, R.id.questionCount));
        assertTrue(shown(review, R.id.quizDirection).contains("What is the SI unit of electric charge?"));
        assertTrue(shown(review, R.id.answerExplanationMCQ).contains("One coulomb is the charge carried by one ampere"));

        // Back offers rate-us, whose return closes the review; the next review opens at the first question.
        review.onBackPressed();
        // Back does not close the review directly but starts rate-us, and leaving and returning to
        // the review is what finishes it.
        assertEquals(RateUsAppActivity_.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
        leave(review);
        comeBack(review);
        assertTrue(review.isFinishing());
        row(list, 0).findViewById(R.id.startTest).performClick();
        final Activity again = open(startedBy(hub, TestResultActivity_.class));
        // Waiting for any text rather than 1 of 4 lets the next assertion fail plainly if the
        // fresh review resumed at question 2.
        waitFor(() -> !text(again, R.id.questionCount).isEmpty());
        assertEquals("1 of 4", text(again, R.id.questionCount));
    }

    @Test
    public void backFromTheReviewWhileOfflineLeavesForTheCompletedTests() throws Exception {
        int userId = signedInUser(1).getUserId();
        submittedByRest(userId, 1, 1, 1001, "25 m");
        Activity hub = testHub();
        row(completedTab(hub), 0).findViewById(R.id.startTest).performClick();
        final Activity review = open(startedBy(hub, TestResultActivity_.class));
        waitFor(() -> "1 of 4".equals(text(review, R.id.questionCount)));

        // Removing the active network before back forces the offline path, which starts the hub
        // instead of rate-us.
        shadowOf((ConnectivityManager) review.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        review.onBackPressed();
        Intent completed = startedBy(review, TestActivity_.class);
        assertNotNull("back leaves for the hub", completed);
        // The hub must be started with navigation status 2, the value this test ties to the
        // completed tests.
        assertEquals(2, completed.getIntExtra("ETestNavigationStatus", 0));
    }

    @Test
    public void analyticsGiveRankScoreAccuracyPercentileAndSectionsFromTheAttempts() throws Exception {
        // Two takers of the premium mock: the user (7 of 16) and a friend with every answer right (16).
        int friend = newAccount();
        // The friend buys and submits the premium mock first, so the user's attempt is ranked
        // against an existing one.
        boughtByRest(friend, 2);
        submittedByRest(friend, 2, 2, 1005, "Displacement", 1006, "Vacuum", 1007, "O negative", 1008, "Beta cells");
        int userId = signedInUser(1).getUserId();
        boughtByRest(userId, 2);
        submittedByRest(userId, 2, 2, 1005, "Displacement", 1006, "Water", 1007, "O negative");

        Activity hub = testHub();
        ListView list = completedTab(hub);
        assertEquals("Premium Mock 1", text(row(list, 0), R.id.testQuizName));
        // No solution PDF for this test, so no PDF button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.downloadAsPDF).getVisibility());
        row(list, 0).findViewById(R.id.viewAnalytics).performClick();
        final Activity analytics = open(startedBy(hub, TestAnalyticsActivity_.class));
        final LinearLayout sections = analytics.findViewById(R.id.sectionalSummary_RecyclerView);
        final LinearLayout questions = analytics.findViewById(R.id.testQnSummaryRV);
        // Rank, section rows and question rows fill in separately, so the wait covers all three.
        waitFor(() -> !text(analytics, R.id.rankNumberTxt).isEmpty() && sections.getChildCount() == 2 && questions.getChildCount() == 2);
        // Score 7 is Displacement and O negative right (+8) with Water wrong (-1) and the fourth
        // left blank. Accuracy 66 is 2 right of 3 attempted, truncated. Best 16 is the friend's
        // four right answers. Average 12 is (7 + 16) / 2 = 11.5 rounded. Rank 2/2 and percentile
        // 50 put the user below the one other taker.
        assertEquals("2/2", text(analytics, R.id.rankNumberTxt));
        assertEquals("7", text(analytics, R.id.scoreNumberTxt));
        assertEquals("66", text(analytics, R.id.accuracyCountTxt));
        assertEquals("50", text(analytics, R.id.percentileCountTxt));
        assertEquals("16", text(analytics, R.id.bestScoreNumberTxt));
        assertEquals("12", text(analytics, R.id.avgScoreNumberTxt));

        // Physics: right and wrong (4 - 1); Biology: right and blank.
        View physics = sections.getChildAt(0);
        assertEquals("Physics", text(physics, R.id.txtTitle));
        assertEquals("3", text(physics, R.id.score));
        assertEquals("2", text(physics, R.id.attempted));
        // Accuracy 50 is one right of the two Physics questions attempted.
        assertEquals("50", text(physics, R.id.accuracy));
        // Biology is the second child of the question summary, not of the section summary.
        View biology = questions.getChildAt(1);
        assertEquals("Biology", text(biology, R.id.txtTitle));
        assertEquals("1", text(biology, R.id.correct));
        assertEquals("0", text(biology, R.id.wrong));
        assertEquals("1", text(biology, R.id.skipped));
    }

    @Test
    public void reportAFaultyQuestion() throws Exception {
        int userId = signedInUser(1).getUserId();
        submittedByRest(userId, 1, 1, 1001, "25 m");
        Activity hub = testHub();
        row(completedTab(hub), 0).findViewById(R.id.startTest).performClick();
        final Activity review = open(startedBy(hub, TestResultActivity_.class));
        waitFor(() -> "1 of 4".equals(text(review, R.id.questionCount)));
        // The report button shows before any report, and the end of this test checks that it is
        // gone afterwards.
        assertEquals(View.VISIBLE, review.findViewById(R.id.questionFeedback).getVisibility());

        click(review, R.id.questionFeedback);
        Intent report = startedBy(review, ReportQuestionActivity_.class);
        // The report screen receives the id of the question on view, the first one.
        assertEquals(1001, report.getIntExtra("QuestionId", 0));
        // The review is paused before the popup opens so that comeBack later replays its resume.
        leave(review);
        final Activity popup = open(report);
        assertEquals("Not now", text(popup, R.id.notNowButton));
        assertEquals("Submit", text(popup, R.id.submitButton));
        click(popup, R.id.radioIncorrect);
        click(popup, R.id.submitButton);
        // Submitting closes the popup at once, while the thanks toast comes afterwards, hence the
        // wait.
        assertTrue(popup.isFinishing());
        waitFor(() -> popup.getString(R.string.thanks_msg_feedback).equals(ShadowToast.getTextOfLatestToast()));

        // Back on the question, it cannot be reported twice.
        comeBack(review);
        assertEquals(View.GONE, review.findViewById(R.id.questionFeedback).getVisibility());
    }

    @Test
    public void aWeeklyTestKeepsItsAnswersAndAnalyticsUntilItsEndDate() throws Exception {
        int userId = signedInUser(1).getUserId();
        submittedByRest(userId, 3, 4, 1013, "Semi-conservative");
        Activity hub = testHub();
        ListView blueprints = hub.findViewById(R.id.bluePrintListView);
        // Position 1 of the blueprint drawer selects the blueprint whose tab holds the single
        // weekly test.
        blueprints.performItemClick(row(blueprints, 1), 1, 1);
        final ListView list = hub.findViewById(R.id.test_ListView);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View weekly = row(completedTab(hub), 0);
        assertEquals("Weekly Biology 1", text(weekly, R.id.testQuizName));
        // Before its end date a weekly test hides review, analytics, score and PDF, and shows only
        // when its result will be announced.
        assertEquals(View.GONE, weekly.findViewById(R.id.startTest).getVisibility());
        assertEquals(View.GONE, weekly.findViewById(R.id.viewAnalytics).getVisibility());
        assertEquals(View.GONE, weekly.findViewById(R.id.testClosingDate).getVisibility());
        assertEquals(View.GONE, weekly.findViewById(R.id.downloadAsPDF).getVisibility());
        assertTrue(text(weekly, R.id.notificationTV).startsWith("Result will be announced in "));
    }
}
