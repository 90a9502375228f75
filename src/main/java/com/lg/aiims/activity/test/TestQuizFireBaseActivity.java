/*
 * Runs a timed test: sections and answer entries come from a REST call, question content comes
 * from a Firebase location, and each question's answer, time and flags go back to the REST
 * backend. InitViews fetches the sections on a background thread. fetchingFireBaseData then
 * attaches a child listener whose arrivals merge question content into the answer entries and call
 * SetDataInUI, which builds the drawer's per-section number list, shows the resumed question and
 * starts the overall countdown. Answer taps, Next, Previous, list jumps, bookmarks, lifecycle
 * pauses and countdown expiry all save through prepareSubmitQuestion, which scores choice answers
 * and posts the request; the response handler resets the per-question chronometer and rebuilds the
 * number list. The selected section and question, section time, submit and pause flags, timers and
 * remaining time live in static fields, so they persist across instances of the activity until
 * they are reset.
 */
package com.lg.aiims.activity.test;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.ReportQuestionActivity_;
import com.lg.aiims.libraries.adapters.test.FireBaseExpandableTestQuestionNumbersListAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.DrawerToActivity;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.OnNetworkChangeListener;
import com.lg.aiims.libraries.tools.statusenums.EPracticeQuestionStatus;
import com.lg.aiims.libraries.tools.statusenums.EQnFeedbackNavigationStatus;
import com.lg.aiims.libraries.tools.statusenums.EQuestionType;
import com.lg.aiims.libraries.tools.statusenums.ETestNavigationStatus;
import com.lg.aiims.libraries.tools.test.FragmentDrawer;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.libraries.utils.MathJaxWebView;
import com.lg.aiims.libraries.utils.OnSwipeTouchListener;
import com.lg.aiims.libraries.utils.TouchImageView;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.common.LGApplication;
import com.lg.aiims.pojos.request.test.LGSubmitTestQuestionSection;
import com.lg.aiims.pojos.request.test.TestQuestionSubmitRequest;
import com.lg.aiims.pojos.response.quiz.LgquestiontypeEntity;
import com.lg.aiims.pojos.response.test.LgtestquestionsEntity;
import com.lg.aiims.pojos.response.test.LgtestquestionsexammarksEntity;
import com.lg.aiims.pojos.response.test.LgtestquizanswerEntity;
import com.lg.aiims.pojos.response.test.LgtestquizsectionEntity;
import com.lg.aiims.pojos.response.test.LgtestquizsubscriptionEntity;
import com.lg.aiims.pojos.response.test.QuestionFireBase;
import com.lg.aiims.pojos.response.test.SubmitTestQuestionResponse;
import com.lg.aiims.pojos.response.test.SubmitTestResponse;
import com.lg.aiims.pojos.response.test.TestQuestionNumbersSectionResponse;
import com.lg.aiims.pojos.response.test.TestQuestionSectionGroupEntity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_test_quiz)
public class TestQuizFireBaseActivity extends FragmentActivity implements OnNetworkChangeListener, View.OnClickListener, ExpandableListView.OnChildClickListener, FragmentDrawer.FragmentDrawerListener, DrawerToActivity {

    /**
     * Injected analytics helper; choice taps, back presses and zoom taps each report one event
     * through it.
     */
    @Bean
    LGAnalyticsTools lgAnalyticsTools;
    /**
     * Log tag; every log call in the class is gated on LogFlag.bLogOn.
     */
    static final String TAG = TestQuizFireBaseActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    /**
     * Looked up by hand in InitViews rather than injected, and static so the static
     * calculateAnsweredSeconds can read it. Its base, reset after each question-save response,
     * marks when time on the current question started counting, so it must be assigned before any
     * elapsed-time read.
     */
    static Chronometer simpleChronometer;
    @ViewById(R.id.questionCount)
    TextView questionCount;
    /**
     * Static like sectionTimer; setQuestionViewData writes the selected section's title here.
     */
    @ViewById(R.id.sectionName)
    static TextView sectionName;
    /**
     * Static because the static nested SectionWiseTimerCounterClass writes its countdown text
     * here.
     */
    @ViewById(R.id.sectionTimer)
    static TextView sectionTimer;

    @ViewById(R.id.quizmainlayout)
    LinearLayout quizmainlayout;
    @ViewById(R.id.scrollView)
    ScrollView scrollView;
    @ViewById(R.id.quizQuestion)
    MathJaxWebView quizQuestion;
    @ViewById(R.id.quizDirection)
    MathJaxWebView quizDirection;
    @ViewById(R.id.quizStatement)
    MathJaxWebView quizStatement;
    @ViewById(R.id.quizConclusion)
    MathJaxWebView quizConclusion;
    @ViewById(R.id.txtChoiceA)
    MathJaxWebView txtChoiceA;
    @ViewById(R.id.txtChoiceB)
    MathJaxWebView txtChoiceB;
    @ViewById(R.id.txtChoiceC)
    MathJaxWebView txtChoiceC;
    @ViewById(R.id.txtChoiceD)
    MathJaxWebView txtChoiceD;
    @ViewById(R.id.txtChoiceE)
    MathJaxWebView txtChoiceE;
    @ViewById(R.id.txtChoiceEPart)
    CardView txtChoiceEPart;
    @ViewById(R.id.answerExplanationMCQ)
    MathJaxWebView answerExplanationMCQ;
    @ViewById(R.id.bookMarkMCQ)
    ImageButton bookMarkMCQ;
    @ViewById(R.id.quizHintMC)
    ImageButton quizHintMC;
    @ViewById(R.id.navigationText)
    TextView navigationText;
    @ViewById(R.id.leftArrow)
    ImageButton leftArrow;
    @ViewById(R.id.rightArrow)
    ImageButton rightArrow;
    @ViewById(R.id.linearLayout2)
    LinearLayout preNextButtonLayout;
    @ViewById(R.id.previousQnButton)
    LinearLayout previousQnButton;
    @ViewById(R.id.nextQnButton)
    RelativeLayout nextQnButton;
    @ViewById(R.id.submitTestButton)
    LinearLayout submitTestButton;
    @ViewById(R.id.submit)
    Button submit;
    @ViewById(R.id.zoomButtonDirectionImage)
    ImageButton zoomButtonDirectionImage;
    @ViewById(R.id.zoomButtonExplnImage)
    ImageButton zoomButtonExplnImage;
    @ViewById(R.id.zoomButtonQnImage)
    ImageButton zoomButtonQnImage;
    @ViewById(R.id.previousQnTxt)
    TextView previousQnTxt;
    @ViewById(R.id.nextQnTxt)
    TextView nextQnTxt;
    @ViewById(R.id.previousQuestionButton)
    Button previousQuestionButton;
    @ViewById(R.id.nextQuestionButton)
    Button nextQuestionButton;


    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    @ViewById(R.id.contentLayout)
    RelativeLayout contentLayout;


    /**
     * The selected section is an index into the sorted section list and into mGroupCollection,
     * which are built in the same order. It is static, so it outlives this activity instance and
     * other classes can read it; a successful final submit and TEST_COMPLETED navigation reset it
     * to 0.
     */
    public static int getSelectedSectionNumber() {
        return selectedSectionNumber;
    }

    public static void setSelectedSectionNumber(int selectedSectionNumber) {
        TestQuizFireBaseActivity.selectedSectionNumber = selectedSectionNumber;
    }

    /**
     * The selected question is a global index into lgtestquizanswerEntities, counted across all
     * sections, not a position inside the selected section. Example: with sections of 3 and 2
     * questions, the first question of the second section is index 3.
     */
    public static int getSelectedQuestionNumber() {
        return selectedQuestionNumber;
    }

    public static void setSelectedQuestionNumber(int selectedQuestionNumber) {
        TestQuizFireBaseActivity.selectedQuestionNumber = selectedQuestionNumber;
    }

    /**
     * Seconds spent in the selected section so far. calculateSectionTimeTaken adds the seconds on
     * the current question to it, and prepareSubmitQuestion stores the sum back here after
     * building each save.
     */
    public static int getSectionTimeTaken() {
        return sectionTimeTaken;
    }

    public static void setSectionTimeTaken(int sectionTimeTaken) {
        TestQuizFireBaseActivity.sectionTimeTaken = sectionTimeTaken;
    }

    /**
     * Seconds on the chronometer captured before the screen is left or a save starts; onResume
     * sends this value as the question time of its "background" save.
     */
    public static int getTimeBeforeAppMinimize() {
        return timeBeforeAppMinimize;
    }

    public static void setTimeBeforeAppMinimize(int timeBeforeAppMinimize) {
        TestQuizFireBaseActivity.timeBeforeAppMinimize = timeBeforeAppMinimize;
    }

    private FragmentDrawer drawerFragment;
    /**
     * Replaced on each call to setTestQuestionNumbersListAdapterData; onQuestionNumberClick
     * expands the selected section's group through it.
     */
    static FireBaseExpandableTestQuestionNumbersListAdapter adapter;
    static RecyclerView.Adapter questionViewAdapter;
    Gson gson;
    /**
     * Seconds of the test already used, as reported by the server and copied in prepareResource;
     * zero makes setTimer start from the blueprint's full time.
     */
    int totalTimeTaken = 0;
    /**
     * Set by setQuestionViewData when the shown question is the last (goNextSection) or first
     * (goPreviousSection) question of its section. The Next or Previous button then also moves the
     * section index by one.
     */
    boolean goNextSection = false;
    boolean goPreviousSection = false;

    static int selectedSectionNumber;
    static int selectedQuestionNumber;
    static int sectionTimeTaken;
    static int timeBeforeAppMinimize = 0;
    /**
     * quizSubmit and quizPause are set by the confirmation sheet's yes button and read in onPause,
     * which picks between a final test submit, a pause save and an ordinary save. InitViews clears
     * both.
     */
    static Boolean quizSubmit = false;
    static Boolean quizPause = false;
    /**
     * Becomes true once the report-question button is tapped; while it is true, a successful
     * "pause" save does not finish the activity. setQuestionViewData clears it each time a
     * question is shown.
     */
    Boolean showReportQnFeedBack = false;

    /**
     * Overall countdown for the test. Each place that replaces it cancels the old instance first,
     * and its onTick keeps remainingTime current.
     */
    static OverAllTimerCounterClass totalTimeTakenTimer;
    static SectionWiseTimerCounterClass sectionWiseTimeTakenTimer;
    static long sectionWiseRemainingTime;

    @ViewById(R.id.txtF_Question)
    MathJaxWebView txtF_Question;
    @ViewById(R.id.txtF_Answer)
    Spinner txtF_Answer;
    @ViewById(R.id.FBAnswer)
    EditText FBAnswer;

    @ViewById(R.id.txtFi_Question)
    MathJaxWebView txtFi_Question;
    @ViewById(R.id.txtFi_Question_No)
    TextView txtFi_Question_No;
    @ViewById(R.id.txtFi_Answer_No)
    TextView txtFi_Answer_No;
    @ViewById(R.id.txtT_Question)
    MathJaxWebView txtT_Question;
    @ViewById(R.id.txtT_Answer)
    Spinner txtT_Answer;

    @ViewById(R.id.txtS_Question)
    MathJaxWebView txtS_Question;
    @ViewById(R.id.txtS_Answer)
    Spinner txtS_Answer;

