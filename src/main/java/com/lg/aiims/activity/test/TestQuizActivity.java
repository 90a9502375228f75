/*
 * Runs a timed, sectioned test on screen. It loads the user's questions from the server, shows one
 * question at a time according to its type, and records each answer. It saves the current
 * question's state to the server on every answer, move, bookmark, pause or time-out, and finally
 * submits the whole test. After InitViews starts a background fetch, fetchingQuestionProcessFinish
 * calls prepareResource to give each sorted section a contiguous range of global question indices;
 * prepareResourceForSelectedSection then picks the question to resume and setTimer starts the
 * overall countdown. Position, timing and the pause and submit flags live in static fields that
 * outlive the activity. A chronometer measures seconds on the current question, each save adds
 * them to stored totals, and a successful save reply on the UI thread may finish the activity,
 * submit the test or change section before rebuilding the question-number list.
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.ReportQuestionActivity_;
import com.lg.aiims.libraries.adapters.test.ExpandableTestQuestionNumbersListAdapter;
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
import com.lg.aiims.pojos.response.test.LgtestquestionsexammarksEntity;
import com.lg.aiims.pojos.response.test.LgtestquizanswerEntity;
import com.lg.aiims.pojos.response.test.LgtestquizsectionEntity;
import com.lg.aiims.pojos.response.test.LgtestquizsubscriptionEntity;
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

@EActivity(R.layout.activity_test_quiz)
@Fullscreen
public class TestQuizActivity extends FragmentActivity
        implements
        OnNetworkChangeListener,
        View.OnClickListener,
        ExpandableListView.OnChildClickListener,
        FragmentDrawer.FragmentDrawerListener,
        DrawerToActivity {

    /**
     * Measures the time spent on the current question. calculateAnsweredSeconds reads only its
     * base, and submitTestQuestionProcessFinish resets that base after each save reply. It is
     * static so that the static calculateAnsweredSeconds can reach it, and InitViews assigns it,
     * so anything that reads it must run after InitViews.
     */
    static Chronometer simpleChronometer;
    /**
     * Sections in sorted order; prepareResource writes each one's start and end global question
     * index. Several methods rebuild this list as a sorted copy of the response's sections and
     * then read those indices, so they depend on prepareResource having run for the same response.
     */
    static List<LgtestquizsectionEntity> lgtestquizsectionEntities;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.questionCount)
    TextView questionCount;
    @ViewById(R.id.navigationText)
    TextView navigationText;
    @ViewById(R.id.previousQuestionButton)
    Button previousQuestionButton;
    @ViewById(R.id.nextQuestionButton)
    Button nextQuestionButton;
    @ViewById(R.id.quizHintMC)
    ImageButton quizHintMC;
    @ViewById(R.id.rightArrow)
    ImageButton rightArrow;
    @ViewById(R.id.leftArrow)
    ImageButton leftArrow;
    @ViewById(R.id.bookMarkMCQ)
    ImageButton bookMarkMCQ;
    @ViewById(R.id.submit)
    Button submit;
    @ViewById(R.id.readPassageButton)
    Button readPassageButton;
    @ViewById(R.id.trueButton)
    Button trueButton;
    @ViewById(R.id.falseButton)
    Button falseButton;
    @ViewById(R.id.zoomButtonQnImage)
    ImageButton zoomButtonQnImage;
    @ViewById(R.id.zoomButtonExplnImage)
    ImageButton zoomButtonExplnImage;
    @ViewById(R.id.zoomButtonDirectionImage)
    ImageButton zoomButtonDirectionImage;
    @ViewById(R.id.sectionName)
    static TextView sectionName;
    @ViewById(R.id.previousQnTxt)
    TextView previousQnTxt;
    @ViewById(R.id.nextQnTxt)
    TextView nextQnTxt;
    @ViewById(R.id.contentLayout)
    RelativeLayout contentLayout;
    @ViewById(R.id.fBContentLayout)
    RelativeLayout fBContentLayout;
    @ViewById(R.id.mFContentLayout)
    RelativeLayout mFContentLayout;
    @ViewById(R.id.trueOrFalseContentLayout)
    RelativeLayout trueOrFalseContentLayout;
    @ViewById(R.id.MultipleChoiceQuizPart)
    RelativeLayout multipleChoiceQuizPart;
    @ViewById(R.id.PassageQuizPart)
    RelativeLayout passageQuizPart;
    @ViewById(R.id.fillInTheBlanksQuizPart)
    RelativeLayout fillInTheBlanksQuizPart;
    @ViewById(R.id.PassageQuizPart)
    RelativeLayout PassageQuizPart;
    @ViewById(R.id.matchTheFollowingQuizPart)
    RelativeLayout matchTheFollowingQuizPart;
    @ViewById(R.id.trueOrFalseQuizPart)
    RelativeLayout trueOrFalseQuizPart;
    @ViewById(R.id.quizHintFB)
    ImageButton quizHintFB;
    @ViewById(R.id.figure)
    ImageView figure;
    @ViewById(R.id.quizQuestionFB)
    MathJaxWebView quizQuestionFB;
    @ViewById(R.id.figureLayoutFB)
    RelativeLayout figureLayoutFB;
    @ViewById(R.id.figureFB)
    ImageView figureFB;
    @ViewById(R.id.quizStatement)
    MathJaxWebView quizStatement;
    @ViewById(R.id.quizConclusion)
    MathJaxWebView quizConclusion;
    @ViewById(R.id.quizHintTF)
    ImageButton quizHintTF;
    @ViewById(R.id.figureTF)
    ImageView figureTF;
    @ViewById(R.id.skipButtonTF)
    Button skipButtonTF;
    @ViewById(R.id.quizQuestionTF)
    MathJaxWebView quizQuestionTF;
    @ViewById(R.id.figureLayoutTF)
    RelativeLayout figureLayoutTF;
    @ViewById(R.id.txtF_Question)
    MathJaxWebView txtF_Question;
    @ViewById(R.id.txtFi_Question_No)
    TextView txtFi_Question_No;
    @ViewById(R.id.txtFi_Question)
    MathJaxWebView txtFi_Question;
    @ViewById(R.id.txtF_Answer)
    Spinner txtF_Answer;
    @ViewById(R.id.nextButtonFB)
    Button nextButtonFB;
    @ViewById(R.id.txtFi_Answer_No)
    TextView txtFi_Answer_No;
    @ViewById(R.id.txtT_Question)
    MathJaxWebView txtFo_Question;
    @ViewById(R.id.txtFo_Answer)
    Spinner txtFo_Answer;
    @ViewById(R.id.txtS_Question)
    MathJaxWebView txtS_Question;
    @ViewById(R.id.txtS_Answer)
    Spinner txtS_Answer;
    @ViewById(R.id.txtT_Question)
    MathJaxWebView txtT_Question;
    @ViewById(R.id.txtT_Answer)
    Spinner txtT_Answer;
    @ViewById(R.id.passageLayoutPQ)
    RelativeLayout passageLayoutPQ;
    @ViewById(R.id.txtPassagePQ)
    TextView txtPassagePQ;
    @ViewById(R.id.questionLayoutPQ)
    RelativeLayout questionLayoutPQ;
    @ViewById(R.id.questionQuestionPQ)
    TextView questionQuestionPQ;
    @ViewById(R.id.FBAnswer)
    EditText FBAnswer;
    @ViewById(R.id.quizmainlayout)
    LinearLayout quizmainlayout;
    @ViewById(R.id.linearLayout2)
    LinearLayout preNextButtonLayout;
    @ViewById(R.id.quizDirection)
    MathJaxWebView quizDirection;
    @ViewById(R.id.answerExplanationMCQ)
    MathJaxWebView answerExplanationMCQ;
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
    @ViewById(R.id.quizQuestion)
    MathJaxWebView quizQuestion;
    @ViewById(R.id.ViewQuestionButton)
    Button ViewQuestionButton;
    @ViewById(R.id.figureLayout)
    LinearLayout figureLayout;
    @ViewById(R.id.figureLayoutForImageQuiz)
    RelativeLayout figureLayoutForImageQuiz;
    @ViewById(R.id.mcqBookMarkPart)
    LinearLayout mcqBookMarkPart;
    @ViewById(R.id.scrollView)
    ScrollView scrollView;
    @ViewById(R.id.previousQnButton)
    LinearLayout previousQnButton;
    @ViewById(R.id.nextQnButton)
    RelativeLayout nextQnButton;
    @ViewById(R.id.submitTestButton)
    LinearLayout submitTestButton;
    @ViewById(R.id.questionFeedback)
    FloatingActionButton questionFeedback;
    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @Bean
    LGAnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.txtChoiceEPart)
    CardView txtChoiceEPart;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    /**
     * The answer entry of the question on screen. Most view, scoring and type-check methods read
     * the question type and choices from this field rather than from their questionNumber
     * argument, so it must hold the question to show before they are called.
     */
    LgtestquizanswerEntity lgquestionsEntityLists;
    /**
     * The drawer's expandable list of question numbers, handed over by prepareNumberList; it stays
     * null until the drawer calls that method.
     */
    ExpandableListView questionNumberList;
    /**
     * Every question of the test in one flat list, indexed by the global question number that
     * selectedQuestionNumber holds. prepareResource rebuilds it from the response, and answers,
     * visits and bookmarks are then written back into it in place.
     */
    List<LgtestquizanswerEntity> lgtestquizanswerEntities;
    List<LgtestquizanswerEntity> lgtestquizanswerEntitiesForSingleSectionView;

    static final String TAG = TestQuizActivity.class.getName();
    LGActiveUser activeUser;

    static RecyclerView.Adapter questionViewAdapter;
    /**
     * Adapter over mGroupCollection; it is replaced by a new one each time the list is refreshed,
     * and onQuestionNumberClick expands groups through it.
     */
    static ExpandableTestQuestionNumbersListAdapter adapter;
    /**
     * One group per sorted section, each holding one item per question of that section;
     * prepareResource rebuilds it from scratch on every call.
     */
    static ArrayList<TestQuestionSectionGroupEntity> mGroupCollection;
    /**
     * Latest question response from the server. getTestQuestionApi writes it on a background
     * thread, and the UI-thread methods read it to rebuild sections and answers.
     */
    static TestQuestionNumbersSectionResponse testSectionQuestionResponse;
    /**
     * Index into the sorted section list of the section on screen; it is moved by Previous and
     * Next at section boundaries, by arrow save replies and by list clicks.
     */
    static int selectedSectionNumber;
    /**
     * Global index into lgtestquizanswerEntities of the question on screen, counting across all
     * sections, so section 1 begins right after section 0's last index.
     */
    static int selectedQuestionNumber;
    /**
     * Seconds accumulated in the current section; each save adds the question's seconds to it and
     * stores the sum back here.
     */
    static int sectionTimeTaken;
    /**
     * Overall countdown. Its ticks keep remainingTime current, and every restart cancels the old
     * instance and builds a new one from remainingTime.
     */
    static OverAllTimerCounterClass totalTimeTakenTimer;
    static SectionWiseTimerCounterClass sectionWiseTimeTakenTimer;
    static LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity;
    @ViewById(R.id.sectionTimer)
    static TextView sectionTimer;
    /**
     * Chronometer seconds captured when the question is left or the app stops; onResume sends this
     * value as the time of the question that was on screen.
     */
    static int timeBeforeAppMinimize = 0;
    BottomSheetDialog cofirmationDialog_Sheet;
    /**
     * Decides what onPause does. confirmationView sets it before calling finish, so the pause that
     * follows either submits the test or saves the question with the pause marker.
     */
    static Boolean quizSubmit = false;
    static Boolean quizPause = false;
    /**
     * Set when the report screen is opened, so that a successful pause save does not then finish
     * this activity; it is cleared whenever a question is shown.
     */
    Boolean showReportQnFeedBack = false;
    /**
     * Label of the true or false button last tapped, used as the answer for true-or-false
     * questions and cleared each time such a question is shown.
     */
    String trueOrFalseValue;
    private FragmentDrawer drawerFragment;
    /**
     * Milliseconds left on the overall countdown at its last tick. Zero means no tick has happened
     * in this test, which onResume takes to mean there is nothing to restore.
     */
    static long remainingTime;
    /**
     * Records that onPause showed its progress HUD, so that onResume can take it down again.
     */
    boolean pauseHudShown = false;
    Gson gson;
    /**
     * Seconds already used, according to the server. When it is zero, setTimer starts from the
     * full test time.
     */
    int totalTimeTaken = 0;
    /**
     * Set by setQuestionViewData when the question is the last one of its section, so that Next
     * also moves to the next section.
     */
    boolean goNextSection = false;
    /**
     * Set by setQuestionViewData when the question is the first one of its section, so that
     * Previous also moves to the previous section.
     */
    boolean goPreviousSection = false;
    static long sectionWiseRemainingTime;
    /**
     * Sum of the question counts of all sections, computed by prepareResource; the last valid
     * global index is one less than this.
     */
    int totalQuizQuestions = 0;

    /**
     * Static accessors for the shared position and timing. They read and write class-wide fields,
     * so a value set through them is seen by every instance and survives this activity.
     */
    public static int getSelectedSectionNumber() {
        return selectedSectionNumber;
    }

    public static void setSelectedSectionNumber(int selectedSectionNumber) {
        TestQuizActivity.selectedSectionNumber = selectedSectionNumber;
    }

    public static int getSelectedQuestionNumber() {
        return selectedQuestionNumber;
    }

    public static void setSelectedQuestionNumber(int selectedQuestionNumber) {
        TestQuizActivity.selectedQuestionNumber = selectedQuestionNumber;
    }

    public static int getSectionTimeTaken() {
        return sectionTimeTaken;
    }

    public static void setSectionTimeTaken(int sectionTimeTaken) {
        TestQuizActivity.sectionTimeTaken = sectionTimeTaken;
    }

    public static int getTimeBeforeAppMinimize() {
        return timeBeforeAppMinimize;
    }

    public static void setTimeBeforeAppMinimize(int timeBeforeAppMinimize) {
        TestQuizActivity.timeBeforeAppMinimize = timeBeforeAppMinimize;
    }

    /**
     * Clears the application-wide list of question ids already reported, so the feedback button of
     * every question shows again the next time a test is opened.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LGApplication.questionIdsListForQNFeedback.clear();
    }

    /**
     * Freezes the overall countdown and stores the question's seconds so far, which onResume then
     * sends with the background marker.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (totalTimeTakenTimer != null) {
            totalTimeTakenTimer.cancel();
        }
        // Stopping the chronometer only halts its display: calculateAnsweredSeconds reads the
        // base, which stop does not move, so the stored seconds still count up to this moment.
        simpleChronometer.stop();
        setTimeBeforeAppMinimize(calculateAnsweredSeconds());
    }

    /**
     * Called by the drawer with its list view. It keeps the view and, once a response with data
     * exists, rebuilds the groups and attaches a new adapter. Before the first response it only
     * stores the view, and fetchingQuestionProcessFinish fills it in later. onClick also calls it
     * after each handled click, to refresh the answered and bookmark marks.
     */
    @Override
    public void prepareNumberList(ExpandableListView questionNumberListView) {
        this.questionNumberList = questionNumberListView;
        if ((null != testSectionQuestionResponse) && (null != testSectionQuestionResponse.getData())) {
            prepareResource();
            setTestQuestionNumbersListAdapterData(this.questionNumberList);
        }
    }

    /**
     * Drawer callback that closes the drawer and asks the user to confirm a pause; the incoming
     * string is only logged. The pause flag is set before the sheet is answered, so it stays set
     * even if No is tapped.
     */
    @Override
    public void communicate(String communicateString) {
        Log.d("received", communicateString);
        quizPause = true;
        drawer_layout.closeDrawer(GravityCompat.START);
        confirmationView(getString(R.string.pause_confirmation_msg));
    }

    /**
     * Reloads the active user from the intent on every resume, then restores a running test if
     * there is one.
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
        Intent CallingIntent = getIntent();
        String activeUserGet = CallingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);

        // After the test has ticked, this sends the question on screen with the background marker
        // and the seconds stored by onStop, then restarts the countdown from the last tick's
        // remainingTime. The first resume after InitViews skips this step because InitViews reset
        // the value to zero.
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
     * Every pause shows the submitting HUD, then acts on the flags. With neither flag set it saves
     * the question with the onpause marker. With the pause flag it saves with the pause marker,
     * and a successful reply finishes the activity. With the submit flag it submits the whole
     * test. The two saves need loaded section data; without it nothing is sent, and onResume takes
     * the HUD down.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LGTools.StartProgressHUD(this, getString(R.string.submitting_final_test));
        pauseHudShown = true;

        // Neither submit nor pause: an ordinary leave, such as switching apps. The chronometer and
        // countdown are stopped before saving, so the seconds sent cover the time up to this
        // moment.
        if (quizSubmit == false && quizPause == false) {
            if ((testSectionQuestionResponse != null) && (testSectionQuestionResponse.getData() != null)
                    && (testSectionQuestionResponse.getData().getLgtestquizsectionEntities() != null)) {
                simpleChronometer.stop();
                if (totalTimeTakenTimer != null) {
                    totalTimeTakenTimer.cancel();
                }

                prepareSubmitQuestion(false, "", getSelectedQuestionNumber(), "onpause", calculateAnsweredSeconds());
            }
        } else if (quizSubmit == false && quizPause == true) {//Pause
            if ((testSectionQuestionResponse != null) && (testSectionQuestionResponse.getData() != null)
                    && (testSectionQuestionResponse.getData().getLgtestquizsectionEntities() != null)) {
                simpleChronometer.stop();
                if (totalTimeTakenTimer != null) {
                    totalTimeTakenTimer.cancel();
                }

                prepareSubmitQuestion(false, "", getSelectedQuestionNumber(), "pause", calculateAnsweredSeconds());
            }
        } else {// Submit
            // Submit flag set: the test is submitted here without first saving the question on
            // screen. submitTestProcessFinish takes down the HUD when the reply succeeds.
            callSubmitTestApi();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs once the views are bound and before the first onResume. It reads the launch data, and
     * when online it starts the question fetch and wires up the controls.
     */
    @AfterViews
    protected void InitViews() {
        // A test starts neither submitted nor paused and with no time left over: the flags and the
        // remaining time are static and outlive the previous test, whose answers a left-over time
        // would send again on the first resume.
        quizSubmit = false;
        quizPause = false;
        remainingTime = 0L;
        // The same Gson instance serialises the active user into the intents that leave this
        // screen.
        gson = new GsonBuilder().create();
        // Registers the main layout with LGTools so that messages shown through it appear on this
        // screen.
        LGTools.setSnackbarElements(quizmainlayout, this);
        // Keeps the screen on for the whole test, so a long question is not interrupted by the
        // display sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The calling screen passes the user and the subscribed test as JSON strings. Both are
        // parsed here and kept for every request this screen makes.
        Intent callingIntent = this.getIntent();
        String activeUserString = callingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);

        String getTestDetailsDataString = callingIntent.getStringExtra("TestDetailsData");
        lgtestquizsubscriptionEntity = LGRestTools.getInstance().getLgtestquizsubscriptionEntityResponse(getTestDetailsDataString);

        // Looked up directly rather than injected; it must be set before anything calls
        // calculateAnsweredSeconds.
        simpleChronometer = (Chronometer) findViewById(R.id.simpleChronometer); // initiate a chronometer

        // When offline, the screen stays empty: no fetch starts, no click listeners are attached
        // and no HUD is shown.
        if (LGTools.checkInternetStatus(this)) {
            LGTools.StartProgressHUD(this, getString(R.string.fetching_questions));
            // The fetch is started from a plain thread, and getTestQuestionApi, annotated
            // @Background, then hands its result to the UI thread through
            // fetchingQuestionProcessFinish.
            Runnable getTestCategoryResp = new Runnable() {
                @Override
                public void run() {
                    getTestQuestionApi(true, "");
                }
            };
            new Thread(getTestCategoryResp).start();

            setAllListenersForClicks();
            mcqBookMarkPart.setVisibility(View.VISIBLE);

            // Section seconds start at zero here; prepareResourceForSelectedSection replaces them
            // with the server's value once the questions have loaded.
            setSectionTimeTaken(0);

            clicksForAllViews();
        }
    }

    /**
     * Choice taps arrive through OnSwipeTouchListener's onClick. Each tap highlights its choice at
     * once, reports an analytics event, then posts calculateQuestionScore with the choice index (0
     * for A up to 4 for E) to run 5 ms later on the main thread. setUserAnswerForMultipleChoice
     * maps that index back to the choice text or image URL.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void clicksForAllViews() {
        txtChoiceA.setOnTouchListener(new OnSwipeTouchListener(TestQuizActivity.this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(TestQuizActivity.this, getString(R.string.event_answerChoice),
                        getString(R.string.action_ButtonClick), "Choice A button clicked");
                setViewForChoiceASelection();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateQuestionScore(0);
                    }
                }, 5);
            }
        });
        txtChoiceB.setOnTouchListener(new OnSwipeTouchListener(TestQuizActivity.this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(TestQuizActivity.this, getString(R.string.event_answerChoice),
                        getString(R.string.action_ButtonClick), "Choice B button clicked");
                setViewForChoiceBSelection();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateQuestionScore(1);
                    }
                }, 5);
            }
        });
        txtChoiceC.setOnTouchListener(new OnSwipeTouchListener(TestQuizActivity.this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(TestQuizActivity.this, getString(R.string.event_answerChoice),
                        getString(R.string.action_ButtonClick), "Choice C button clicked");
                setViewForChoiceCSelection();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateQuestionScore(2);
                    }
                }, 5);
            }
        });
        txtChoiceD.setOnTouchListener(new OnSwipeTouchListener(TestQuizActivity.this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(TestQuizActivity.this, getString(R.string.event_answerChoice),
                        getString(R.string.action_ButtonClick), "Choice D button clicked");
                setViewForChoiceDSelection();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateQuestionScore(3);
                    }
                }, 5);
            }
        });
        txtChoiceE.setOnTouchListener(new OnSwipeTouchListener(TestQuizActivity.this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(TestQuizActivity.this, getString(R.string.event_answerChoice),
                        getString(R.string.action_ButtonClick), "Choice E button clicked");
                setViewForChoiceESelection();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateQuestionScore(4);
                    }
                }, 5);
            }
        });
    }

    /**
     * Routes these views to onClick. The true and false buttons get their own listeners each time
     * a true-or-false question is shown, and the choice views are handled by clicksForAllViews.
     */
    private void setAllListenersForClicks() {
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
     * Hides the report button when the current question's id, as a string, is already in the
     * application-wide reported list, and shows it otherwise.
     */
    private void setVisibilityOfFeedbackBtn() {
        String currentQuestionId;
        // With no question loaded, the id "0" is checked instead.
        if (lgquestionsEntityLists == null) {
            currentQuestionId = "0";
        } else {
            currentQuestionId = lgquestionsEntityLists.getQuestionId() + "";
        }
        if (LGApplication.questionIdsListForQNFeedback.contains(currentQuestionId)) {
            questionFeedback.setVisibility(View.GONE);
        } else {
            questionFeedback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a yes/no sheet in which the message decides what Yes means. If the message equals the
     * pause message, the pause flag is set; any other message sets the submit flag. In both cases
     * finish then triggers onPause, which acts on the flags. For example, the submit button passes
     * the submit message, so Yes sets quizSubmit and onPause calls callSubmitTestApi. No only
     * closes the sheet.
     */
    private void confirmationView(final String testSubmit) {
        cofirmationDialog_Sheet = new BottomSheetDialog(TestQuizActivity.this);
        View sheetView = getLayoutInflater().inflate(R.layout.confirmation_bottom_sheet_layout, null);
        TextView titleTextView = (TextView) sheetView.findViewById(R.id.title);
        Button noButton = (Button) sheetView.findViewById(R.id.noButton);
        Button yesButton = (Button) sheetView.findViewById(R.id.yesButton);

        titleTextView.setText(testSubmit);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cofirmationDialog_Sheet.cancel();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison is against the string resource text, so a caller must pass
                // exactly getString(R.string.pause_confirmation_msg) for this to count as a pause.
                if (getString(R.string.pause_confirmation_msg).equals(testSubmit)) {
                    quizPause = true;
                    quizSubmit = false;
                } else {
                    quizSubmit = true;
                    quizPause = false;
                }
                cofirmationDialog_Sheet.cancel();
                // Finishing leads to onPause, which does the saving or submitting; nothing is sent
                // directly from this button.
                finish();
            }
        });
        cofirmationDialog_Sheet.setContentView(sheetView);
        cofirmationDialog_Sheet.show();
    }

    /**
     * Rebuilds the drawer groups from the response and gives each sorted section a contiguous
     * range of global question indices in the flat answer list. For sections of 3 and 2 questions
     * it sets the ranges 0..2 and 3..4, and totalQuizQuestions becomes 5. Any exception, such as a
     * question count larger than the number of answers returned, is logged, and the groups built
     * so far are returned.
     */
    private List<TestQuestionSectionGroupEntity> prepareResource() {
        mGroupCollection = new ArrayList<>();
        try {
            lgtestquizsectionEntities = new ArrayList<LgtestquizsectionEntity>(testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
            // Sorting uses the sections' natural order, and every later copy of the list is sorted
            // the same way, so a given section number refers to the same section everywhere.
            Collections.sort(lgtestquizsectionEntities);

            lgtestquizanswerEntities = new ArrayList<LgtestquizanswerEntity>(testSectionQuestionResponse.getData().getLgtestquizanswerEntities());
            // The server's used seconds are stored here for setTimer, which starts from the full
            // time when this value is zero.
            totalTimeTaken = testSectionQuestionResponse.getData().getTotalTimeTaken();


            // Reset before summing, so that a rebuild does not add to the previous total.
            totalQuizQuestions = 0;
            for (int i = 0; i < lgtestquizsectionEntities.size(); i++) {
                TestQuestionSectionGroupEntity testQuestionNumbersSectionGroupEntity = new TestQuestionSectionGroupEntity();
                // Each group carries the section's id, title, used seconds, allotted time and
                // allotted marks as strings for the drawer adapter.
                testQuestionNumbersSectionGroupEntity.sectionId = lgtestquizsectionEntities.get(i).getBluePrintSectionId();
                testQuestionNumbersSectionGroupEntity.sectionName = lgtestquizsectionEntities.get(i).getLgblueprintsectionEntity().getTitle() + "";
                testQuestionNumbersSectionGroupEntity.sectionTimeTaken = lgtestquizsectionEntities.get(i).getSectionTimeTaken() + "";
                testQuestionNumbersSectionGroupEntity.allottedTime = lgtestquizsectionEntities.get(i).getLgblueprintsectionEntity().getSectionTime() + "";
                testQuestionNumbersSectionGroupEntity.allottedMarks = lgtestquizsectionEntities.get(i).getLgblueprintsectionEntity().getSectionMarks() + "";

                // The start index is the running total before this section's count is added, and
                // the end index is the new total minus one.
                lgtestquizsectionEntities.get(i).setStartIndex(totalQuizQuestions);
                totalQuizQuestions = totalQuizQuestions + lgtestquizsectionEntities.get(i).getLgblueprintsectionEntity().getQuestionCount();
                lgtestquizsectionEntities.get(i).setEndIndex(totalQuizQuestions - 1);

                // Relies on the answer list being in section order: an answer whose blueprint
                // section differs from this section's is left out of the group rather than moved
                // to its own.
                for (int j = lgtestquizsectionEntities.get(i).getStartIndex(); j <= lgtestquizsectionEntities.get(i).getEndIndex(); j++) {
                    TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity testQuestionSectionGroupItemEntity = testQuestionNumbersSectionGroupEntity.new TestQuestionSectionGroupItemEntity();
                    if (lgtestquizanswerEntities.get(j).getBluePrintSectionId() == lgtestquizsectionEntities.get(i).getBluePrintSectionId()) {
                        // The label shows the zero-based global index.
                        testQuestionSectionGroupItemEntity.questionNumber = "Question No: " + (j);
                        // An answer that is null, blank or the text "null" counts as unanswered.
                        if (lgtestquizanswerEntities.get(j).getUserAnswer() == null ||
                                lgtestquizanswerEntities.get(j).getUserAnswer().trim().isEmpty() ||
                                lgtestquizanswerEntities.get(j).getUserAnswer().trim().equals("") ||
                                lgtestquizanswerEntities.get(j).getUserAnswer().trim().equals("null")) {
                            testQuestionSectionGroupItemEntity.answered = EPracticeQuestionStatus.DISABLED.getCode();
                        } else {
                            testQuestionSectionGroupItemEntity.answered = EPracticeQuestionStatus.ENABLED.getCode();
                        }
                        // Review, visited and score values are copied from the answer so that the
                        // drawer can mark each question number.
                        testQuestionSectionGroupItemEntity.markAsReview = lgtestquizanswerEntities.get(j).getMarkForReview();
                        testQuestionSectionGroupItemEntity.questionIndex = (j);
                        testQuestionSectionGroupItemEntity.visited = lgtestquizanswerEntities.get(j).getVisited();
                        testQuestionSectionGroupItemEntity.score = lgtestquizanswerEntities.get(j).getScore();
                        testQuestionNumbersSectionGroupEntity.testQuestionSectionGroupItemEntities.add(testQuestionSectionGroupItemEntity);
                    }
                }
                mGroupCollection.add(testQuestionNumbersSectionGroupEntity);
            }
        } catch (Exception ae) {
            // A failure leaves mGroupCollection holding only the sections completed before it, and
            // the list shows those.
            if (LogFlag.bLogOn) Log.e(TAG, "Exception=======" + ae.getMessage());
        }
        return mGroupCollection;
    }

    /**
     * Runs on the UI thread and attaches a fresh adapter over the current groups and subscription.
     */
    @UiThread
    public void setTestQuestionNumbersListAdapterData(ExpandableListView expandableListView) {
        adapter = new ExpandableTestQuestionNumbersListAdapter(this, expandableListView, mGroupCollection, lgtestquizsubscriptionEntity);
        expandableListView.setAdapter(adapter);
        try {
            // Opens the selected section's group; any exception from expanding it is ignored.
            expandableListView.expandGroup(getSelectedSectionNumber());
        } catch (Exception e) {

        }
        // Question numbers can only be opened from the list when a connection was present at the
        // time of this refresh.
        if (LGTools.checkInternetStatus(this))
            expandableListView.setOnChildClickListener(this);
    }

    /**
     * When the blueprint's exam type id is 2, only questions of the section on screen can be
     * opened from the list; otherwise any question can. The method returns false in every case, so
     * the list still handles the click itself.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (2 == lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getExamTypeId()) {
            if (groupPosition == TestQuizActivity.getSelectedSectionNumber()) {
                onChildClickActionForTestQuestionNumbersList(groupPosition, childPosition);
            } else {
                // Do Nothing
            }
        } else {
            onChildClickActionForTestQuestionNumbersList(groupPosition, childPosition);
        }
        return false;
    }

    /**
     * Saves the question on screen before the selection changes, because prepareSubmitQuestion
     * takes the section index from the selected section number and records the question index on
     * that section. It then jumps to the tapped item, loads that section's stored seconds and
     * restarts the countdown from remainingTime.
     */
    private void onChildClickActionForTestQuestionNumbersList(int groupPosition, int childPosition) {
        lgtestquizsectionEntities = new ArrayList<LgtestquizsectionEntity>(testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
        Collections.sort(lgtestquizsectionEntities);
        prepareSubmitQuestion(true, "", getSelectedQuestionNumber(), "questionNoClick", calculateAnsweredSeconds());

        setSelectedSectionNumber(groupPosition);
        // The item's questionIndex is the global index, not the child position within the group:
        // the second item of a section spanning 3..4 gives 4.
        setSelectedQuestionNumber(mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(childPosition).questionIndex);
        setSectionTimeTaken(lgtestquizsectionEntities.get(getSelectedSectionNumber()).getSectionTimeTaken());

        if (totalTimeTakenTimer != null) {
            totalTimeTakenTimer.cancel();
        }
        totalTimeTakenTimer = new OverAllTimerCounterClass(remainingTime, 1000);
        totalTimeTakenTimer.start();

        // Both view steps read lgquestionsEntityLists, which still holds the entry from before
        // this jump when they are called here.
        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
        setQuestionViewData(getSelectedQuestionNumber());
        drawer_layout.closeDrawer(GravityCompat.START);
    }

    // get Test Question.prepare resource. Set visibility for question types. Set question view data.
    @Background
    public void getTestQuestionApi(boolean startTimerStatus, String reload) {
        // Offline it does nothing, so the HUD that InitViews showed stays up. The response is
        // stored in the static field before being passed on.
        if (LGTools.checkInternetStatus(this)) {
            LGRestClient lgRestClient = new LGRestClient();
            testSectionQuestionResponse = lgRestClient.getTestQuestion(activeUser.getUserId(), lgtestquizsubscriptionEntity.getTestQuizId());
            fetchingQuestionProcessFinish(startTimerStatus, testSectionQuestionResponse, reload);
        }
    }

    /**
     * Runs on the UI thread with the fetched response. It sets up the drawer each time and
     * rebuilds the groups unless reload is "prepareSidePanel". If the response has sections and at
     * least one answer, it resumes the stored position; an empty response sends the user to the
     * test page with the enrolled status. If the device is offline at that point, it returns
     * without stopping the HUD.
     */
    @UiThread
    void fetchingQuestionProcessFinish(boolean startTimerStatus, TestQuestionNumbersSectionResponse testSectionQuestionResponse, String reload) {
        try {
            // The drawer fragment is found by id and given the toolbar, user and this activity as
            // its listener each time a response arrives.
            drawerFragment = (FragmentDrawer)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar, activeUser);
            drawerFragment.setDrawerListener(this);
            if (!("prepareSidePanel".equals(reload))) {
                if ((null != testSectionQuestionResponse) && (null != testSectionQuestionResponse.getData())) {
                    prepareResource();
                    setTestQuestionNumbersListAdapterData(questionNumberList);
                }
            }
            // All four checks read the static field, which getTestQuestionApi assigned before
            // calling this method.
            if ((null != TestQuizActivity.testSectionQuestionResponse) && (null != TestQuizActivity.testSectionQuestionResponse.getData())
                    && (null != TestQuizActivity.testSectionQuestionResponse.getData().getLgtestquizsectionEntities())
                    && (null != TestQuizActivity.testSectionQuestionResponse.getData().getLgtestquizanswerEntities())
                    && (0 != TestQuizActivity.testSectionQuestionResponse.getData().getLgtestquizanswerEntities().size())) {
                // Keeps the static field pointing at the response this call was given.
                TestQuizActivity.testSectionQuestionResponse = testSectionQuestionResponse;
                List<LgtestquizsectionEntity> lgtestquizsectionEntities = new ArrayList<LgtestquizsectionEntity>(TestQuizActivity.testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
                Collections.sort(lgtestquizsectionEntities);
                // Passes the answer list that prepareResource built, so with reload set to
                // "prepareSidePanel" it uses the list from an earlier rebuild.
                prepareResourceForSelectedSection(startTimerStatus, lgtestquizanswerEntities, lgtestquizsectionEntities, reload);
            } else {
                if (!LGTools.checkInternetStatus(this)) {
                    return;
                } else {
                    gotoTestPage(ETestNavigationStatus.TEST_ENROLLED.getCode());
                }

            }
            // Skipped when an exception is thrown above, in which case the HUD stays up.
            LGTools.StopProgressHUD();
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, "Exception=======" + e.getMessage());
        }
    }

    /**
     * Resumes where the test was left. It clamps the section number to the last section, then
     * takes that section's saved question index if the index lies within the section, or the
     * section's start index otherwise. It then loads the section seconds, shows the question and
     * starts the countdown. For a section spanning 3..4 with a saved index of 0 it opens question
     * 3; with a stored section number of 3 and only two sections it uses section 1. An empty
     * section list throws, and the exception is only logged.
     */
    private void prepareResourceForSelectedSection(boolean startTimerStatus, List<LgtestquizanswerEntity> lgtestquizanswerEntities, List<LgtestquizsectionEntity> lgtestquizsectionEntities, String reload) {
        try {
            if (getSelectedSectionNumber() >= lgtestquizsectionEntities.size()) {
                setSelectedSectionNumber(lgtestquizsectionEntities.size() - 1);
            }
            int questionIndex = lgtestquizsectionEntities.get(getSelectedSectionNumber()).getQuestionIndex();
            if (questionIndex < lgtestquizsectionEntities.get(getSelectedSectionNumber()).getStartIndex() ||
                    questionIndex > lgtestquizsectionEntities.get(getSelectedSectionNumber()).getEndIndex()) {
                questionIndex = lgtestquizsectionEntities.get(getSelectedSectionNumber()).getStartIndex();
            }
            setSelectedQuestionNumber(questionIndex);
            // Section seconds come from the server's record of this section, so the section total
            // keeps growing across visits.
            setSectionTimeTaken(lgtestquizsectionEntities.get(getSelectedSectionNumber()).getSectionTimeTaken());
            lgquestionsEntityLists = lgtestquizanswerEntities.get(getSelectedQuestionNumber());
            setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
            setQuestionViewData(getSelectedQuestionNumber());
            // Started last, after the question is on screen, so the first tick is counted against
            // a visible question.
            setTimer();
        } catch (Exception ae) {
            if (LogFlag.bLogOn) Log.d(TAG, "prepareResourceForSelectedSection===" + ae.toString());
        }
    }

    /**
     * Starts the overall countdown from the blueprint's total minutes minus the seconds the server
     * says are used. For 60 minutes with 900 seconds used, it runs (3600 - 900) * 1000 = 2,700,000
     * ms, shown as 00:45:00. With nothing used, it runs the full 3,600,000 ms. Any running
     * countdown is cancelled first, so only one ticks.
     */
    private void setTimer() {
        // Shows a zero reading in the digital font until the first tick writes the real time.
        toolBarTitle.setTypeface(LGTools.getFontTypeface("digital.ttf"));
        toolBarTitle.setText("00:00:00");
        long time;

        if ((totalTimeTaken == 0))
            time = lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getTotalTime() * 60 * 1000;
        else
            time = (lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getTotalTime() * 60 - testSectionQuestionResponse.getData().getTotalTimeTaken()) * 1000;
        if (totalTimeTakenTimer != null) {
            totalTimeTakenTimer.cancel();
        }
        totalTimeTakenTimer = new OverAllTimerCounterClass(time, 1000);
        totalTimeTakenTimer.start();
    }

    /**
     * Back never closes the screen directly, since super is not called. When online it asks the
     * user to confirm a pause; when offline it does nothing.
     */
    @Override
    public void onBackPressed() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.event_backButton),
                getString(R.string.action_BackPressed), "back button clicked");

        if (LGTools.checkInternetStatus(TestQuizActivity.this)) {
            confirmationView(getString(R.string.pause_confirmation_msg));
        }
    }

    /**
     * Opens the test list with the given status. A completed status first resets the static
     * position. When offline nothing happens, and this activity is not finished here.
     */
    private void gotoTestPage(int testNavigationStatus) {
        if (LGTools.checkInternetStatus(TestQuizActivity.this)) {
            if (testNavigationStatus == ETestNavigationStatus.TEST_COMPLETED.getCode()) {
                setSectionTimeTaken(0);
                setSelectedSectionNumber(0);
                setSelectedQuestionNumber(0);
            }

            Intent intent = new Intent(TestQuizActivity.this, TestActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            intent.putExtra("ETestNavigationStatus", testNavigationStatus);
            startActivity(intent);
        }
    }

    /**
     * Shows each network-change message as a toast.
     */
    @Override
    public void onChange(String check) {
        LGTools.getInstance().showToast(check);
    }

    /**
     * Whole seconds since the chronometer base, split into hours, minutes and seconds and summed
     * back, so the result equals the elapsed milliseconds divided by 1000 and truncated. For
     * 3,725,400 ms: hours is 1, minutes is 125,400 / 60,000 = 2, seconds is 5,400 / 1,000 = 5,
     * giving 3600 + 120 + 5 = 3725.
     */
    public static int calculateAnsweredSeconds() {
        long elapsedMillis = SystemClock.elapsedRealtime() - simpleChronometer.getBase();
        int hours = (int) (elapsedMillis / 3600000);
        int minutes = (int) (elapsedMillis - hours * 3600000) / 60000;
        int seconds = (int) (elapsedMillis - hours * 3600000 - minutes * 60000) / 1000;
        return hours * 3600 + minutes * 60 + seconds;
    }

    /**
     * Builds the save request for the question at the given global index and hands it to
     * callTestQuestionSubmitApi, which sends it in the background. The index parameter hides the
     * static field, so a caller can save a question other than the one now selected, while the
     * section index still comes from the static selected section. Nothing is done before questions
     * are loaded, and any exception is logged and the save dropped.
     */
    public void prepareSubmitQuestion(boolean status, String userAnswer, int selectedQuestionNumber, String buttonClick, int answerSeconds) {
        try {
            if ((lgtestquizanswerEntities != null) && (lgtestquizanswerEntities.size() != 0)) {
                TestQuestionSubmitRequest testQuestionSubmitRequest = new TestQuestionSubmitRequest();
                testQuestionSubmitRequest.setTestQuizId(lgtestquizanswerEntities.get(selectedQuestionNumber).getTestQuizId());
                testQuestionSubmitRequest.setSubmittedBy(activeUser.getUserId());
                testQuestionSubmitRequest.setTestId(lgtestquizsubscriptionEntity.getTestId());
                testQuestionSubmitRequest.setSectionIndex(getSelectedSectionNumber());
                testQuestionSubmitRequest.setQuestionId(lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getQuestionId());
                testQuestionSubmitRequest.setQuestionTypeId(lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getQuestionTypeId());
                // Time on the question is its stored total plus the seconds since the last save:
                // 40 stored and 15 new send 55.
                int questionTimeTaken = lgtestquizanswerEntities.get(selectedQuestionNumber).getQuestionTimeTaken() + answerSeconds;
                testQuestionSubmitRequest.setQuestionTimeTaken(questionTimeTaken);
                // Only a bookmark click flips the flag, and it flips from the stored value: a
                // nonzero stored flag sends DISABLED, while zero sends ENABLED. onClick flips the
                // local copy only after this request is built.
                if ("markForReview".equals(buttonClick.trim())) {
                    if (lgtestquizanswerEntities.get(selectedQuestionNumber).getMarkForReview() != 0) {
                        testQuestionSubmitRequest.setMarkForReview(EPracticeQuestionStatus.DISABLED.getCode());
                    } else {
                        testQuestionSubmitRequest.setMarkForReview(EPracticeQuestionStatus.ENABLED.getCode());
                    }
                } else {
                    testQuestionSubmitRequest.setMarkForReview(lgtestquizanswerEntities.get(selectedQuestionNumber).getMarkForReview());
                }
                // A question that was never visited is sent as visited; an existing nonzero value
                // is sent unchanged.
                if (lgtestquizanswerEntities.get(selectedQuestionNumber).getVisited() != 0) {
                    testQuestionSubmitRequest.setVisited(lgtestquizanswerEntities.get(selectedQuestionNumber).getVisited());
                } else {
                    testQuestionSubmitRequest.setVisited(EPracticeQuestionStatus.ENABLED.getCode());
                }
                LGSubmitTestQuestionSection lgSubmitTestQuestionSection = new LGSubmitTestQuestionSection();
                lgSubmitTestQuestionSection.setBluePrintSectionId(lgtestquizanswerEntities.get(selectedQuestionNumber).getBluePrintSectionId());
                lgSubmitTestQuestionSection.setQuestionIndex(selectedQuestionNumber);
                // Records the question on its section so that prepareResourceForSelectedSection
                // can resume there after a reload.
                lgtestquizsectionEntities.get(getSelectedSectionNumber()).setQuestionIndex(selectedQuestionNumber);
                // Section seconds grow by the same seconds as the question, and the sum becomes
                // the new static section time.
                lgSubmitTestQuestionSection.setSectionTimeTaken(calculateSectionTimeTaken(answerSeconds, status));
                setSectionTimeTaken(lgSubmitTestQuestionSection.getSectionTimeTaken());

                // The total allowed time is the sum of the blueprint's section minutes.
                int totalTime = 0;
                for (int i = 0; i < lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getLgblueprintsectionEntities().length; i++) {
                    totalTime = totalTime + lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getLgblueprintsectionEntities()[i].getSectionTime();
                }

                // Seconds used are that total in seconds minus the countdown's remaining seconds.
                // Sections of 30 and 30 minutes give 3600, and 2,700,000 ms left gives 2700, so
                // 900 is sent. Converting through a string to int throws if a value exceeds the
                // int range, and the catch below then drops the request.
                testQuestionSubmitRequest.setTotalTimeTaken((Integer.parseInt(String.valueOf(TimeUnit.MINUTES.toSeconds(totalTime))) - Integer.parseInt(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(remainingTime)))));

                // An answer click sends the new answer, while every other save resends the stored
                // one. Empty, null and the text "null" become an empty answer. Any answer is
                // trimmed and HTML-escaped, and scoreCalculation matches this by escaping the key
                // the same way.
                if ("answered".equals(buttonClick.trim())) {
                    if (null == userAnswer) {
                        testQuestionSubmitRequest.setUserAnswer("");
                    } else {
                        testQuestionSubmitRequest.setUserAnswer(Html.escapeHtml(userAnswer.trim()));
                    }
                } else {
                    if ((lgtestquizanswerEntities.get(selectedQuestionNumber).getUserAnswer() == null
                            || lgtestquizanswerEntities.get(selectedQuestionNumber).getUserAnswer().isEmpty()
                            || lgtestquizanswerEntities.get(selectedQuestionNumber).getUserAnswer().equals("")
                            || lgtestquizanswerEntities.get(selectedQuestionNumber).getUserAnswer().equals("null"))) {
                        testQuestionSubmitRequest.setUserAnswer("");
                    } else {
                        testQuestionSubmitRequest.setUserAnswer(Html.escapeHtml(lgtestquizanswerEntities.get(selectedQuestionNumber).getUserAnswer().trim()));
                    }
                }

                testQuestionSubmitRequest.setLgSubmitTestQuestionSection(lgSubmitTestQuestionSection);
                // Only the three multiple-choice kinds are scored here: text choices against the
                // answer text and image choices against the answer image URL. All other types send
                // a score of 0.
                float score = 0;
                if ((lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode())) {
                    score = scoreCalculation(lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getAnswer(),
                            testQuestionSubmitRequest.getUserAnswer());
                } else if (lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    score = scoreCalculation(lgtestquizanswerEntities.get(selectedQuestionNumber).getLgtestquestionsEntity().getAnswerImageUrl(),
                            testQuestionSubmitRequest.getUserAnswer());
                }
                testQuestionSubmitRequest.setScore(score);
                // The score is sent with the request rather than stored locally; the local entry's
                // score changes only when prepareResource reloads from the response.
                callTestQuestionSubmitApi(testQuestionSubmitRequest, status, userAnswer, buttonClick);
            }
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.d(TAG, "Exception " + e.toString());
        }
    }

    /**
     * Starts from 1 mark for a right answer and 0 for a wrong one, then takes the marks of the
     * question's marks entry whose exam type matches the blueprint's. If several entries match,
     * the last one the set yields wins. The marks are read from the question at the static
     * selected number.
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
        // A null key or answer scores 0, a match scores the positive marks, and a mismatch scores
        // the negative marks as a negative number: with 4 and 1, right scores 4 and wrong scores
        // -1. An empty answer is not null, so it is compared like any other.
        if ((null == answer) || (null == userAnswer)) {
            score = 0;
        } else if (userAnswer.equals(Html.escapeHtml(answer))) {
            score = positiveMarks;
        } else {
            if (negativeMarks == 0) {
                score = 0;
            } else {
                score = -(negativeMarks);
            }
        }
        return score;
    }

    /**
     * Runs off the main thread and sends the save. When offline it sends nothing and the
     * completion step below never runs, so the chronometer keeps counting from its old base.
     */
    @Background
    public void callTestQuestionSubmitApi(final TestQuestionSubmitRequest testQuestionSubmitRequest, final Boolean clickAction, String userAnswer, String buttonClick) {
        if (LGTools.checkInternetStatus(TestQuizActivity.this)) {
            LGRestClient lgRestClient = new LGRestClient();
            lgRestClient.setSubmitTestQuestionParams(testQuestionSubmitRequest);
            SubmitTestQuestionResponse submitTestQuestionResponse = lgRestClient.submitTestQuestion();
            submitTestQuestionProcessFinish(submitTestQuestionResponse, clickAction, userAnswer, buttonClick);
        }
    }

    /**
     * Runs on the UI thread after a save. Only a successful reply acts on the marker: pause
     * finishes the activity unless the report screen was opened, timeFinished submits the whole
     * test, and left and right move one section. The question list is then rebuilt. The HUD is
     * stopped in every case.
     */
    @UiThread
    public void submitTestQuestionProcessFinish(SubmitTestQuestionResponse submitTestQuestionResponse, Boolean status, String userAnswer, String buttonClick) {
        // The base is reset whatever the outcome, so the next save counts its seconds from this
        // reply.
        simpleChronometer.setBase(SystemClock.elapsedRealtime()); // reset the timer
        if ((null != submitTestQuestionResponse) && (null != submitTestQuestionResponse.getStatus()) && submitTestQuestionResponse.getStatus().isSuccess()) {
            if ("pause".equals(buttonClick)) {
                if (!showReportQnFeedBack) {
                    finish();
                }
            } else if ("timeFinished".equals(buttonClick)) {
                callSubmitTestApi();
            } else if ("left".equals(buttonClick)) {
                setSelectedSectionNumber(getSelectedSectionNumber() - 1);
            } else if ("right".equals(buttonClick)) {
                setSelectedSectionNumber(getSelectedSectionNumber() + 1);
            }
            // The groups are rebuilt from the static response, so the drawer's answered marks
            // change only when that response does.
            prepareResource();
            setTestQuestionNumbersListAdapterData(questionNumberList);
        }
        LGTools.StopProgressHUD();
    }

    /**
     * Adds the question's seconds to the static section seconds, for example 120 + 35 = 155.
     * Without loaded section data it returns 0.
     */
    private int calculateSectionTimeTaken(int viewSeconds, boolean onBC) {
        int sectionTimeTaken;
        if ((testSectionQuestionResponse == null) || (testSectionQuestionResponse.getData() == null)
                || (testSectionQuestionResponse.getData().getLgtestquizsectionEntities() == null)) {
            sectionTimeTaken = 0;
        } else {
            sectionTimeTaken = getSectionTimeTaken() + viewSeconds;
        }
        return sectionTimeTaken;
    }

    /**
     * Submits the whole test off the main thread. When offline it sends nothing, leaving any HUD
     * on screen.
     */
    @Background
    public void callSubmitTestApi() {
        if (LGTools.checkInternetStatus(this)) {
            LGRestClient lgRestClient = new LGRestClient();
            SubmitTestResponse submitTestResponse = lgRestClient.submitTest(activeUser.getUserId(), lgtestquizsubscriptionEntity.getTestQuizId());
            submitTestProcessFinish(submitTestResponse);
        }
    }

    /**
     * Runs on the UI thread. Only a successful reply stops the HUD, shows the toast and resets the
     * position, so a failed submit leaves the HUD up and the position unchanged.
     */
    @UiThread
    public void submitTestProcessFinish(SubmitTestResponse submitTestResponse) {
        if ((null != submitTestResponse) && (null != submitTestResponse.getStatus()) && (submitTestResponse.getStatus().isSuccess())) {
            LGTools.StopProgressHUD(); // Hide the dialog
            Toast.makeText(this, R.string.submitted_test, Toast.LENGTH_SHORT).show();
            // The position is static: a submitted test leaves it at the start for the next test.
            setSectionTimeTaken(0);
            setSelectedSectionNumber(0);
            setSelectedQuestionNumber(0);
        }
    }

    /**
     * Used for answer taps and section arrows. It stops the countdown and chronometer, stores the
     * seconds, builds and sends the save on a new thread, and restarts the countdown at once
     * without waiting for the save. The first cancel has no null check, so a countdown must
     * already exist.
     */
    public void prepareAnswerForSubmitQuestion(final boolean status, final String userAnswer, final int selectedQuestionNumberBefore, final String buttonClick, final int answerSeconds) {
        totalTimeTakenTimer.cancel();
        simpleChronometer.stop();
        setTimeBeforeAppMinimize(calculateAnsweredSeconds());
        new Thread(new Runnable() {
            @Override
            public void run() {
                prepareSubmitQuestion(status, userAnswer, selectedQuestionNumberBefore, buttonClick, answerSeconds);
            }
        }).start();
        if (totalTimeTakenTimer != null) {
            totalTimeTakenTimer.cancel();
        }
        // The restart begins from remainingTime as of the last tick, so any part of a second that
        // passed since that tick is not counted.
        totalTimeTakenTimer = new OverAllTimerCounterClass(remainingTime, 1000);
        totalTimeTakenTimer.start();
    }

    /**
     * The same steps as prepareAnswerForSubmitQuestion, except that the request is built on the
     * caller's thread before this method returns. The bookmark click relies on that, because it
     * flips the local flag right afterwards.
     */
    public void prepareBMForSubmitQuestion(final boolean status, final String userAnswer, final int selectedQuestionNumberBefore, final String buttonClick, final int answerSeconds) {
        totalTimeTakenTimer.cancel();
        simpleChronometer.stop();
        setTimeBeforeAppMinimize(calculateAnsweredSeconds());
        prepareSubmitQuestion(status, userAnswer, selectedQuestionNumberBefore, buttonClick, answerSeconds);
        if (totalTimeTakenTimer != null) {
            totalTimeTakenTimer.cancel();
        }
        totalTimeTakenTimer = new OverAllTimerCounterClass(remainingTime, 1000);
        totalTimeTakenTimer.start();
    }

    /**
     * Saves the question on screen, found by its position in the answer list, then shows the
     * question at the static selected number, so that number must be set before this is called. If
     * the current entry is not in the list, indexOf gives -1 and the save fails inside
     * prepareSubmitQuestion's catch. When offline, only the drawer closes.
     */
    public void onQuestionNumberClick(int childPosition) {
        drawer_layout.closeDrawer(GravityCompat.START);
        if (LGTools.checkInternetStatus(TestQuizActivity.this)) {
            adapter.expandGroup(getSelectedSectionNumber());
            setTimeBeforeAppMinimize(calculateAnsweredSeconds());
            prepareSubmitQuestion(true, "", lgtestquizanswerEntities.indexOf(lgquestionsEntityLists), "numberClick", calculateAnsweredSeconds());
            // Section seconds are reloaded from the section's stored record, replacing the sum the
            // save just computed.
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
     * Resets the navigation buttons and section flags, then sets them by position, marks the
     * question visited and fills the part for its type. The checks form one chain, so the first
     * matching case wins: the first question never sets goPreviousSection and the last never sets
     * goNextSection. With sections 0..2 and 3..4, question 2 sets goNextSection, question 3 sets
     * goPreviousSection and question 4 shows Submit. A middle section with a single question
     * matches its start index first, so only goPreviousSection is set.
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

        lgtestquizsectionEntities = new ArrayList<LgtestquizsectionEntity>(testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
        Collections.sort(lgtestquizsectionEntities);

        // Question 0 has no previous question in any section, so Previous is hidden.
        if (getSelectedQuestionNumber() == 0) {
            previousQnButton.setVisibility(View.GONE);
            // A single question is also the last: it shows Submit in place of Next.
            nextQnButton.setVisibility(totalQuizQuestions == 1 ? View.GONE : View.VISIBLE);
            submitTestButton.setVisibility(totalQuizQuestions == 1 ? View.VISIBLE : View.GONE);
        } else if (getSelectedQuestionNumber() == totalQuizQuestions - 1) {
            // The last global question shows Submit in place of Next.
            submitTestButton.setVisibility(View.VISIBLE);
            nextQnButton.setVisibility(View.GONE);
        } else if (getSelectedQuestionNumber() == lgtestquizsectionEntities.get(getSelectedSectionNumber()).getStartIndex()) {
            goPreviousSection = true;
        } else if (getSelectedQuestionNumber() == lgtestquizsectionEntities.get(getSelectedSectionNumber()).getEndIndex()) {
            goNextSection = true;
        }

        String sectionTitle = lgtestquizsectionEntities.get(getSelectedSectionNumber()).getLgblueprintsectionEntity().getTitle();
        sectionName.setText(sectionTitle);

        // Marks the question visited in the shared list, so that later saves and the drawer see
        // it.
        lgquestionsEntityLists = lgtestquizanswerEntities.get(getSelectedQuestionNumber());
        lgquestionsEntityLists.setVisited(1);
        lgtestquizanswerEntities.set(getSelectedQuestionNumber(), lgquestionsEntityLists);
        // Syllogism questions and the three multiple-choice types share the choice view, and
        // fill-in and one-mark questions both use the fill-in view.
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()) ||
                (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) ||
                (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()) ||
                (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()) ||
                (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode())
                || (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode())) {
            setMultipleChoiceQuestionView(questionNumber);
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode())) {
            setFillInTheBlanksQuestionView(questionNumber);
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode())) {
            setTrueOrFalseQuestionView(questionNumber);
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode())) {
            setMatchTheFollowingQuestionView(questionNumber);
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_ONE_MARK.getCode())) {
            setFillInTheBlanksQuestionView(questionNumber);
        }
    }

    /**
     * Shows the part for the current entry's type and hides the others. It reads
     * lgquestionsEntityLists, not questionNumber, so that field must already hold the question to
     * show. Types not listed leave visibility as it was.
     */
    private void setVisibilityOfQuestionTypeView(int questionNumber) {

        // All three multiple-choice kinds, and the syllogism types further down, share one layout.
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()) ||
                (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) ||
                (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode())) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode())) {
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.VISIBLE);
            matchTheFollowingQuizPart.setVisibility(View.GONE);
            trueOrFalseQuizPart.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            mFContentLayout.setVisibility(View.GONE);

        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode())) {
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.GONE);
            matchTheFollowingQuizPart.setVisibility(View.GONE);
            trueOrFalseQuizPart.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            mFContentLayout.setVisibility(View.GONE);

        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode())) {
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.GONE);
            matchTheFollowingQuizPart.setVisibility(View.VISIBLE);
            trueOrFalseQuizPart.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            fBContentLayout.setVisibility(View.GONE);
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_ONE_MARK.getCode())) {
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.VISIBLE);
            matchTheFollowingQuizPart.setVisibility(View.GONE);
            trueOrFalseQuizPart.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            mFContentLayout.setVisibility(View.GONE);
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode())) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode())) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode())) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
    }

    /**
     * Fills the choice view: the hint button, the hidden arrows, the position line, one HTML block
     * for direction, statement, conclusion, question and images, and then the choices.
     */
    private void setMultipleChoiceQuestionView(int questionNumber) {

        setVisibilityOfMultipleChoiceHint(questionNumber);
        setVisibilityOfMultipleChoiceNextAndPrevious(questionNumber);

        // Shows a one-based position, so global index 4 of 5 questions reads "5 of 5". The current
        // number is passed as a string and the total as an int, which MessageFormat formats with
        // locale grouping, for example 1,200.
        questionCount.setText(MessageFormat.format("{0} of {1}",
                String.valueOf((getSelectedQuestionNumber() + 1)),
                totalQuizQuestions));

        String direction = "";
        String directionImage = "";
        String statement = "";
        String conclusion = "";
        String question = "";
        String questionImage = "";

        // Each part stays empty unless it is present and not blank, and then gets its label from
        // resources.
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getDirection() != null) &&
                (!"".equals(lgquestionsEntityLists.getLgtestquestionsEntity().getDirection().trim()))) {
            direction = (lgquestionsEntityLists.getLgtestquestionsEntity().getDirection() == null) ? ""
                    : getString(R.string.direction) + lgquestionsEntityLists.getLgtestquestionsEntity().getDirection().trim();
        }
        // Images are inserted as img tags scaled to 80% so that they render inside the same web
        // block as the text.
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage() != null) &&
                (!lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage().isEmpty())) {
            directionImage = "<img style=\"width:80%;height: 80%;\" src=\"" + lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage() + "\">";
        }

        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getStatement() != null) &&
                (!"".equals(lgquestionsEntityLists.getLgtestquestionsEntity().getStatement().trim()))) {
            statement = (lgquestionsEntityLists.getLgtestquestionsEntity().getStatement() == null) ? ""
                    : getString(R.string.statement) + lgquestionsEntityLists.getLgtestquestionsEntity().getStatement().trim();
        }

        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getConclusion() != null) &&
                (!"".equals(lgquestionsEntityLists.getLgtestquestionsEntity().getConclusion().trim()))) {
            conclusion = (lgquestionsEntityLists.getLgtestquestionsEntity().getConclusion() == null) ? ""
                    : getString(R.string.conclusion) + lgquestionsEntityLists.getLgtestquestionsEntity().getConclusion().trim();
        }

        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion() != null) &&
                (!"".equals(lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion().trim()))) {
            question = (lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion() == null) ? ""
                    : getString(R.string.question) + lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion();
        }

        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl() != null) &&
                (!lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl().isEmpty())) {
            questionImage = "<img style=\"width:80%;height: 80%;\" src=\"" + lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl() + "\">";
        }

        // All six parts go to one web view, so parts left empty add nothing to the block.
        quizDirection.setTextInQuestionBlock(direction, directionImage, statement, conclusion, question, questionImage);

        setVisibilityOfChoiceButton(questionNumber);
    }

    /**
     * During a test the in-question arrows and their text are always hidden.
     */
    private void setVisibilityOfMultipleChoiceNextAndPrevious(int questionNumber) {
        navigationText.setVisibility(View.GONE);
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
    }

    /**
     * Shows the hint button only for a non-empty hint.
     */
    private void setVisibilityOfMultipleChoiceHint(int questionNumber) {
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getHint() == null) ||
                (lgquestionsEntityLists.getLgtestquestionsEntity().getHint().isEmpty())) {
            quizHintMC.setVisibility(View.GONE);
        } else {
            quizHintMC.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Explanations stay hidden during a test, whatever the question holds.
     */
    private void prepareMCQAnswerExplanation(int questionNumber) {
        answerExplanationMCQ.setVisibility(View.GONE);
        zoomButtonExplnImage.setVisibility(View.GONE);
    }

    /**
     * Clears every highlight, then marks the stored choice again when the question is flagged
     * visited with the ENABLED code and has a stored answer that is not blank or "null".
     */
    private void highlightMCQChoices(int questionNumber) {
        setTransparentBackgroundForAllChoice();
        prepareMCQAnswerExplanation(questionNumber);
        if (lgquestionsEntityLists.getVisited() == EPracticeQuestionStatus.ENABLED.getCode()
                && !(lgquestionsEntityLists.getUserAnswer() == null ||
                lgquestionsEntityLists.getUserAnswer().trim().isEmpty() ||
                "".equals(lgquestionsEntityLists.getUserAnswer().trim()) ||
                "null".equals(lgquestionsEntityLists.getUserAnswer().trim()))) {
            isUserAnswerAndCorrectAnswerMatch(questionNumber);
        } else {
            setTransparentBackgroundForAllChoice();
        }
    }

    private void isUserAnswerAndCorrectAnswerMatch(int questionNumber) {
        setViewForCorrectAndWrongAnswer(questionNumber);
    }

    /**
     * Compares the stored answer with each choice and highlights the match: the choice text for
     * plain and direction questions, and the image URL for image questions. Syllogism types match
     * neither branch, so nothing is highlighted for them.
     */
    private void setViewForCorrectAndWrongAnswer(int questionNumber) {
        if (((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()))
                || (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode())) {

            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswer(), txtChoiceA);

            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswer(), txtChoiceB);

            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswer(), txtChoiceC);

            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswer(), txtChoiceD);

            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswer(), txtChoiceE);

        } else if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode())) {

            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswerImageUrl(), txtChoiceA);

            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswerImageUrl(), txtChoiceB);

            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswerImageUrl(), txtChoiceC);

            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswerImageUrl(), txtChoiceD);

            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl(), lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getLgtestquestionsEntity().getAnswerImageUrl(), txtChoiceE);
        }
    }

    /**
     * Highlights choiceView when its trimmed choice equals the trimmed user answer. It never
     * clears a highlight, so callers clear first, and userAnswer must not be null.
     */
    private void setCorrectAnswerAndWrngAnswerBG(String choice, String userAnswer, String answer, MathJaxWebView choiceView) {
        if ((choice != null) && (userAnswer.trim().equals(choice.trim()))) {
            choiceView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertest, null));
        }
    }

    /**
     * Highlights first, then fills the five choices: image questions as img tags of the choice
     * URLs, other questions as text with paragraph tags removed. An empty choice hides its view,
     * and choice E also hides or shows its card. Finally, the bookmark icon follows the stored
     * review flag.
     */
    private void setVisibilityOfChoiceButton(int questionNumber) {
        highlightMCQChoices(questionNumber);

        if (lgquestionsEntityLists.getLgtestquestionsEntity() != null) {
            if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode())) {
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl() != null) && (!lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl().isEmpty())) {
                    String choiceA = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl() + "'/>";
                    txtChoiceA.setText(choiceA);
                } else {
                    txtChoiceA.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl() != null) && (!lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl().isEmpty())) {
                    String choiceB = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl() + "'/>";
                    txtChoiceB.setText(choiceB);
                } else {
                    txtChoiceB.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl() != null) && (!lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl().isEmpty())) {
                    String choiceC = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl() + "'/>";
                    txtChoiceC.setText(choiceC);
                } else {
                    txtChoiceC.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl() != null) && (!lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl().isEmpty())) {
                    String choiceD = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl() + "'/>";
                    txtChoiceD.setText(choiceD);
                } else {
                    txtChoiceD.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl() != null) && (!lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl().isEmpty())) {
                    String choiceE = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl() + "'/>";
                    txtChoiceE.setText(choiceE);
                    txtChoiceEPart.setVisibility(View.VISIBLE);
                } else {
                    txtChoiceE.setVisibility(View.GONE);
                    txtChoiceEPart.setVisibility(View.GONE);
                }
            } else {
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA() != null) && (!lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA().isEmpty())) {
                    // Only the literal <p> and </p> tags are removed; other markup in the choice
                    // text is passed to the web view unchanged.
                    String choiceA = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA().replace("<p>", "").replace("</p>", "");
                    txtChoiceA.setText((choiceA == null) ? "" : choiceA);
                } else {
                    txtChoiceA.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB() != null) && (!lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB().isEmpty())) {
                    String choiceB = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB().replace("<p>", "").replace("</p>", "");
                    txtChoiceB.setText((choiceB == null) ? "" : choiceB);
                } else {
                    txtChoiceB.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC() != null) && (!lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC().isEmpty())) {
                    String choiceC = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC().replace("<p>", "").replace("</p>", "");
                    txtChoiceC.setText((choiceC == null) ? "" : choiceC);
                } else {
                    txtChoiceC.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD() != null) && (!lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD().isEmpty())) {
                    String choiceD = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD().replace("<p>", "").replace("</p>", "");
                    txtChoiceD.setText((choiceD == null) ? "" : choiceD);
                } else {
                    txtChoiceD.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE() != null) && (!lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE().isEmpty())) {
                    String choiceE = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE().replace("<p>", "").replace("</p>", "");
                    txtChoiceE.setText((choiceE == null) ? "" : choiceE);
                    txtChoiceEPart.setVisibility(View.VISIBLE);
                } else {
                    txtChoiceE.setVisibility(View.GONE);
                    txtChoiceEPart.setVisibility(View.GONE);
                }
            }
            // The icon is drawn from the stored flag, so it matches what the next save will toggle
            // from.
            if (lgquestionsEntityLists.getMarkForReview() == EPracticeQuestionStatus.ENABLED.getCode()) {
                bookMarkMCQ.setImageDrawable(getResources().getDrawable(R.drawable.bookmark_fill));
            } else {
                bookMarkMCQ.setImageDrawable(getResources().getDrawable(R.drawable.bookmark));
            }
        }
    }

    /**
     * Shows the choice part and hides the others; contentLayout is left as it was.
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
     * Fills the question text and, when there is one, loads the question image with Glide. The
     * stored value is cleared and both buttons are bound again each time. A tap stores the
     * button's own label and calls calculateQuestionScore, which ignores the index for this type.
     */
    private void setTrueOrFalseQuestionView(int questionNumber) {
        quizQuestionTF.setText((lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion() == null) ? "" : lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion());

        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl() != null) &&
                (!lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl().isEmpty())) {
            Glide.with(TestQuizActivity.this)
                    .load(lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl())
                    .into(figureTF);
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
     * Handles the bound buttons. Navigation, feedback and submit need a connection and return
     * early when offline. Every branch that completes falls through to prepareNumberList, which
     * refreshes the drawer list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                if (LGTools.checkInternetStatus(TestQuizActivity.this))
                    confirmationView(getString(R.string.submit_confirmation_msg));
                else
                    return;

                break;
            case R.id.previousQnButton:
                if (LGTools.checkInternetStatus(TestQuizActivity.this)) {
                    try {
                        // Saves the question being left before the selection moves; the save is
                        // posted, so it runs after this handler finishes.
                        submitqnStartAndStopTimer("previous");
                        lgtestquizsectionEntities = new ArrayList<LgtestquizsectionEntity>(testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
                        Collections.sort(lgtestquizsectionEntities);
                        // At a section's first question, Previous also moves to the previous
                        // section: from global 3 in a section spanning 3..4 it goes to section 0,
                        // question 2.
                        if (goPreviousSection) {
                            setSelectedSectionNumber(getSelectedSectionNumber() - 1);
                            setSelectedQuestionNumber(getSelectedQuestionNumber() - 1);
                        } else {
                            setSelectedQuestionNumber(getSelectedQuestionNumber() - 1);
                        }
                        // The entry is taken from a new copy of the response list at the new
                        // index; setVisibilityOfQuestionTypeView needs it set first.
                        lgquestionsEntityLists = new ArrayList<LgtestquizanswerEntity>(testSectionQuestionResponse.getData().getLgtestquizanswerEntities()).get(getSelectedQuestionNumber());
                        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
                        setQuestionViewData(getSelectedQuestionNumber());
                    } catch (Exception e) {
                        if (LogFlag.bLogOn) Log.d(TAG, "Exception===" + e.toString());
                    }

                } else {
                    return;
                }
                break;
            case R.id.nextQnButton:
                if (LGTools.checkInternetStatus(TestQuizActivity.this)) {
                    try {
                        submitqnStartAndStopTimer("next");
                        lgtestquizsectionEntities = new ArrayList<LgtestquizsectionEntity>(testSectionQuestionResponse.getData().getLgtestquizsectionEntities());
                        Collections.sort(lgtestquizsectionEntities);
                        // At a section's last question, Next also moves to the next section: from
                        // global 2 in section 0..2 it goes to section 1, question 3.
                        if (goNextSection) {
                            setSelectedSectionNumber(getSelectedSectionNumber() + 1);
                            setSelectedQuestionNumber(getSelectedQuestionNumber() + 1);
                        } else {
                            setSelectedQuestionNumber(getSelectedQuestionNumber() + 1);
                        }
                        lgquestionsEntityLists = new ArrayList<LgtestquizanswerEntity>(testSectionQuestionResponse.getData().getLgtestquizanswerEntities()).get(getSelectedQuestionNumber());
                        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
                        setQuestionViewData(getSelectedQuestionNumber());

                    } catch (Exception ne) {
                        if (LogFlag.bLogOn) Log.d(TAG, "Exception===" + ne.toString());
                    }
                } else {
                    return;
                }
                break;
            case R.id.questionFeedback:
                // Set before the connection check, so it holds even offline until the next
                // question is shown.
                showReportQnFeedBack = true;
                if (LGTools.checkInternetStatus(TestQuizActivity.this)) {
                    gotoReportQuestion();
                } else {
                    return;
                }
                break;
            case R.id.submitTestButton:
                if (LGTools.checkInternetStatus(TestQuizActivity.this))
                    confirmationView(getString(R.string.submit_confirmation_msg));
                else
                    return;

                break;
            case R.id.leftArrow:
                // The arrows only save the question; the section number moves when the save's
                // reply succeeds.
                callSectionSelection("left");
                break;
            case R.id.rightArrow:
                callSectionSelection("right");
                break;
            case R.id.bookMarkMCQ:
                try {
                    // The request is built from the stored review flag before the local flip
                    // below, so the server gets the toggled value. Reversing these steps would
                    // make prepareSubmitQuestion flip the flag a second time and send the old
                    // value.
                    prepareBMForSubmitQuestion(false, "", getSelectedQuestionNumber(), "markForReview",
                            calculateAnsweredSeconds());
                    Drawable drawable = bookMarkMCQ.getDrawable();
                    // The icon is swapped by comparing drawable constant states, independently of
                    // the stored flag; setVisibilityOfChoiceButton later redraws it from the flag.
                    if (drawable.getConstantState() == getResources().getDrawable(R.drawable.bookmark_fill).getConstantState()) {
                        bookMarkMCQ.setImageDrawable(getResources().getDrawable(R.drawable.bookmark));
                    } else {
                        bookMarkMCQ.setImageDrawable(getResources().getDrawable(R.drawable.bookmark_fill));
                    }
                    // The local flag flips with the same rule the request used, so the list and
                    // the server agree after the save.
                    lgquestionsEntityLists = lgtestquizanswerEntities.get(getSelectedQuestionNumber());
                    lgquestionsEntityLists.setMarkForReview(lgquestionsEntityLists.getMarkForReview() != 0
                            ? EPracticeQuestionStatus.DISABLED.getCode() : EPracticeQuestionStatus.ENABLED.getCode());
                    lgtestquizanswerEntities.set(getSelectedQuestionNumber(), lgquestionsEntityLists);
                } catch (Exception ne) {
                    if (LogFlag.bLogOn) Log.d(TAG, "Exception===" + ne.toString());
                }

                break;
            case R.id.zoomButtonDirectionImage:
                lgAnalyticsTools.reportEvents(TestQuizActivity.this, getString(R.string.event_zoomButtonDirection),
                        getString(R.string.action_ButtonClick), "Direction image Zoom button clicked");
                // Each zoom button opens its image only when the current question has that URL.
                ZoomImageDialog zoomImageDialog = new ZoomImageDialog();
                if (null != lgquestionsEntityLists) {
                    if ((null != lgquestionsEntityLists.getLgtestquestionsEntity()) && (null != lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage()))
                        zoomImageDialog.showDialog(lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage());
                }
                break;
            case R.id.zoomButtonQnImage:
                lgAnalyticsTools.reportEvents(TestQuizActivity.this, getString(R.string.event_zoomButtonQuestion),
                        getString(R.string.action_ButtonClick), "Question image Zoom button clicked");
                ZoomImageDialog zoomQnImageDialog = new ZoomImageDialog();
                if (null != lgquestionsEntityLists) {
                    if ((null != lgquestionsEntityLists.getLgtestquestionsEntity()) && (null != lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl()))
                        zoomQnImageDialog.showDialog(lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl());
                }
                break;
            case R.id.zoomButtonExplnImage:
                lgAnalyticsTools.reportEvents(TestQuizActivity.this, getString(R.string.event_zoomButtonExplanation),
                        getString(R.string.action_ButtonClick), "Explanation image Zoom button clicked");
                ZoomImageDialog zoomExplnImageDialog = new ZoomImageDialog();
                if (null != lgquestionsEntityLists) {
                    if ((null != lgquestionsEntityLists.getLgtestquestionsEntity()) && (null != lgquestionsEntityLists.getLgtestquestionsEntity().getExplanationImage()))
                        zoomExplnImageDialog.showDialog(lgquestionsEntityLists.getLgtestquestionsEntity().getExplanationImage());
                }
                break;
        }
        prepareNumberList(questionNumberList);
    }

    /**
     * Opens the report screen for the current question's id. Any exception, such as having no
     * question loaded, is swallowed.
     */
    private void gotoReportQuestion() {
        try {
            Gson gson = new GsonBuilder().create();

            if (LGTools.checkInternetStatus(this)) {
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
     * Clears the question views, stops the countdown and chronometer, and stores the seconds, then
     * posts the save of the question being left. Because the post runs after the click handler has
     * moved the selection, the question number is captured now, while the section number and the
     * seconds are read when the post runs. The countdown then restarts from remainingTime.
     */
    private void submitqnStartAndStopTimer(final String navigationStatus) {

        setVisibilityOfView();

        totalTimeTakenTimer.cancel();
        simpleChronometer.stop();
        setTimeBeforeAppMinimize(calculateAnsweredSeconds());
        // Captured here because the selection will already point at the next question when the
        // posted save runs.
        final int questionNumberBefore = getSelectedQuestionNumber();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TestQuizActivity.this.prepareSubmitQuestion(true, "", questionNumberBefore, navigationStatus, calculateAnsweredSeconds());
            }
        }, 0);
        if (totalTimeTakenTimer != null) {
            totalTimeTakenTimer.cancel();
        }
        totalTimeTakenTimer = new OverAllTimerCounterClass(remainingTime, 1000);
        totalTimeTakenTimer.start();
    }

    /**
     * Scrolls to the top after 100 ms and hides the question, choices, explanation and zoom
     * buttons until the next question is filled in.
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
     * Highlights choice A and clears the other four; the next four methods do the same for B to E.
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

    private void setTransparentBackgroundForAllChoice() {
        txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
    }

    /**
     * Collects the answer for the current type, stores it on the current entry together with the
     * visited flag, and sends it with the answered marker; scoring happens in
     * prepareSubmitQuestion. Choice types map buttonIndex to a choice, fill-in and one-mark
     * questions read the text field, true-or-false uses the tapped label, and match-the-following
     * sends an empty answer.
     */
    void calculateQuestionScore(int buttonIndex) {
        String userAnswer = "";
        if (((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode())) ||
                ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode())) ||
                ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()))) {

            userAnswer = setUserAnswerForMultipleChoice(buttonIndex, userAnswer);
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode())) {
            userAnswer = FBAnswer.getText().toString().trim();
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode())) {
            userAnswer = trueOrFalseValue.trim();
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode())) {
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_ONE_MARK.getCode())) {
            userAnswer = FBAnswer.getText().toString().trim();
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode())) {
            userAnswer = setUserAnswerForMultipleChoice(buttonIndex, userAnswer);
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode())) {
            userAnswer = setUserAnswerForMultipleChoice(buttonIndex, userAnswer);
        }
        if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode())) {
            userAnswer = setUserAnswerForMultipleChoice(buttonIndex, userAnswer);
        }
        // The local entry is updated before the save, so the highlight and drawer show the new
        // answer even if the save fails.
        lgquestionsEntityLists.setUserAnswer(userAnswer);
        lgquestionsEntityLists.setVisited(1);//1-->visited
        lgtestquizanswerEntities.set(getSelectedQuestionNumber(), lgquestionsEntityLists);

        setQuestionForSubmit(userAnswer.trim());
    }

    /**
     * Sends the answer with the answered marker and the seconds so far.
     */
    private void setQuestionForSubmit(String userAnswer) {
        prepareAnswerForSubmitQuestion(false, userAnswer.trim(), getSelectedQuestionNumber(), "answered", calculateAnsweredSeconds());
    }

    /**
     * Saves the question with "left" or "right" as the marker; the section changes only when that
     * save succeeds.
     */
    private void callSectionSelection(String direction) {
        prepareAnswerForSubmitQuestion(false, "", getSelectedQuestionNumber(), direction, calculateAnsweredSeconds());
    }

    /**
     * Maps 0 to 4 to choices A to E: the trimmed choice text for plain, direction and syllogism
     * questions, and the choice image URL for image questions. A blank choice E gives an empty
     * answer, 5 clears the answer, and any other index returns the incoming answer. The result is
     * trimmed.
     */
    private String setUserAnswerForMultipleChoice(int buttonIndex, String userAnswer) {
        switch (buttonIndex) {
            case 0://choiceA
                if (((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode())) ||
                        ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode())) || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA().trim();
                } else if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode())) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl();
                }
                break;
            case 1://choiceB
                if (((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode())) ||
                        ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode())) || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB().trim();
                } else if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode())) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl();
                }
                break;
            case 2://choiceC
                if (((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode())) ||
                        ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode())) || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC().trim();
                } else if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode())) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl();
                }
                break;
            case 3://choiceD
                if (((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode())) ||
                        ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode())) || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD().trim();
                } else if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode())) {
                    userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl();
                }
                break;
            case 4://choiceE
                if (((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode())) ||
                        ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode())) || isSyllogismQuestion()) {
                    if (((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE() != null)) && (!lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE().trim().isEmpty())) {
                        userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE().trim();
                    } else {
                        userAnswer = "";
                    }
                } else if ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode())) {
                    if (((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl() != null)) && (!lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl().trim().isEmpty())) {
                        userAnswer = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl();
                    } else {
                        userAnswer = "";
                    }
                }
                break;
            case 5:
                userAnswer = "";
                break;
            default:
                break;
        }
        return userAnswer.trim();
    }

    /**
     * True for the three syllogism types, which answer with the choice text just as plain multiple
     * choice does.
     */
    private boolean isSyllogismQuestion() {
        return ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()))
                || ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()))
                || ((lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId()) == (EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode()));
    }

    /**
     * Shows an image in a zoomable view inside a dialog. It is an inner class so that it can use
     * the activity as the dialog and Glide context.
     */
    public class ZoomImageDialog {

        public void showDialog(String imageUrl) {
            final Dialog dialog = new Dialog(TestQuizActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog cannot be closed with back or an outside tap, so only the close button
            // dismisses it.
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.popup_zoom_image);
            ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.closeButton);
            TouchImageView zoomImage = (TouchImageView) dialog.findViewById(R.id.zoomImage);

            Glide.with(TestQuizActivity.this)
                    .load(imageUrl)
                    .into(zoomImage);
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
     * Counts down and writes the remaining time as HH:MM:SS into sectionTimer; when it finishes it
     * cancels the static section timer.
     */
    private static class SectionWiseTimerCounterClass extends CountDownTimer {

        SectionWiseTimerCounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (sectionWiseTimeTakenTimer != null) {
                sectionWiseTimeTakenTimer.cancel();
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long l) {
            double duration = TimeUnit.MILLISECONDS.toSeconds(l);
            // 3,725,000 ms is 3725 seconds: 3725 / 3600 = 1, (3725 % 3600) / 60 = 2 and 3725 % 60
            // = 5, shown as 01:02:05.
            String progressText =
                    String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toSeconds(l) / 3600,
                            (TimeUnit.MILLISECONDS.toSeconds(l) % 3600) / 60,
                            TimeUnit.MILLISECONDS.toSeconds(l) % 60);
            sectionTimer.setTypeface(LGTools.getFontTypeface("digital.ttf"));
            sectionTimer.setText(progressText);
        }
    }

    /**
     * Overall test countdown. Each tick stores the remaining milliseconds in remainingTime and
     * shows them on the toolbar title.
     */
    private class OverAllTimerCounterClass extends CountDownTimer {

        OverAllTimerCounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When time runs out while online, it saves the question on screen with the timeFinished
         * marker, and that save's successful reply submits the whole test. When offline, nothing
         * happens at time-out.
         */
        @Override
        public void onFinish() {
            if (LGTools.checkInternetStatus(TestQuizActivity.this)) {
                simpleChronometer.stop();

                if (totalTimeTakenTimer != null) {
                    totalTimeTakenTimer.cancel();
                }
                LGTools.StartProgressHUD(TestQuizActivity.this, getString(R.string.submitting_test));
                prepareSubmitQuestion(false, "", getSelectedQuestionNumber(), "timeFinished", calculateAnsweredSeconds());
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long l) {
            // Every restart of the countdown, and the check in onResume, begins from this value.
            remainingTime = l;
            double duration = TimeUnit.MILLISECONDS.toSeconds(l);
            // 2,700,000 ms is 2700 seconds, shown as 00:45:00.
            String progressText =
                    String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toSeconds(l) / 3600,
                            (TimeUnit.MILLISECONDS.toSeconds(l) % 3600) / 60,
                            TimeUnit.MILLISECONDS.toSeconds(l) % 60);
            toolBarTitle.setTypeface(LGTools.getFontTypeface("digital.ttf"));
            toolBarTitle.setText(progressText);
        }
    }
}
