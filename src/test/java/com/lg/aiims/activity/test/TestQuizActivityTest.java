package com.lg.aiims.activity.test;

import static com.lg.aiims.activity.Screens.click;
import static com.lg.aiims.activity.Screens.comeBack;
import static com.lg.aiims.activity.Screens.inBackground;
import static com.lg.aiims.activity.Screens.leave;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.pass;
import static com.lg.aiims.activity.Screens.shown;
import static com.lg.aiims.activity.Screens.tap;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static com.lg.aiims.activity.test.TestSeries.boughtByRest;
import static com.lg.aiims.activity.test.TestSeries.pauseAndResume;
import static com.lg.aiims.activity.test.TestSeries.row;
import static com.lg.aiims.activity.test.TestSeries.signedInUser;
import static com.lg.aiims.activity.test.TestSeries.startedBy;
import static com.lg.aiims.activity.test.TestSeries.submitAndScore;
import static com.lg.aiims.activity.test.TestSeries.submitted;
import static com.lg.aiims.activity.test.TestSeries.testHub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.Screens;
import com.lg.aiims.libraries.adapters.test.EnrolledTestViewAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.pojos.response.test.LgtestquizanswerEntity;
import com.lg.aiims.pojos.response.test.TestQuestionNumbersSectionResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Taking a timed test whose questions come from the REST backend. */
@RunWith(RobolectricTestRunner.class)
public class TestQuizActivityTest extends JobTest {

    /** The user's attempt at the quiz as the backend holds it, read with the app's REST client. */
    static TestQuestionNumbersSectionResponse attempt(int userId, int testQuizId) {
        try {
            return inBackground(() -> new LGRestClient().getTestQuestion(userId, testQuizId));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The answer the backend holds for the user's question. */
    static LgtestquizanswerEntity saved(int userId, int testQuizId, int questionId) {
        for (LgtestquizanswerEntity answer : attempt(userId, testQuizId).getData().getLgtestquizanswerEntities()) {
            if (answer.getQuestionId() == questionId) {
                return answer;
            }
        }
        throw new AssertionError("no question " + questionId);
    }

    /** Taps a question number in the drawer's palette: the section's grid, the number's cell. */
    static void pickInDrawer(Activity quiz, int section, int cell) {
        ExpandableListView palette = quiz.findViewById(R.id.drawerQuestionList);
        ViewGroup grid = (ViewGroup) palette.getExpandableListAdapter().getChildView(section, 0, true, null, palette);
        GridView numbers = grid.findViewById(R.id.gridView);
        numbers.getAdapter().getView(cell, null, numbers).findViewById(R.id.questionNumberLayout).performClick();
    }

    @Test
    public void takeATimedTestAnswerMarkMovePauseResumeAndSubmit() throws Exception {
        final int userId = signedInUser(1).getUserId();
        final Activity hub = testHub();
        final ListView list = hub.findViewById(R.id.test_ListView);
        row(list, 0).findViewById(R.id.enrollBtn).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1 && row(list, 0).findViewById(R.id.startTest) != null);
        row(list, 0).findViewById(R.id.startTest).performClick();

        Activity instructions = open(startedBy(hub, TestInstructionActivity_.class));
        assertEquals("Free Mock 1", text(instructions, R.id.title));
        assertTrue(text(instructions, R.id.instructionTxt).contains("This test has 4 questions."));
        click(instructions, R.id.goButton);
        final Activity quiz = open(startedBy(instructions, TestQuizActivity_.class));
        waitFor(() -> "1 of 4".equals(text(quiz, R.id.questionCount)));
        assertEquals("Physics", text(quiz, R.id.sectionName));
        assertTrue(shown(quiz, R.id.quizDirection).contains("How far does it travel in 5 s?"));

        tap(quiz, R.id.txtChoiceC);
        waitFor(() -> "25 m".equals(saved(userId, 1, 1001).getUserAnswer()));
        click(quiz, R.id.bookMarkMCQ);
        waitFor(() -> saved(userId, 1, 1001).getMarkForReview() == 1);

        click(quiz, R.id.nextQnButton);
        assertEquals("2 of 4", text(quiz, R.id.questionCount));
        tap(quiz, R.id.txtChoiceB);
        waitFor(() -> "Ampere".equals(saved(userId, 1, 1002).getUserAnswer()));

        // The drawer's palette moves to the last question, in the Biology section.
        pickInDrawer(quiz, 1, 1);
        assertEquals("4 of 4", text(quiz, R.id.questionCount));
        assertEquals("Biology", text(quiz, R.id.sectionName));
        tap(quiz, R.id.txtChoiceB);
        waitFor(() -> "37 C".equals(saved(userId, 1, 1004).getUserAnswer()));

        // Pause from the drawer; the hub offers to resume, and the test reopens where it was left.
        final Activity resumed = pauseAndResume(quiz, hub, TestQuizActivity_.class);
        assertTrue(quiz.isFinishing());
        waitFor(() -> "4 of 4".equals(text(resumed, R.id.questionCount)));
        assertEquals("Submit", text(resumed, R.id.submitTestButton));

        // 25 m right (+4), Ampere wrong (-1), the third left blank, 37 C right (+4).
        assertEquals("You scored 7 out of 16", submitAndScore(resumed, hub));
    }

    /** Starts the quiz of the enrolled tab's first row through its instructions. */
    static Activity startFirstEnrolled(Activity hub, Class<? extends Activity> quizScreen) throws Exception {
        row(hub.findViewById(R.id.test_ListView), 0).findViewById(R.id.startTest).performClick();
        Activity instructions = open(startedBy(hub, TestInstructionActivity_.class));
        click(instructions, R.id.goButton);
        final Activity quiz = open(startedBy(instructions, quizScreen));
        waitFor(() -> !text(quiz, R.id.questionCount).isEmpty());
        return quiz;
    }

    @Test
    public void aTestStartedAfterSubmittingAnotherOpensAtItsFirstQuestionAndIsNotSubmittedWhenLeft() throws Exception {
        final int userId = signedInUser(1).getUserId();
        boughtByRest(userId, 2);
        final Activity hub = testHub();
        final ListView list = hub.findViewById(R.id.test_ListView);
        click(hub, R.id.enrolledTestBtn);
        waitFor(() -> list.getAdapter() instanceof EnrolledTestViewAdapter && list.getAdapter().getCount() == 2);
        Activity first = startFirstEnrolled(hub, TestQuizActivity_.class);
        pickInDrawer(first, 1, 0);
        assertEquals("3 of 4", text(first, R.id.questionCount));
        submitted(first, R.id.submit, hub);

        // The second mock is begun; reporting the question on view covers the screen for a while.
        waitFor(() -> list.getAdapter().getCount() == 1 && "Premium Mock 2".equals(text(row(list, 0), R.id.testQuizName)));
        Activity second = startFirstEnrolled(hub, TestQuizActivity_.class);
        assertEquals("1 of 4", text(second, R.id.questionCount));
        assertEquals("Physics", text(second, R.id.sectionName));
        click(second, R.id.questionFeedback);
        leave(second);
        // Leaving saves the question on view (or, before the mend, submitted the whole test).
        waitFor(() -> !attempt(userId, 3).getStatus().isSuccess()
                || attempt(userId, 3).getData().getLgtestquizanswerEntities().stream().anyMatch(a -> a.getVisited() == 1));
        assertTrue("the second mock is still open", attempt(userId, 3).getStatus().isSuccess());
    }

    /** Enrols in the hub's first available test and starts it. */
    static Activity startFirstAvailable(Class<? extends Activity> quizScreen) throws Exception {
        Activity hub = testHub();
        final ListView list = hub.findViewById(R.id.test_ListView);
        row(list, 0).findViewById(R.id.enrollBtn).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1 && row(list, 0).findViewById(R.id.startTest) != null);
        return startFirstEnrolled(hub, quizScreen);
    }

