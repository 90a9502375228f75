/*
 * Runs the mini quiz screen: it fetches the user's questions off the main thread, then, on the UI
 * thread, builds a one-group question list for the side drawer and shows the question at the index
 * the server returned. Control flows from InitViews through setMiniQuizRequest and the background
 * getMiniQuizQuestion to fetchingQuestionProcessFinish, setView and
 * prepareResourceForSelectedSection. That last step first makes the container for the question
 * type visible and then fills it. The static miniQuizQuestionResponse and selectedQuestionNumber
 * are the shared state: calculateQuestionScore records the tapped answer, flags and score in them,
 * and Previous and Next move the index and redraw. Back, Exit and pausing all lead to the landing
 * activity, and back also saves the response as JSON in SharedPreferences.
 */
package com.lg.aiims.activity.miniquiz;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.libraries.adapters.miniquiz.ExpandableMiniQuizQnNumbersListAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.DrawerToActivity;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.OnNetworkChangeListener;
import com.lg.aiims.libraries.tools.dailycurrentaffair.FragmentDrawer;
import com.lg.aiims.libraries.tools.statusenums.EPracticeQuestionStatus;
import com.lg.aiims.libraries.tools.statusenums.EQuestionType;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.libraries.utils.MathJaxWebView;
import com.lg.aiims.libraries.utils.OnSwipeTouchListener;
import com.lg.aiims.libraries.utils.TouchImageView;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.miniquiz.MiniQuizRequest;
import com.lg.aiims.pojos.response.miniquiz.MiniQuizQuestionData;
import com.lg.aiims.pojos.response.miniquiz.MiniQuizQuestionResponse;
import com.lg.aiims.pojos.response.test.TestQuestionSectionGroupEntity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * This Activity is used for getting test questions for MiniQuiz functionality.
 */
@Fullscreen
@EActivity(R.layout.activity_mini_quiz)
public class MiniQuizActivity extends FragmentActivity  implements OnNetworkChangeListener,View.OnClickListener, ExpandableListView.OnChildClickListener, FragmentDrawer.FragmentDrawerListener, DrawerToActivity {

    // Log CLASS
    static final String TAG = MiniQuizActivity.class.getName();
    /**
     * Name of the private SharedPreferences file. onBackPressed writes the whole question response
     * as JSON into it under the key "miniQuizQuestionResponse", so any reader must use the same
     * file name and key.
     */
    public static final String mypreference = "MiniQuiz";
    /** The active user. */
    LGActiveUser activeUser;

    @ViewById(R.id.ViewQuestionButton)        Button ViewQuestionButton;
    @ViewById(R.id.readPassageButton)        Button readPassageButton;
    @ViewById(R.id.trueButton)        Button trueButton;
    @ViewById(R.id.falseButton)        Button falseButton;
    @ViewById(R.id.nextButtonFB)        Button nextButtonFB;
    @ViewById(R.id.skipButtonTF)        Button skipButtonTF;
    @ViewById(R.id.nextQuestionButton)        Button nextQuestionButton;
    @ViewById(R.id.previousQuestionButton)        Button previousQuestionButton;
    @ViewById(R.id.submit)        Button submit;
    @ViewById(R.id.contentLayout)
    RelativeLayout contentLayout;
    @ViewById(R.id.fBContentLayout)      RelativeLayout fBContentLayout;
    @ViewById(R.id.trueOrFalseContentLayout)      RelativeLayout trueOrFalseContentLayout;
    @ViewById(R.id.quizmainlayout)        LinearLayout quizmainlayout;
    @ViewById(R.id.bookMarkMCQ)        ImageButton bookMarkMCQ;
    @ViewById(R.id.questionCount)        TextView questionCount;
    @ViewById(R.id.mcqBookMarkPart)        LinearLayout mcqBookMarkPart;
    @ViewById(R.id.txtF_Answer)        Spinner txtF_Answer;
    @ViewById(R.id.txtT_Answer)        Spinner txtT_Answer;
    @ViewById(R.id.txtFo_Answer)        Spinner txtFo_Answer;
    @ViewById(R.id.txtS_Answer)        Spinner txtS_Answer;
    /**
     * The five choice views A to E. The touch listeners in clicksForAllViews pass indexes 0 to 4
     * for them in that order, and setUserAnswerForMultipleChoice maps each index back to the
     * matching choice text or image URL.
     */
    @ViewById(R.id.txtChoiceD)
    MathJaxWebView txtChoiceD;
    @ViewById(R.id.txtChoiceA)
    MathJaxWebView txtChoiceA;
    @ViewById(R.id.txtChoiceB)
    MathJaxWebView txtChoiceB;
    @ViewById(R.id.txtChoiceC)
    MathJaxWebView txtChoiceC;
    @ViewById(R.id.txtChoiceE)
    MathJaxWebView txtChoiceE;
    /**
     * Card that wraps choice E; it is shown or hidden together with txtChoiceE depending on
     * whether the current question has a fifth choice.
     */
    @ViewById(R.id.txtChoiceEPart)
    CardView txtChoiceEPart;
    /**
     * Holds the solution text, or text plus image, written by prepareMCQAnswerExplanation after
     * the question is answered. The enclosing answerExplanationMCQPart decides whether the block
     * is seen at all.
     */
    @ViewById(R.id.answerExplanationMCQ)
    MathJaxWebView answerExplanationMCQ;
    @ViewById(R.id.answerExplanationMCQPart)
    RelativeLayout answerExplanationMCQPart;
    @ViewById(R.id.quizQuestion)
    MathJaxWebView  quizQuestion ;
    @ViewById(R.id.quizQuestionTF)
    MathJaxWebView  quizQuestionTF ;
    @ViewById(R.id.quizQuestionFB)
    MathJaxWebView  quizQuestionFB ;

    @ViewById(R.id.quizStatement)
    MathJaxWebView  quizStatement ;
    /**
     * Receives the whole multiple-choice question block in one setTextInQuestionBlock call:
     * direction, direction image, statement, conclusion, question text and question image, any of
     * which may be an empty string.
     */
    @ViewById(R.id.quizDirection)
    MathJaxWebView quizDirection;
    @ViewById(R.id.quizConclusion)
    MathJaxWebView quizConclusion;
    @ViewById(R.id.linearLayout2)
    LinearLayout preNextButtonLayout;
    @ViewById(R.id.txtT_Question)
    MathJaxWebView txtT_Question;
    @ViewById(R.id.txtFi_Question_No)
    TextView txtFi_Question_No;
    @ViewById(R.id.txtFi_Answer_No)
    TextView  txtFi_Answer_No;
    @ViewById(R.id.txtS_Question)
    MathJaxWebView txtS_Question;
    @ViewById(R.id.txtT_Question)
    MathJaxWebView txtFo_Question;
    @ViewById(R.id.txtFi_Question)
    MathJaxWebView txtFi_Question;
    @ViewById(R.id.txtF_Question)
    MathJaxWebView txtF_Question;

