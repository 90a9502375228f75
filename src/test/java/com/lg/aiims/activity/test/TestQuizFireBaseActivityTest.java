/*
 * Robolectric job tests that drive the quiz screen backed by the realtime database for a fresh
 * grade 2 account. Each test opens the hub, enrols and starts a test, then answers, bookmarks,
 * moves, pauses, resumes or submits it. Most steps come from shared helpers in TestSeries and
 * TestQuizActivityTest. Answers are checked against what the backend stored for the user, so
 * `userId` is carried from sign-in to every `saved` lookup.
 */
package com.lg.aiims.activity.test;

import static com.lg.aiims.activity.Screens.click;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.shown;
import static com.lg.aiims.activity.Screens.tap;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static com.lg.aiims.activity.test.TestQuizActivityTest.pickInDrawer;
import static com.lg.aiims.activity.test.TestQuizActivityTest.bookmarkThreeTimes;
import static com.lg.aiims.activity.test.TestQuizActivityTest.leaveOfflineAndComeBack;
import static com.lg.aiims.activity.test.TestQuizActivityTest.saved;
import static com.lg.aiims.activity.test.TestQuizActivityTest.startFirstAvailable;
import static com.lg.aiims.activity.test.TestQuizActivityTest.startFirstEnrolled;
import static com.lg.aiims.activity.test.TestSeries.pauseAndResume;
import static com.lg.aiims.activity.test.TestSeries.row;
import static com.lg.aiims.activity.test.TestSeries.signedInUser;
import static com.lg.aiims.activity.test.TestSeries.startedBy;
import static com.lg.aiims.activity.test.TestSeries.submitAndScore;
import static com.lg.aiims.activity.test.TestSeries.submitted;
import static com.lg.aiims.activity.test.TestSeries.testHub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.lg.aiims.JobTest;
import com.lg.aiims.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Taking a timed test of a course whose questions come from the realtime database (grade 2). */
@RunWith(RobolectricTestRunner.class)
public class TestQuizFireBaseActivityTest extends JobTest {

    @Test
    public void takeAFirebaseTestAnswerMarkMovePauseResumeAndSubmit() throws Exception {
        // The id is kept because the stored answer and review mark are read back per user,
        // question 1016 and 1017 below.
        final int userId = signedInUser(2).getUserId();
        final Activity hub = testHub();
        final ListView list = hub.findViewById(R.id.test_ListView);
        // For grade 2 the first row of the hub's first blueprint is the free nursing mock, which
        // is enrolled in next.
        assertEquals("NURSING FREE MOCK", text(row(list, 0), R.id.testTitle));
        row(list, 0).findViewById(R.id.enrollBtn).performClick();
        // Enrolling reloads the list; the row is rebuilt by the adapter on each `row` call, so the
        // poll waits until the single row offers a start button.
        waitFor(() -> list.getAdapter().getCount() == 1 && row(list, 0).findViewById(R.id.startTest) != null);
        row(list, 0).findViewById(R.id.startTest).performClick();
        // `startedBy` keeps the last intent for the instructions class, passing over other screens
        // the hub started.
        Activity instructions = open(startedBy(hub, TestInstructionActivity_.class));
        click(instructions, R.id.goButton);

        final Activity quiz = open(startedBy(instructions, TestQuizFireBaseActivity_.class));
        // Questions arrive asynchronously, so the counter reading "1 of 2" is the sign that the
        // first question is on screen.
        waitFor(() -> "1 of 2".equals(text(quiz, R.id.questionCount)));
        assertEquals("Nursing Foundations", text(quiz, R.id.sectionName));
        assertTrue(shown(quiz, R.id.quizDirection).contains("What is the normal resting pulse rate of an adult?"));
        // Tapping a choice saves it on the backend; the poll waits until the stored answer for
        // question 1016 holds choice B's text.
        tap(quiz, R.id.txtChoiceB);
        waitFor(() -> "60-100 per minute".equals(saved(userId, 5, 1016).getUserAnswer()));
        // One bookmark click sets the stored review mark to 1.
        click(quiz, R.id.bookMarkMCQ);
        waitFor(() -> saved(userId, 5, 1016).getMarkForReview() == 1);

        click(quiz, R.id.nextQnButton);
        assertEquals("2 of 2", text(quiz, R.id.questionCount));
        assertTrue(shown(quiz, R.id.quizDirection).contains("Hand rubbing with an alcohol-based rub"));
        tap(quiz, R.id.txtChoiceA);
        waitFor(() -> "5 seconds".equals(saved(userId, 5, 1017).getUserAnswer()));
        // Picking item 0, 0 in the drawer jumps back, which the counter confirms as the first
        // question.
        pickInDrawer(quiz, 0, 0);
        assertEquals("1 of 2", text(quiz, R.id.questionCount));

        // The quiz is paused from its drawer and resumed from the hub; the reopened screen must
        // again show the first question.
        final Activity resumed = pauseAndResume(quiz, hub, TestQuizFireBaseActivity_.class);
        waitFor(() -> "1 of 2".equals(text(resumed, R.id.questionCount)));
        // With right +1 and wrong 0, a score of 1 out of 2 means exactly one of the two saved
        // answers counts as right.
        click(resumed, R.id.nextQnButton);

        // Nursing marks: right +1, wrong 0.
        assertEquals("You scored 1 out of 2", submitAndScore(resumed, hub));
    }