    /** Bookmarks the question on view three times (1, 0, 1 saved); the clock keeps running after each. */
    static void bookmarkThreeTimes(Activity quiz, int userId, int testQuizId, int questionId) throws Exception {
        for (int mark : new int[]{1, 0, 1}) {
            click(quiz, R.id.bookMarkMCQ);
            waitFor(() -> saved(userId, testQuizId, questionId).getMarkForReview() == mark);
            String clock = text(quiz, R.id.title);
            pass(Duration.ofSeconds(2));
            assertNotEquals("the countdown runs", clock, text(quiz, R.id.title));
        }
    }

    @Test
    public void bookmarkingAQuestionTogglesItsReviewMarkAndTheCountdownRuns() throws Exception {
        final int userId = signedInUser(1).getUserId();
        Activity quiz = startFirstAvailable(TestQuizActivity_.class);
        bookmarkThreeTimes(quiz, userId, 1, 1001);
    }

    @Test
    public void theTimeSpentOnAQuestionIsSavedToItWhenMovingOn() throws Exception {
        final int userId = signedInUser(1).getUserId();
        final Activity quiz = startFirstAvailable(TestQuizActivity_.class);
        Screens.settle();
        pass(Duration.ofSeconds(5));
        click(quiz, R.id.nextQnButton);
        waitFor(() -> saved(userId, 1, 1001).getQuestionTimeTaken() >= 5);
        assertEquals(0, saved(userId, 1, 1002).getQuestionTimeTaken());

        // The second question is left for the last one through the drawer.
        Screens.settle();
        pass(Duration.ofSeconds(7));
        pickInDrawer(quiz, 1, 1);
        assertEquals("4 of 4", text(quiz, R.id.questionCount));
        waitFor(() -> saved(userId, 1, 1002).getQuestionTimeTaken() >= 7);
        assertEquals(0, saved(userId, 1, 1004).getQuestionTimeTaken());
    }

    @Test
    public void leavingWhileOfflineDoesNotLeaveTheTestBlockedOnReturn() throws Exception {
        signedInUser(1);
        Activity quiz = startFirstAvailable(TestQuizActivity_.class);
        assertEquals("1 of 4", text(quiz, R.id.questionCount));
        leaveOfflineAndComeBack(quiz);
    }

    /** The connection drops and the learner steps away: the pause has nothing it can send, and leaves nothing over the test. */
    static void leaveOfflineAndComeBack(Activity quiz) {
        shadowOf((ConnectivityManager) quiz.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        leave(quiz);
        comeBack(quiz);
        assertFalse("the pause's progress HUD still covers the test", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTestOpenedAfterAnotherAccountsTestStartsFromItsOwnAnswers() throws Exception {
        // Someone marks the mock's first question for review and leaves it open.
        final int earlier = signedInUser(1).getUserId();
        click(startFirstAvailable(TestQuizActivity_.class), R.id.bookMarkMCQ);
        waitFor(() -> saved(earlier, 1, 1001).getMarkForReview() == 1);

        // Another account opens the same mock on the phone: nothing of the first one's is saved to it.
        final int userId = signedInUser(1).getUserId();
        startFirstAvailable(TestQuizActivity_.class);
        Screens.settle();
        assertEquals(0, saved(userId, 1, 1001).getMarkForReview());
    }
}
