package com.lg.aiims.activity.miniquiz;

import static com.lg.aiims.activity.Screens.clickNext;
import static com.lg.aiims.activity.Screens.html;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.tap;
import static com.lg.aiims.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.activity.Screens;
import com.lg.aiims.activity.test.TestSeries;
import com.lg.aiims.pojos.response.miniquiz.MiniQuizQuestionResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily mini quiz from the dashboard: instructions, play, the score kept on the device, the lock until the next quiz. */
@RunWith(RobolectricTestRunner.class)
public class MiniQuizTest extends JobTest {

    @Test
    public void playTheMiniQuizThenItIsLockedUntilTheNextOne() throws Exception {
        Intent instructions = clickNext(Screens.dashboard(1), R.id.miniQuizBtn);
        assertEquals(MiniQuizInstructionActivity_.class.getName(), instructions.getComponent().getClassName());
        Activity go = open(instructions);
        Button goButton = go.findViewById(R.id.goButton);
        // A quiz not yet played can be started.
        assertTrue(goButton.isEnabled());
        assertEquals("Start", goButton.getText().toString());

        Intent play = clickNext(go, R.id.goButton);
        assertEquals(MiniQuizActivity_.class.getName(), play.getComponent().getClassName());
        final Activity quiz = open(play);
        final TextView position = quiz.findViewById(R.id.questionCount);
        // The count is set only once the questions arrive; this quiz has four.
        waitFor("questions", () -> "1 / 4".equals(position.getText().toString()));
        assertTrue(html(quiz.findViewById(R.id.quizDirection)).contains("Which gas do plants take in for photosynthesis?"));

        // Right answer: green, with the explanation.
        tap(quiz.findViewById(R.id.txtChoiceB));
        assertEquals(R.drawable.roundedcornerlitegreen, shadowOf(quiz.findViewById(R.id.txtChoiceB).getBackground()).getCreatedFromResId());
        assertTrue(quiz.findViewById(R.id.answerExplanationMCQ).isShown());
        assertTrue(html(quiz.findViewById(R.id.answerExplanationMCQ)).contains("Plants fix carbon dioxide into sugars."));

        // The last question offers the way out.
        for (int i = 0; i < 3; i++) {
            // Three Nexts from question 1 reach question 4, the last.
            quiz.findViewById(R.id.nextQnButton).performClick();
        }
        assertTrue(quiz.findViewById(R.id.exitButton).isShown());
        assertEquals("Exit", Screens.text(quiz, R.id.exitButton));

        // Leaving keeps the quiz with its score on the device and returns to the dashboard.
        quiz.onBackPressed();
        assertEquals(LandingActivity_.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        // The played quiz is kept as JSON in the "MiniQuiz" preferences; the first question
        // records score 1 and choice B's text.
        MiniQuizQuestionResponse kept = new Gson().fromJson(quiz.getSharedPreferences("MiniQuiz", Context.MODE_PRIVATE)
                .getString("miniQuizQuestionResponse", null), MiniQuizQuestionResponse.class);
        assertEquals(1, kept.getData().get(0).getScore());
        assertEquals("Carbon dioxide", kept.getData().get(0).getUserAnswer());

        // Back on the dashboard the server's time of the next quiz locks the start button.
        Activity locked = open(clickNext(Screens.dashboard(1), R.id.miniQuizBtn));
        Button lockedButton = locked.findViewById(R.id.goButton);
        assertFalse(lockedButton.isEnabled());
        // A countdown in HH:MM:SS replaces "Start"; on failure the message shows the text that was
        // found.
        assertTrue(lockedButton.getText().toString(), lockedButton.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void exitAtTheEndOpensTheDashboardOnce() throws Exception {
        // A new learner: the quiz is locked for the day once played.
        TestSeries.signedInUser(1);
        // Dashboard, instructions, then Start straight into the quiz.
        Activity quiz = open(clickNext(open(TestSeries.fromDashboard(R.id.miniQuizBtn)), R.id.goButton));
        final TextView position = quiz.findViewById(R.id.questionCount);
        waitFor("questions", () -> "1 / 4".equals(position.getText().toString()));
        for (int i = 0; i < 3; i++) {
            quiz.findViewById(R.id.nextQnButton).performClick();
        }

        // The dashboard it opens covers the quiz, which opens no second one when paused.
        Screens.click(quiz, R.id.exitButton);
        // Exit starts the dashboard; leaving then pauses the quiz, which must start nothing more.
        Screens.leave(quiz);
        assertEquals(LandingActivity_.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }
}
