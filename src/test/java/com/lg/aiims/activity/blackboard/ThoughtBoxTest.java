/*
 * Drives ThoughtBox through real screens on top of seeded server data. Helpers go from the
 * dashboard through the optional subject chooser to the board. They read rows by building each
 * adapter view, and open screens by simulating item clicks and then opening the next intent that
 * was recorded. Some questions and answers are posted straight through LGRestClient inside
 * inBackground to set up data. Because lists and counts fill in asynchronously, the assertions on
 * them go through waitFor polling.
 */
package com.lg.aiims.activity.blackboard;

import static com.lg.aiims.activity.Screens.click;
import static com.lg.aiims.activity.Screens.dashboard;
import static com.lg.aiims.activity.Screens.inBackground;
import static com.lg.aiims.activity.Screens.nextStarted;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.rohansDashboard;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.AskQuestionActivity_;
import com.lg.aiims.activity.Screens;
import com.lg.aiims.activity.choose.ChooseSubjectActivity_;
import com.lg.aiims.fragment.blackboard.AvailableFragment;
import com.lg.aiims.fragment.blackboard.MyBoardFragment;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.pojos.request.blackboard.BBAddAnswerRequest;
import com.lg.aiims.pojos.request.blackboard.BBAddQuestionRequest;
import com.lg.aiims.pojos.request.blackboard.BBGetQuestionRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** ThoughtBox from the dashboard: the boards, asking, reading and reacting, closing, answering. */
@RunWith(RobolectricTestRunner.class)
public class ThoughtBoxTest extends JobTest {

    /**
     * MITOSIS is a seeded Biology question with one answer. FREE_FALL is seeded outside Biology,
     * so it must not appear on the Biology board.
     */
    private static final String MITOSIS = "Is there an easy way to remember the stages of mitosis?";
    private static final String FREE_FALL = "Why is the acceleration of a freely falling body independent of its mass?";

