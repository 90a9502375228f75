/*
 * Drives the daily current affairs screens under Robolectric, from the dashboard's quiz part into
 * the quiz list and into single quizzes. quizList and play are the shared path: quizList waits for
 * the two-row list, and play taps a row's Start Now, checks that the started intent names
 * CurrentAffairQuizActivity_, opens it and waits for its question count. Each test chains these
 * screens through intents: back or Exit on a quiz starts the list again, and that intent is opened
 * to carry on. The progress kept per quiz is checked on screen when a quiz is reopened, and in the
 * "CurrentAffair" shared preferences in the last test.
 */
package com.lg.aiims.activity.dailycurrentaffair;

import static com.lg.aiims.activity.Screens.clickNext;
import static com.lg.aiims.activity.Screens.html;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.tap;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.Screens;
import com.lg.aiims.pojos.response.dailycurrectaffair.DailyCurrentAffairQuestionResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Daily current affairs from the dashboard: the list of quizzes, playing one, its progress kept per quiz. */
@RunWith(RobolectricTestRunner.class)
public class DailyCurrentAffairTest extends JobTest {

    /** The list of quizzes, newest first, once it has come back from the server. */
    private static RecyclerView quizList(final Activity list) throws InterruptedException {
        final RecyclerView quizzes = list.findViewById(R.id.currentAffairQuiz_RecyclerView);
        // Exactly two rows ties this helper to the two-quiz list of the dashboard used here; the
        // one-quiz test waits for its own single row instead.
        waitFor("quizzes", () -> quizzes.getChildCount() == 2);
        return quizzes;
    }

    /** Taps a quiz's Start Now and returns the quiz screen with the question count shown. */
    private static Activity play(Activity list, int row) throws Exception {
        quizList(list).getChildAt(row).findViewById(R.id.startBtn).performClick();
        // Robolectric hands each started intent out once, so the next call returns a later one or
        // null, which the exit test relies on.
        Intent quiz = shadowOf(list).getNextStartedActivity();
        assertEquals(CurrentAffairQuizActivity_.class.getName(), quiz.getComponent().getClassName());
        final Activity screen = open(quiz);
        // Only the " / 2" ending is awaited, so the same helper serves a quiz that reopens on its
        // second question.
        waitFor("questions", () -> text(screen.getWindow().getDecorView(), R.id.questionCount).endsWith(" / 2"));
        return screen;
    }