    @ViewById(R.id.figure)
    ImageView figure;
    @ViewById(R.id.figureFB)
    ImageView figureFB;
    @ViewById(R.id.figureTF)
    ImageView figureTF;
    @ViewById(R.id.PassageQuizPart)
    RelativeLayout PassageQuizPart;
    @ViewById(R.id.figureLayout)
    LinearLayout figureLayout;
    @ViewById(R.id.figureLayoutFB)
    RelativeLayout figureLayoutFB;
    @ViewById(R.id.figureLayoutTF)
    RelativeLayout figureLayoutTF;
    @ViewById(R.id.figureLayoutForImageQuiz)
    RelativeLayout figureLayoutForImageQuiz;
    @ViewById(R.id.questionLayoutPQ)
    RelativeLayout questionLayoutPQ;
    @ViewById(R.id.passageLayoutPQ)
    RelativeLayout passageLayoutPQ;
    @ViewById(R.id.questionQuestionPQ)
    TextView questionQuestionPQ;
    @ViewById(R.id.txtPassagePQ)
    TextView txtPassagePQ;
    @ViewById(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Hint button for multiple-choice questions; setVisibilityOfMultipleChoiceHint shows it only
     * when the current question has a non-empty hint.
     */
    @ViewById(R.id.quizHintMC)
    ImageButton quizHintMC;
    @ViewById(R.id.quizHintFB)
    ImageButton quizHintFB;
    @ViewById(R.id.quizHintTF)
    ImageButton quizHintTF;

    /**
     * Typed answer for fill-in-the-blank and one-mark questions; calculateQuestionScore reads and
     * trims it for those two types.
     */
    @ViewById(R.id.FBAnswer)
    EditText FBAnswer;
    /**
     * Arrow navigation. Multiple-choice questions hide all three of these and use
     * previousQnButton, nextQnButton and exitButton instead.
     */
    @ViewById(R.id.navigationText)      TextView navigationText;
    @ViewById(R.id.leftArrow)      ImageButton leftArrow;
    @ViewById(R.id.rightArrow)      ImageButton rightArrow;
    @ViewById(R.id.exitButton)         LinearLayout exitButton;
    /**
     * One container per question type. setVisibilityOfQuestionTypeView makes the container for the
     * current type visible and hides the others; the passage container is hidden for every type
     * handled there.
     */
    @ViewById(R.id.matchTheFollowingQuizPart)        RelativeLayout matchTheFollowingQuizPart;
    @ViewById(R.id.fillInTheBlanksQuizPart)        RelativeLayout fillInTheBlanksQuizPart;
    @ViewById(R.id.trueOrFalseQuizPart)        RelativeLayout trueOrFalseQuizPart;
    @ViewById(R.id.MultipleChoiceQuizPart)        RelativeLayout multipleChoiceQuizPart;
    @ViewById(R.id.PassageQuizPart)        RelativeLayout passageQuizPart;
    // Activity Toolbar
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    /**
     * Inner content layout for match-the-following. It is hidden alongside contentLayout when a
     * fill-in, true-or-false, one-mark or multiple-choice question is shown.
     */
    @ViewById(R.id.mFContentLayout)        RelativeLayout mFContentLayout;

    /**
     * Clickable layouts used as Previous and Next. setQuestionViewData shows or hides them
     * depending on where the current question sits in the list.
     */
    @ViewById(R.id.nextQnButton)        RelativeLayout nextQnButton;
    @ViewById(R.id.previousQnButton)        LinearLayout previousQnButton;

    /**
     * Zoom buttons that open a ZoomImageDialog for the direction, question or explanation image of
     * the current question.
     */
    @ViewById(R.id.zoomButtonQnImage)        ImageButton zoomButtonQnImage;
    @ViewById(R.id.zoomButtonExplnImage)        ImageButton zoomButtonExplnImage;
    @ViewById(R.id.zoomButtonDirectionImage)        ImageButton zoomButtonDirectionImage;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;
    /**
     * Header view that setQuestionViewData fills with the mini quiz title on every question
     * change.
     */
    @ViewById(R.id.sectionName)        static TextView sectionName;
    @ViewById(R.id.sectionTimer)        static TextView sectionTimer;
    @ViewById(R.id.title)        TextView toolBarTitle;

    /**
     * Shared quiz state for the whole screen. It holds the list of questions and, for each
     * question, the user answer, the answered and visited flags and the score, plus the current
     * questionIndex. Navigation and scoring change it in place, and onBackPressed saves it as
     * JSON. Because it is static, it outlives a single activity instance.
     */
    static MiniQuizQuestionResponse miniQuizQuestionResponse;
    /**
     * The question on screen. Code that moves to another question reloads this field from
     * miniQuizQuestionResponse before calling setVisibilityOfQuestionTypeView. The view methods
     * read the type and content from this field, not from the index.
     */
    MiniQuizQuestionData miniQuizQuestionData;
    /**
     * Set to true when the drawer sends a message through communicate.
     */
    static Boolean quizPause=false;
    /**
     * Side-panel list handed over by the drawer through prepareNumberList. Each rebuilt
     * question-number adapter is attached to this view.
     */
    ExpandableListView questionNumberList;
    /**
     * Rebuilt from scratch by every prepareResource call: a single group titled with the mini quiz
     * title, holding one item per question.
     */
    static ArrayList<TestQuestionSectionGroupEntity> mGroupCollection;
    private FragmentDrawer drawerFragment;
    MiniQuizRequest miniQuizRequest ;
    /**
     * Replaced by a new adapter on every setTestQuestionNumbersListAdapterData call;
     * onQuestionNumberClick expands the selected group through it.
     */
    static ExpandableMiniQuizQnNumbersListAdapter adapter;
    /**
     * Group to expand in the side panel. prepareResource creates only one group, so 0 is the only
     * index that matches a group. The Previous path lowers this value only when goPreviousSection
     * is set.
     */
    static int  selectedSectionNumber;
    /**
     * Zero-based index into miniQuizQuestionResponse.getData() of the question on screen. It
     * starts from the server's questionIndex, moves by one on Previous and Next, and is reset to 0
     * by gotoLandingPage.
     */
    static int  selectedQuestionNumber;
    /**
     * Trimmed label of the True or False button last tapped. It is cleared to an empty string each
     * time a true-or-false question is shown, so an earlier tap is not scored again.
     */
    String trueOrFalseValue;

    /**
     * Static accessors for the shared indexes; the instance code also reads and writes the indexes
     * through them rather than through the fields.
     */
    public static int getSelectedSectionNumber() {
        return selectedSectionNumber;
    }

    public static void setSelectedSectionNumber(int selectedSectionNumber) {
        MiniQuizActivity.selectedSectionNumber = selectedSectionNumber;
    }

    public static int getSelectedQuestionNumber() {
        return selectedQuestionNumber;
    }

    public static void setSelectedQuestionNumber(int selectedQuestionNumber) {
        MiniQuizActivity.selectedQuestionNumber = selectedQuestionNumber;
    }

    /**
     * Opened in InitViews with the mypreference name and written only by onBackPressed.
     */
    SharedPreferences sharedpreferencesForMiniQuiz;
    /**
     * When goPreviousSection is true, the Previous button also lowers selectedSectionNumber.
     * setMultipleChoiceQuestionView resets both flags to false.
     */
    boolean  goNextSection=false;
    boolean  goPreviousSection=false;
    /**
     * Becomes true once gotoLandingPage has started the landing activity, so the onPause that
     * follows does not start it again; onResume clears it.
     */
    boolean landingStarted=false;
    /**
     * Records that onPause put up the submitting HUD, so onResume knows to stop it if the user
     * comes back to this screen.
     */
    boolean pauseHudShown=false;
    /**
     * Number of loaded questions, set in setView. It drives the "n / total" counter and the
     * first-question and last-question button layout in setQuestionViewData.
     */
    int  totalQuizQuestions=0;
    /**
     * This method is called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This method is called for setting the questionNumberListView
     *
     * @param questionNumberListView pass the questionNumberListView
     */
    @Override
    public void prepareNumberList(ExpandableListView questionNumberListView) {
        // The drawer hands over its list view here, and onClick calls this again after each click.
        // If the questions have not arrived yet, only the view is stored and
        // fetchingQuestionProcessFinish builds the list later. Otherwise the list is rebuilt from
        // the current answered, visited and score values.
        questionNumberList=questionNumberListView;
        if (miniQuizQuestionResponse != null && miniQuizQuestionResponse.getData() != null) {
            prepareResource();
            setTestQuestionNumbersListAdapterData(questionNumberList);
        }
    }

    @Override
    public void communicate(String message) {
        // Drawer message: it is logged, the quiz is marked paused and the drawer is closed from
        // the start edge.
        Log.d("received", message);
        quizPause=true;
        drawer_layout.closeDrawer(GravityCompat.START);
    }

    /**
     * This method is called for activity resume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen means the landing activity is no longer in front, so a later
        // pause must be allowed to start it again.
        landingStarted=false;
        if (pauseHudShown) {
            pauseHudShown=false;
            LGTools.StopProgressHUD();
        }
    }

    /**
     * Leaving the foreground, for example by pressing Home, shows the submitting HUD and starts
     * the landing activity, unless this screen has already started it. Pausing therefore ends the
     * quiz screen flow.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // When gotoLandingPage finds no connection it starts nothing and landingStarted stays
        // false. The HUD is still shown and flagged, so the next resume stops it and the next
        // pause tries again.
        if (!landingStarted) {
            LGTools.StartProgressHUD(this,getString(R.string.submitting_final_test));
            pauseHudShown=true;
            gotoLandingPage();
        }
    }

    /**
     * This method is called for activity start
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    Gson gson;

    /**
     * This method is called for setting the layout and all the viewData
     */
    @AfterViews
    protected void InitViews() {

        // Shared Gson instance. It serializes the active user for the landing activity and the
        // question response for SharedPreferences.
        gson = new GsonBuilder().create();

        LGTools.setSnackbarElements(quizmainlayout,this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toolBarTitle.setText(getString(R.string.miniQuizText));
        // The user arrives as a JSON string under "ActiveUser"; gotoLandingPage passes it on to
        // the landing activity under the same key.
        String activeUserString = getIntent().getStringExtra("ActiveUser");
        activeUser= LGRestTools.getInstance().getActiveUserData(activeUserString);
        sharedpreferencesForMiniQuiz = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Without a connection at start, nothing is fetched and no click or touch listeners are
        // attached, so the screen stays without a question.
        if (LGTools.checkInternetStatus(this)) {
            // The fetch chain runs off the main thread. The runnable shows the HUD, builds the
            // request, then calls getMiniQuizQuestion, which AndroidAnnotations runs on its
            // background executor. setMiniQuizRequest must come first because getMiniQuizQuestion
            // sends miniQuizRequest, and it in turn needs activeUser from the lines above.
            final Runnable runnable1=new Runnable() {
                @Override
                public void run() {
                    LGTools.StartProgressHUD(MiniQuizActivity.this,getString(R.string.fetching_questions));
                    setMiniQuizRequest();
                    getMiniQuizQuestion(true,"");

                }
            };

            new Thread(runnable1).start();

            // Listeners are attached right away on the main thread, while the fetch may still be
            // running.
            setAllListenersForClicks();
            mcqBookMarkPart.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
            clicksForAllViews();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void clicksForAllViews() {
        txtChoiceA.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(MiniQuizActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice A button clicked");
                // Locking comes first because View passes touches to a touch listener only while
                // the view is enabled, so a second tap cannot change the answer after scoring.
                setChoiceSelectionEnabled(false);
                setTransparentBackgroundForAllChoice();
                calculateQuestionScore(0);
            }
        });
        txtChoiceB.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(MiniQuizActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice B button clicked");
                setChoiceSelectionEnabled(false);
                setTransparentBackgroundForAllChoice();
                calculateQuestionScore(1);
            }

        });
        txtChoiceC.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(MiniQuizActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice C button clicked");
                setChoiceSelectionEnabled(false);
                setTransparentBackgroundForAllChoice();
                calculateQuestionScore(2);
            }
        });
        txtChoiceD.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(MiniQuizActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice D button clicked");
                setChoiceSelectionEnabled(false);
                setTransparentBackgroundForAllChoice();
                calculateQuestionScore(3);
            }
        });
        txtChoiceE.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(MiniQuizActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice E button clicked");
                setChoiceSelectionEnabled(false);
                setTransparentBackgroundForAllChoice();
                calculateQuestionScore(4);
            }
        });
    }


    /**
     * Buttons handled by the shared onClick switch. The True and False buttons are wired
     * separately in setTrueOrFalseQuestionView for each question.
     */
    private void setAllListenersForClicks() {
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        quizHintMC.setOnClickListener(this);
        bookMarkMCQ.setOnClickListener(this);

        previousQnButton.setOnClickListener(this);
        nextQnButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);

        zoomButtonExplnImage.setOnClickListener(this);
        zoomButtonQnImage.setOnClickListener(this);
        zoomButtonDirectionImage.setOnClickListener(this);

    }

    /**
     * Builds the side-panel model from the current response. Item labels use the zero-based index,
     * so the first item reads "Question No: 0". If an exception is thrown inside the loop, the
     * group is never added and the collection is left empty. Callers in this class ignore the
     * return value and read the static mGroupCollection.
     */
    private List<TestQuestionSectionGroupEntity> prepareResource() {
        mGroupCollection = new ArrayList<TestQuestionSectionGroupEntity>();
        try {
            TestQuestionSectionGroupEntity testQuestionNumbersSectionGroupEntity = new TestQuestionSectionGroupEntity();
            testQuestionNumbersSectionGroupEntity.sectionName= getString(R.string.miniQuizTitle);
            for (int j = 0; j < miniQuizQuestionResponse.getData().size(); j++) {
                TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity testQuestionSectionGroupItemEntity = testQuestionNumbersSectionGroupEntity.new TestQuestionSectionGroupItemEntity();
                testQuestionSectionGroupItemEntity.answered = miniQuizQuestionResponse.getData().get(j).getAnswered();
                testQuestionSectionGroupItemEntity.visited = miniQuizQuestionResponse.getData().get(j).getVisited();
                testQuestionSectionGroupItemEntity.score= miniQuizQuestionResponse.getData().get(j).getScore();
                testQuestionSectionGroupItemEntity.questionNumber= "Question No: "+j;
                testQuestionSectionGroupItemEntity.questionIndex= j;

                testQuestionNumbersSectionGroupEntity.testQuestionSectionGroupItemEntities.add(testQuestionSectionGroupItemEntity);
            }

            mGroupCollection.add(testQuestionNumbersSectionGroupEntity);

        } catch (Exception ae) {

            if (LogFlag.bLogOn) Log.e(TAG, "Exception=======" + ae.getMessage());
        }
        return mGroupCollection;
    }

    /**
     * This method is called for setting the TestQuestionNumbersListAdapter
     *
     * @param expandableListView ExpandableListView
     */
    public
    @UiThread
    void setTestQuestionNumbersListAdapterData(ExpandableListView expandableListView) {
        // A fresh adapter is built on each call from the latest collection. The expandGroup call
        // sits in a try block; if it throws, the error is ignored and the list stays collapsed.
        adapter = new ExpandableMiniQuizQnNumbersListAdapter(this,
                expandableListView, mGroupCollection);
        expandableListView.setAdapter(adapter);
        try {
            expandableListView.expandGroup(getSelectedSectionNumber());
        }catch (Exception ignored){

        }

        // Child clicks are hooked up only when online; onChildClick returns false, so the list
        // handles the click as it normally would.
        if (LGTools.checkInternetStatus(this)) {
            expandableListView.setOnChildClickListener(this);
        }
    }

    /**
     * This method is called for list on Child item clicked
     *
     * @param parent        parent of this view group
     * @param v             view for the child item
     * @param groupPosition group header position
     * @param childPosition child position
     * @param id            id of the item clicked
     * @return false, the click is not handled here
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        return false;
    }



    /**
     * Request for this fetch: the active user's id and grade, with the chapter id fixed at 0.
     */
    private void setMiniQuizRequest() {
        miniQuizRequest = new MiniQuizRequest();
        miniQuizRequest.setUserId(activeUser.getUserId());
        miniQuizRequest.setGradeId(activeUser.getGradeId());
        miniQuizRequest.setChapterId(0);
    }


    /**
     * This method is called for getting the MiniQuizQuestion data.
     */
    @Background
    public void getMiniQuizQuestion(boolean status, String refresh) {


        // If the connection is gone by now, no finish callback runs, so the HUD started by the
        // caller is not stopped on this path.
        if (LGTools.checkInternetStatus(this)) {
            LGRestClient lgRestClient = new LGRestClient();

            lgRestClient.setMiniQuizParams(miniQuizRequest);
            // Blocking network call on the background thread. The result is stored in the static
            // field and also passed to the UI-thread finish step.
            miniQuizQuestionResponse = lgRestClient.getMiniQuizQuestionResponse();
            fetchingQuestionProcessFinish(status, miniQuizQuestionResponse,refresh );
        }

    }

    /**
     * This method is called for final processing.
     * @param status fetch status
     * @param miniQuizQuestionResponse fetched response
     * @param refresh String
     */
    @UiThread
    void fetchingQuestionProcessFinish(boolean status, MiniQuizQuestionResponse miniQuizQuestionResponse, String refresh) {

        try {
            // Only the refresh value "prepareSidePanel" skips the side-panel rebuild. The first
            // fetch passes an empty string, so the list is built as soon as data arrives.
            if (!"prepareSidePanel".equals(refresh)) {
                if (miniQuizQuestionResponse != null && miniQuizQuestionResponse.getData() != null) {
                    prepareResource();
                    setTestQuestionNumbersListAdapterData(questionNumberList);
                }
            }
            // setView runs even when no data came back, so the HUD is stopped in that case too.
            setView();
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, "Exception=======" + e.getMessage());
        }
    }

    /**
     * This method is called for setting the view after fetching the data.
     */
    public
    @UiThread
    void setView() {
        // An empty question list leaves totalQuizQuestions at its previous value and shows no
        // question, but the HUD is still stopped.
        try {
            if (miniQuizQuestionResponse != null && miniQuizQuestionResponse.getData() != null) {
                if(miniQuizQuestionResponse.getData().size() != 0){
                    totalQuizQuestions=miniQuizQuestionResponse.getData().size();
                    prepareResourceForSelectedSection(miniQuizQuestionResponse.getData());
                }
            }
            LGTools.StopProgressHUD();
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, "Exception=======" + e.getMessage());
        }
    }

    private void prepareResourceForSelectedSection(List<MiniQuizQuestionData> testQuestionsData) {
        try {
            // The server decides where to resume: its questionIndex becomes the selected question,
            // so 3 opens the fourth item of getData(). An index outside the list throws here; the
            // exception is logged and no question is shown.
            setSelectedQuestionNumber(miniQuizQuestionResponse.getQuestionIndex());
            miniQuizQuestionData=  testQuestionsData.get(getSelectedQuestionNumber());

            // The opening question is marked visited before the list is rebuilt, so the side panel
            // shows it as visited.
            miniQuizQuestionResponse.getData().get(getSelectedQuestionNumber()).setVisited(EPracticeQuestionStatus.ENABLED.getCode());
            prepareResource();
            setTestQuestionNumbersListAdapterData(questionNumberList);
            // The drawer is set up only after the questions load. This activity registers as its
            // listener, so drawer events reach it from then on.
            drawerFragment = (FragmentDrawer)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar,activeUser);
            drawerFragment.setDrawerListener(this);
            // Order matters: the type container is made visible before setQuestionViewData fills
            // it, and both read the miniQuizQuestionData set above.
            setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
            setQuestionViewData(getSelectedQuestionNumber());
        }catch (Exception ae){
            if (LogFlag.bLogOn) Log.d(TAG, "prepareResourceForSelectedSection===" + ae.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled here without calling the superclass, so back does not finish this
        // activity. Online, the response with all answers and flags is saved as JSON, written
        // asynchronously by apply, before moving to the landing screen. Offline, back does
        // nothing.
        lgAnalyticsTools.reportEvents(this, getString(R.string.event_backButton), getString(R.string.action_BackPressed), "back button clicked");
        if (LGTools.checkInternetStatus(this)) {
            SharedPreferences.Editor editor = sharedpreferencesForMiniQuiz.edit();
            editor.putString("miniQuizQuestionResponse", gson.toJson(miniQuizQuestionResponse));
            editor.apply();
            gotoLandingPage();
        }
    }

    private void gotoLandingPage() {

        if (LGTools.checkInternetStatus(this)) {
            // The static index is reset to 0; a later fetch replaces it with the server's
            // questionIndex.
            setSelectedQuestionNumber(0);
            Intent back = new Intent(this, LandingActivity_.class);
            back.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(back);
            // This activity is not finished here; the flag stops onPause from starting the landing
            // activity a second time.
            landingStarted=true;
        }
    }

    @Override
    public void onChange(String status) {
        LGTools.getInstance();
        LGTools.showToast(status);
    }

    /**
     * Drawer-driven jump. The question shown comes from getSelectedQuestionNumber(), not from
     * position, so the caller must set the index through setSelectedQuestionNumber first. When
     * offline, the only effect is that the drawer closes.
     */
    public void onQuestionNumberClick(int position) {

        drawer_layout.closeDrawer(GravityCompat.START);
        if (LGTools.checkInternetStatus(this)) {
            adapter.expandGroup(getSelectedSectionNumber());
            miniQuizQuestionData =  miniQuizQuestionResponse.getData().get(getSelectedQuestionNumber());
            setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
            setQuestionViewData(getSelectedQuestionNumber());
        }
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {

    }

    private void setQuestionViewData(int questionNumber) {

        // Starts from the middle-question layout, with Previous and Next shown and Exit hidden,
        // then adjusts for the ends. With 5 questions, index 0 hides Previous, index 4 hides Next
        // and shows Exit, and indexes 1 to 3 keep the default.
        nextQnButton.setVisibility(View.VISIBLE);
        previousQnButton.setVisibility(View.VISIBLE);
        exitButton.setVisibility(View.GONE);

        // A single question is both the first and the last: it shows Exit and no Next.
        if( getSelectedQuestionNumber ()==0){
            previousQnButton.setVisibility(View.GONE);
            nextQnButton.setVisibility(totalQuizQuestions==1 ? View.GONE : View.VISIBLE);
            exitButton.setVisibility(totalQuizQuestions==1 ? View.VISIBLE : View.GONE);
        }else if(getSelectedQuestionNumber()==totalQuizQuestions-1){
            previousQnButton.setVisibility(View.VISIBLE);
            nextQnButton.setVisibility(View.GONE);
            exitButton.setVisibility(View.VISIBLE);
        }

        String sectionTitle=getString(R.string.miniQuizTitle);
        sectionName.setText(sectionTitle);

        // The type id picks the renderer. All multiple-choice variants, including the three
        // syllogism types, share one view, and one-mark questions reuse the fill-in-the-blank
        // view. An id that matches none of these updates only the buttons and the header.
        miniQuizQuestionData    =    miniQuizQuestionResponse.getData().get(getSelectedQuestionNumber());

        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()||
                miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()||
                miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode() ||
                miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode() ||
                miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode() ||
                miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()){
                    setMultipleChoiceQuestionView(questionNumber);
        }

        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode()){
            setFillInTheBlanksQuestionView(questionNumber);
        }
        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()){
            setTrueOrFalseQuestionView(questionNumber);
        }
        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode()){
            setMatchTheFollowingQuestionView(questionNumber);
        }
        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_ONE_MARK.getCode()){
            setFillInTheBlanksQuestionView(questionNumber);
        }

    }

    /**
     * Both flags are toggled. The enabled flag is what decides whether the choice views' touch
     * listeners receive taps.
     */
    private void setChoiceSelectionEnabled(boolean enabled) {
        txtChoiceA.setEnabled(enabled);
        txtChoiceB.setEnabled(enabled);
        txtChoiceC.setEnabled(enabled);
        txtChoiceD.setEnabled(enabled);
        txtChoiceE.setEnabled(enabled);
        // To disable choice button click

        txtChoiceA.setClickable(enabled);
        txtChoiceB.setClickable(enabled);
        txtChoiceC.setClickable(enabled);
        txtChoiceD.setClickable(enabled);
        txtChoiceE.setClickable(enabled);
    }

    private void setVisibilityOfQuestionTypeView(int questionNumber) {
        // Shows the container for the current question's type, hides the rest, and hides the inner
        // content layouts that belong to other types. The questionNumber argument is not read; the
        // type comes from miniQuizQuestionData, which must already hold the new question.
        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() ||
                miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()){
            viewVisibilityForAllTypeOfMultipleChoice();
        }
        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode()){
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.VISIBLE);
            matchTheFollowingQuizPart.setVisibility(View.GONE);
            trueOrFalseQuizPart.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            mFContentLayout.setVisibility(View.GONE);
        }
        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()){
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.GONE);
            matchTheFollowingQuizPart.setVisibility(View.GONE);
            trueOrFalseQuizPart.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            mFContentLayout.setVisibility(View.GONE);
        }
        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode()){
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.GONE);
            matchTheFollowingQuizPart.setVisibility(View.VISIBLE);
            trueOrFalseQuizPart.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            fBContentLayout.setVisibility(View.GONE);
        }
        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_ONE_MARK.getCode()){
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.VISIBLE);
            matchTheFollowingQuizPart.setVisibility(View.GONE);
            trueOrFalseQuizPart.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            mFContentLayout.setVisibility(View.GONE);
        }
        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()){
            viewVisibilityForAllTypeOfMultipleChoice();
        }
        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()){
            viewVisibilityForAllTypeOfMultipleChoice();
        }
        if(miniQuizQuestionData .getLgquestiontypeEntity().getQuestiontypeId()==    EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode()){
            viewVisibilityForAllTypeOfMultipleChoice();
        }


    }

    private void setMultipleChoiceQuestionView(int questionNumber) {
         // Builds the question block and the choices for every multiple-choice variant; for
         // example, index 2 out of 10 questions sets the counter to "3 / 10".
         setVisibilityOfMultipleChoiceHint(questionNumber);
        setVisibilityOfMultipleChoiceNextAndPrevious(questionNumber);
        goNextSection=false;
        goPreviousSection=false;
        questionCount.setText(MessageFormat.format("{0} / {1}", String.valueOf(getSelectedQuestionNumber() + 1), totalQuizQuestions));

        // Each part defaults to an empty string, so missing parts drop out of the block. Text
        // parts are added only when non-blank and get a label string from resources. Direction,
        // statement and conclusion are trimmed; the question text is not. Images are wrapped in an
        // img tag sized to 80%.
        String direction = "";
        String directionImage = "";
        String statement = "";
        String conclusion = "";
        String question = "";
        String questionImage = "";

        if (miniQuizQuestionData.getDirection() != null && !"".equals(miniQuizQuestionData.getDirection().trim())) {
            if (miniQuizQuestionData.getDirection() == null) {
                direction = "";
            } else {
                direction = getString(R.string.direction) +miniQuizQuestionData.getDirection().trim();
            }
        }

        if (miniQuizQuestionData.getDirectionImage() != null && !miniQuizQuestionData.getDirectionImage().isEmpty()) {
            directionImage = "<img style=\"width:80%;height: 80%;\" src=\"" + miniQuizQuestionData.getDirectionImage() + "\">";
        }

        if (miniQuizQuestionData.getStatement() != null && !"".equals(miniQuizQuestionData.getStatement().trim())) {
            if (miniQuizQuestionData.getStatement() == null) {
                statement = "";
            } else {
                statement = getString(R.string.statement)+ miniQuizQuestionData.getStatement().trim();
            }
        }

        if (miniQuizQuestionData.getConclusion() != null && !"".equals(miniQuizQuestionData.getConclusion().trim())) {
            if (miniQuizQuestionData.getConclusion() == null) {
                conclusion = "";
            } else {
                conclusion = getString(R.string.conclusion) + miniQuizQuestionData.getConclusion().trim();
            }
        }
        if (miniQuizQuestionData.getQuestion() != null && !"".equals(miniQuizQuestionData.getQuestion().trim())) {
            if (miniQuizQuestionData.getQuestion() == null) {
                question = "";
            } else {
                question = getString(R.string.question) + miniQuizQuestionData.getQuestion();
            }
        }
        if (miniQuizQuestionData.getQuestionImageUrl() != null && !miniQuizQuestionData.getQuestionImageUrl().isEmpty()) {
            questionImage = "<img style=\"width:80%;height: 80%;\" src=\"" + miniQuizQuestionData.getQuestionImageUrl() + "\">";
        }
        quizDirection.setTextInQuestionBlock(direction,directionImage,statement,conclusion,question,questionImage);


        // Choice content and highlighting are set last, after the question block.
        setVisibilityOfChoiceButton(questionNumber);

    }

    /**
     * Arrow navigation is hidden for multiple-choice questions; the question argument is not read.
     */
    private void setVisibilityOfMultipleChoiceNextAndPrevious(int questionNumber) {
        navigationText.setVisibility(View.GONE);
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
    }

    private void setVisibilityOfMultipleChoiceHint(int questionNumber) {

        if (miniQuizQuestionData.getHint() != null && !miniQuizQuestionData.getHint().isEmpty()) {
            quizHintMC.setVisibility(View.VISIBLE);
        } else {
            quizHintMC.setVisibility(View.GONE);

        }
    }

    /**
     * Hides only the explanation view and its zoom button; the surrounding
     * answerExplanationMCQPart keeps its current visibility.
     */
    private void hideMCQAnswerExplanation() {
        answerExplanationMCQ.setVisibility(View.GONE);
        zoomButtonExplnImage.setVisibility(View.GONE);
    }
    private void highlightMCQChoices(int questionNumber) {

        // The choice views are reused across questions, so their backgrounds and enabled state are
        // reset for each one. An answered question has its choices locked and its result redrawn
        // from the stored user answer. An unanswered one has its choices unlocked and the
        // explanation hidden. The side panel is rebuilt in both cases.
        setTransparentBackgroundForAllChoice();
        if (miniQuizQuestionData.getAnswered() == EPracticeQuestionStatus.ENABLED.getCode()) {
            setChoiceSelectionEnabled(false);

            isUserAnswerAndCorrectAnswerMatch(questionNumber);

        } else {
            setChoiceSelectionEnabled(true);
            setTransparentBackgroundForAllChoice();
          hideMCQAnswerExplanation();
        }
        prepareResource();
        setTestQuestionNumbersListAdapterData(questionNumberList);

    }

    /**
     * Redraws the result for a question that was already answered. Text-based types compare
     * against the trimmed answer text; the image type compares against the trimmed answer image
     * URL.
     */
    private void isUserAnswerAndCorrectAnswerMatch(int questionNumber) {
        setTransparentBackgroundForAllChoice();
        prepareMCQAnswerExplanation();

        if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
            String userAnswer = miniQuizQuestionData.getUserAnswer();
            String answer = miniQuizQuestionData.getAnswer().trim();
            showCorrectAnswer(userAnswer, answer, questionNumber);
        } else if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
            String userAnswer = miniQuizQuestionData.getUserAnswer();
            String answer = miniQuizQuestionData.getAnswerImageUrl().trim();
            showCorrectAnswer(userAnswer, answer, questionNumber);
        }
    }

    private void showCorrectAnswer(String userAnswer, String answer, int questionNumber) {
        // The stored answer is trimmed on both sides here, as it is in scoreCalculation.
        if (userAnswer.equals(answer.trim())) {
            // On a match, only the chosen view turns green. setCorrectAnswerBG also makes each of
            // the five views visible; setVisibilityOfChoiceButton hides the empty ones again after
            // the highlight step returns.
            if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                    miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                setCorrectAnswerBG(userAnswer, miniQuizQuestionData.getChoiceA(), txtChoiceA);
                setCorrectAnswerBG(userAnswer, miniQuizQuestionData.getChoiceB(), txtChoiceB);
                setCorrectAnswerBG(userAnswer, miniQuizQuestionData.getChoiceC(), txtChoiceC);
                setCorrectAnswerBG(userAnswer, miniQuizQuestionData.getChoiceD(), txtChoiceD);
                setCorrectAnswerBG(userAnswer, miniQuizQuestionData.getChoiceE(), txtChoiceE);


            } else if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                setCorrectAnswerBG(userAnswer, miniQuizQuestionData.getChoiceAImageUrl(), txtChoiceA);
                setCorrectAnswerBG(userAnswer, miniQuizQuestionData.getChoiceBImageUrl(), txtChoiceB);
                setCorrectAnswerBG(userAnswer, miniQuizQuestionData.getChoiceCImageUrl(), txtChoiceC);
                setCorrectAnswerBG(userAnswer, miniQuizQuestionData.getChoiceDImageUrl(), txtChoiceD);
                setCorrectAnswerBG(userAnswer, miniQuizQuestionData.getChoiceEImageUrl(), txtChoiceE);
            }
        } else {
            // On a mismatch, the user's choice is painted red and the correct choice green.
            setViewForCorrectAndWrongAnswer(userAnswer);
        }
    }

    /**
     * Uses an exact, untrimmed comparison; a null choice never matches.
     */
    private void setCorrectAnswerBG(String userAnswer, String choice, MathJaxWebView choiceView) {
        choiceView.setVisibility(View.VISIBLE);
        if (userAnswer.equals(choice))
            choiceView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerlitegreen, null));
    }

    private void setViewForCorrectAndWrongAnswer(String userAnswer) {

        if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()
                || isSyllogismQuestion()) {
            setCorrectAnswerAndWrngAnswerBG(miniQuizQuestionData.getChoiceA(), userAnswer, miniQuizQuestionData.getAnswer(), txtChoiceA);
            setCorrectAnswerAndWrngAnswerBG(miniQuizQuestionData.getChoiceB(), userAnswer, miniQuizQuestionData.getAnswer(), txtChoiceB);
            setCorrectAnswerAndWrngAnswerBG(miniQuizQuestionData.getChoiceC(), userAnswer, miniQuizQuestionData.getAnswer(), txtChoiceC);
            setCorrectAnswerAndWrngAnswerBG(miniQuizQuestionData.getChoiceD(), userAnswer, miniQuizQuestionData.getAnswer(), txtChoiceD);
            setCorrectAnswerAndWrngAnswerBG(miniQuizQuestionData.getChoiceE(), userAnswer, miniQuizQuestionData.getAnswer(), txtChoiceE);

        } else if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
            setCorrectAnswerAndWrngAnswerBG(miniQuizQuestionData.getChoiceAImageUrl(), userAnswer, miniQuizQuestionData.getAnswerImageUrl(), txtChoiceA);
            setCorrectAnswerAndWrngAnswerBG(miniQuizQuestionData.getChoiceBImageUrl(), userAnswer, miniQuizQuestionData.getAnswerImageUrl(), txtChoiceB);
            setCorrectAnswerAndWrngAnswerBG(miniQuizQuestionData.getChoiceCImageUrl(), userAnswer, miniQuizQuestionData.getAnswerImageUrl(), txtChoiceC);
            setCorrectAnswerAndWrngAnswerBG(miniQuizQuestionData.getChoiceDImageUrl(), userAnswer, miniQuizQuestionData.getAnswerImageUrl(), txtChoiceD);
            setCorrectAnswerAndWrngAnswerBG(miniQuizQuestionData.getChoiceEImageUrl(), userAnswer, miniQuizQuestionData.getAnswerImageUrl(), txtChoiceE);
        }
    }

    private void setCorrectAnswerAndWrngAnswerBG(String choice, String userAnswer, String answer, MathJaxWebView choiceView) {
        // Red is applied first and green second, so a correct pick ends up green. Example: the
        // user picks B while the answer equals choice A, so B turns red and A green; if the user
        // picks A, A turns red and then green. A null choice, such as a missing choice E, is
        // skipped. userAnswer must not be null.
        if (choice != null) {
            if (userAnswer.trim().equals(choice.trim())) {
                 choiceView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerred, null));
             }
            if(answer!=null) {
                if (answer.trim().equals(choice.trim())) {
                    choiceView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerlitegreen, null));
                }
            }
        }
    }

    private void setVisibilityOfChoiceButton(int questionNumber) {
        // Highlighting runs before the content is set. The GONE set below for empty choices
        // therefore overrides the VISIBLE set during highlighting.
        highlightMCQChoices(questionNumber);

         if(miniQuizQuestionData!=null) {
             if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                 String choiceA;
                 String choiceB;
                 String choiceC;
                 String choiceD;
                 String choiceE;
                 // Image type: each non-empty URL becomes an img tag. A null or empty URL hides
                 // that choice, and for E it also hides the card.
                 if (miniQuizQuestionData.getChoiceAImageUrl() != null && !miniQuizQuestionData.getChoiceAImageUrl().isEmpty()) {
                     choiceA = "<img src='" + miniQuizQuestionData.getChoiceAImageUrl() + "'/>";
                     txtChoiceA.setText(choiceA);
                 } else {
                     txtChoiceA.setVisibility(View.GONE);
                 }
                 if (miniQuizQuestionData.getChoiceBImageUrl() != null && !miniQuizQuestionData.getChoiceBImageUrl().isEmpty()) {
                     choiceB = "<img src='" + miniQuizQuestionData.getChoiceBImageUrl() + "'/>";

                     txtChoiceB.setText(choiceB);
                 } else {
                     txtChoiceB.setVisibility(View.GONE);
                 }
                 if (miniQuizQuestionData.getChoiceCImageUrl() != null && !miniQuizQuestionData.getChoiceCImageUrl().isEmpty()) {
                     choiceC = "<img src='" + miniQuizQuestionData.getChoiceCImageUrl() + "'/>";
                     txtChoiceC.setText(choiceC);
                 } else {
                     txtChoiceC.setVisibility(View.GONE);
                 }
                 if (miniQuizQuestionData.getChoiceDImageUrl() != null && !miniQuizQuestionData.getChoiceDImageUrl().isEmpty()) {
                     choiceD = "<img src='" + miniQuizQuestionData.getChoiceDImageUrl() + "'/>";

                     txtChoiceD.setText(choiceD);
                 } else {
                     txtChoiceD.setVisibility(View.GONE);
                 }
                 if (miniQuizQuestionData.getChoiceEImageUrl() != null && !miniQuizQuestionData.getChoiceEImageUrl().isEmpty()) {
                     choiceE = "<img src='" + miniQuizQuestionData.getChoiceEImageUrl() + "'/>";
                     txtChoiceE.setText(choiceE);
                     txtChoiceEPart.setVisibility(View.VISIBLE);
                 } else {
                     txtChoiceE.setVisibility(View.GONE);
                     txtChoiceEPart.setVisibility(View.GONE);
                 }

             } else {
                 // Text types: paragraph tags are stripped so the choice renders inline. Null or
                 // empty choices are hidden in the same way as image choices.
                 if (miniQuizQuestionData.getChoiceA() != null && !miniQuizQuestionData.getChoiceA().isEmpty()) {
                     String choiceA = miniQuizQuestionData.getChoiceA().replace("<p>", "").replace("</p>", "");
                     txtChoiceA.setText(choiceA==null? "": choiceA);
                 } else {
                     txtChoiceA.setVisibility(View.GONE);
                 }
                 if (miniQuizQuestionData.getChoiceB() != null && !miniQuizQuestionData.getChoiceB().isEmpty()) {
                     String choiceB = miniQuizQuestionData.getChoiceB().replace("<p>", "").replace("</p>", "");
                     txtChoiceB.setText(choiceB==null? "": choiceB);
                 } else {
                     txtChoiceB.setVisibility(View.GONE);
                 }
                 if (miniQuizQuestionData.getChoiceC() != null && !miniQuizQuestionData.getChoiceC().isEmpty()) {
                     String choiceC = miniQuizQuestionData.getChoiceC().replace("<p>", "").replace("</p>", "");
                     txtChoiceC.setText(choiceC==null? "": choiceC);
                 } else {
                     txtChoiceC.setVisibility(View.GONE);
                 }
                 if (miniQuizQuestionData.getChoiceD() != null && !miniQuizQuestionData.getChoiceD().isEmpty()) {
                     String choiceD = miniQuizQuestionData.getChoiceD().replace("<p>", "").replace("</p>", "");
                     txtChoiceD.setText(choiceD==null? "": choiceD);
                 } else {
                     txtChoiceD.setVisibility(View.GONE);
                 }
                 if (miniQuizQuestionData.getChoiceE() != null && !miniQuizQuestionData.getChoiceE().isEmpty()) {
                     String choiceE = miniQuizQuestionData.getChoiceE().replace("<p>", "").replace("</p>", "");
                     txtChoiceE.setText(choiceE==null? "": choiceE);
                     txtChoiceEPart.setVisibility(View.VISIBLE);
                 } else {
                     txtChoiceE.setVisibility(View.GONE);
                     txtChoiceEPart.setVisibility(View.GONE);
                 }
             }

         }
    }

    /**
     * Layout shared by all multiple-choice and syllogism types: only the multiple-choice container
     * is shown, and the fill-in and match-the-following inner content layouts are hidden.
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


    private void setTrueOrFalseQuestionView(int questionNumber) {

        // The question text defaults to an empty string. The figure is loaded with Glide, and its
        // layout is shown only when a question image URL exists.
        quizQuestionTF.setText(miniQuizQuestionData.getQuestion()==null?"":miniQuizQuestionData.getQuestion());
        if (miniQuizQuestionData.getQuestionImageUrl() != null && !miniQuizQuestionData.getQuestionImageUrl().isEmpty()) {
            Glide.with(MiniQuizActivity.this).load(miniQuizQuestionData.getQuestionImageUrl()).into(figureTF);

            figureLayoutTF.setVisibility(View.VISIBLE);
        } else {
            figureLayoutTF.setVisibility(View.GONE);

        }
        // The listeners are replaced each time a true-or-false question is shown. Each stores its
        // own button label, trimmed, and scores with index 0, which calculateQuestionScore does
        // not use for this type.
        trueOrFalseValue="";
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
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previousQnButton:
                if (LGTools.checkInternetStatus(this)) {
                    try {
                            // Previous: goPreviousSection also steps the section back. The new
                            // index is written into the response so a save resumes there; then the
                            // question is marked visited and reloaded, and the views are rebuilt.
                            // The button is hidden on the first question; from index 0 the lookup
                            // of -1 throws inside the try and is logged, and the index is left at
                            // -1.
                            if (goPreviousSection){
                                setSelectedSectionNumber (getSelectedSectionNumber() - 1);
                                setSelectedQuestionNumber(getSelectedQuestionNumber() - 1);
                            }else{
                                setSelectedQuestionNumber(getSelectedQuestionNumber() - 1);
                            }
                            miniQuizQuestionResponse.setQuestionIndex(getSelectedQuestionNumber());
                            miniQuizQuestionResponse.getData().get(getSelectedQuestionNumber()).setVisited(EPracticeQuestionStatus.ENABLED.getCode());
                            miniQuizQuestionData = miniQuizQuestionResponse.getData().get(getSelectedQuestionNumber());
                            setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
                            setQuestionViewData(getSelectedQuestionNumber());

                    } catch (Exception e) {
                        if (LogFlag.bLogOn) Log.d(TAG, "Exception===" + e.toString());
                    }
                } else {
                    // Offline navigation clicks return early and skip the side-panel refresh at
                    // the end of this method.
                    return;
                }
                break;

            case R.id.nextQnButton:
                if (LGTools.checkInternetStatus(this)) {
                    try {
                            // Next mirrors Previous one step forward. The button is hidden on the
                            // last question; stepping past the end throws inside the try and is
                            // only logged.
                            setSelectedQuestionNumber(getSelectedQuestionNumber() + 1);

                            miniQuizQuestionResponse.setQuestionIndex(getSelectedQuestionNumber());
                            miniQuizQuestionResponse.getData().get(getSelectedQuestionNumber()).setVisited(EPracticeQuestionStatus.ENABLED.getCode());
                            miniQuizQuestionData = miniQuizQuestionResponse.getData().get(getSelectedQuestionNumber());
                            setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
                            setQuestionViewData(getSelectedQuestionNumber());

                    } catch (Exception ne) {
                        if (LogFlag.bLogOn) Log.d(TAG, "Exception===" + ne.toString());
                    }
                } else {
                    return;
                }
                break;

            case R.id.exitButton:

                if (LGTools.checkInternetStatus(this)) {
                    try {
                        // Exit stores the current index in the response before leaving for the
                        // landing screen.
                        miniQuizQuestionResponse.setQuestionIndex(getSelectedQuestionNumber());
                        gotoLandingPage();

                    } catch (Exception ne) {
                        if (LogFlag.bLogOn) Log.d(TAG, "Exception===" + ne.toString());
                    }
                } else {
                    return;
                }
                break;
            case R.id.zoomButtonDirectionImage:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_zoomButtonDirection), getString(R.string.action_ButtonClick), "Direction image Zoom button clicked");

                // A new dialog object is built per click; nothing opens when the question or its
                // image URL is null.
                ZoomImageDialog zoomImageDialog=new ZoomImageDialog();
                if (miniQuizQuestionData != null&&miniQuizQuestionData != null && miniQuizQuestionData.getDirectionImage()!=null) {
                    zoomImageDialog.showDialog(miniQuizQuestionData.getDirectionImage());
                }
                break;
            case R.id.zoomButtonQnImage:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_zoomButtonQuestion), getString(R.string.action_ButtonClick), "Question image Zoom button clicked");
                ZoomImageDialog zoomQnImageDialog=new ZoomImageDialog();
                if (miniQuizQuestionData != null&&miniQuizQuestionData != null && miniQuizQuestionData.getQuestionImageUrl()!=null) {
                    zoomQnImageDialog.showDialog(miniQuizQuestionData.getQuestionImageUrl());
                }
                break;
            case R.id.zoomButtonExplnImage:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_zoomButtonExplanation), getString(R.string.action_ButtonClick), "Explanation image Zoom button clicked");

                ZoomImageDialog zoomExplnImageDialog=new ZoomImageDialog();
                if (miniQuizQuestionData != null&&miniQuizQuestionData != null && miniQuizQuestionData.getExplanationImage()!=null) {
                    zoomExplnImageDialog.showDialog(miniQuizQuestionData.getExplanationImage());
                }
                break;
            default:
                break;
        }
        // Every click that gets this far rebuilds the side panel, so visited flags changed above
        // appear at once.
        prepareNumberList(questionNumberList);
    }

    /**
     * Image viewer dialog built on the activity context. setCancelable(false) stops back presses
     * and outside taps from closing it, so the close button is the only way to dismiss it. Glide
     * loads the URL into the TouchImageView.
     */
    public class ZoomImageDialog {
        public void showDialog(String url) {
            final Dialog dialog = new Dialog(MiniQuizActivity.this );
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.popup_zoom_image);
            ImageButton closeButton  = (ImageButton) dialog.findViewById(R.id.closeButton);
            TouchImageView zoomImage =  (TouchImageView) dialog.findViewById(R.id.zoomImage);
            Glide.with(MiniQuizActivity.this).load(url).into(zoomImage);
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
     * Resets all five choices to the transparent background before any new highlight is drawn.
     */
    private void setTransparentBackgroundForAllChoice() {
        txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
    }


    void calculateQuestionScore(int buttonIndex) {
        // Records one answer for the current question. The answer comes from the tapped choice for
        // multiple-choice and syllogism types, from FBAnswer for fill-in and one-mark, and from
        // trueOrFalseValue for true-or-false; match-the-following leaves it empty. Example:
        // tapping choice C (index 2) whose text is " 42 " gives "42".
        String userAnswer = "";
        if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode() ||
                miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {

            userAnswer = setUserAnswerForMultipleChoice(buttonIndex,userAnswer);
        }
        if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode()) {

            userAnswer = FBAnswer.getText().toString().trim();

        }
        if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()) {

            userAnswer = trueOrFalseValue.trim();

        }
        if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode()) {
        }
        if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_ONE_MARK.getCode()) {

            userAnswer = FBAnswer.getText().toString().trim();

        }
        if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()) {

            userAnswer = setUserAnswerForMultipleChoice(buttonIndex,userAnswer);
        }
        if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()) {

            userAnswer = setUserAnswerForMultipleChoice(buttonIndex,userAnswer);
        }
        if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode()) {

            userAnswer = setUserAnswerForMultipleChoice(buttonIndex,userAnswer);
        }

            // The answer, the answered and visited flags and the current index are written into
            // the shared response before scoring, so the side panel rebuilt next shows the
            // question as answered.
            miniQuizQuestionResponse.getData().get(getSelectedQuestionNumber()).setUserAnswer(userAnswer);
            miniQuizQuestionResponse.getData().get(getSelectedQuestionNumber()).setAnswered(EPracticeQuestionStatus.ENABLED.getCode());
            miniQuizQuestionResponse.getData().get(getSelectedQuestionNumber()).setVisited(EPracticeQuestionStatus.ENABLED.getCode());
            miniQuizQuestionResponse.setQuestionIndex(getSelectedQuestionNumber());
        // scoreCalculation only ever sets a score of 1. A wrong or empty answer leaves whatever
        // score the question already had.
        scoreCalculation(userAnswer);
            prepareResource();
            setTestQuestionNumbersListAdapterData(questionNumberList);
            // Painting changes nothing for types other than multiple-choice and syllogism, while
            // the explanation block is prepared for every type.
            setViewForCorrectAndWrongAnswer(userAnswer);
            prepareMCQAnswerExplanation();
    }

    private void scoreCalculation(String userAnswer) {
        // An empty answer never scores, for example a match-the-following question or a tap on a
        // missing choice E.
        if (! userAnswer.isEmpty() && !userAnswer.equals("")) {
            if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                    miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()
                    || isSyllogismQuestion() || miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()) {
                // Plain-text choices are compared against the trimmed getAnswer(). The user's
                // choice was already trimmed, so stray spaces around the stored answer do not stop
                // a match.
                if (miniQuizQuestionData.getAnswer() != null && userAnswer.equals(miniQuizQuestionData.getAnswer().trim())) {
                    miniQuizQuestionResponse.getData().get(getSelectedQuestionNumber()).setScore(1);
                }
            } else if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                // Image answers score when the chosen URL equals the answer image URL.
                if (userAnswer.equals(miniQuizQuestionData.getAnswerImageUrl())) {
                    miniQuizQuestionResponse.getData().get(getSelectedQuestionNumber()).setScore(1);
                }
            }
        }
    }


    private void prepareMCQAnswerExplanation() {
        // Everything is hidden first, so a question without an explanation shows nothing. The text
        // is shown unless it is empty or, once trimmed, equals one of the four no_explanation
        // strings. When an explanation image exists, setExplanationWithImage writes text and image
        // together and the zoom button appears; with null explanation text, an empty string is
        // passed alongside the image.
        answerExplanationMCQPart.setVisibility(View.GONE);
        answerExplanationMCQ.setVisibility(View.GONE);
        zoomButtonExplnImage.setVisibility(View.GONE);
        if (miniQuizQuestionData.getExplanation() != null && !miniQuizQuestionData.getExplanation().isEmpty() && !getResources().getString(R.string.no_explanation).equals(miniQuizQuestionData.getExplanation().trim())
                && !getResources().getString(R.string.no_explanation1).equals(miniQuizQuestionData.getExplanation().trim())
                && !getResources().getString(R.string.no_explanation2).equals(miniQuizQuestionData.getExplanation().trim())
                && !getResources().getString(R.string.no_explanation3).equals(miniQuizQuestionData.getExplanation().trim())) {
            answerExplanationMCQ.setText("<b>Solution:</b> ".concat("\n").concat("\n")+miniQuizQuestionData.getExplanation());
            answerExplanationMCQPart.setVisibility(View.VISIBLE);
        }

        if (miniQuizQuestionData.getExplanationImage() != null && !miniQuizQuestionData.getExplanationImage().isEmpty()) {
            answerExplanationMCQ.setExplanationWithImage(miniQuizQuestionData.getExplanation()==null? "":"<b>Solution:</b> ".concat("\n").concat("\n")+miniQuizQuestionData.getExplanation(),miniQuizQuestionData.getExplanationImage());

            answerExplanationMCQPart.setVisibility(View.VISIBLE);
            zoomButtonExplnImage.setVisibility(View.VISIBLE);
        } else {
            zoomButtonExplnImage.setVisibility(View.GONE);
        }
    }

    /**
     * True for the three syllogism type ids. Wherever answers are read or compared, syllogisms are
     * treated like plain-text multiple choice.
     */
    private boolean isSyllogismQuestion() {
        return miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode() ||
                miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode() ||
                miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode();
    }

    private String setUserAnswerForMultipleChoice(int buttonIndex, String userAnswer) {

        // Maps 0 to 4 onto choices A to E: trimmed text for the text types, or the image URL for
        // the image type. Choice E is checked for null or blank first and gives "" when absent.
        // Index 5, any other index, or a type matching neither branch returns the incoming value
        // trimmed; callers pass an empty string.
        switch (buttonIndex) {
            case 0:
                if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                        miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()
                        || isSyllogismQuestion()) {
                    userAnswer = miniQuizQuestionData.getChoiceA().trim();
                } else if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = miniQuizQuestionData.getChoiceAImageUrl();
                }
                break;
            case 1:
                if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                        miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()
                        || isSyllogismQuestion()) {
                    userAnswer = miniQuizQuestionData.getChoiceB().trim();
                } else if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = miniQuizQuestionData.getChoiceBImageUrl();
                }
                break;
            case 2:
                if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                        miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()
                        || isSyllogismQuestion()) {
                    userAnswer = miniQuizQuestionData.getChoiceC().trim();
                } else if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = miniQuizQuestionData.getChoiceCImageUrl();
                }
                break;
            case 3:
                if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                        miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()
                        || isSyllogismQuestion()) {
                    userAnswer = miniQuizQuestionData.getChoiceD().trim();
                } else if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = miniQuizQuestionData.getChoiceDImageUrl();
                }
                break;
            case 4:
                if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                        miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()
                        || isSyllogismQuestion()) {
                    if (miniQuizQuestionData.getChoiceE() != null && !miniQuizQuestionData.getChoiceE().trim().isEmpty()) {
                        userAnswer = miniQuizQuestionData.getChoiceE().trim();
                    } else userAnswer = "";

                } else if (miniQuizQuestionData.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    if (miniQuizQuestionData.getChoiceEImageUrl() != null && !miniQuizQuestionData.getChoiceEImageUrl().trim().isEmpty()) {
                        userAnswer = miniQuizQuestionData.getChoiceEImageUrl();
                    } else userAnswer = "";

                }
                break;
            case 5:
                userAnswer = "";

                break;
        }
        return userAnswer.trim();
    }

}
