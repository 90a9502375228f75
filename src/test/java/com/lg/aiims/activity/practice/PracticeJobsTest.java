/*
 * Robolectric tests of the practice flow, run in LEGACY graphics mode so that drawn chart text can
 * be read back from the canvas. Practice home is PracticeAnalyticsActivity_, with tabs for
 * chapters, analytics and bookmarks; a chapter opens PracticeFireBaseActivity_, and a bookmarked
 * subject opens BookMarkViewActivity_. practiseFirstChapter walks from practice home to question 1
 * of the first Physics chapter, and the tests reuse it when they come back. savedProgress and
 * bookmarkedWhilePractising go through the app's LGRestClient to read or write the server's state.
 * Most checks wait on that server state before asserting what the screen shows, so answers and
 * bookmarks are proven to be stored and not only drawn.
 */
package com.lg.aiims.activity.practice;

import static com.lg.aiims.activity.Screens.chooseGrade;
import static com.lg.aiims.activity.Screens.clickNext;
import static com.lg.aiims.activity.Screens.html;
import static com.lg.aiims.activity.Screens.nextStarted;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.tap;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.ReportQuestionActivity_;
import com.lg.aiims.activity.Screens;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.pojos.request.practice.PracticeBookMarkRequest;
import com.lg.aiims.pojos.request.practice.PracticeRequest;
import com.lg.aiims.pojos.response.practice.Quizdata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Practice jobs from the dashboard: a chapter's questions, analytics per subject, bookmarks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PracticeJobsTest extends JobTest {

    /**
     * Practice home -> Physics (open already when it was the last subject practised) -> Motion in a Straight Line;
     * returns the practice screen with question 1 shown.
     */
    static Activity practiseFirstChapter(Activity practiceHome) throws Exception {
        final ExpandableListView chapters = practiceHome.findViewById(R.id.expandableListView);
        // The list gets its adapter only after the subjects have loaded, so rows are looked up
        // after that.
        waitFor("subjects", () -> chapters.getExpandableListAdapter() != null);
        assertEquals("Physics", ((TextView) chapters.getChildAt(0).findViewById(R.id.group_title)).getText().toString());
        // A click on a group toggles it, so clicking an open Physics group would close it and hide
        // the chapter row; idle then lets the list lay out the children.
        if (!chapters.isGroupExpanded(0)) {
            chapters.performItemClick(chapters.getChildAt(0), 0, 0);
            Screens.idle();
        }
        // With group 0 open, list child 1 is the first chapter under the Physics header, and
        // position 1 is passed to the click to match.
        View chapter = chapters.getChildAt(1);
        assertEquals("Motion in a Straight Line", ((TextView) chapter.findViewById(R.id.chapterTitle)).getText().toString());
        assertEquals("3 Questions", ((TextView) chapter.findViewById(R.id.chapterQuestionCount)).getText().toString());
        chapters.performItemClick(chapter, 1, 0);
        Intent practice = nextStarted(practiceHome);
        assertEquals(PracticeFireBaseActivity_.class.getName(), practice.getComponent().getClassName());
        final Activity quiz = open(practice);
        final TextView position = quiz.findViewById(R.id.questionCount);
        // Only the "/3" ending is awaited, because a reopened screen may show any of the three
        // questions.
        waitFor("questions from the realtime database", () -> position.getText().toString().endsWith("/3"));
        // The screen reopens at the question last shown; go back to the first.
        while (!"1/3".equals(position.getText().toString())) {
            quiz.findViewById(R.id.previousBtn).performClick();
        }
        assertTrue(html(quiz.findViewById(R.id.quizDirection)).contains("The slope of a position-time graph gives"));
        return quiz;
    }

    /** A learner's progress on a question of chapter 1 as the server holds it (read with the app's REST client). */
    static Quizdata savedProgress(int userId, int questionId) {
        try {
            // The REST call is made through Screens.inBackground, and the returned rows are
            // searched for the question.
            for (Quizdata row : Screens.inBackground(() -> {
                PracticeRequest request = new PracticeRequest();
                request.setUserId(userId);
                // Grade, subject and chapter ids are fixed at 1, so only questions of that chapter
                // can be found.
                request.setGradeId(1);
                request.setSubjectId(1);
                request.setChapterId(1);
                LGRestClient client = new LGRestClient();
                client.setFetchPracticeRequestParams(request);
                return client.getPracticeQnsFirebaseResponse().getPracticedata();
            })) {
                if (row.getQuestionId() == questionId) {
                    return row;
                }
            }
            // A question with no row yet yields an empty Quizdata, so callers' wait conditions
            // stay false instead of failing on null.
            return new Quizdata();
        } catch (Exception e) {
            // Checked failures become AssertionError, so the helper needs no throws clause and can
            // sit inside lambdas.
            throw new AssertionError(e);
        }
    }

    @Test
    public void practiseAChapterAnswerBookmarkReportAndSeeTheProgressAgain() throws Exception {
        Activity landing = Screens.dashboard(1);
        Intent home = clickNext(landing, R.id.practiceBtn);
        assertEquals(PracticeAnalyticsActivity_.class.getName(), home.getComponent().getClassName());
        final Activity quiz = practiseFirstChapter(open(home));

        // A wrong answer: the pick turns red, the right choice green, the explanation shows.
        tap(quiz.findViewById(R.id.txtChoiceB));
        // B, "Acceleration", is the wrong pick for question 2001; the colours are asserted only
        // after the server holds the answer.
        waitFor("answer saved", () -> "Acceleration".equals(savedProgress(1, 2001).getUserAnswer()));
        assertEquals(R.drawable.roundedcornerred, shadowOf(quiz.findViewById(R.id.txtChoiceB).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.roundedcornerlitegreen, shadowOf(quiz.findViewById(R.id.txtChoiceA).getBackground()).getCreatedFromResId());
        WebView explanation = quiz.findViewById(R.id.answerExplanationMCQ);
        assertTrue(explanation.isShown());
        assertTrue(html(explanation).contains("dx/dt is the velocity."));

        quiz.findViewById(R.id.bookMarkMCQ).performClick();
        // The filled bookmark icon shows at once, while the server copy is awaited separately.
        assertEquals(R.drawable.bookmark_fill, shadowOf(((ImageButton) quiz.findViewById(R.id.bookMarkMCQ)).getDrawable()).getCreatedFromResId());
        waitFor("bookmark saved", () -> savedProgress(1, 2001).getBookMarked() == 1);

        // Report the question: the popup sends it and thanks.
        Intent report = clickNext(quiz, R.id.questionFeedback);
        assertEquals(ReportQuestionActivity_.class.getName(), report.getComponent().getClassName());
        // The report screen receives the question on view as its QuestionId extra.
        assertEquals(2001, report.getIntExtra("QuestionId", 0));
        Activity popup = open(report);
        popup.findViewById(R.id.radioIncorrect).performClick();
        popup.findViewById(R.id.submitButton).performClick();
        // The toast is the only sign that the report was sent.
        waitFor("feedback sent", () -> "Thank you for your feedback.".equals(ShadowToast.getTextOfLatestToast()));

        // Leave and come back: the answer and the bookmark come back from the server.
        quiz.onBackPressed();
        // Back from practice starts practice home again, and the helper reruns from there,
        // checking that the Physics group may already be open.
        Intent back = shadowOf(quiz).getNextStartedActivity();
        assertEquals(PracticeAnalyticsActivity_.class.getName(), back.getComponent().getClassName());
        Activity again = practiseFirstChapter(open(back));
        // These colours and the bookmark come from the server's stored progress, since the
        // practice screen is a new instance.
        assertEquals(R.drawable.roundedcornerred, shadowOf(again.findViewById(R.id.txtChoiceB).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.roundedcornerlitegreen, shadowOf(again.findViewById(R.id.txtChoiceA).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bookmark_fill, shadowOf(((ImageButton) again.findViewById(R.id.bookMarkMCQ)).getDrawable()).getCreatedFromResId());
    }

    /** The texts a chart draws, as a person reads them off the screen. */
    static List<String> drawnTexts(View chart) {
        // A view has no size until it is laid out, so it is given 600 by 600 before drawing.
        chart.layout(0, 0, 600, 600);
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // Under LEGACY graphics the canvas is a ShadowLegacyCanvas, which records every text
        // drawn, in order.
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        List<String> texts = new ArrayList<>();
        // Texts are collected in draw order, so each chart yields its value followed by its label.
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    public void practiceAnalyticsShowEachSubjectAndThePieCharts() throws Exception {
        // User 2 is used so that user 1's answers from the other test are not counted.
        Intent home = clickNext(Screens.dashboard(2), R.id.practiceBtn);
        Activity quiz = practiseFirstChapter(open(home));
        // A is right for 2001, so its score of 1 is awaited; on 2002, A is wrong and only its
        // answer is awaited.
        tap(quiz.findViewById(R.id.txtChoiceA));
        waitFor("right answer saved", () -> savedProgress(2, 2001).getScore() == 1);
        quiz.findViewById(R.id.nextBtn).performClick();
        tap(quiz.findViewById(R.id.txtChoiceA));
        waitFor("wrong answer saved", () -> "2 m/s".equals(savedProgress(2, 2002).getUserAnswer()));

        quiz.onBackPressed();
        final Activity practiceHome = open(shadowOf(quiz).getNextStartedActivity());
        ((TabLayout) practiceHome.findViewById(R.id.tabanim_tabs)).getTabAt(1).select();
        final LinearLayout subjects = practiceHome.findViewById(R.id.subjectBreakDownLayout);
        // Two subject rows are expected: Physics, with this chapter's answers, and one subject not
        // practised.
        waitFor("analytics", () -> subjects.getChildCount() == 2);
        View physics = subjects.getChildAt(0);
        assertEquals("Physics", text(physics, R.id.txtTitle));
        assertEquals("40%", text(physics, R.id.answeredPercentage));
        // One right (2001) and one wrong (2002) give counts of 1 and 1.
        assertEquals("1", text(physics, R.id.correctCount));
        assertEquals("1", text(physics, R.id.wrongCount));
        assertEquals("0%", text(subjects.getChildAt(1), R.id.answeredPercentage));

        // Progress: the mean of 40 % and 0 %; average: 2 of the course's 10 questions answered.
        Screens.pass(Duration.ofMillis(1500));
        // Progress is (40 + 0) / 2 = 20.0 %, leaving 80.0 %. Average is 2 answered out of 10, also
        // 20.0 % and 80.0 %.
        assertEquals(Arrays.asList("20.0 %", "Progress", "80.0 %", "Remaining"),
                drawnTexts(practiceHome.findViewById(R.id.progress)));
        assertEquals(Arrays.asList("20.0 %", "Average", "80.0 %", "Remaining"),
                drawnTexts(practiceHome.findViewById(R.id.average)));
    }

    /** The learner bookmarked the question while practising (as the practice screen does). */
    static void bookmarkedWhilePractising(int userId, int questionId) throws Exception {
        // The bookmark is written straight to the server, so the bookmarks tab has data without
        // practising through the UI.
        Screens.inBackground(() -> {
            PracticeBookMarkRequest request = new PracticeBookMarkRequest();
            request.setUserId(userId);
            request.setQuestionId(questionId);
            // 1 is the value that the practice test waits for after its bookmark tap.
            request.setBookMarked(1);
            LGRestClient client = new LGRestClient();
            client.setPracticeBookMarkQuestionParams(request);
            return client.getPracticeBookMarkQuestionResponse();
        });
    }

    @Test
    public void bookmarkedQuestionsOfASubjectAreShownAgain() throws Exception {
        // Rohan bookmarked a Biology question while practising.
        bookmarkedWhilePractising(2, 2006);

        final Activity practiceHome = open(clickNext(Screens.dashboard(2), R.id.practiceBtn));
        ((TabLayout) practiceHome.findViewById(R.id.tabanim_tabs)).getTabAt(2).select();
        final RecyclerView subjects = practiceHome.findViewById(R.id.subject_RecyclerView);
        // The adapter is checked first, because the child count before it is set is also zero.
        waitFor("bookmarked subjects", () -> subjects.getAdapter() != null && subjects.getChildCount() == 1);
        View biology = subjects.getChildAt(0);
        assertEquals("Biology", text(biology, R.id.subjectsName));
        // The two spaces are part of the exact text shown.
        assertEquals("1  Questions", text(biology, R.id.questionCount));

        biology.performClick();
        Intent view = shadowOf(practiceHome).getNextStartedActivity();
        // Tapping a subject row starts the bookmark viewer for that subject.
        assertEquals(BookMarkViewActivity_.class.getName(), view.getComponent().getClassName());
        final Activity bookmarks = open(view);
        // The viewer's count reads "1/ 1", a format different from the practice screen's "1/3".
        waitFor("bookmarked questions", () -> "1/ 1".equals(text(bookmarks.getWindow().getDecorView(), R.id.questionCount)));
        assertEquals("Biology", text(bookmarks.getWindow().getDecorView(), R.id.title));
        assertTrue(html(bookmarks.findViewById(R.id.quizDirection)).contains("Which structure controls what enters and leaves the cell?"));

        // A is wrong for this question and B is right, so the colours are swapped compared with
        // the practice test.
        tap(bookmarks.findViewById(R.id.txtChoiceA));
        assertEquals(R.drawable.roundedcornerred, shadowOf(bookmarks.findViewById(R.id.txtChoiceA).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.roundedcornerlitegreen, shadowOf(bookmarks.findViewById(R.id.txtChoiceB).getBackground()).getCreatedFromResId());
        assertTrue(bookmarks.findViewById(R.id.answerExplanationMCQ).isShown());
        assertTrue(html(bookmarks.findViewById(R.id.answerExplanationMCQ)).contains("selectively permeable lipid bilayer"));
    }

    @Test
    public void aBookmarkedImageQuestionShowsItsPictureChoices() throws Exception {
        // Tara, on the paramedical course, bookmarked its Anatomy question whose choices are pictures.
        bookmarkedWhilePractising(Screens.signedIn("fb-tara-bones", "Tara", null, false).getUserId(), 2013);
        // The app is launched afresh so that a course can be chosen before the dashboard is
        // reached.
        Activity chooser = open(Screens.launchApp());
        chooseGrade(chooser, "AIIMS Paramedical");
        // The dashboard is opened from the intent that choosing the grade started.
        final Activity practiceHome = open(clickNext(Screens.dashboardFrom(nextStarted(chooser)), R.id.practiceBtn));
        ((TabLayout) practiceHome.findViewById(R.id.tabanim_tabs)).getTabAt(2).select();
        final RecyclerView subjects = practiceHome.findViewById(R.id.subject_RecyclerView);
        waitFor("bookmarked subjects", () -> subjects.getAdapter() != null && subjects.getChildCount() == 1);
        assertEquals("Anatomy", text(subjects.getChildAt(0), R.id.subjectsName));

        subjects.getChildAt(0).performClick();
        final Activity bookmarks = open(shadowOf(practiceHome).getNextStartedActivity());
        waitFor("bookmarked questions", () -> "1/ 1".equals(text(bookmarks.getWindow().getDecorView(), R.id.questionCount)));
        // Choices and picture names are paired by index, so A must show humerus, B femur, and so
        // on.
        int[] choices = {R.id.txtChoiceA, R.id.txtChoiceB, R.id.txtChoiceC, R.id.txtChoiceD};
        String[] pictures = {"humerus", "femur", "tibia", "radius"};
        for (int k = 0; k < choices.length; k++) {
            WebView choice = bookmarks.findViewById(choices[k]);
            assertTrue(pictures[k] + " shown", choice.isShown());
            // Each choice is a WebView whose HTML holds an img tag for its picture.
            assertTrue(html(choice).contains("<img src='https://images.example/" + pictures[k] + ".png'/>"));
        }
    }

    @Test
    public void withoutBookmarksTheTabLeadsBackToPractice() throws Exception {
        // A new sign-up has no bookmarks, so the bookmarks tab shows its empty state.
        int userId = Screens.signUp("google-nisha", "GoogleApp", "Nisha", null, "nisha@example.com", null).getData().getUserId();

        final Activity practiceHome = open(clickNext(Screens.dashboard(userId), R.id.practiceBtn));
        TabLayout tabs = practiceHome.findViewById(R.id.tabanim_tabs);
        tabs.getTabAt(2).select();
        waitFor("no bookmarks", () -> practiceHome.findViewById(R.id.no_practice_layout).getVisibility() == View.VISIBLE);
        // The empty state replaces the list entirely, so the RecyclerView is gone and not just
        // empty.
        assertEquals(View.GONE, practiceHome.findViewById(R.id.subject_RecyclerView).getVisibility());

        // The button switches practice home back to its first tab in place; the intent clickNext
        // returns is not used.
        clickNext(practiceHome, R.id.goToPracticeBtn);
        assertEquals(0, tabs.getSelectedTabPosition());
    }
}