    @ViewById(R.id.txtPassagePQ)
    TextView txtPassagePQ;
    @ViewById(R.id.PassageQuizPart)
    RelativeLayout passageQuizPart;
    @ViewById(R.id.MultipleChoiceQuizPart)
    RelativeLayout multipleChoiceQuizPart;
    @ViewById(R.id.PassageQuizPart)
    RelativeLayout PassageQuizPart;
    @ViewById(R.id.questionLayoutPQ)
    RelativeLayout questionLayoutPQ;
    @ViewById(R.id.passageLayoutPQ)
    RelativeLayout passageLayoutPQ;
    @ViewById(R.id.questionQuestionPQ)
    TextView questionQuestionPQ;
    @ViewById(R.id.readPassageButton)
    Button readPassageButton;
    @ViewById(R.id.mcqBookMarkPart)
    LinearLayout mcqBookMarkPart;
    @ViewById(R.id.quizQuestionTF)
    MathJaxWebView quizQuestionTF;
    @ViewById(R.id.trueOrFalseQuizPart)
    RelativeLayout trueOrFalseQuizPart;
    @ViewById(R.id.trueOrFalseContentLayout)
    RelativeLayout trueOrFalseContentLayout;
    @ViewById(R.id.mFContentLayout)
    RelativeLayout mFContentLayout;
    @ViewById(R.id.fBContentLayout)
    RelativeLayout fBContentLayout;
    @ViewById(R.id.trueButton)
    Button trueButton;
    @ViewById(R.id.falseButton)
    Button falseButton;
    @ViewById(R.id.skipButtonTF)
    Button skipButtonTF;
    @ViewById(R.id.figure)
    ImageView figure;
    @ViewById(R.id.figureTF)
    ImageView figureTF;
    @ViewById(R.id.figureFB)
    ImageView figureFB;
    @ViewById(R.id.figureLayout)
    LinearLayout figureLayout;
    @ViewById(R.id.figureLayoutTF)
    RelativeLayout figureLayoutTF;
    @ViewById(R.id.figureLayoutFB)
    RelativeLayout figureLayoutFB;
    @ViewById(R.id.figureLayoutForImageQuiz)
    RelativeLayout figureLayoutForImageQuiz;
    String trueOrFalseValue;


    @ViewById(R.id.nextButtonFB)
    Button nextButtonFB;
    @ViewById(R.id.ViewQuestionButton)
    Button ViewQuestionButton;
    @ViewById(R.id.fillInTheBlanksQuizPart)
    RelativeLayout fillInTheBlanksQuizPart;
    @ViewById(R.id.quizHintTF)
    ImageButton quizHintTF;
    @ViewById(R.id.quizHintFB)
    ImageButton quizHintFB;
    @ViewById(R.id.quizQuestionFB)
    MathJaxWebView quizQuestionFB;


    //MatchTheFollowing
    @ViewById(R.id.matchTheFollowingQuizPart)
    RelativeLayout matchTheFollowingQuizPart;

    @ViewById(R.id.txtFo_Answer)
    Spinner txtFo_Answer;
    @ViewById(R.id.txtT_Question)
    MathJaxWebView txtFo_Question;

    /**
     * Sections sorted by their natural order. prepareResource writes each section's start and end
     * index in the global question list onto these entries; other methods re-copy and re-sort the
     * response's sections before reading those indices.
     */
    static List<LgtestquizsectionEntity> lgtestquizsectionEntities;
    /**
     * One entry per question, stored at its global question index. fetchingFireBaseData copies the
     * list from the REST response, and setLgtestquestionsEntity then attaches Firebase question
     * content to each matching entry. Answers, visited flags and review flags are updated here
     * locally as the user works.
     */
    List<LgtestquizanswerEntity> lgtestquizanswerEntities;
    /**
     * REST response that holds the test's sections and answer entries. getTestQuestionApi sets it
     * on the background thread, and most of the UI code reads it.
     */
    static TestQuestionNumbersSectionResponse testSectionQuestionResponse;
    List<LgtestquizanswerEntity> lgtestquizanswerEntitiesForSingleSectionView;


    /**
     * Entry of the question currently shown. setVisibilityOfQuestionTypeView and the choice
     * handlers read it, so it must point to the new question before those run.
     */
    LgtestquizanswerEntity lgquestionsEntityLists;
    /**
     * Drawer groups, one per section in sorted order, each listing its questions with their
     * answered, visited, review and score state.
     */
    static ArrayList<TestQuestionSectionGroupEntity> mGroupCollection;
    LGActiveUser activeUser;
    /**
     * Parsed from the "TestDetailsData" intent extra. It supplies the test and quiz ids, grade id,
     * exam type and blueprint times used for requests, the Firebase path and scoring.
     */
    static LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity;
    @ViewById(R.id.questionFeedback)
    FloatingActionButton questionFeedback;
    int totalQuizQuestions = 0;
    /**
     * List view handed over by the drawer through prepareNumberList; it is null until the drawer
     * has called that method.
     */
    ExpandableListView questionNumberList;
    /**
     * Milliseconds left on the overall countdown, updated on each tick. Restarted countdowns start
     * from this value, and prepareSubmitQuestion derives the total time taken from it; onResume
     * treats zero as nothing to resume.
     */
    static long remainingTime;
    /**
     * Set when onPause starts its progress HUD and cleared by onResume, which stops that HUD.
     */
    boolean pauseHudShown = false;

    BottomSheetDialog cofirmationDialog_Sheet;
    /**
     * Kept so onDestroy can detach the child listener from the same reference.
     */
    private Firebase testRef;
    private ChildEventListener testListener;


    /**
     * Detaches the Firebase listener first, so later snapshots no longer call into this activity.
     * It then clears the app-wide list of question ids already reported, which makes the feedback
     * button visible again for the next test.
     */
    @Override
    public void onDestroy() {
        if (testRef != null && testListener != null) {
            testRef.removeEventListener(testListener);
        }
        super.onDestroy();
        LGApplication.questionIdsListForQNFeedback.clear();
    }


    /**
     * Stops the countdown and the chronometer and saves the seconds spent on the current question,
     * so onResume can submit them and restart the countdown from remainingTime.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (null != totalTimeTakenTimer) {
            totalTimeTakenTimer.cancel();
        }
        simpleChronometer.stop();

        setTimeBeforeAppMinimize(calculateAnsweredSeconds());


    }

    /**
     * Rebuilds the drawer list only once answer entries exist; before the first fetch completes,
     * the drawer is left as it is. onClick also calls this after each handled click to refresh the
     * answered and review marks.
     */
    @Override
    public void prepareNumberList(ExpandableListView questionNumberListView) {
        questionNumberList = questionNumberListView;
        if (testSectionQuestionResponse != null && testSectionQuestionResponse.getData() != null) {
            if (lgtestquizanswerEntities != null && lgtestquizanswerEntities.size() != 0) {
                prepareResource();
                setTestQuestionNumbersListAdapterData(questionNumberList);
            }

        }


    }

    /**
     * Handles the drawer's pause request: it sets the pause flag, closes the drawer and asks for
     * confirmation. A yes finishes the activity, and onPause then sends the "pause" save.
     */
    @Override
    public void communicate(String message) {
        quizPause = true;
        drawer_layout.closeDrawer(GravityCompat.START);
        confirmationView(getString(R.string.pause_confirmation_msg));
    }