    /** Dashboard → ThoughtBox, choosing the subject when the chooser comes up. */
    private static Activity board(Activity landing, String subject) throws Exception {
        // The ThoughtBox button starts either the subject chooser or the board itself, depending
        // on whether a subject is already kept; both cases end at the assertion below.
        click(landing, R.id.thoughtBoxButton);
        Intent next = shadowOf(landing).getNextStartedActivity();
        if (next.getComponent().getClassName().equals(ChooseSubjectActivity_.class.getName())) {
            Activity chooser = open(next);
            ListView subjects = chooser.findViewById(R.id.subjectListView);
            // Each row is built fresh with a null convertView, and the button of the row whose
            // name matches case-insensitively is clicked, so "biology" would also pick "Biology".
            for (int i = 0; i < subjects.getAdapter().getCount(); i++) {
                View row = subjects.getAdapter().getView(i, null, subjects);
                if (((TextView) row.findViewById(R.id.nameTxt)).getText().toString().equalsIgnoreCase(subject)) {
                    row.findViewById(R.id.button).performClick();
                }
            }
            next = shadowOf(chooser).getNextStartedActivity();
        }
        assertEquals(BlackBoardActivity_.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /**
     * Looks the tab up by fragment class among the attached support fragments and returns its root
     * view. A missing fragment raises AssertionError, so the test fails with the class name rather
     * than a null pointer.
     */
    private static View tab(Activity board, Class<? extends Fragment> kind) {
        for (Fragment fragment : ((FragmentActivity) board).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    private static ListView available(Activity board) throws Exception {
        ListView list = tab(board, AvailableFragment.class).findViewById(R.id.availableListView);
        // The available list has no adapter until its data arrives, so callers get it only once
        // the adapter is set.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static ListView myBoard(Activity board) throws Exception {
        ((TabLayout) board.findViewById(R.id.tabanim_tabs)).getTabAt(1).select();
        Screens.idle();
        return tab(board, MyBoardFragment.class).findViewById(R.id.listView);
    }

    private static List<String> questions(ListView list) {
        List<String> questions = new ArrayList<>();
        // A list whose adapter is still null gives an empty result instead of failing, which lets
        // the waitFor loops keep polling.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            questions.add(text(list.getAdapter().getView(i, null, list), R.id.txtQuestion));
        }
        return questions;
    }

    /** The list row of the question as the board shows it now. */
    private static View row(ListView list, String question) {
        // Returns null while the question is not yet on the board, so callers can poll with
        // row(...) != null.
        int row = questions(list).indexOf(question);
        return row < 0 ? null : list.getAdapter().getView(row, null, list);
    }

    private static Activity openQuestion(Activity board, ListView list, String question) throws Exception {
        int row = questions(list).indexOf(question);
        // The row index is passed as both position and id to the click, and the screen the board
        // starts in response is opened.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return open(shadowOf(board).getNextStartedActivity());
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Polls until the latest toast has exactly this text, for toasts that come after a server
        // reply.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Posts a question for a user through the app's REST client, as AskQuestionActivity does. */
    private static void asked(int userId, int subjectId, String question) throws Exception {
        BBAddQuestionRequest request = new BBAddQuestionRequest();
        request.setAskedBy(userId);
        // Uses the same state, language and grade ids as answeredOwn's search, so a question
        // posted here is the one that search finds.
        request.setStateId(24);
        request.setLanguageId(1);
        request.setGradeId(1);
        request.setSubjectId(subjectId);
        request.setQuestion(question);
        // The add call runs inside inBackground, and the test fails right away unless the server
        // reports success.
        assertTrue(inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setAddQuestionParams(request);
            return client.addQuestion();
        }).getStatus().isSuccess());
    }

    /** Answers the user's only question of the subject through the app's REST client, as AddAnswerActivity does. */
    private static void answeredOwn(int userId, int subjectId, String answer) throws Exception {
        BBGetQuestionRequest search = new BBGetQuestionRequest();
        search.setAskedBy(userId);
        search.setStateId(24);
        search.setLanguageId(1);
        search.setGradeId(1);
        search.setSubjectId(subjectId);
        BBAddAnswerRequest request = new BBAddAnswerRequest();
        request.setAnsweredBy(userId);
        request.setAnswer(answer);
        assertTrue(inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setSearchParams(search);
            // Takes the first search result, so this relies on the user having exactly one
            // question in that subject.
            request.setQuestionId(client.getAllQuestion().getData().getLgbbquestionEntities()[0].getQuestionId());
            client.setAddAnswerParams(request);
            return client.addAnswer();
        }).getStatus().isSuccess());
    }

