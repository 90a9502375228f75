package com.lg.aiims.activity.test;

import static com.lg.aiims.activity.test.TestQuizActivityTest.pickInDrawer;
import static com.lg.aiims.activity.test.TestQuizActivityTest.saved;
import static com.lg.aiims.activity.test.TestSeries.click;
import static com.lg.aiims.activity.test.TestSeries.comeBack;
import static com.lg.aiims.activity.test.TestSeries.confirm;
import static com.lg.aiims.activity.test.TestSeries.leave;
import static com.lg.aiims.activity.test.TestSeries.open;
import static com.lg.aiims.activity.test.TestSeries.row;
import static com.lg.aiims.activity.test.TestSeries.shown;
import static com.lg.aiims.activity.test.TestSeries.signedInUser;
import static com.lg.aiims.activity.test.TestSeries.startedBy;
import static com.lg.aiims.activity.test.TestSeries.tap;
import static com.lg.aiims.activity.test.TestSeries.testHub;
import static com.lg.aiims.activity.test.TestSeries.text;
import static com.lg.aiims.activity.test.TestSeries.waitFor;
import static com.lg.aiims.activity.test.TestSeries.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.StandIns;
import com.lg.aiims.libraries.adapters.test.CompletedTestAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Taking a timed test of a course whose questions come from the realtime database (grade 2). */
@RunWith(RobolectricTestRunner.class)
public class TestQuizFireBaseActivityTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void takeAFirebaseTestAnswerMarkMovePauseResumeAndSubmit() throws Exception {
        final int userId = signedInUser(2).getUserId();
        final Activity hub = testHub();
        final ListView list = hub.findViewById(R.id.test_ListView);
        assertEquals("NURSING FREE MOCK", text(row(list, 0), R.id.testTitle));
        row(list, 0).findViewById(R.id.enrollBtn).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1 && row(list, 0).findViewById(R.id.startTest) != null);
        row(list, 0).findViewById(R.id.startTest).performClick();
        Activity instructions = open(startedBy(hub, TestInstructionActivity_.class));
        click(instructions, R.id.goButton);

        final Activity quiz = open(startedBy(instructions, TestQuizFireBaseActivity_.class));
        waitFor(() -> "1 of 2".equals(text(quiz, R.id.questionCount)));
        assertEquals("Nursing Foundations", text(quiz, R.id.sectionName));
        assertTrue(shown(quiz, R.id.quizDirection).contains("What is the normal resting pulse rate of an adult?"));
        tap(quiz, R.id.txtChoiceB);
        waitFor(() -> "60-100 per minute".equals(saved(userId, 5, 1016).getUserAnswer()));
        click(quiz, R.id.bookMarkMCQ);
        waitFor(() -> saved(userId, 5, 1016).getMarkForReview() == 1);

        click(quiz, R.id.nextQnButton);
        assertEquals("2 of 2", text(quiz, R.id.questionCount));
        assertTrue(shown(quiz, R.id.quizDirection).contains("Hand rubbing with an alcohol-based rub"));
        tap(quiz, R.id.txtChoiceA);
        waitFor(() -> "5 seconds".equals(saved(userId, 5, 1017).getUserAnswer()));
        pickInDrawer(quiz, 0, 0);
        assertEquals("1 of 2", text(quiz, R.id.questionCount));

        click(quiz, R.id.drawerPauseButton);
        confirm(quiz.getString(R.string.pause_confirmation_msg));
        leave(quiz);
        comeBack(hub);
        waitFor(() -> list.getAdapter().getCount() == 1
                && hub.getString(R.string.resume_test).equals(text(row(list, 0), R.id.startTest)));
        row(list, 0).findViewById(R.id.startTest).performClick();
        final Activity resumed = open(waitForScreen(hub, TestQuizFireBaseActivity_.class));
        waitFor(() -> "1 of 2".equals(text(resumed, R.id.questionCount)));
        click(resumed, R.id.nextQnButton);
        click(resumed, R.id.submitTestButton);
        confirm(resumed.getString(R.string.submit_confirmation_msg));
        leave(resumed);
        waitFor(() -> resumed.getString(R.string.submitted_test).equals(ShadowToast.getTextOfLatestToast()));

        // Nursing marks: right +1, wrong 0.
        comeBack(hub);
        final TextView noTest = hub.findViewById(R.id.no_available_test);
        waitFor(() -> hub.getString(R.string.no_enrolled_test_found).equals(noTest.getText().toString()));
        click(hub, R.id.completedTestBtn);
        waitFor(() -> list.getAdapter() instanceof CompletedTestAdapter && list.getVisibility() == View.VISIBLE);
        assertEquals("You scored 1 out of 2", text(row(list, 0), R.id.testClosingDate));
    }
}