    /**
     * Stops a HUD left by onPause, refreshes the feedback button and reloads the active user from
     * the intent. When remainingTime is nonzero, the seconds saved in onStop are submitted for the
     * current question as "background", and the countdown restarts from the remaining time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A pause that sent nothing (no questions yet, or no connection) leaves its HUD up.
        if (pauseHudShown) {
            pauseHudShown = false;
            LGTools.StopProgressHUD();
        }
        setVisibilityOfFeedbackBtn();

        String activeUserGet = getIntent().getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);
        if (0L != remainingTime) {

            prepareSubmitQuestion(false, "", getSelectedQuestionNumber(), "background", getTimeBeforeAppMinimize());
            if (totalTimeTakenTimer != null) {
                totalTimeTakenTimer.cancel();
            }
            totalTimeTakenTimer = new OverAllTimerCounterClass(remainingTime, 1000);
            totalTimeTakenTimer.start();
        }
    }


    /**
     * Every pause starts a HUD that the save response or the next onResume stops. The flags decide
     * which request goes out: with neither set, an "onpause" save of the current question; with
     * pause alone, a "pause" save whose success finishes the activity; with quizSubmit, the final
     * test submit.
     */
    @Override
    protected void onPause() {
        super.onPause();

        LGTools.StartProgressHUD(TestQuizFireBaseActivity.this, getString(R.string.submitting_final_test));
        pauseHudShown = true;

        if (false == quizSubmit && false == quizPause) {
            if (testSectionQuestionResponse != null && testSectionQuestionResponse.getData() != null && testSectionQuestionResponse.getData().getLgtestquizsectionEntities() != null) {

                // Cancelling the countdown here keeps onFinish from firing while the activity is
                // in the background; onResume starts a new one.
                simpleChronometer.stop();
                if (totalTimeTakenTimer != null) {
                    totalTimeTakenTimer.cancel();
                }

                prepareSubmitQuestion(false, "", getSelectedQuestionNumber(), "onpause", calculateAnsweredSeconds());
            }
        } else if (false == quizSubmit && true == quizPause) {
            if (testSectionQuestionResponse != null && testSectionQuestionResponse.getData() != null && testSectionQuestionResponse.getData().getLgtestquizsectionEntities() != null) {

                simpleChronometer.stop();
                if (totalTimeTakenTimer != null) {
                    totalTimeTakenTimer.cancel();
                }

                prepareSubmitQuestion(false, "", getSelectedQuestionNumber(), "pause", calculateAnsweredSeconds());
            }
        } else {
            // Final submit; if it succeeds, the static position is reset for the next test.
            callSubmitTestApi();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs once the views are injected. It resets the static submit and pause flags, keeps the
     * screen on, parses the user and test details from the intent and, when online, starts the
     * question fetch off the UI thread under a progress HUD.
     */
    @AfterViews
    protected void InitViews() {
        // A test starts neither submitted nor paused: the flags are static and outlive the previous test.
        quizSubmit = false;
        quizPause = false;
        gson = new GsonBuilder().create();
        LGTools.setSnackbarElements(quizmainlayout, TestQuizFireBaseActivity.this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent CallingIntent = getIntent();
        String activeUserString = CallingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);

        String getTestDetailsDataString = CallingIntent.getStringExtra("TestDetailsData");
        lgtestquizsubscriptionEntity = LGRestTools.getInstance().getLgtestquizsubscriptionEntityResponse(getTestDetailsDataString);

        // Assigned before anything can call calculateAnsweredSeconds, which reads it statically.
        simpleChronometer = (Chronometer) findViewById(R.id.simpleChronometer);

        // Offline, nothing is fetched and no click listeners are set, so taps on the buttons and
        // choices do nothing.
        if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
                LGTools.StartProgressHUD(TestQuizFireBaseActivity.this, getString(R.string.fetching_questions));
                Runnable r1 = new Runnable() {
                    public void run() {
                        getTestQuestionApi(true, "");
                    }
                };

                new Thread(r1).start();
                setAllListenersForClicks();
            mcqBookMarkPart.setVisibility(View.VISIBLE);
            // Section time starts at zero here; prepareResourceForSelectedSection replaces it with
            // the server's value once data arrives.
            setSectionTimeTaken(0);
            clicksForAllViews();
        }

    }


    /**
     * A tap on a choice highlights it at once, then posts calculateQuestionScore with that
     * choice's index (0 for A through 4 for E) 5 ms later. The answer is therefore recorded after
     * the touch handler has returned.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void clicksForAllViews() {
        txtChoiceA.setOnTouchListener(new OnSwipeTouchListener(TestQuizFireBaseActivity.this) {

            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(TestQuizFireBaseActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice A button clicked");
                setViewForChoiceASelection();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateQuestionScore(0);
                    }
                }, 5);
            }

        });
        txtChoiceB.setOnTouchListener(new OnSwipeTouchListener(TestQuizFireBaseActivity.this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(TestQuizFireBaseActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice B button clicked");
                setViewForChoiceBSelection();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateQuestionScore(1);
                    }
                }, 5);
            }

        });
        txtChoiceC.setOnTouchListener(new OnSwipeTouchListener(TestQuizFireBaseActivity.this) {

            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(TestQuizFireBaseActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice C button clicked");
                setViewForChoiceCSelection();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateQuestionScore(2);
                    }
                }, 5);
            }

        });
        txtChoiceD.setOnTouchListener(new OnSwipeTouchListener(TestQuizFireBaseActivity.this) {

            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(TestQuizFireBaseActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice D button clicked");
                setViewForChoiceDSelection();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateQuestionScore(3);
                    }
                }, 5);
            }

        });
        txtChoiceE.setOnTouchListener(new OnSwipeTouchListener(TestQuizFireBaseActivity.this) {

            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(TestQuizFireBaseActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice E button clicked");
                setViewForChoiceESelection();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateQuestionScore(4);
                    }
                }, 5);
            }

        });
    }

    /**
     * Routes these buttons to onClick(View), which switches on the view id.
     */
    private void setAllListenersForClicks() {
        //Setting listeners for all clicks
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        quizHintMC.setOnClickListener(this);
        bookMarkMCQ.setOnClickListener(this);
        submit.setOnClickListener(this);
        previousQnButton.setOnClickListener(this);
        nextQnButton.setOnClickListener(this);
        submitTestButton.setOnClickListener(this);
        zoomButtonExplnImage.setOnClickListener(this);
        zoomButtonQnImage.setOnClickListener(this);
        zoomButtonDirectionImage.setOnClickListener(this);
        questionFeedback.setOnClickListener(this);
    }

    /**
     * Hides the feedback button for a question already reported in this session. The id is
     * compared as a string, so question 42 becomes "42"; when no question is shown yet, the id "0"
     * is checked.
     */
    private void setVisibilityOfFeedbackBtn() {
        String questionId;
        if (lgquestionsEntityLists == null) {
            questionId = "0";
        } else {
            questionId = lgquestionsEntityLists.getQuestionId() + "";
        }

        if (LGApplication.questionIdsListForQNFeedback.contains(questionId)) {
            questionFeedback.setVisibility(View.GONE);
        } else {
            questionFeedback.setVisibility(View.VISIBLE);
        }
    }


    //initiating a confirmation alert view
    private void confirmationView(final String title) {

        cofirmationDialog_Sheet = new BottomSheetDialog(TestQuizFireBaseActivity.this);

        View view = getLayoutInflater().inflate(R.layout.confirmation_bottom_sheet_layout, null);

        TextView message = (TextView) view.findViewById(R.id.title);
        Button noButton = (Button) view.findViewById(R.id.noButton);
        Button yesButton = (Button) view.findViewById(R.id.yesButton);

        message.setText(title);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cofirmationDialog_Sheet.cancel();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getString(R.string.pause_confirmation_msg).equals(title)) {
                    quizPause = true;
                    quizSubmit = false;
                } else {
                    quizSubmit = true;
                    quizPause = false;
                }
                cofirmationDialog_Sheet.cancel();
                TestQuizFireBaseActivity.this.finish();
            }
        });

        cofirmationDialog_Sheet.setContentView(view);
        cofirmationDialog_Sheet.show();
    }


    /**
     * Builds one drawer group per sorted section and gives each section a contiguous range of
     * global question indices, sized by the blueprint's question count. Example: counts 3 and 2
     * give ranges 0 to 2 and 3 to 4, and totalQuizQuestions becomes 5. An answer entry joins a
     * group only when its section id matches that section's id. Any exception is logged, and the
     * groups built so far are returned.
     */
    private List<TestQuestionSectionGroupEntity> prepareResource() {
        mGroupCollection = new ArrayList<>();
        TestQuestionSectionGroupEntity testQuestionNumbersSectionGroupEntity;
        try {
            lgtestquizsectionEntities = new ArrayList<>(testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
            Collections.sort(lgtestquizsectionEntities);
            totalTimeTaken = testSectionQuestionResponse.getData().getTotalTimeTaken();
            // Reset so that repeated calls recount from zero instead of adding to the previous
            // total.
            totalQuizQuestions = 0;
            for (int i = 0; i < lgtestquizsectionEntities.size(); i++) {
                testQuestionNumbersSectionGroupEntity = new TestQuestionSectionGroupEntity();
                testQuestionNumbersSectionGroupEntity.sectionId = lgtestquizsectionEntities.get(i).getBluePrintSectionId();
                testQuestionNumbersSectionGroupEntity.sectionName = lgtestquizsectionEntities.get(i).getLgblueprintsectionEntity().getTitle() + "";
                testQuestionNumbersSectionGroupEntity.sectionTimeTaken = lgtestquizsectionEntities.get(i).getSectionTimeTaken() + "";
                testQuestionNumbersSectionGroupEntity.allottedTime = lgtestquizsectionEntities.get(i).getLgblueprintsectionEntity().getSectionTime() + "";
                testQuestionNumbersSectionGroupEntity.allottedMarks = lgtestquizsectionEntities.get(i).getLgblueprintsectionEntity().getSectionMarks() + "";
                lgtestquizsectionEntities.get(i).setStartIndex(totalQuizQuestions);
                int total = totalQuizQuestions;
                totalQuizQuestions = total + lgtestquizsectionEntities.get(i).getLgblueprintsectionEntity().getQuestionCount();
                lgtestquizsectionEntities.get(i).setEndIndex(totalQuizQuestions - 1);
                for (int j = lgtestquizsectionEntities.get(i).getStartIndex(); j <= lgtestquizsectionEntities.get(i).getEndIndex(); j++) {
                    TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity testQuestionSectionGroupItemEntity = testQuestionNumbersSectionGroupEntity.new TestQuestionSectionGroupItemEntity();
                    if (lgtestquizanswerEntities.get(j).getBluePrintSectionId() == lgtestquizsectionEntities.get(i).getBluePrintSectionId()) {
                        // The label uses the 0-based global index, while the on-screen counter
                        // shows the index plus one.
                        testQuestionSectionGroupItemEntity.questionNumber = "Question No: " + j;
                        // An answer counts as given only when its trimmed text is nonempty and is
                        // not the literal text "null".
                        if (lgtestquizanswerEntities.get(j).getUserAnswer() != null && !lgtestquizanswerEntities.get(j).getUserAnswer().trim().isEmpty()
                                && !lgtestquizanswerEntities.get(j).getUserAnswer().trim().equals("") && !lgtestquizanswerEntities.get(j).getUserAnswer().trim().equals("null")) {
                            testQuestionSectionGroupItemEntity.answered = EPracticeQuestionStatus.ENABLED.getCode();
                        } else {
                            testQuestionSectionGroupItemEntity.answered = EPracticeQuestionStatus.DISABLED.getCode();
                        }
                        testQuestionSectionGroupItemEntity.markAsReview = lgtestquizanswerEntities.get(j).getMarkForReview();
                        testQuestionSectionGroupItemEntity.questionIndex = j;
                        testQuestionSectionGroupItemEntity.visited = lgtestquizanswerEntities.get(j).getVisited();
                        testQuestionSectionGroupItemEntity.score = lgtestquizanswerEntities.get(j).getScore();
                        testQuestionNumbersSectionGroupEntity.testQuestionSectionGroupItemEntities.add(testQuestionSectionGroupItemEntity);
                    }
                }
                mGroupCollection.add(testQuestionNumbersSectionGroupEntity);
            }
        } catch (Exception ae) {
            if (LogFlag.bLogOn)
                Log.e(TAG, "Exception=======" + ae.getMessage());
        }
        return mGroupCollection;
    }

    /**
     * Runs on the UI thread and replaces the adapter on each call, so the list reflects the
     * current mGroupCollection. Expanding the selected section is best effort, and an out-of-range
     * index is ignored. Child taps are wired only when online.
     */
    @UiThread
    public void setTestQuestionNumbersListAdapterData(ExpandableListView expandableListView) {

        adapter = new FireBaseExpandableTestQuestionNumbersListAdapter(TestQuizFireBaseActivity.this, expandableListView, mGroupCollection, lgtestquizsubscriptionEntity);
        expandableListView.setAdapter(adapter);
        try {
            expandableListView.expandGroup(getSelectedSectionNumber());
        } catch (Exception e) {
        }
        if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
            expandableListView.setOnChildClickListener(this);
        }
    }

    /**
     * For exam type id 2, only questions in the selected section can be opened from the list; for
     * other exam types, any question can. Returns false so the list's own click handling still
     * runs.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        if (2 == lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getExamTypeId()) {
            if (groupPosition == getSelectedSectionNumber()) {
                onChildClickActionForTestQuestionNumbersList(groupPosition, childPosition);
            }
        } else {
            onChildClickActionForTestQuestionNumbersList(groupPosition, childPosition);
        }
        return false;
    }

    /**
     * Saves the question being left ("questionNoClick") before the selection changes, while
     * prepareSubmitQuestion can still read the current section index. The section and global
     * question index then come from the tapped item. The section time is reloaded from the server
     * copy, the countdown restarts from remainingTime, and the new question is shown.
     */
    private void onChildClickActionForTestQuestionNumbersList(int groupPosition, int childPosition) {
        lgtestquizsectionEntities = new ArrayList<>(testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
        Collections.sort(lgtestquizsectionEntities);
        prepareSubmitQuestion(true, "", getSelectedQuestionNumber(), "questionNoClick", calculateAnsweredSeconds());
        setSelectedSectionNumber(groupPosition);
        // questionIndex is the global index stored on the drawer item, not the child's position
        // within its group.
        setSelectedQuestionNumber(mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(childPosition).questionIndex);
        setSectionTimeTaken(lgtestquizsectionEntities.get(getSelectedSectionNumber()).getSectionTimeTaken());
        if (totalTimeTakenTimer != null) {
            totalTimeTakenTimer.cancel();
        }
        totalTimeTakenTimer = new OverAllTimerCounterClass(remainingTime, 1000);
        totalTimeTakenTimer.start();
        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
        setQuestionViewData(getSelectedQuestionNumber());
        drawer_layout.closeDrawer(GravityCompat.START);
    }

    /**
     * Blocking REST call for the test's sections and answer entries. It runs on a background
     * thread and hands the response to the UI thread; offline, it returns without a callback.
     */
    @Background
    public void getTestQuestionApi(boolean status, String refresh) {
        if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
            LGRestClient lgRestClient = new LGRestClient();
            testSectionQuestionResponse = lgRestClient.getTestQuestion(activeUser.getUserId(), lgtestquizsubscriptionEntity.getTestQuizId());
            fetchingQuestionProcessFinish(status, testSectionQuestionResponse, refresh);
        }
    }

    /**
     * Moves to the UI thread to attach the Firebase listener with the fresh response.
     */
    @UiThread
    void fetchingQuestionProcessFinish(boolean status, TestQuestionNumbersSectionResponse testSectionQuestionResponse, String refresh) {
        fetchingFireBaseData(status, testSectionQuestionResponse, refresh);
    }

    /**
     * Runs after each Firebase child arrives. It wires the drawer and rebuilds the number list
     * unless refresh is "prepareSidePanel"; when answer entries exist, it shows the selected
     * question and restarts the countdown. With no sections or no answer entries, it sends the
     * user to the test page as enrolled when online. The HUD is stopped only when the method runs
     * to its end.
     */
    private void SetDataInUI(boolean status, String refresh) {
        try {

            drawerFragment = (FragmentDrawer)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar, activeUser);
            drawerFragment.setDrawerListener(this);

            if (!"prepareSidePanel".equals(refresh)) {
                if (testSectionQuestionResponse != null && testSectionQuestionResponse.getData() != null) {
                    prepareResource();
                    setTestQuestionNumbersListAdapterData(questionNumberList);
                }
            }


            if (testSectionQuestionResponse != null && testSectionQuestionResponse.getData() != null && testSectionQuestionResponse.getData().getLgtestquizsectionEntities() != null && testSectionQuestionResponse.getData().getLgtestquizanswerEntities() != null) {
                if (testSectionQuestionResponse.getData().getLgtestquizanswerEntities().size() != 0) {
                    testSectionQuestionResponse = testSectionQuestionResponse;
                    List<LgtestquizsectionEntity> lgtestquizsectionEntities = new ArrayList<>(testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
                    Collections.sort(lgtestquizsectionEntities);
                    prepareResourceForSelectedSection(status, lgtestquizanswerEntities, lgtestquizsectionEntities, refresh);
                } else {
                    if (!LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
                        return;
                    }
                    gotoTestPage(ETestNavigationStatus.TEST_ENROLLED.getCode());
                }
            } else {
                if (!LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
                    return;
                }
                gotoTestPage(ETestNavigationStatus.TEST_ENROLLED.getCode());
            }
            LGTools.StopProgressHUD();
        } catch (Exception e) {
            if (LogFlag.bLogOn)
                Log.e(TAG, "Exception=======" + e.getMessage());
        }
    }

    /**
     * Linear search for the global index of the entry with this question id; the first match wins,
     * and -1 means no entry matches. Example: ids [7, 9, 12] and id 9 give 1.
     */
    private int getIndexByProperty(int questionId) {

        for (int i = 0; i < lgtestquizanswerEntities.size(); i++) {
            if (lgtestquizanswerEntities.get(i) != null && lgtestquizanswerEntities.get(i).getQuestionId() == questionId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads question content from a Firebase location built from a base URL (the system property
     * aiims.testFirebaseUrl, with a built-in default) plus grade id, test id and test quiz id. The
     * answer entries are copied from the response first, so each arriving question can be matched
     * by id. Each child added at that location is treated as a group whose children are questions,
     * and the UI is rebuilt after they are merged. Setup errors are only logged.
     */
    private void fetchingFireBaseData(final boolean status, TestQuestionNumbersSectionResponse testSectionQuestionResponse, final String refresh) {

        try {
            Firebase.setAndroidContext(getApplicationContext());

            Firebase ref;
            ref = new Firebase(System.getProperty("aiims.testFirebaseUrl", "https://quiz-data.example/aiims/test/") + lgtestquizsubscriptionEntity.getGradeId() + "/" + lgtestquizsubscriptionEntity.getTestId() + "/" + lgtestquizsubscriptionEntity.getTestQuizId());


            List<LgtestquizsectionEntity> lgtestquizsectionEntities = new ArrayList<>(TestQuizFireBaseActivity.testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
            Collections.sort(lgtestquizsectionEntities);

            // Uses the parameter, which shadows the static field of the same name; both hold the
            // same response when called from fetchingQuestionProcessFinish.
            lgtestquizanswerEntities = new ArrayList<>(testSectionQuestionResponse.getData().getLgtestquizanswerEntities());

            testRef = ref;
            // The registration is stored so that onDestroy can remove it.
            testListener = ref.addChildEventListener(new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {

                    // Each child of the snapshot is deserialized into QuestionFireBase and merged
                    // into its answer entry before the UI refresh below.
                    for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                        QuestionFireBase questionFireBase = postSnapshot.getValue(QuestionFireBase.class);
                        setLgtestquestionsEntity(questionFireBase);
                    }
                    SetDataInUI(status, refresh);

                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {

                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {

                }
            });


        } catch (Exception e) {

            if (LogFlag.bLogOn)
                Log.e(TAG, "Exception=======" + e.getMessage());
        }

    }

    /**
     * Builds a new question entity from the Firebase record and sets it on the answer entry with
     * the same question id; records with no matching entry are dropped. The record's snake_case
     * fields map onto the entity's setters. The question type is set both as a nested type entity
     * and as a plain id, because display code reads the former and the save request reads the
     * latter.
     */
    private void setLgtestquestionsEntity(QuestionFireBase questionFireBase) {
        if (getIndexByProperty(questionFireBase.getQuestion_id()) != -1) {
            if (lgtestquizanswerEntities.get(getIndexByProperty(questionFireBase.getQuestion_id())).getQuestionId() == questionFireBase.getQuestion_id()) {
                LgtestquestionsEntity lgtestquestionsEntity = new LgtestquestionsEntity();
                lgtestquestionsEntity.setQuestionId(questionFireBase.getQuestion_id());
                lgtestquestionsEntity.setQuestion(questionFireBase.getQuestion());

                lgtestquestionsEntity.setAnswer(questionFireBase.getAnswer());
                lgtestquestionsEntity.setDirection(questionFireBase.getDirection());
                lgtestquestionsEntity.setAnswerImageUrl(questionFireBase.getAnswer_image());
                lgtestquestionsEntity.setChoiceAImageUrl(questionFireBase.getChoicea_image());
                lgtestquestionsEntity.setChoiceBImageUrl(questionFireBase.getChoiceb_image());
                lgtestquestionsEntity.setChoiceCImageUrl(questionFireBase.getChoicec_image());
                lgtestquestionsEntity.setChoiceDImageUrl(questionFireBase.getChoiced_image());
                lgtestquestionsEntity.setChoiceEImageUrl(questionFireBase.getChoicee_image());
                lgtestquestionsEntity.setDirectionImage(questionFireBase.getDirection_image());
                lgtestquestionsEntity.setQuestionImageUrl(questionFireBase.getQuestion_image());
                lgtestquestionsEntity.setExplanationImage(questionFireBase.getExplanation_image());
                lgtestquestionsEntity.setStatement(questionFireBase.getStatement());
                lgtestquestionsEntity.setAssumption(questionFireBase.getAssumption());
                lgtestquestionsEntity.setConclusion(questionFireBase.getConclusion());
                lgtestquestionsEntity.setCourseOfAction(questionFireBase.getCourse_of_action());
                lgtestquestionsEntity.setExplanation(questionFireBase.getExplanation());
                lgtestquestionsEntity.setChoiceA(questionFireBase.getChoicea());
                lgtestquestionsEntity.setChoiceB(questionFireBase.getChoiceb());
                lgtestquestionsEntity.setChoiceC(questionFireBase.getChoicec());
                lgtestquestionsEntity.setChoiceD(questionFireBase.getChoiced());
                lgtestquestionsEntity.setChoiceE(questionFireBase.getChoicee());

                LgquestiontypeEntity lgquestiontypeEntity = new LgquestiontypeEntity();

                lgquestiontypeEntity.setQuestiontypeId(questionFireBase.getQuestion_type_id());

                try {
                    // Exam marks are taken from the matched entry; a failure here only leaves the
                    // marks unset.
                    lgtestquestionsEntity.setLgtestquestionsexammarksEntities(lgtestquizanswerEntities.get(getIndexByProperty(questionFireBase.getQuestion_id())).getLgtestquestionsEntity().getLgtestquestionsexammarksEntities());
                } catch (Exception e) {
                    if (LogFlag.bLogOn)
                        Log.e(TAG, "setLgtestquestionsEntity=======" + e.getMessage());
                }
                lgtestquestionsEntity.setLgquestiontypeEntity(lgquestiontypeEntity);
                lgtestquestionsEntity.setQuestionTypeId(questionFireBase.getQuestion_type_id());

                // Replaces the REST copy's question entity, so this must come after the exam marks
                // have been read from it.
                lgtestquizanswerEntities.get(getIndexByProperty(questionFireBase.getQuestion_id())).setLgtestquestionsEntity(lgtestquestionsEntity);
                lgtestquizanswerEntities.set(getIndexByProperty(questionFireBase.getQuestion_id()), lgtestquizanswerEntities.get(getIndexByProperty(questionFireBase.getQuestion_id())));
            }
        }

    }


    /**
     * Chooses where to resume. It clamps the section index to the last section, then uses the
     * question index saved on that section, falling back to the section's first question when the
     * saved index lies outside it. Example: a section range of 3 to 4 with a saved index of 0
     * resumes at 3. It then loads the section time, shows the question and starts the countdown;
     * errors are only logged.
     */
    private void prepareResourceForSelectedSection(boolean startTimerStatus, List<LgtestquizanswerEntity> lgtestquizanswerEntities1, List<LgtestquizsectionEntity> lgtestquizsectionEntities, String refresh) {
        try {

            // Example: with three sections, a saved section index of 5 becomes 2.
            if (getSelectedSectionNumber() >= lgtestquizsectionEntities.size()) {
                setSelectedSectionNumber(lgtestquizsectionEntities.size() - 1);


            }
            int questionIndex=lgtestquizsectionEntities.get(getSelectedSectionNumber()).getQuestionIndex();
            if(questionIndex<lgtestquizsectionEntities.get(getSelectedSectionNumber()).getStartIndex() || (questionIndex>lgtestquizsectionEntities.get(getSelectedSectionNumber()).getEndIndex())){
                questionIndex=lgtestquizsectionEntities.get(getSelectedSectionNumber()).getStartIndex();
            }
            setSelectedQuestionNumber(questionIndex);
            setSectionTimeTaken(lgtestquizsectionEntities.get(getSelectedSectionNumber()).getSectionTimeTaken());
            lgquestionsEntityLists = lgtestquizanswerEntities.get(getSelectedQuestionNumber());
            setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());

            setQuestionViewData(getSelectedQuestionNumber());
            setTimer();
        } catch (Exception ae) {
            if (LogFlag.bLogOn)
                Log.d(TAG, "prepareResourceForSelectedSection===" + ae.toString());

        }
    }

    /**
     * Starts the overall countdown from the blueprint's total minutes minus the seconds already
     * used. Example: 90 minutes with 600 seconds used gives (5400 - 600) * 1000 = 4,800,000 ms.
     * The clock text shows zeros until the first tick.
     */
    private void setTimer() {

        toolBarTitle.setTypeface(LGTools.getFontTypeface("digital.ttf"));
        toolBarTitle.setText("00:00:00");
        long millis = 0;
        if (totalTimeTaken == 0) {

            millis = lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getTotalTime() * 60 * 1000;

        } else {
            millis = (lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getTotalTime() * 60 - testSectionQuestionResponse.getData().getTotalTimeTaken()) * 1000;

        }
        if (totalTimeTakenTimer != null) {
            totalTimeTakenTimer.cancel();
        }

        totalTimeTakenTimer = new OverAllTimerCounterClass(millis, 1000);
        totalTimeTakenTimer.start();

    }

    /**
     * Does not call super, so back never leaves directly: online it opens the pause confirmation,
     * and offline it does nothing.
     */
    @Override
    public void onBackPressed() {
        lgAnalyticsTools.reportEvents(TestQuizFireBaseActivity.this, getString(R.string.event_backButton), getString(R.string.action_BackPressed), "back button clicked");
        if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
            confirmationView(getString(R.string.pause_confirmation_msg));
        }
    }


    /**
     * Opens the test page with the user and a navigation status; for TEST_COMPLETED it first
     * resets the static section, question and section time. Offline, it does nothing, and this
     * activity is not finished here.
     */
    private void gotoTestPage(int testNavigationStatus) {
        if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
            if (testNavigationStatus == ETestNavigationStatus.TEST_COMPLETED.getCode()) {
                setSectionTimeTaken(0);
                setSelectedSectionNumber(0);
                setSelectedQuestionNumber(0);
            }

            Intent intent = new Intent(TestQuizFireBaseActivity.this, TestActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            intent.putExtra("ETestNavigationStatus", testNavigationStatus);
            startActivity(intent);
        }
    }

    /**
     * Network-change callback; it only shows the status text as a toast.
     */
    @Override
    public void onChange(String status) {
        LGTools.getInstance();
        LGTools.showToast(status);
    }

    /**
     * Returns the chronometer's total elapsed time in whole seconds. Example: 125000 ms elapsed
     * returns 125.
     */
    public static int calculateAnsweredSeconds() {
        long elapsedMillis = SystemClock.elapsedRealtime() - simpleChronometer.getBase();
        // Splitting into hours, minutes and seconds and then recombining gives the whole seconds
        // of elapsed time. Example: 3,725,400 ms gives 1 h, 2 min and 5 s, returned as 3725.
        int hours = (int) (elapsedMillis / 3600000);
        int minutes = (int) (elapsedMillis - hours * 3600000) / 60000;
        int seconds = (int) (elapsedMillis - hours * 3600000 - minutes * 60000) / 1000;
        return hours * 3600 + minutes * 60 + seconds;
    }

    /**
     * Builds and sends the save request for the entry at selectedQuestionNumber, the parameter,
     * which shadows the static field. buttonClick names the trigger: "answered" sends userAnswer,
     * and any other value resends the stored answer. "markForReview" flips the review flag, and
     * the response handler acts on "pause", "timeFinished", "left" and "right". Nothing is sent
     * when no answer entries exist or when any step throws.
     */
    public void prepareSubmitQuestion(boolean status, String userAnswer, int selectedQuestionNumber, String buttonClick, int answerSeconds) {

        try {
            if (lgtestquizanswerEntities != null && lgtestquizanswerEntities.size() != 0) {
                TestQuestionSubmitRequest testQuestionSubmitRequest = new TestQuestionSubmitRequest();

                testQuestionSubmitRequest.setTestQuizId(lgtestquizanswerEntities.get(selectedQuestionNumber).getTestQuizId());
                testQuestionSubmitRequest.setSubmittedBy(activeUser.getUserId());
                testQuestionSubmitRequest.setTestId(lgtestquizsubscriptionEntity.getTestId());
                testQuestionSubmitRequest.setSectionIndex(getSelectedSectionNumber());
                testQuestionSubmitRequest.setQuestionId(lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getQuestionId());
                testQuestionSubmitRequest.setQuestionTypeId(lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getQuestionTypeId());
                // Question time accumulates across saves: a stored 40 seconds plus 15 new seconds
                // gives 55.
                int questionTimeTaken = lgtestquizanswerEntities.get(selectedQuestionNumber).getQuestionTimeTaken() + answerSeconds;
                testQuestionSubmitRequest.setQuestionTimeTaken(questionTimeTaken);


                if ("markForReview".equals(buttonClick.trim())) {
                    // The request carries the flipped flag; onClick flips the local copy
                    // afterwards, so the two agree.
                    if (lgtestquizanswerEntities.get(selectedQuestionNumber).getMarkForReview() != 0) {
                        testQuestionSubmitRequest.setMarkForReview(EPracticeQuestionStatus.DISABLED.getCode());
                    } else {
                        testQuestionSubmitRequest.setMarkForReview(EPracticeQuestionStatus.ENABLED.getCode());
                    }
                } else {
                    testQuestionSubmitRequest.setMarkForReview(lgtestquizanswerEntities.get(selectedQuestionNumber).getMarkForReview());
                }
                // Any question that is saved counts as visited.
                if (lgtestquizanswerEntities.get(selectedQuestionNumber).getVisited() != 0) {
                    testQuestionSubmitRequest.setVisited(lgtestquizanswerEntities.get(selectedQuestionNumber).getVisited());
                } else {
                    testQuestionSubmitRequest.setVisited(EPracticeQuestionStatus.ENABLED.getCode());
                }

                LGSubmitTestQuestionSection lgSubmitTestQuestionSection = new LGSubmitTestQuestionSection();
                lgSubmitTestQuestionSection.setBluePrintSectionId(lgtestquizanswerEntities.get(selectedQuestionNumber).getBluePrintSectionId());

                // Also stored on the section entity, so a later resume of this section starts at
                // this question.
                lgSubmitTestQuestionSection.setQuestionIndex(selectedQuestionNumber);
                lgtestquizsectionEntities.get(getSelectedSectionNumber()).setQuestionIndex(selectedQuestionNumber);
                // Example: 120 seconds already spent in the section plus 30 on this question gives
                // 150, which also becomes the new static section time.
                lgSubmitTestQuestionSection.setSectionTimeTaken(calculateSectionTimeTaken(answerSeconds, status));
                setSectionTimeTaken(lgSubmitTestQuestionSection.getSectionTimeTaken());

                int totalTime = 0;

                // The total time allowed is the sum of the blueprint's section minutes. Example:
                // sections of 30 and 45 minutes give 4500 seconds; with 2,700,000 ms remaining
                // (2700 s), the time taken sent is 1800.
                for (int i = 0; i < (lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getLgblueprintsectionEntities()).length; i++) {
                    totalTime = totalTime + (lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getLgblueprintsectionEntities()[i].getSectionTime());
                }
                // The long-to-int conversion goes through a string and throws
                // NumberFormatException for values outside the int range; the outer catch then
                // sends no request.
                testQuestionSubmitRequest.setTotalTimeTaken(Integer.parseInt(String.valueOf(TimeUnit.MINUTES.toSeconds(totalTime))) - Integer.parseInt(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(remainingTime))));


                if ("answered".equals(buttonClick.trim())) {
                    if (userAnswer == null) {
                        testQuestionSubmitRequest.setUserAnswer("");
                    } else {
                        // Answers are trimmed and HTML-escaped before sending, and
                        // scoreCalculation escapes the correct answer the same way so the two can
                        // compare equal.
                        testQuestionSubmitRequest.setUserAnswer(Html.escapeHtml(userAnswer.trim()));
                    }
                } else {
                    // A stored answer that is null, empty or the text "null" is sent as an empty
                    // string.
                    if (lgtestquizanswerEntities.get(selectedQuestionNumber).getUserAnswer() == null || lgtestquizanswerEntities.get(selectedQuestionNumber).getUserAnswer().isEmpty() || "".equals(lgtestquizanswerEntities.get(selectedQuestionNumber).getUserAnswer()) || "null".equals(lgtestquizanswerEntities.get(selectedQuestionNumber).getUserAnswer())) {
                        testQuestionSubmitRequest.setUserAnswer("");
                    } else {
                        testQuestionSubmitRequest.setUserAnswer(Html.escapeHtml(lgtestquizanswerEntities.get(selectedQuestionNumber).getUserAnswer().trim()));
                    }
                }
                testQuestionSubmitRequest.setLgSubmitTestQuestionSection(lgSubmitTestQuestionSection);


                float score = 0;

                // Text-answer MCQ and direction types are scored against the answer text, and
                // image MCQs against the answer image URL; every other type is sent with a score
                // of 0.
                if (lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {

                    score = scoreCalculation(lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getAnswer(), testQuestionSubmitRequest.getUserAnswer());

                } else if (lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {

                    score = scoreCalculation(lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getAnswerImageUrl(), testQuestionSubmitRequest.getUserAnswer());

                }
                testQuestionSubmitRequest.setScore(score);

                callTestQuestionSubmitApi(testQuestionSubmitRequest, status, userAnswer, buttonClick);

            }
        } catch (Exception e) {

            if (LogFlag.bLogOn)
                Log.d(TAG, "Exception " + e.toString());
        }
    }

    /**
     * Marks default to +1 and 0 negative; the exam-marks entry whose exam type matches the
     * subscription's overrides them, with the last match winning. The entry is taken at the static
     * selectedQuestionNumber. A null correct answer or null user answer scores 0, an exact match
     * scores the positive marks, and any other answer scores the negated negative marks. Example:
     * marks of 4 and 1 give 4 or -1.
     */
    private float scoreCalculation(String answer, String userAnswer) {

        int positiveMarks = 1;
        float negativeMarks = 0;

        Set<LgtestquestionsexammarksEntity> testQuestionMarksEntities = lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getLgtestquestionsexammarksEntities();
        for (LgtestquestionsexammarksEntity lgtestquestionsexammarksEntity : testQuestionMarksEntities) {
            if (lgtestquestionsexammarksEntity.getExamTypeId() == lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getExamTypeId()) {
                positiveMarks = lgtestquestionsexammarksEntity.getPositiveMarks();
                negativeMarks = lgtestquestionsexammarksEntity.getNegativeMarks();

            }
        }

        float score = 0;
        if (answer != null) {
            if (userAnswer != null) {
                // userAnswer arrives already escaped from prepareSubmitQuestion, so only the
                // correct answer is escaped here.
                if (userAnswer.equals(Html.escapeHtml(answer))) {
                    score = positiveMarks;
                } else {
                    if (negativeMarks == 0) {
                        score = 0;
                    } else {
                        score = -negativeMarks;
                    }
                }
            }
        }
        return score;
    }

    /**
     * Runs on a background thread: it posts the save request and hands the response, together with
     * the trigger name, to the UI thread. Offline, nothing is sent and no callback runs.
     */
    @Background
    public void callTestQuestionSubmitApi(TestQuestionSubmitRequest testQuestionSubmitRequest, final Boolean clickAction, String userAnswer, String buttonClick) {
        if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
            LGRestClient lgRestClient = new LGRestClient();
            lgRestClient.setSubmitTestQuestionParams(testQuestionSubmitRequest);
            SubmitTestQuestionResponse submitTestQuestionResponse = lgRestClient.submitTestQuestion();
            submitTestQuestionProcessFinish(submitTestQuestionResponse, clickAction, userAnswer, buttonClick);
        }
    }

    /**
     * Resets the chronometer base first, whatever the outcome, so the next elapsed-seconds read
     * starts from this response. On success, the trigger decides the follow-up: "pause" finishes
     * unless the report screen is open, "timeFinished" sends the final submit, and "left" or
     * "right" move the section index. The drawer list is then rebuilt and the HUD is stopped.
     */
    @UiThread
    public void submitTestQuestionProcessFinish(SubmitTestQuestionResponse submitTestQuestionResponse, Boolean status, String userAnswer, String buttonClick) {
        simpleChronometer.setBase(SystemClock.elapsedRealtime());
        if (submitTestQuestionResponse != null) {
            if (submitTestQuestionResponse.getStatus() != null) {
                if (submitTestQuestionResponse.getStatus().isSuccess()) {

                    if ("pause".equals(buttonClick)) {
                        if (showReportQnFeedBack == false) {
                            finish();
                        }
                    } else if ("timeFinished".equals(buttonClick)) {
                        callSubmitTestApi();
                    } else if ("left".equals(buttonClick)) {
                        setSelectedSectionNumber(getSelectedSectionNumber() - 1);
                    } else if ("right".equals(buttonClick)) {
                        setSelectedSectionNumber(getSelectedSectionNumber() + 1);
                    }
                    prepareResource();
                    setTestQuestionNumbersListAdapterData(questionNumberList);
                }
            }
        }
        LGTools.StopProgressHUD();


    }

    /**
     * Returns the static section time plus the new seconds once section data has loaded, and 0
     * otherwise. Example: 120 + 30 = 150.
     */
    private int calculateSectionTimeTaken(int viewSeconds, boolean status) {
        int sectionTimeTaken = 0;
        if (null != testSectionQuestionResponse && null != testSectionQuestionResponse.getData() && null != testSectionQuestionResponse.getData().getLgtestquizsectionEntities()) {
            sectionTimeTaken = getSectionTimeTaken() + viewSeconds;
        }
        return sectionTimeTaken;
    }

    /**
     * Sends the final submission of the whole test on a background thread; offline, nothing is
     * sent.
     */
    @Background
    public void callSubmitTestApi() {
        if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
            LGRestClient lgRestClient = new LGRestClient();
            SubmitTestResponse submitTestResponse = lgRestClient.submitTest(activeUser.getUserId(), lgtestquizsubscriptionEntity.getTestQuizId());
            submitTestProcessFinish(submitTestResponse);
        }
    }


    /**
     * On success, stops the HUD, shows a toast and resets the static position; on failure, nothing
     * changes.
     */
    @UiThread
    public void submitTestProcessFinish(SubmitTestResponse submitTestResponse) {
        if (submitTestResponse != null) {
            if (submitTestResponse.getStatus() != null) {
                if (submitTestResponse.getStatus().isSuccess()) {
                    LGTools.StopProgressHUD();
                    Toast.makeText(TestQuizFireBaseActivity.this, R.string.submitted_test, Toast.LENGTH_SHORT).show();
                    // The position is static: a submitted test leaves it at the start for the next test.
                    setSectionTimeTaken(0);
                    setSelectedSectionNumber(0);
                    setSelectedQuestionNumber(0);
                }
            }
        }


    }

    /**
     * Stops the countdown and the chronometer, records the elapsed seconds, sends the save on a
     * new thread and restarts the countdown from remainingTime. The first cancel has no null
     * check, so a countdown must already exist, as setTimer creates one. The arguments are final
     * copies, so the thread saves the question chosen at call time.
     */
    public void prepareAnswerForSubmitQuestion(final boolean status, final String userAnswer, final int selectedQuestionNumber, final String buttonClick, final int answerSeconds) {
        totalTimeTakenTimer.cancel();
        simpleChronometer.stop();
        setTimeBeforeAppMinimize(calculateAnsweredSeconds());
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                prepareSubmitQuestion(status, userAnswer, selectedQuestionNumber, buttonClick, answerSeconds);
            }
        });
        t.start();

        if (totalTimeTakenTimer != null) {
            totalTimeTakenTimer.cancel();
        }
        totalTimeTakenTimer = new OverAllTimerCounterClass(remainingTime, 1000);
        totalTimeTakenTimer.start();
    }

    /**
     * Unlike prepareAnswerForSubmitQuestion this submits on the calling thread; it then restarts
     * the countdown.
     */
    public void prepareBMForSubmitQuestion(final boolean status, final String userAnswer, final int selectedQuestionNumber, final String buttonClick, final int answerSeconds) {
        totalTimeTakenTimer.cancel();
        simpleChronometer.stop();
        setTimeBeforeAppMinimize(calculateAnsweredSeconds());
        // Runs synchronously, so the request's review flag is computed from the stored flag before
        // onClick flips it.
        prepareSubmitQuestion(status, userAnswer, selectedQuestionNumber, buttonClick, answerSeconds);
        if (totalTimeTakenTimer != null) {
            totalTimeTakenTimer.cancel();
        }
        totalTimeTakenTimer = new OverAllTimerCounterClass(remainingTime, 1000);
        totalTimeTakenTimer.start();
    }

    /**
     * Saves the shown question, which it finds by indexOf on the current entry, then reloads the
     * section time and shows the question at the current static selection. Offline, it only closes
     * the drawer.
     */
    public void onQuestionNumberClick(int position) {
        drawer_layout.closeDrawer(GravityCompat.START);
        if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
            adapter.expandGroup(getSelectedSectionNumber());
            setTimeBeforeAppMinimize(calculateAnsweredSeconds());
            prepareSubmitQuestion(true, "", lgtestquizanswerEntities.indexOf(lgquestionsEntityLists), "numberClick", calculateAnsweredSeconds());
            setSectionTimeTaken(lgtestquizsectionEntities.get(getSelectedSectionNumber()).getSectionTimeTaken());
            lgquestionsEntityLists = lgtestquizanswerEntities.get(getSelectedQuestionNumber());
            setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
            setQuestionViewData(getSelectedQuestionNumber());
        }
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {

    }


    /**
     * Resets the navigation state, then picks the buttons from the global index. With 5 questions,
     * index 0 hides Previous and index 4 shows Submit instead of Next; a section's first index
     * sets goPreviousSection and its last index sets goNextSection. The checks are exclusive, so a
     * one-question section in the middle only sets goPreviousSection. The entry is then marked
     * visited, and the view for its type is filled.
     */
    private void setQuestionViewData(int questionNumber) {
        showReportQnFeedBack = false;
        setVisibilityOfFeedbackBtn();
        nextQnButton.setVisibility(View.VISIBLE);
        previousQnButton.setVisibility(View.VISIBLE);
        submitTestButton.setVisibility(View.GONE);
        goNextSection = false;
        goPreviousSection = false;
        nextQnTxt.setText(R.string.next);
        previousQnTxt.setText(R.string.previous);
        lgtestquizsectionEntities = new ArrayList<>(testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
        Collections.sort(lgtestquizsectionEntities);
        if (getSelectedQuestionNumber() == 0) {
            previousQnButton.setVisibility(View.GONE);
            // A single question is also the last: it shows Submit in place of Next.
            nextQnButton.setVisibility(totalQuizQuestions == 1 ? View.GONE : View.VISIBLE);
            submitTestButton.setVisibility(totalQuizQuestions == 1 ? View.VISIBLE : View.GONE);
        } else if (getSelectedQuestionNumber() == totalQuizQuestions - 1) {
            submitTestButton.setVisibility(View.VISIBLE);
            nextQnButton.setVisibility(View.GONE);
        } else if (getSelectedQuestionNumber() == lgtestquizsectionEntities.get(getSelectedSectionNumber()).getStartIndex()) {
            goPreviousSection = true;
        }
        else if (getSelectedQuestionNumber() == lgtestquizsectionEntities.get(getSelectedSectionNumber()).getEndIndex()) {
            goNextSection = true;
        }
        String sectionTitle = lgtestquizsectionEntities.get(getSelectedSectionNumber()).getLgblueprintsectionEntity().getTitle();

        sectionName.setText(sectionTitle);
        lgquestionsEntityLists = lgtestquizanswerEntities.get(getSelectedQuestionNumber());
        // Marked visited locally at once; the server learns of it with the next save.
        lgquestionsEntityLists.setVisited(1);
        lgtestquizanswerEntities.set(getSelectedQuestionNumber(), lgquestionsEntityLists);

        // Multiple-choice, direction, image and the three syllogism types share the choice view,
        // while fill-in-the-blank and one-mark share another.
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
            setMultipleChoiceQuestionView(questionNumber);
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode()) {
            setFillInTheBlanksQuestionView(questionNumber);
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()) {
            setTrueOrFalseQuestionView(questionNumber);
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode()) {
            setMatchTheFollowingQuestionView(questionNumber);
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_ONE_MARK.getCode()) {
            setFillInTheBlanksQuestionView(questionNumber);
        }
    }

    /**
     * Shows the layout for the type of lgquestionsEntityLists. The argument is not read, so
     * callers must set that field to the new question first. A type not listed here leaves the
     * visibility as it was.
     */
    private void setVisibilityOfQuestionTypeView(int questionNumber) {
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() ||
                lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode()) {
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.VISIBLE);
            matchTheFollowingQuizPart.setVisibility(View.GONE);
            trueOrFalseQuizPart.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            mFContentLayout.setVisibility(View.GONE);
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()) {
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.GONE);
            matchTheFollowingQuizPart.setVisibility(View.GONE);
            trueOrFalseQuizPart.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            mFContentLayout.setVisibility(View.GONE);
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode()) {
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.GONE);
            matchTheFollowingQuizPart.setVisibility(View.VISIBLE);
            trueOrFalseQuizPart.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            fBContentLayout.setVisibility(View.GONE);
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_ONE_MARK.getCode()) {
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.VISIBLE);
            matchTheFollowingQuizPart.setVisibility(View.GONE);
            trueOrFalseQuizPart.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            mFContentLayout.setVisibility(View.GONE);
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode()) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
    }

    /**
     * Fills the choice view with the counter, the question block and the choices. The counter is
     * 1-based, so index 4 of 5 shows "5 of 5". Direction, statement, conclusion and question text
     * get a label prefix when nonblank, images become 80% img tags, and all six parts go to
     * quizDirection in one call. Unlike the other parts, the question text is not trimmed.
     */
    private void setMultipleChoiceQuestionView(int questionNumber) {
        setVisibilityOfMultipleChoiceHint(questionNumber);
        setVisibilityOfMultipleChoiceNextAndPrevious(questionNumber);
        questionCount.setText(MessageFormat.format("{0} of {1}", String.valueOf(getSelectedQuestionNumber() + 1), totalQuizQuestions));

        String direction = "";
        String directionImage = "";
        String statement = "";
        String conclusion = "";
        String question = "";
        String questionImage = "";

        if (lgquestionsEntityLists.getLgtestquestionsEntity().getDirection() != null && !"".equals(lgquestionsEntityLists.getLgtestquestionsEntity().getDirection().trim())) {
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getDirection() == null) {
                direction = "";
            } else {
                direction = getString(R.string.direction) + lgquestionsEntityLists.getLgtestquestionsEntity().getDirection().trim();
            }
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage().isEmpty()) {
            directionImage = "<img style=\"width:80%;height: 80%;\" src=\"" + lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage() + "\">";
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getStatement() != null && !"".equals(lgquestionsEntityLists.getLgtestquestionsEntity().getStatement().trim())) {
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getStatement() == null) {
                statement = "";
            } else {
                statement = getString(R.string.statement) + lgquestionsEntityLists.getLgtestquestionsEntity().getStatement().trim();
            }
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getConclusion() != null && !"".equals(lgquestionsEntityLists.getLgtestquestionsEntity().getConclusion().trim())) {
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getConclusion() == null) {
                conclusion = "";
            } else {
                conclusion = getString(R.string.conclusion) + lgquestionsEntityLists.getLgtestquestionsEntity().getConclusion().trim();
            }
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion() != null && !"".equals(lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion().trim())) {
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion() == null) {
                question = "";
            } else {
                question = getString(R.string.question) + lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion();
            }
        }
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl().isEmpty()) {
            questionImage = "<img style=\"width:80%;height: 80%;\" src=\"" + lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl() + "\">";
        }

        quizDirection.setTextInQuestionBlock(direction, directionImage, statement, conclusion, question, questionImage);

        setVisibilityOfChoiceButton(questionNumber);
    }

    /**
     * Section arrows are hidden whenever a choice question is shown.
     */
    private void setVisibilityOfMultipleChoiceNextAndPrevious(int questionNumber) {
        navigationText.setVisibility(View.GONE);
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
    }

    /**
     * The hint button shows only when the question has nonempty hint text.
     */
    private void setVisibilityOfMultipleChoiceHint(int questionNumber) {

        if (lgquestionsEntityLists.getLgtestquestionsEntity().getHint() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getHint().isEmpty()) {
            quizHintMC.setVisibility(View.VISIBLE);
        } else {
            quizHintMC.setVisibility(View.GONE);
        }
    }

    /**
     * The explanation and its zoom button stay hidden during a test.
     */
    private void prepareMCQAnswerExplanation(int questionNumber) {
        answerExplanationMCQ.setVisibility(View.GONE);
        zoomButtonExplnImage.setVisibility(View.GONE);
    }

    /**
     * Clears all choice highlights, then highlights the stored answer only when the question is
     * visited and its answer is nonblank and not "null".
     */
    private void highlightMCQChoices(int questionNumber) {
        setTransparentBackgroundForAllChoice();
        prepareMCQAnswerExplanation(questionNumber);
        if (lgquestionsEntityLists.getVisited() == EPracticeQuestionStatus.ENABLED.getCode()) {

            if (lgquestionsEntityLists.getUserAnswer() != null && !lgquestionsEntityLists.getUserAnswer().trim().isEmpty() &&
                    !"".equals(lgquestionsEntityLists.getUserAnswer().trim()) &&
                    !"null".equals(lgquestionsEntityLists.getUserAnswer().trim())) {
                isUserAnswerAndCorrectAnswerMatch(questionNumber);
            } else {
                setTransparentBackgroundForAllChoice();
            }


        } else {
            setTransparentBackgroundForAllChoice();
        }
    }

    private void isUserAnswerAndCorrectAnswerMatch(int questionNumber) {
        setViewForCorrectAndWrongAnswer(questionNumber);
    }

    /**
     * Highlights the choice equal to the stored answer, using the choice text for MCQ and
     * direction types and the choice image URL for image types. Syllogism types get no highlight
     * from here.
     */
    private void setViewForCorrectAndWrongAnswer(int questionNumber) {
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {

            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswer(), txtChoiceA);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswer(), txtChoiceB);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswer(), txtChoiceC);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswer(), txtChoiceD);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswer(), txtChoiceE);

        } else if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {

            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswerImageUrl(), txtChoiceA);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswerImageUrl(), txtChoiceB);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswerImageUrl(), txtChoiceC);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswerImageUrl(), txtChoiceD);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswerImageUrl(), txtChoiceE);

        }
    }

    /**
     * Uses trimmed equality between the choice and the stored answer; the answer parameter is not
     * read. The caller has already checked that the user answer is not null.
     */
    private void setCorrectAnswerAndWrngAnswerBG(String choice, String userAnswer, String answer, MathJaxWebView choiceView) {
        if (choice != null) {
            if (userAnswer.trim().equals(choice.trim())) {
                choiceView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertest, null));
            }
        }
    }

    /**
     * Clears or restores highlights, then fills each choice: image types get an img tag around the
     * URL, and other types get their text with paragraph tags removed. An empty choice is hidden;
     * for E, its card is hidden too, and it is shown when E has content. Finally, the bookmark
     * icon reflects the stored review flag.
     */
    private void setVisibilityOfChoiceButton(int questionNumber) {
        highlightMCQChoices(questionNumber);
        if (lgquestionsEntityLists.getLgtestquestionsEntity() != null) {
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl().isEmpty()) {
                    String choiceA = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl() + "'/>";
                    txtChoiceA.setText(choiceA);
                } else {
                    txtChoiceA.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl().isEmpty()) {
                    String choiceB = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl() + "'/>";
                    txtChoiceB.setText(choiceB);
                } else {
                    txtChoiceB.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl().isEmpty()) {
                    String choiceC = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl() + "'/>";
                    txtChoiceC.setText(choiceC);
                } else {
                    txtChoiceC.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl().isEmpty()) {
                    String choiceD = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl() + "'/>";
                    txtChoiceD.setText(choiceD);
                } else {
                    txtChoiceD.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl().isEmpty()) {
                    String choiceE = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl() + "'/>";
                    txtChoiceE.setText(choiceE);
                    txtChoiceEPart.setVisibility(View.VISIBLE);
                } else {
                    txtChoiceE.setVisibility(View.GONE);
                    txtChoiceEPart.setVisibility(View.GONE);
                }

            } else {
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA().isEmpty()) {

                    String choiceA = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA().replace("<p>","").replace("</p>","");
                    txtChoiceA.setText(choiceA == null ? "" : choiceA);
                } else {
                    txtChoiceA.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB().isEmpty()) {
                    String choiceB = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB().replace("<p>","").replace("</p>","");
                    txtChoiceB.setText(choiceB == null ? "" : choiceB);
                } else {
                    txtChoiceB.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC().isEmpty()) {
                    String choiceC = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC().replace("<p>","").replace("</p>","");
                    txtChoiceC.setText(choiceC == null ? "" : choiceC);
                } else {
                    txtChoiceC.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD().isEmpty()) {
                    String choiceD = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD().replace("<p>","").replace("</p>","");
                    txtChoiceD.setText(choiceD == null ? "" : choiceD);
                } else {
                    txtChoiceD.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE().isEmpty()) {
                    String choiceE = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE().replace("<p>","").replace("</p>","");
                    txtChoiceE.setText(choiceE == null ? "" : choiceE);
                    txtChoiceEPart.setVisibility(View.VISIBLE);
                } else {
                    txtChoiceE.setVisibility(View.GONE);
                    txtChoiceEPart.setVisibility(View.GONE);
                }
            }
            if (lgquestionsEntityLists.getMarkForReview() == EPracticeQuestionStatus.ENABLED.getCode()) {
                bookMarkMCQ.setImageDrawable(getResources().getDrawable(R.drawable.bookmark_fill));
            } else {
                bookMarkMCQ.setImageDrawable(getResources().getDrawable(R.drawable.bookmark));
            }
        }
    }

    /**
     * Shows the choice part and hides every other question part.
     */
    private void viewVisibilityForAllTypeOfMultipleChoice() {
        multipleChoiceQuizPart.setVisibility(View.VISIBLE);
        passageQuizPart.setVisibility(View.GONE);
        fillInTheBlanksQuizPart.setVisibility(View.GONE);
        matchTheFollowingQuizPart.setVisibility(View.GONE);
        trueOrFalseQuizPart.setVisibility(View.GONE);
        fBContentLayout.setVisibility(View.GONE);
        mFContentLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the true-or-false question, with its image loaded through Glide. The selected value is
     * cleared on each show. The buttons, rebound each time, store their own label as the answer
     * before submitting, and the index 0 passed on is not read for this type.
     */
    private void setTrueOrFalseQuestionView(int questionNumber) {
        quizQuestionTF.setText(lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion() == null ? "" : lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion());
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl().isEmpty()) {
            Glide.with(TestQuizFireBaseActivity.this).load(lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl()).into(figureTF);
            figureLayoutTF.setVisibility(View.VISIBLE);
        } else {
            figureLayoutTF.setVisibility(View.GONE);
        }
        trueOrFalseValue = "";
        trueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trueOrFalseValue = trueButton.getText().toString().trim();
                calculateQuestionScore(0);
            }
        });
        falseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trueOrFalseValue = falseButton.getText().toString().trim();
                calculateQuestionScore(0);
            }
        });
    }

    private void showHintPopUp(String hint) {
    }

    private void setMatchTheFollowingQuestionView(int questionNumber) {

    }

    private void setPassageQuestionViewData() {
    }

    private void setFillInTheBlanksQuestionView(int questionNumber) {

    }

    /**
     * Click router. When an online check fails, the case returns early and skips the list refresh
     * at the end; every case that breaks ends with prepareNumberList, which redraws the answered
     * and review marks. Previous and Next save the question first, then step the global index by
     * one, also moving the section at a section boundary.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.submit:
                if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
                    confirmationView(getString(R.string.submit_confirmation_msg));
                    break;
                }
                return;
            case R.id.previousQnButton:
                if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
                    try {
                        submitqnStartAndStopTimer("previous");
                        lgtestquizsectionEntities = new ArrayList<>(testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
                        Collections.sort(lgtestquizsectionEntities);

                        // Example: at index 3, the first question of section 1, Previous moves to
                        // section 0 and index 2.
                        if (goPreviousSection == true) {
                            setSelectedSectionNumber(getSelectedSectionNumber() - 1);
                            setSelectedQuestionNumber(getSelectedQuestionNumber() - 1);
                        } else {
                            setSelectedQuestionNumber(getSelectedQuestionNumber() - 1);
                        }
                        lgquestionsEntityLists = lgtestquizanswerEntities.get(getSelectedQuestionNumber());
                        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
                        setQuestionViewData(getSelectedQuestionNumber());
                    } catch (Exception e) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "Exception===" + e.toString());
                    }
                    break;
                }
                return;
            case R.id.nextQnButton:
                if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
                    try {
                        submitqnStartAndStopTimer("next");
                        lgtestquizsectionEntities = new ArrayList<>(testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
                        Collections.sort(lgtestquizsectionEntities);

                        if (goNextSection == true) {
                            setSelectedSectionNumber(getSelectedSectionNumber() + 1);
                            setSelectedQuestionNumber(getSelectedQuestionNumber() + 1);
                        } else {
                            setSelectedQuestionNumber(getSelectedQuestionNumber() + 1);
                        }
                        lgquestionsEntityLists = lgtestquizanswerEntities.get(getSelectedQuestionNumber());
                        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
                        setQuestionViewData(getSelectedQuestionNumber());
                    } catch (Exception ne) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "Exception===" + ne.toString());
                    }
                    break;
                }
                return;
            case R.id.questionFeedback:
                showReportQnFeedBack = true;
                if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
                    gotoReportQuestion();
                    break;
                }
                return;
            case R.id.submitTestButton:
                if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
                    confirmationView(getString(R.string.submit_confirmation_msg));
                    break;
                }
                return;
            case R.id.leftArrow:
                callSectionSelection("left");
                break;
            case R.id.rightArrow:
                callSectionSelection("right");
                break;
            case R.id.bookMarkMCQ:
                try {

                    // The save goes out before the local flag changes, so the request's new flag
                    // is computed from the old one.
                    prepareBMForSubmitQuestion(false, "", getSelectedQuestionNumber(), "markForReview", calculateAnsweredSeconds());
                    Drawable drawable = bookMarkMCQ.getDrawable();
                    // The icon flips by comparing drawable constant states, and the stored flag
                    // flips with it.
                    if (drawable.getConstantState() == getResources().getDrawable(R.drawable.bookmark_fill).getConstantState()) {
                        bookMarkMCQ.setImageDrawable(getResources().getDrawable(R.drawable.bookmark));
                    } else {
                        bookMarkMCQ.setImageDrawable(getResources().getDrawable(R.drawable.bookmark_fill));
                    }
                    lgquestionsEntityLists = lgtestquizanswerEntities.get(getSelectedQuestionNumber());
                    lgquestionsEntityLists.setMarkForReview(lgquestionsEntityLists.getMarkForReview() != 0 ? EPracticeQuestionStatus.DISABLED.getCode() : EPracticeQuestionStatus.ENABLED.getCode());
                    lgtestquizanswerEntities.set(getSelectedQuestionNumber(), lgquestionsEntityLists);
                } catch (Exception ne) {
                    if (LogFlag.bLogOn)
                        Log.d(TAG, "Exception===" + ne.toString());
                }

                break;
            case R.id.zoomButtonDirectionImage:
                lgAnalyticsTools.reportEvents(TestQuizFireBaseActivity.this, getString(R.string.event_zoomButtonDirection), getString(R.string.action_ButtonClick), "Direction image Zoom button clicked");
                ZoomImageDialog zoomImageDialog = new ZoomImageDialog();

                // Zoom opens only when there is an image URL; otherwise the tap does nothing.
                if (lgquestionsEntityLists == null || lgquestionsEntityLists.getLgtestquestionsEntity() == null || lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage() == null) {

                } else {
                    zoomImageDialog.showDialog(lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage());
                }
                break;
            case R.id.zoomButtonQnImage:
                lgAnalyticsTools.reportEvents(TestQuizFireBaseActivity.this, getString(R.string.event_zoomButtonQuestion), getString(R.string.action_ButtonClick), "Question image Zoom button clicked");
                ZoomImageDialog zoomQnImageDialog = new ZoomImageDialog();

                if (lgquestionsEntityLists == null || lgquestionsEntityLists.getLgtestquestionsEntity() == null || lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl() == null) {

                } else {
                    zoomQnImageDialog.showDialog(lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl());
                }
                break;
            case R.id.zoomButtonExplnImage:
                lgAnalyticsTools.reportEvents(TestQuizFireBaseActivity.this, getString(R.string.event_zoomButtonExplanation), getString(R.string.action_ButtonClick), "Explanation image Zoom button clicked");
                ZoomImageDialog zoomExplnImageDialog = new ZoomImageDialog();

                if (lgquestionsEntityLists == null || lgquestionsEntityLists.getLgtestquestionsEntity() == null || lgquestionsEntityLists.getLgtestquestionsEntity().getExplanationImage() == null) {

                } else {
                    zoomExplnImageDialog.showDialog(lgquestionsEntityLists.getLgtestquestionsEntity().getExplanationImage());
                }

                break;
        }
        prepareNumberList(questionNumberList);
    }

    /**
     * Opens the report screen for the current question, passing the user and the test-question
     * feedback status. Starting it pauses this activity, so onPause sends an "onpause" save of the
     * current question. Exceptions are ignored.
     */
    private void gotoReportQuestion() {
        try {
            Gson gson;
            gson = new GsonBuilder().create();
            if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {
                Intent intent = new Intent(getApplicationContext(), ReportQuestionActivity_.class);
                intent.putExtra("EQnFeedbackNavigationStatus", EQnFeedbackNavigationStatus.TEST_QUESTION.getCode());
                intent.putExtra("ActiveUser", gson.toJson(activeUser));
                intent.putExtra("QuestionId", lgquestionsEntityLists.getQuestionId());
                startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Scrolls to the top and hides the content views, saves the current question before the index
     * moves, then restarts the countdown. The save is posted, so the index is captured before the
     * caller changes it.
     */
    private void submitqnStartAndStopTimer(final String navigationStatus) {
        setVisibilityOfView();
        totalTimeTakenTimer.cancel();
        simpleChronometer.stop();
        setTimeBeforeAppMinimize(calculateAnsweredSeconds());
        final int leavingQuestionNumber = getSelectedQuestionNumber();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The index is captured before posting, so this submits the question being left.
                prepareSubmitQuestion(true, "", leavingQuestionNumber, navigationStatus, calculateAnsweredSeconds());
            }
        }, 0);

        if (totalTimeTakenTimer != null) {
            totalTimeTakenTimer.cancel();
        }
        totalTimeTakenTimer = new OverAllTimerCounterClass(remainingTime, 1000);
        totalTimeTakenTimer.start();
    }

    /**
     * Scrolls to the top after 100 ms and hides every question, choice, explanation and zoom view
     * before the next question's content is set.
     */
    private void setVisibilityOfView() {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 100);
        quizQuestion.setVisibility(View.GONE);
        quizDirection.setVisibility(View.GONE);
        quizStatement.setVisibility(View.GONE);
        quizConclusion.setVisibility(View.GONE);
        txtChoiceA.setVisibility(View.GONE);
        txtChoiceB.setVisibility(View.GONE);
        txtChoiceC.setVisibility(View.GONE);
        txtChoiceD.setVisibility(View.GONE);
        txtChoiceE.setVisibility(View.GONE);
        answerExplanationMCQ.setVisibility(View.GONE);
        zoomButtonDirectionImage.setVisibility(View.GONE);
        zoomButtonExplnImage.setVisibility(View.GONE);
        zoomButtonQnImage.setVisibility(View.GONE);


    }

    /**
     * Marks choice A as selected and clears the other four; the B to E versions below differ only
     * in which choice gets the selected background.
     */
    private void setViewForChoiceASelection() {

        txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertest, null));
        txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
    }

    private void setViewForChoiceBSelection() {
        txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertest, null));
        txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
    }

    private void setViewForChoiceCSelection() {
        txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertest, null));
        txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
    }

    private void setViewForChoiceDSelection() {
        txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertest, null));
        txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
    }

    private void setViewForChoiceESelection() {
        txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertest, null));
    }

    /**
     * Removes the selected background from all five choices.
     */
    private void setTransparentBackgroundForAllChoice() {
        txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
    }

    /**
     * Reads the answer for the shown question's type: the tapped choice for choice types, the text
     * field for fill-in-the-blank and one-mark, the stored button label for true-or-false, and an
     * empty answer for match-the-following. It stores the answer and the visited flag on the
     * entry, then saves it as "answered". Errors are only logged.
     */
    void calculateQuestionScore(int buttonIndex) {

        try {
            String userAnswer = "";
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                    || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()
                    || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {
                userAnswer = setUserAnswerForMultipleChoice(buttonIndex, userAnswer);
            }
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode()) {
                userAnswer = FBAnswer.getText().toString().trim();
            }
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()) {
                userAnswer = trueOrFalseValue.trim();
            }
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode()) {

            }
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_ONE_MARK.getCode()) {
                userAnswer = FBAnswer.getText().toString().trim();
            }
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()) {
                userAnswer = setUserAnswerForMultipleChoice(buttonIndex, userAnswer);
            }
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()) {
                userAnswer = setUserAnswerForMultipleChoice(buttonIndex, userAnswer);
            }
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode()) {
                userAnswer = setUserAnswerForMultipleChoice(buttonIndex, userAnswer);
            }

            lgquestionsEntityLists.setUserAnswer(userAnswer);
            lgquestionsEntityLists.setVisited(1);


            lgtestquizanswerEntities.set(getSelectedQuestionNumber(), lgquestionsEntityLists);
            setQuestionForSubmit(userAnswer.trim());
        } catch (Exception e) {
            if (LogFlag.bLogOn)
                Log.d(TAG, "Exception===" + e.toString());
        }
    }

    private void setQuestionForSubmit(String userAnswer) {

        prepareAnswerForSubmitQuestion(false, userAnswer.trim(), (getSelectedQuestionNumber()), "answered", calculateAnsweredSeconds());
    }

    /**
     * Saves with the trigger "left" or "right"; the section index moves only when that save
     * succeeds.
     */
    private void callSectionSelection(String direction) {
        prepareAnswerForSubmitQuestion(false, "", getSelectedQuestionNumber(), direction, calculateAnsweredSeconds());
    }

    /**
     * Maps button index 0 to 4 onto choices A to E, with text choices for plain, direction and
     * syllogism types and the image URL for image types. Index 5 or an empty E choice yields an
     * empty answer.
     */
    private String setUserAnswerForMultipleChoice(int buttonIndex, String userAnswer) {
        switch (buttonIndex) {
            case 0:
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA().trim();
                } else if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl();
                }
                break;
            case 1:
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB().trim();
                } else if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl();
                }
                break;
            case 2:
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC().trim();
                } else if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl();
                }
                break;
            case 3:
                if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD().trim();
                } else if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl();
                }
                break;
            case 4:

                if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                    if (lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE().trim().isEmpty()) {
                        userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE().trim();
                    } else {
                        userAnswer = "";
                    }
                } else if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    if (lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl().trim().isEmpty()) {
                        userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl();
                    } else {
                        userAnswer = "";
                    }
                }
                break;
            case 5:
                userAnswer = "";
                break;

        }
        // When the type matches no branch, the incoming value is returned trimmed.
        return userAnswer.trim();
    }

    /**
     * True for any of the three syllogism types, which take their answers from the text choices.
     */
    private boolean isSyllogismQuestion() {
        return lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode();
    }


    /**
     * Shows one image URL in a full-screen zoom view. The dialog cannot be cancelled by back or by
     * outside taps, so only the close button dismisses it.
     */
    public class ZoomImageDialog {
        public void showDialog(String url) {
            final Dialog dialog = new Dialog(TestQuizFireBaseActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.popup_zoom_image);

            ImageButton closeButton;
            TouchImageView zoomImage;

            closeButton = (ImageButton) dialog.findViewById(R.id.closeButton);
            zoomImage = (TouchImageView) dialog.findViewById(R.id.zoomImage);

            Glide.with(TestQuizFireBaseActivity.this).load(url).into(zoomImage);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Overall countdown. Each tick stores the remaining milliseconds and shows them as hh:mm:ss;
     * for example, 3,725,000 ms shows as "01:02:05". On expiry, when online, the current question
     * is saved with the trigger "timeFinished", and a successful save leads to the final submit;
     * offline, expiry does nothing.
     */
    private class OverAllTimerCounterClass extends CountDownTimer {
        OverAllTimerCounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (LGTools.checkInternetStatus(TestQuizFireBaseActivity.this)) {

                simpleChronometer.stop();
                if (totalTimeTakenTimer != null) {
                    totalTimeTakenTimer.cancel();
                }
                // The HUD stays up until the save's response arrives.
                LGTools.StartProgressHUD(TestQuizFireBaseActivity.this, getString(R.string.submitting_test));
                prepareSubmitQuestion(false, "", getSelectedQuestionNumber(), "timeFinished", calculateAnsweredSeconds());
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {
            // Kept so that any restarted countdown resumes from this point.
            remainingTime = millisUntilFinished;
            long time = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            String hms = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) / 3600,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 3600 / 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);

            toolBarTitle.setTypeface(LGTools.getFontTypeface("digital.ttf"));

            toolBarTitle.setText(hms);
        }
    }

    /**
     * Section countdown shown in sectionTimer. Being static, it reaches only static state; it
     * formats the same hh:mm:ss text and cancels the static instance when it finishes.
     */
    private static class SectionWiseTimerCounterClass extends CountDownTimer {
        SectionWiseTimerCounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (null != sectionWiseTimeTakenTimer) {
                sectionWiseTimeTakenTimer.cancel();
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {

            long time = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            String hms = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) / 3600,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 3600 / 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);

            sectionTimer.setTypeface(LGTools.getFontTypeface("digital.ttf"));
            sectionTimer.setText(hms);
        }
    }
}