    @Test
    public void thoughtBoxAsksForASubjectThenShowsAvailableAndMyBoard() throws Exception {
        Activity board = board(dashboard(), "Biology");
        ListView available = available(board);
        assertTrue(questions(available).contains(MITOSIS));
        assertFalse("only the chosen subject", questions(available).contains(FREE_FALL));

        ListView mine = myBoard(board);
        TextView none = tab(board, MyBoardFragment.class).findViewById(R.id.noContent);
        // My Board may fill with questions or show the noQuestion text; either way it must not
        // list another user's question.
        waitFor(() -> mine.getAdapter() != null || none.getText().toString().equals(board.getString(R.string.noQuestion)));
        assertFalse("someone else's question", questions(mine).contains(MITOSIS));

        // The subject is kept: back on the dashboard, ThoughtBox opens without the chooser.
        board.onBackPressed();
        // Back from the board starts the dashboard, and the second ThoughtBox click skips the
        // chooser because the subject was kept.
        Activity landing = open(shadowOf(board).getNextStartedActivity());
        click(landing, R.id.thoughtBoxButton);
        assertEquals(BlackBoardActivity_.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyQuestionIsRefusedAndAPostedOneShowsOnMyBoard() throws Exception {
        Activity board = board(dashboard(), "Physics");
        myBoard(board);
        tab(board, MyBoardFragment.class).findViewById(R.id.button).performClick();
        Intent ask = shadowOf(board).getNextStartedActivity();
        assertEquals(AskQuestionActivity_.class.getName(), ask.getComponent().getClassName());
        Activity asking = open(ask);
        assertEquals("Physics", text(asking, R.id.subjectName));

        // An empty submit only shows the ask_question_empty toast and starts no screen.
        click(asking, R.id.submitButton);
        assertEquals(asking.getString(R.string.ask_question_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(asking).getNextStartedActivity());

        String question = "What is the SI unit of impulse?";
        ((EditText) asking.findViewById(R.id.questionText)).setText(question);
        click(asking, R.id.submitButton);
        // A posted question leads to a new board, and the question appears on its My Board once
        // the list reloads.
        Activity again = open(nextStarted(asking));
        assertEquals(asking.getString(R.string.ask_question_posted), ShadowToast.getTextOfLatestToast());
        ListView mine = myBoard(again);
        waitFor(() -> questions(mine).contains(question));
    }

    @Test
    public void readAQuestionAndItsAnswerReportItLikeItAndCloseMyOwn() throws Exception {
        String mine = "Which organelle makes most of the cell's ATP?";
        // User 1 and subject 2 must be the dashboard user and Biology, since this question is
        // later looked for on that board's My Board as the user's own.
        asked(1, 2, mine);
        Activity board = board(dashboard(), "Biology");
        Activity details = openQuestion(board, available(board), MITOSIS);
        assertEquals(MITOSIS, text(details, R.id.txtQuestion));
        // The count is shown as number plus "Answers", so one answer reads "1 Answers".
        assertEquals("1 Answers", text(details, R.id.answerDisplayText));
        assertTrue(text(details, R.id.txtAskedOn).startsWith("Asked by Rohan Mehta on "));
        ListView answers = details.findViewById(R.id.answerListView);
        answers.performItemClick(answers.getAdapter().getView(0, null, answers), 0, 0);
        Activity answer = open(shadowOf(details).getNextStartedActivity());
        assertEquals("Remember PMAT: prophase, metaphase, anaphase, telophase.", text(answer, R.id.txtAnswer));
        assertTrue(text(answer, R.id.txtAnsweredBy).startsWith("Answered by you on "));

        // Marking as spam is confirmed only by the feedback_thanks toast.
        click(details, R.id.btnMarkAsSpam);
        waitForToast(details.getString(R.string.feedback_thanks));
        click(details, R.id.showFeedbackButton);
        waitFor(() -> details.findViewById(R.id.feedbackLayout).getVisibility() == View.VISIBLE);
        assertTrue(details.findViewById(R.id.btnLike).isEnabled());
        click(details, R.id.btnLike);
        // After a like, the layout goes back to showing the feedback button. Reopening the
        // feedback shows the new count, and the other reaction disabled, since each person gets
        // one like or flag.
        waitFor(() -> details.findViewById(R.id.feedbackButtonLayout).getVisibility() == View.VISIBLE);
        click(details, R.id.showFeedbackButton);
        waitFor(() -> "1".equals(text(details, R.id.txtLikeCount)));
        assertFalse("one like or flag per person", details.findViewById(R.id.btnInCorrect).isEnabled());

        // My own question offers Close instead of an answer; once closed it takes no answers.
        ListView myQuestions = myBoard(board);
        waitFor(() -> questions(myQuestions).contains(mine));
        Activity own = openQuestion(board, myQuestions, mine);
        // On one's own question the answer button is labelled Close, and pressing it closes the
        // question and starts a new board.
        assertEquals(own.getString(R.string.closeQuestionBtn), text(own, R.id.addAnswerButton));
        click(own, R.id.addAnswerButton);
        Activity after = open(nextStarted(own));
        ListView myAfter = myBoard(after);
        // A closed question's row is drawn in the DarkGray resource colour. The test polls until
        // the reloaded row has that text colour.
        int grey = after.getResources().getColor(R.color.DarkGray);
        waitFor(() -> row(myAfter, mine) != null
                && ((TextView) row(myAfter, mine).findViewById(R.id.txtQuestion)).getCurrentTextColor() == grey);
        Activity closed = openQuestion(after, myAfter, mine);
        // Opening a closed question gives the closedQuestion toast and hides the answer button.
        assertEquals(closed.getString(R.string.closedQuestion), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, closed.findViewById(R.id.addAnswerButton).getVisibility());
    }

    @Test
    public void answerSomeonesQuestionOnceAndReactToAnAnswer() throws Exception {
        String question = "Why do plant cells have a cell wall?";
        asked(1, 2, question);
        // The question is asked as user 1 but answered from rohansDashboard(), so a different user
        // answers it.
        Activity board = board(rohansDashboard(), "Biology");
        Activity details = openQuestion(board, available(board), question);
        assertEquals(details.getString(R.string.addAnswerBtn), text(details, R.id.addAnswerButton));
        click(details, R.id.addAnswerButton);
        Activity answering = open(shadowOf(details).getNextStartedActivity());
        assertEquals(question, text(answering, R.id.txtQuestion));

        // An empty answer is refused with the add_answer_empty toast before any text is entered.
        click(answering, R.id.submitButton);
        assertEquals(answering.getString(R.string.add_answer_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) answering.findViewById(R.id.answerText)).setText("It keeps the cell's shape and stops it bursting.");
        click(answering, R.id.submitButton);
        Activity after = open(nextStarted(answering));
        assertEquals(answering.getString(R.string.add_answer_posted), ShadowToast.getTextOfLatestToast());

        ListView list = available(after);
        // The board's answer count for the question reaches "1" once the list reloads. The answer
        // button is then gone, so the same user cannot answer twice.
        waitFor(() -> row(list, question) != null && "1".equals(text(row(list, question), R.id.txtAnswerCount)));
        Activity again = openQuestion(after, list, question);
        assertEquals("1 Answers", text(again, R.id.answerDisplayText));
        assertEquals(View.GONE, again.findViewById(R.id.addAnswerButton).getVisibility());

        // Rohan likes Asha's answer to his own question.
        Activity mitosis = openQuestion(after, available(after), MITOSIS);
        ListView answers = mitosis.findViewById(R.id.answerListView);
        answers.performItemClick(answers.getAdapter().getView(0, null, answers), 0, 0);
        Activity answer = open(shadowOf(mitosis).getNextStartedActivity());
        click(answer, R.id.btnLike);
        waitForToast(answer.getString(R.string.feedback_thanks));
        click(answer, R.id.showFeedbackButton);
        waitFor(() -> "1".equals(text(answer, R.id.txtLikeCount)));
    }

    @Test
    public void aQuestionAndAnswerFromSomeoneWithNoFirstNameOrPictureShowToOthers() throws Exception {
        String question = "How many chambers does the human heart have?";
        // Registers a user with a null first name and a null picture, and uses the returned id to
        // ask and answer.
        int nameless = Screens.registered("fb-nameless", null, "Khan", "nameless@example.com", null);
        asked(nameless, 2, question);
        answeredOwn(nameless, 2, "Four: two atria and two ventricles.");
        Activity board = board(dashboard(), "Biology");
        Activity details = openQuestion(board, available(board), question);
        ListView answers = details.findViewById(R.id.answerListView);
        answers.performItemClick(answers.getAdapter().getView(0, null, answers), 0, 0);
        Activity answer = open(shadowOf(details).getNextStartedActivity());
        assertEquals("Four: two atria and two ventricles.", text(answer, R.id.txtAnswer));
        // The missing first name is shown as empty, so "Answered by " is followed by a second
        // space before "Khan".
        assertTrue(text(answer, R.id.txtAnsweredBy).startsWith("Answered by  Khan on "));
    }
}