    @Test
    public void playAQuizAndFindItsProgressKeptWhileTheOtherStartsFresh() throws Exception {
        // clickNext returns the intent that the tap on the dashboard's quiz part started; the test
        // opens it itself.
        Intent affairs = clickNext(Screens.dashboard(1), R.id.currentAffairQuizPart);
        assertEquals(DailyCurrentAffairActivity_.class.getName(), affairs.getComponent().getClassName());
        Activity list = open(affairs);
        RecyclerView quizzes = quizList(list);
        // Newest first: row 0 holds Quiz 2 and row 1 holds Quiz 1, which the last part of this
        // test plays.
        assertEquals("Health News Quiz 2", text(quizzes.getChildAt(0), R.id.testName));
        assertEquals("2 Questions", text(quizzes.getChildAt(0), R.id.testSubTitle));
        assertEquals("Health News Quiz 1", text(quizzes.getChildAt(1), R.id.testName));

        Activity quiz = play(list, 0);
        assertEquals("1 / 2", text(quiz.getWindow().getDecorView(), R.id.questionCount));
        assertTrue(html(quiz.findViewById(R.id.quizDirection)).contains("World AIDS Day is observed on"));
        // B is a wrong pick, so it turns red while the right choice A is marked light green in the
        // same step.
        tap(quiz.findViewById(R.id.txtChoiceB));
        assertEquals(R.drawable.roundedcornerred, shadowOf(quiz.findViewById(R.id.txtChoiceB).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.roundedcornerlitegreen, shadowOf(quiz.findViewById(R.id.txtChoiceA).getBackground()).getCreatedFromResId());
        // The explanation is filled in once the question has been answered.
        assertTrue(html(quiz.findViewById(R.id.answerExplanationMCQ)).contains("every 1 December since 1988"));
        quiz.findViewById(R.id.nextQnButton).performClick();
        assertEquals("2 / 2", text(quiz.getWindow().getDecorView(), R.id.questionCount));
        // On the last of two questions, Exit is offered.
        assertTrue(quiz.findViewById(R.id.exitButton).isShown());
        assertEquals("Exit", text(quiz, R.id.exitButton));

        // Back does not just finish: it starts the list anew, so the intent is read from the
        // quiz's shadow.
        quiz.onBackPressed();
        Intent back = shadowOf(quiz).getNextStartedActivity();
        assertEquals(DailyCurrentAffairActivity_.class.getName(), back.getComponent().getClassName());

        // The same quiz opens where it was left, with the answer given.
        Activity again = play(open(back), 0);
        // The reopened quiz lands on the question last shown, the second one.
        assertEquals("2 / 2", text(again.getWindow().getDecorView(), R.id.questionCount));
        // Going back to question 1 shows that its stored answer still drives the red and green
        // choices.
        again.findViewById(R.id.previousQnButton).performClick();
        assertEquals(R.drawable.roundedcornerred, shadowOf(again.findViewById(R.id.txtChoiceB).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.roundedcornerlitegreen, shadowOf(again.findViewById(R.id.txtChoiceA).getBackground()).getCreatedFromResId());

        // The other quiz starts at its first question.
        again.onBackPressed();
        // Row 1 is the older quiz, which has kept no progress.
        Activity other = play(open(shadowOf(again).getNextStartedActivity()), 1);
        assertEquals("1 / 2", text(other.getWindow().getDecorView(), R.id.questionCount));
        assertTrue(html(other.findViewById(R.id.quizDirection)).contains("Which organisation declares a Public Health Emergency"));
    }

    @Test
    public void exitAtTheEndOpensTheListOnce() throws Exception {
        Activity quiz = play(open(clickNext(Screens.dashboard(1), R.id.currentAffairQuizPart)), 0);
        quiz.findViewById(R.id.nextQnButton).performClick();

        // The list it opens covers the quiz, which opens no second one when paused.
        Screens.click(quiz, R.id.exitButton);
        Screens.leave(quiz);
        Intent list = shadowOf(quiz).getNextStartedActivity();
        assertEquals(DailyCurrentAffairActivity_.class.getName(), list.getComponent().getClassName());
        assertNull(shadowOf(quiz).getNextStartedActivity());

        // Exit keeps the quiz's progress, as back does: played again, it opens on the last question.
        Activity again = play(open(list), 0);
        // The count is read from the activity here, not from its decor view as play does.
        assertEquals("2 / 2", text(again, R.id.questionCount));
    }

    /** A one-question true/false quiz: Exit in place of Next, and True answers and scores the question. */
    @Test
    public void aSingleTrueOrFalseQuestionIsAnsweredByTrueAndLeftByExit() throws Exception {
        // A newly registered account whose dashboard lists one quiz, a single true/false question.
        Screens.registered("fb-nisha-affairs", "Nisha", "Rao", "nisha.affairs@example.com", null);
        Activity landing = Screens.facebookDashboard("fb-nisha-affairs", "Nisha Rao", "nisha.affairs@example.com", 1);
        Activity list = open(clickNext(landing, R.id.currentAffairQuizPart));
        final RecyclerView quizzes = list.findViewById(R.id.currentAffairQuiz_RecyclerView);
        // quizList cannot be used here because it waits for two rows.
        waitFor("quizzes", () -> quizzes.getChildCount() == 1);
        assertEquals("Nursing News Quiz 1", text(quizzes.getChildAt(0), R.id.testName));

        quizzes.getChildAt(0).findViewById(R.id.startBtn).performClick();
        final Activity quiz = open(shadowOf(list).getNextStartedActivity());
        waitFor("question", () -> html(quiz.findViewById(R.id.quizQuestionTF)).contains("International Nurses Day is celebrated on the birthday of Florence Nightingale."));
        // With one question there is no Next, only Exit.
        assertFalse(quiz.findViewById(R.id.nextQnButton).isShown());
        assertTrue(quiz.findViewById(R.id.exitButton).isShown());
        assertEquals("True", text(quiz, R.id.trueButton));

        Screens.click(quiz, R.id.trueButton);
        Screens.click(quiz, R.id.exitButton);
        // The quiz is stored as Gson JSON in the "CurrentAffair" preferences, so it is read back
        // into the response type that the screen saves.
        DailyCurrentAffairQuestionResponse saved = new Gson().fromJson(quiz.getSharedPreferences("CurrentAffair", Context.MODE_PRIVATE)
                .getString("dailyCurrentAffairQuestionResponse3", null), DailyCurrentAffairQuestionResponse.class);
        // Score 1 shows that True was the right answer, not just the one recorded.
        assertEquals("True", saved.getData().get(0).getUserAnswer());
        assertEquals("answered", 1, saved.getData().get(0).getAnswered());
        assertEquals("scored", 1, saved.getData().get(0).getScore());
    }
}