    /**
     * Enrols in the sectional series (two tests), submits the first from its last section, then
     * checks the second starts at its own first question rather than where the first was left.
     */
    @Test
    public void aFirebaseTestStartedAfterSubmittingAnotherOpensAtItsFirstQuestion() throws Exception {
        signedInUser(2);
        final Activity hub = testHub();
        ListView blueprints = hub.findViewById(R.id.bluePrintListView);
        // Position 1 selects the second blueprint, which lists only the sectional series.
        blueprints.performItemClick(row(blueprints, 1), 1, 1);
        final ListView list = hub.findViewById(R.id.test_ListView);
        waitFor(() -> list.getAdapter().getCount() == 1 && "NURSING SECTIONAL SERIES".equals(text(row(list, 0), R.id.testTitle)));
        row(list, 0).findViewById(R.id.enrollBtn).performClick();
        // Enrolling the series puts its two tests in the list.
        waitFor(() -> list.getAdapter().getCount() == 2 && row(list, 0).findViewById(R.id.startTest) != null);

        // The first mock is submitted from its last section.
        Activity first = startFirstEnrolled(hub, TestQuizFireBaseActivity_.class);
        // Two next clicks move through the sections to the last one, Community Health.
        click(first, R.id.nextQnButton);
        click(first, R.id.nextQnButton);
        assertEquals("Community Health", text(first, R.id.sectionName));
        submitted(first, R.id.submitTestButton, hub);
        // Once submitted, the first test drops out, leaving only Nursing Sectional 2.
        waitFor(() -> list.getAdapter().getCount() == 1 && "Nursing Sectional 2".equals(text(row(list, 0), R.id.testQuizName)));
        Activity second = startFirstEnrolled(hub, TestQuizFireBaseActivity_.class);
        assertEquals("1 of 3", text(second, R.id.questionCount));
        assertEquals("Anatomy", text(second, R.id.sectionName));
    }

    /**
     * Delegates the three bookmark toggles on question 1016 and the countdown check to the shared
     * helper.
     */
    @Test
    public void bookmarkingAFirebaseQuestionTogglesItsReviewMarkAndTheCountdownRuns() throws Exception {
        final int userId = signedInUser(2).getUserId();
        Activity quiz = startFirstAvailable(TestQuizFireBaseActivity_.class);
        bookmarkThreeTimes(quiz, userId, 5, 1016);
    }

    /**
     * Checks the first question is shown before the helper leaves the test offline and returns to
     * it.
     */
    @Test
    public void leavingAFirebaseTestWhileOfflineDoesNotLeaveItBlockedOnReturn() throws Exception {
        signedInUser(2);
        Activity quiz = startFirstAvailable(TestQuizFireBaseActivity_.class);
        assertEquals("1 of 2", text(quiz, R.id.questionCount));
        leaveOfflineAndComeBack(quiz);
    }
}
