/*
 * Runs a one-question-at-a-time quiz for the current-affairs item passed in through the launching
 * intent. Questions load either from a per-quiz JSON entry in shared preferences or from the
 * server in a background call. The loaded response, held in a static field, is the one store of
 * quiz state: its data list keeps each question's user answer, answered, visited and score values,
 * and its question index records where the user is. Showing a question first calls
 * setVisibilityOfQuestionTypeView to pick the layout part, then setQuestionViewData to fill it,
 * and each answer or navigation step writes back into the response and rebuilds the drawer's
 * question-number list from it. Back and Exit serialize the response with Gson into preferences
 * and open the quiz list screen, which a pause also opens without saving.
 */
package com.lg.aiims.activity.dailycurrentaffair;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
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
import com.lg.aiims.libraries.adapters.dailycurrentaffair.ExpandableCurrentAffairQnNumbersListAdapter;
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
import com.lg.aiims.pojos.response.dailycurrectaffair.CurrentAffairData;
import com.lg.aiims.pojos.response.dailycurrectaffair.CurrentAffairQuestionData;
import com.lg.aiims.pojos.response.dailycurrectaffair.DailyCurrentAffairQuestionResponse;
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

@EActivity(R.layout.activity_current_affair_quiz)
@Fullscreen

public class CurrentAffairQuizActivity extends FragmentActivity implements OnNetworkChangeListener,View.OnClickListener,ExpandableListView.OnChildClickListener, FragmentDrawer.FragmentDrawerListener, DrawerToActivity {

    /**
     * Tag for the log lines below, which are written only when LogFlag.bLogOn is set.
     */
    static final String TAG = com.lg.aiims.activity.dailycurrentaffair.CurrentAffairQuizActivity.class.getName();
    @Bean
    LGAnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.sectionName)
    static TextView sectionName;
    @ViewById(R.id.sectionTimer)
    static TextView sectionTimer;
    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    LGActiveUser activeUser;
    @ViewById(R.id.quizConclusion) MathJaxWebView quizConclusion;
    @ViewById(R.id.zoomButtonDirectionImage)
    ImageButton zoomButtonDirectionImage;
    @ViewById(R.id.zoomButtonQnImage)
    ImageButton zoomButtonQnImage;
    /**
     * The question now on screen, taken from the response's data list at the selected index. It is
     * reassigned on every load, navigation step and question-number click, and every type check
     * and answer comparison below reads it.
     */
    CurrentAffairQuestionData lgquestionsEntityLists;
    /**
     * Assigned only in prepareNumberList, from the list view the drawer hands over, and then
     * passed to every adapter rebuild.
     */
    ExpandableListView questionNumberList;
    /**
     * Parsed from the "currentAffairData" intent extra. Its quiz id forms the preferences key for
     * this quiz's saved state, and its title names the single section shown in the header and the
     * drawer list.
     */
    static CurrentAffairData currentAffairData;
    boolean goNextSection = false;
    /**
     * goPreviousSection is read by the previous-button handler to decide whether the section index
     * also steps back; setMultipleChoiceQuestionView clears both flags each time a multiple-choice
     * question is shown.
     */
    boolean goPreviousSection = false;
    /**
     * Set from the size of the data list in setView and left at 0 when no questions load. The
     * first/last button logic and the "n / total" counter use it.
     */
    int totalQuizQuestions = 0;
    @ViewById(R.id.contentLayout)
    RelativeLayout contentLayout;

    @ViewById(R.id.fBContentLayout)
    RelativeLayout fBContentLayout;
    @ViewById(R.id.mFContentLayout)
    RelativeLayout mFContentLayout;
    @ViewById(R.id.trueOrFalseContentLayout)
    RelativeLayout trueOrFalseContentLayout;
    @ViewById(R.id.quizDirection)
    MathJaxWebView quizDirection;
    /**
     * Name of the preferences file. Each quiz's state is stored in it under
     * "dailyCurrentAffairQuestionResponse" followed by the quiz id, so quiz id 42 is kept under
     * "dailyCurrentAffairQuestionResponse42".
     */
    public static final String mypreference = "CurrentAffair";
    @ViewById(R.id.quizHintMC)
    ImageButton quizHintMC;
    @ViewById(R.id.quizHintTF)
    ImageButton quizHintTF;
    @ViewById(R.id.quizHintFB)
    ImageButton quizHintFB;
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
    @ViewById(R.id.quizStatement)
    MathJaxWebView quizStatement;
    @ViewById(R.id.zoomButtonExplnImage)
    ImageButton zoomButtonExplnImage;

    @ViewById(R.id.bookMarkMCQ)
    ImageButton bookMarkMCQ;

    @ViewById(R.id.answerExplanationMCQ)
    MathJaxWebView answerExplanationMCQ;
    @ViewById(R.id.answerExplanationMCQPart)
    RelativeLayout answerExplanationMCQPart;
    @ViewById(R.id.txtChoiceEPart)
    CardView txtChoiceEPart;
    @ViewById(R.id.figureLayout)
    LinearLayout figureLayout;

    @ViewById(R.id.ViewQuestionButton)
    Button ViewQuestionButton;
    @ViewById(R.id.nextButtonFB)
    Button nextButtonFB;
    @ViewById(R.id.PassageQuizPart)
    RelativeLayout PassageQuizPart;
    @ViewById(R.id.PassageQuizPart)
    RelativeLayout passageQuizPart;
    @ViewById(R.id.fillInTheBlanksQuizPart)
    RelativeLayout fillInTheBlanksQuizPart;
    @ViewById(R.id.trueOrFalseQuizPart)
    RelativeLayout trueOrFalseQuizPart;
    @ViewById(R.id.MultipleChoiceQuizPart)
    RelativeLayout multipleChoiceQuizPart;
    @ViewById(R.id.falseButton)
    Button falseButton;
    @ViewById(R.id.trueButton)
    Button trueButton;
    @ViewById(R.id.skipButtonTF)
    Button skipButtonTF;
    @ViewById(R.id.passageLayoutPQ)
    RelativeLayout passageLayoutPQ;
    @ViewById(R.id.questionLayoutPQ)
    RelativeLayout questionLayoutPQ;
    @ViewById(R.id.readPassageButton)
    Button readPassageButton;
    @ViewById(R.id.questionQuestionPQ)
    TextView questionQuestionPQ;
    @ViewById(R.id.txtPassagePQ)
    TextView txtPassagePQ;
    @ViewById(R.id.txtFi_Question_No)
    TextView txtFi_Question_No;
    @ViewById(R.id.txtFi_Answer_No)
    TextView txtFi_Answer_No;
    @ViewById(R.id.txtFi_Question)
    MathJaxWebView txtFi_Question;
    @ViewById(R.id.FBAnswer)
    EditText FBAnswer;
    @ViewById(R.id.figure)
    ImageView figure;
    @ViewById(R.id.figureTF)
    ImageView figureTF;
    @ViewById(R.id.matchTheFollowingQuizPart)
    RelativeLayout matchTheFollowingQuizPart;
    @ViewById(R.id.txtS_Question)
    MathJaxWebView txtS_Question;
    @ViewById(R.id.txtT_Question)
    MathJaxWebView txtT_Question;
    @ViewById(R.id.txtF_Question)
    MathJaxWebView txtF_Question;
    @ViewById(R.id.txtT_Question)
    MathJaxWebView txtFo_Question;
    @ViewById(R.id.txtS_Answer)
    Spinner txtS_Answer;
    @ViewById(R.id.figureLayoutTF)
    RelativeLayout figureLayoutTF;
    @ViewById(R.id.figureLayoutFB)
    RelativeLayout figureLayoutFB;
    @ViewById(R.id.txtT_Answer)
    Spinner txtT_Answer;
    @ViewById(R.id.txtF_Answer)
    Spinner txtF_Answer;
    @ViewById(R.id.figureFB)
    ImageView figureFB;
    @ViewById(R.id.txtFo_Answer)
    Spinner txtFo_Answer;
    @ViewById(R.id.figureLayoutForImageQuiz)
    RelativeLayout figureLayoutForImageQuiz;
    @ViewById(R.id.linearLayout2)
    LinearLayout preNextButtonLayout;
    @ViewById(R.id.mcqBookMarkPart)
    LinearLayout mcqBookMarkPart;
    @ViewById(R.id.exitButton)
    LinearLayout exitButton;
    @ViewById(R.id.leftArrow)
    ImageButton leftArrow;
    @ViewById(R.id.rightArrow)
    ImageButton rightArrow;
    @ViewById(R.id.navigationText)
    TextView navigationText;
    @ViewById(R.id.quizQuestionTF)
    MathJaxWebView quizQuestionTF;
    @ViewById(R.id.quizQuestionFB)
    MathJaxWebView quizQuestionFB;
    @ViewById(R.id.quizmainlayout)
    LinearLayout quizmainlayout;
    @ViewById(R.id.scrollView)
    ScrollView scrollView;
    @ViewById(R.id.quizQuestion)
    MathJaxWebView quizQuestion;
    @ViewById(R.id.submit)
    Button submit;

    //quizPause To store the flag if Quiz Pause
    static Boolean quizPause = false;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    /**
     * Looked up and set up again in prepareResourceForSelectedSection each time a question set is
     * loaded.
     */
    private FragmentDrawer drawerFragment;


    @ViewById(R.id.nextQuestionButton)
    Button nextQuestionButton;
    @ViewById(R.id.nextQnButton)
    RelativeLayout nextQnButton;
    @ViewById(R.id.previousQnButton)
    LinearLayout previousQnButton;
    @ViewById(R.id.previousQuestionButton)
    Button previousQuestionButton;
    @ViewById(R.id.questionCount)
    TextView questionCount;

    //Set List
    static ArrayList<TestQuestionSectionGroupEntity> mGroupCollection;
    //Create Adapter
    static ExpandableCurrentAffairQnNumbersListAdapter adapter;

    /**
     * prepareResource builds exactly one group, so this index of the group to expand is 0 unless
     * the previous handler lowers it while goPreviousSection is set.
     */
    static int selectedSectionNumber = 0;

    /**
     * Zero-based index into the response's data list of the question on screen. Because it is
     * static, every instance shares it. It is reset to 0 when the list screen is opened and
     * reloaded from the response's question index whenever questions are loaded.
     */
    static int selectedQuestionNumber = 0;

    public static int getSelectedSectionNumber() {
        return selectedSectionNumber;
    }

    /**
     * The parameter shadows the static field, so the setter writes it through the class name.
     */
    public static void setSelectedSectionNumber(int selectedSectionNumber) {
        com.lg.aiims.activity.dailycurrentaffair.CurrentAffairQuizActivity.selectedSectionNumber = selectedSectionNumber;
    }

    public static int getSelectedQuestionNumber() {
        return selectedQuestionNumber;
    }

    public static void setSelectedQuestionNumber(int selectedQuestionNumber) {
        com.lg.aiims.activity.dailycurrentaffair.CurrentAffairQuizActivity.selectedQuestionNumber = selectedQuestionNumber;
    }

    /**
     * Static store for the whole quiz state. The background fetch or the preferences read fills
     * it, the handlers change it in place, and Back or Exit serializes it with Gson back into
     * preferences.
     */
    static DailyCurrentAffairQuestionResponse dailyCurrentAffairQuestionResponse;
    Gson gson;
    /**
     * Holds the label of the true/false button the user pressed. setTrueOrFalseQuestionView clears
     * it for each question, and calculateQuestionScore reads it as the answer.
     */
    String trueOrFalseValue;
    SharedPreferences sharedpreferencesForCurrentAffair;
    /**
     * Set once this screen has opened the quiz list and cleared again in onResume, so onPause does
     * not open the list a second time after Back or Exit has already done it.
     */
    boolean quizListStarted=false;
    /**
     * Marks that onPause started a progress HUD, so onResume stops only a HUD that this screen
     * itself showed.
     */
    boolean pauseHudShown=false;
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The drawer passes in its list view here, and onClick also calls this after every handled
     * click. The group list is rebuilt only once the response holds data, so an early call just
     * stores the view.
     */
    @Override
    public void prepareNumberList(ExpandableListView questionNumberListView) {
        questionNumberList = questionNumberListView;
        if (dailyCurrentAffairQuestionResponse != null && dailyCurrentAffairQuestionResponse.getData() != null) {
            prepareResource();
            setTestQuestionNumbersListAdapterData(questionNumberList);
        }
    }

    /**
     * The received string is only logged; the call sets the static pause flag and closes the
     * drawer from the start edge.
     */
    @Override
    public void communicate(String data) {
        Log.d("received",data);
        quizPause = true;
        drawer_layout.closeDrawer(Gravity.START);
    }

    /**
     * Coming back to this screen re-arms onPause so it will open the list again, and removes the
     * HUD that the last pause left showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        quizListStarted=false;
        if (pauseHudShown) {
            pauseHudShown=false;
            LGTools.StopProgressHUD();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing shows a progress HUD and opens the quiz list screen, unless this screen has
        // already opened it.
        if (!quizListStarted) {
            LGTools.StartProgressHUD(CurrentAffairQuizActivity.this, getString(R.string.submitting_final_test));
            // Recorded so the next onResume knows to stop this HUD.
            pauseHudShown=true;
            gotoDailyCurrentAffairQuizListPage();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs once the injected views exist. It parses the user and quiz passed as JSON strings in
     * the intent, opens the preferences file, and only when online loads the questions and
     * attaches every listener. Any exception is caught and logged, leaving the screen partly set
     * up.
     */
    @AfterViews
    protected void InitViews() {

        try {
            gson = new GsonBuilder().create();
            LGTools.setSnackbarElements(quizmainlayout, CurrentAffairQuizActivity.this);

            // Keeps the screen awake while the quiz is open.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            toolBarTitle.setText(getString(R.string.currentAffairText));
            Intent CallingIntent = getIntent();
            // The active user arrives as a JSON string and is parsed by LGRestTools. The same
            // object is serialized again when the list screen is opened.
            String activeUserString = CallingIntent.getStringExtra("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
            String getCurrentAffairDataString = CallingIntent.getStringExtra("currentAffairData");
            currentAffairData = LGRestTools.getInstance().getcurrentAffairData(getCurrentAffairDataString);
            sharedpreferencesForCurrentAffair = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            // All loading and listener setup is inside this check, so when offline the screen
            // stays empty and none of the buttons respond.
            if (LGTools.checkInternetStatus(CurrentAffairQuizActivity.this)) {
                // Use the cached quiz state if present, otherwise fetch the questions from the server
                Runnable changeLayout = new Runnable() {
                    public void run() {
                        // A saved entry for this quiz id restores the full state, question index
                        // included, so the user resumes at the question they left. Without one,
                        // the questions are fetched and the HUD stays up until setView stops it.
                        if(sharedpreferencesForCurrentAffair!=null && sharedpreferencesForCurrentAffair.contains("dailyCurrentAffairQuestionResponse"+currentAffairData.getCurrentaffairsquizId())){
                            dailyCurrentAffairQuestionResponse=LGRestTools.getInstance().getDailyCurrentAffairQuestionResponseData(sharedpreferencesForCurrentAffair.getString("dailyCurrentAffairQuestionResponse" + currentAffairData.getCurrentaffairsquizId(), ""));
                            setView();
                        }else{
                            LGTools.StartProgressHUD(CurrentAffairQuizActivity.this, getString(R.string.fetching_questions));
                            // An empty refresh value makes fetchingQuestionProcessFinish rebuild
                            // the question-number list before showing the question.
                            getCurrentAffairQuizQuestion(true,"");
                        }
                    }
                };
                // The choice between cache and server runs off the main thread. setView and the
                // fetch are annotated methods, so their calls are dispatched to the UI thread and
                // the background executor.
                new Thread(changeLayout).start();
                // Listeners are attached right away, while the question data may still be loading.
                setAllListenersForClicks();
                // This screen shows the bookmark row and hides the submit button; answers are
                // scored one at a time as they are picked.
                mcqBookMarkPart.setVisibility(View.VISIBLE);
                submit.setVisibility(View.GONE);
                clicksForAllViews();
            }
        } catch (Exception ae) {
            if(LogFlag.bLogOn)
                Log.e(TAG, "Exception=======" + ae.getMessage());
        }
    }

    /**
     * Each choice reacts to a tap through OnSwipeTouchListener's onClick. A tap reports an
     * analytics event, locks all five choices so a question takes one answer, clears the old
     * highlights, and scores the pick by its index, A=0 through E=4.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void clicksForAllViews() {
        txtChoiceA.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(com.lg.aiims.activity.dailycurrentaffair.CurrentAffairQuizActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice A button clicked");
                setChoiceSelectionEnabled(false);
                setTransparentBackgroundForAllChoice();
                // Index 0 maps to choice A in setUserAnswerForMultipleChoice; the other choices
                // below pass 1 to 4 the same way.
                calculateQuestionScore(0);
            }
        });
        txtChoiceB.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(CurrentAffairQuizActivity.this,getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice B button clicked");
                setChoiceSelectionEnabled(false);
                setTransparentBackgroundForAllChoice();
                calculateQuestionScore(1);
            }
        });
        txtChoiceC.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(CurrentAffairQuizActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice C button clicked");
                setChoiceSelectionEnabled(false);
                setTransparentBackgroundForAllChoice();
                calculateQuestionScore(2);
            }
        });
        txtChoiceD.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(CurrentAffairQuizActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice D button clicked");
                setChoiceSelectionEnabled(false);
                setTransparentBackgroundForAllChoice();
                calculateQuestionScore(3);
            }
        });
        txtChoiceE.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(CurrentAffairQuizActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice E button clicked");
                setChoiceSelectionEnabled(false);
                setTransparentBackgroundForAllChoice();
                calculateQuestionScore(4);
            }
        });
    }

    /**
     * These views all route to this activity's onClick, which switches on the view id. The
     * true/false buttons get their own listeners for each question, and the answer choices use the
     * touch listeners above.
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
     * Rebuilds the static group list from scratch: one group titled with the quiz title, holding
     * one item per question that copies that question's answered, visited and score values. With
     * three questions the items have indexes 0 to 2 and labels "Question No: 0" to "Question No:
     * 2". If an exception is thrown mid-loop, the group is never added and the returned list is
     * empty.
     */
    private List<TestQuestionSectionGroupEntity> prepareResource() {
        mGroupCollection = new ArrayList();
        try {
            TestQuestionSectionGroupEntity testQuestionSectionGroupEntity = new TestQuestionSectionGroupEntity();
            testQuestionSectionGroupEntity.sectionName = currentAffairData.getTitle();
            for (int j = 0; j < dailyCurrentAffairQuestionResponse.getData().size(); j++) {
                TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity testQuestionSectionGroupItemEntity = testQuestionSectionGroupEntity.new TestQuestionSectionGroupItemEntity();
                testQuestionSectionGroupItemEntity.answered = dailyCurrentAffairQuestionResponse.getData().get(j).getAnswered();
                testQuestionSectionGroupItemEntity.visited = dailyCurrentAffairQuestionResponse.getData().get(j).getVisited();
                testQuestionSectionGroupItemEntity.score = dailyCurrentAffairQuestionResponse.getData().get(j).getScore();
                testQuestionSectionGroupItemEntity.questionNumber = "Question No: " + j;
                testQuestionSectionGroupItemEntity.questionIndex = j;
                testQuestionSectionGroupEntity.testQuestionSectionGroupItemEntities.add(testQuestionSectionGroupItemEntity);
            }
            mGroupCollection.add(testQuestionSectionGroupEntity);
        } catch (Exception ae) {
            if(LogFlag.bLogOn)
                Log.e(TAG, "Exception=======" + ae.getMessage());
        }
        return mGroupCollection;
    }

    /**
     * Creates a new adapter over the current group list on every call, so the drawer reflects the
     * latest answered and visited values. An exception from expanding the group is ignored, and
     * child clicks reach this activity only while online.
     */
    @UiThread
    public void setTestQuestionNumbersListAdapterData(ExpandableListView expandableListView) {
        adapter = new ExpandableCurrentAffairQnNumbersListAdapter(this, expandableListView, mGroupCollection,currentAffairData);
        expandableListView.setAdapter(adapter);
        try {
            expandableListView.expandGroup(getSelectedSectionNumber());
        } catch (Exception ex) {
        }
        if (LGTools.checkInternetStatus(this)) {
            expandableListView.setOnChildClickListener(this);
        }
    }


    /**
     * Returning false leaves the child click unconsumed by this callback.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }

    /**
     * Get the quiz questions from server.
     */
    @Background
    public void getCurrentAffairQuizQuestion(boolean status,String refresh) {
        // Checked again here because the connection may drop between scheduling and running. When
        // offline nothing is fetched and no finish step runs.
        if (LGTools.checkInternetStatus(CurrentAffairQuizActivity.this)) {
            LGRestClient lgRestClient = new LGRestClient();
            // Blocking REST call keyed by the quiz id and the user id. Its result replaces the
            // static state before it is handed to the UI-thread finish step.
            dailyCurrentAffairQuestionResponse = lgRestClient.getDailyCurrentAffairQuestionResponse(currentAffairData.getCurrentaffairsquizId(), activeUser.getUserId());
            fetchingQuestionProcessFinish(status, dailyCurrentAffairQuestionResponse,refresh);
        }
    }

    /**
     * Process finish for the fetching the questions from server.
     */
    @UiThread
    void fetchingQuestionProcessFinish(boolean status, DailyCurrentAffairQuestionResponse dailyCurrentAffairQuestionResponse,String refresh) {
        try {
                // The "prepareSidePanel" refresh value skips the list rebuild, while the empty
                // value used at startup rebuilds it.
                if (!"prepareSidePanel".equals(refresh) && dailyCurrentAffairQuestionResponse != null && dailyCurrentAffairQuestionResponse.getData() != null) {
                    prepareResource();
                    setTestQuestionNumbersListAdapterData(questionNumberList);
                }
            // Runs even with a null response, so setView still stops the progress HUD.
            setView();
        } catch (Exception e) {
            if(LogFlag.bLogOn)
                Log.e(TAG, "Exception=======" + e.getMessage());
        }
    }

    /**
     * Check and populate the fetched data.
     */
    @UiThread
    public void setView() {
        try {
            // Only a non-empty data list sets the question count and shows a question; an empty or
            // missing one leaves the screen blank, but the HUD is still stopped.
            if (dailyCurrentAffairQuestionResponse != null && dailyCurrentAffairQuestionResponse.getData() != null && dailyCurrentAffairQuestionResponse.getData().size() != 0) {
                totalQuizQuestions = dailyCurrentAffairQuestionResponse.getData().size();
                prepareResourceForSelectedSection(dailyCurrentAffairQuestionResponse.getData());
            }
            LGTools.StopProgressHUD();
        } catch (Exception e) {
            if(LogFlag.bLogOn)
                Log.e(TAG, "Exception=======" + e.getMessage());
        }
    }

    /**
     * Prepare the resources to be fetched from the server response.
     */
    private void prepareResourceForSelectedSection(List<CurrentAffairQuestionData> currentAffairQuestionDataList) {
        try {

            // The start position comes from the response's stored question index, so a restored
            // quiz resumes where it was left.
            setSelectedQuestionNumber(dailyCurrentAffairQuestionResponse.getQuestionIndex());
            lgquestionsEntityLists = currentAffairQuestionDataList.get(getSelectedQuestionNumber());
            // The question is marked visited before the list is rebuilt, so the drawer already
            // shows it as visited.
            dailyCurrentAffairQuestionResponse.getData().get(getSelectedQuestionNumber()).setVisited(EPracticeQuestionStatus.ENABLED.getCode());
            prepareResource();
            setTestQuestionNumbersListAdapterData(questionNumberList);
            drawerFragment = (FragmentDrawer)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            // The drawer is set up again on each load, with this activity's drawer layout, toolbar
            // and user, and it reports back through the listener set on the next line.
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar,activeUser);
            drawerFragment.setDrawerListener(this);
            // The layout part for the type must be chosen before setQuestionViewData fills it.
            setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
            setQuestionViewData(getSelectedQuestionNumber());
        } catch (Exception ae) {
            if(LogFlag.bLogOn)
                Log.d(TAG, "prepareResourceForSelectedSection===" + ae.toString());
        }
    }

    /**
     * State is saved and the list opened only while online. super is never called, so Back neither
     * finishes this screen nor does anything when offline.
     */
    @Override
    public void onBackPressed() {
        lgAnalyticsTools.reportEvents(com.lg.aiims.activity.dailycurrentaffair.CurrentAffairQuizActivity.this, getString(R.string.event_backButton), getString(R.string.action_BackPressed), "back button clicked");

        if (LGTools.checkInternetStatus(CurrentAffairQuizActivity.this)) {
                SharedPreferences.Editor editor = sharedpreferencesForCurrentAffair.edit();
                // Writes the whole response, answers and current index included, under the
                // per-quiz key that InitViews checks on the next open.
                editor.putString("dailyCurrentAffairQuestionResponse" + currentAffairData.getCurrentaffairsquizId(), gson.toJson(dailyCurrentAffairQuestionResponse));
                editor.apply();
                gotoDailyCurrentAffairQuizListPage();
        }
    }

    /**
     * Opens the quiz list with the user serialized again, without finishing this screen. The
     * question index is reset to 0 and quizListStarted is set so the following onPause does not
     * open the list a second time.
     */
    private void gotoDailyCurrentAffairQuizListPage() {
        if (LGTools.checkInternetStatus(CurrentAffairQuizActivity.this)) {
            setSelectedQuestionNumber(0);
            Intent intent1 = new Intent(CurrentAffairQuizActivity.this, DailyCurrentAffairActivity_.class);
            intent1.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent1);
            quizListStarted=true;
        }
    }

    /**
     * Network status changes are shown only as a toast.
     */
    @Override
    public void onChange(final String status) {
        LGTools.getInstance();
        LGTools.showToast(status);
    }

    /**
     * The position argument is not read. The question shown is the one at
     * getSelectedQuestionNumber(), so the caller must set that index first. This path neither
     * marks the question visited nor stores the index in the response.
     */
    public void onQuestionNumberClick(int position) {
        drawer_layout.closeDrawer(Gravity.START);
        if (LGTools.checkInternetStatus(this)) {
            adapter.expandGroup(getSelectedSectionNumber());
            lgquestionsEntityLists = dailyCurrentAffairQuestionResponse.getData().get(getSelectedQuestionNumber());
            setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
            setQuestionViewData(getSelectedQuestionNumber());
        }
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
    }


    // View question data
    private void setQuestionViewData(int i) {
        // Previous and Next default to visible and Exit to hidden; only the first and last indexes
        // change that. With 5 questions, index 0 hides Previous, index 4 hides Next and shows
        // Exit, and index 2 keeps the defaults.
        nextQnButton.setVisibility(View.VISIBLE);
        previousQnButton.setVisibility(View.VISIBLE);
        exitButton.setVisibility(View.GONE);
        // The first question hides Previous and the last hides Next and shows Exit. A single
        // question is both, so it shows Exit and neither Previous nor Next.
        if (getSelectedQuestionNumber() == 0) {
            previousQnButton.setVisibility(View.GONE);
            nextQnButton.setVisibility(totalQuizQuestions == 1 ? View.GONE : View.VISIBLE);
            exitButton.setVisibility(totalQuizQuestions == 1 ? View.VISIBLE : View.GONE);
        } else if (getSelectedQuestionNumber() == totalQuizQuestions - 1) {
            previousQnButton.setVisibility(View.VISIBLE);
            nextQnButton.setVisibility(View.GONE);
            exitButton.setVisibility(View.VISIBLE);
        }
        String sectionTitle = currentAffairData.getTitle();
        sectionName.setText(sectionTitle);
        // The current question is read again from the data list, so the view always matches the
        // stored state.
        lgquestionsEntityLists = dailyCurrentAffairQuestionResponse.getData().get(getSelectedQuestionNumber());
        // Dispatch by question type id: plain, direction, image and all three syllogism types
        // share the multiple-choice view, and the one-mark type reuses the fill-in-the-blanks
        // view.
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode())
            setMultipleChoiceQuestionView(i);
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode())
            setFillInTheBlanksQuestionView(i);
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode())
            setTrueOrFalseQuestionView(i);
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode())
            setMatchTheFollowingQuestionView(i);
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_ONE_MARK.getCode())
            setFillInTheBlanksQuestionView(i);
    }

    /**
     * Turns both enabled and clickable on or off for all five choice views together. Picking an
     * answer locks them, and showing an unanswered question unlocks them.
     */
    private void setChoiceSelectionEnabled(boolean enabled) {
        txtChoiceA.setEnabled(enabled);
        txtChoiceB.setEnabled(enabled);
        txtChoiceC.setEnabled(enabled);
        txtChoiceD.setEnabled(enabled);
        txtChoiceE.setEnabled(enabled);

        txtChoiceA.setClickable(enabled);
        txtChoiceB.setClickable(enabled);
        txtChoiceC.setClickable(enabled);
        txtChoiceD.setClickable(enabled);
        txtChoiceE.setClickable(enabled);
    }


    /**
     * The type is read from lgquestionsEntityLists rather than the index argument, so callers
     * assign it first. Each branch shows one quiz part and hides the others, and the one-mark type
     * shares the fill-in-the-blanks part.
     */
    private void setVisibilityOfQuestionTypeView(int i) {
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode()) {
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.VISIBLE);
            matchTheFollowingQuizPart.setVisibility(View.GONE);
            trueOrFalseQuizPart.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            mFContentLayout.setVisibility(View.GONE);
        }
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()) {
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.GONE);
            matchTheFollowingQuizPart.setVisibility(View.GONE);
            trueOrFalseQuizPart.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            mFContentLayout.setVisibility(View.GONE);
        }
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode()) {
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.GONE);
            matchTheFollowingQuizPart.setVisibility(View.VISIBLE);
            trueOrFalseQuizPart.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            fBContentLayout.setVisibility(View.GONE);
        }
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_ONE_MARK.getCode()) {
            multipleChoiceQuizPart.setVisibility(View.GONE);
            passageQuizPart.setVisibility(View.GONE);
            fillInTheBlanksQuizPart.setVisibility(View.VISIBLE);
            matchTheFollowingQuizPart.setVisibility(View.GONE);
            trueOrFalseQuizPart.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            mFContentLayout.setVisibility(View.GONE);
        }
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode()) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
    }

    /**
     * Builds the question block from up to six pieces and passes empty strings for the ones that
     * are missing. The counter is one-based: index 2 of 10 questions shows "3 / 10".
     */
    private void setMultipleChoiceQuestionView(int i) {
        setVisibilityOfMultipleChoiceHint(i);
        setVisibilityOfMultipleChoiceNextAndPrevious(i);
        goNextSection = false;
        goPreviousSection = false;
        questionCount.setText(MessageFormat.format("{0} / {1}", String.valueOf(getSelectedQuestionNumber() + 1), totalQuizQuestions));
        String direction = "", directionImage = "", statement = "", conclusion = "", question = "", questionImage = "";
        // Text pieces count only when they are non-blank after trimming, and each is prefixed with
        // its label resource. The question text is prefixed untrimmed, while direction, statement
        // and conclusion are trimmed.
        if (!(lgquestionsEntityLists.getDirection() == null || "".equals(lgquestionsEntityLists.getDirection().trim()))) {
            direction = lgquestionsEntityLists.getDirection() == null ? "" : getString(R.string.direction) +
                    lgquestionsEntityLists.getDirection().trim();
        }
        // Image pieces are embedded as img tags scaled to 80%.
        if (!(lgquestionsEntityLists.getDirectionImage() == null || lgquestionsEntityLists.getDirectionImage().isEmpty())) {
            directionImage = lgquestionsEntityLists.getDirectionImage() == null ? "" :
                    "<img style=\"width:80%;height: 80%;\" src=\"" + lgquestionsEntityLists.getDirectionImage() + "\">";
        }
        if (!(lgquestionsEntityLists.getStatement() == null || "".equals(lgquestionsEntityLists.getStatement().trim()))) {
            statement = lgquestionsEntityLists.getStatement() == null ? "" : getString(R.string.statement) +
                    lgquestionsEntityLists.getStatement().trim();
        }
        if (!(lgquestionsEntityLists.getConclusion() == null || "".equals(lgquestionsEntityLists.getConclusion().trim()))) {
            conclusion = lgquestionsEntityLists.getConclusion() == null ? "" : getString(R.string.conclusion) +
                    lgquestionsEntityLists.getConclusion().trim();
        }
        if (!(lgquestionsEntityLists.getQuestion() == null || "".equals(lgquestionsEntityLists.getQuestion().trim()))) {
            question = lgquestionsEntityLists.getQuestion() == null ? "" : getString(R.string.question) +
                    lgquestionsEntityLists.getQuestion();
        }
        if (!(lgquestionsEntityLists.getQuestionImageUrl() == null || lgquestionsEntityLists.getQuestionImageUrl().isEmpty())) {
            questionImage = lgquestionsEntityLists.getQuestionImageUrl() == null ? "" :
                    "<img style=\"width:80%;height: 80%;\" src=\"" + lgquestionsEntityLists.getQuestionImageUrl() + "\">";
        }
        quizDirection.setTextInQuestionBlock
                (direction, directionImage, statement, conclusion
                        , question, questionImage);
        // The choices are filled only after the question block, and that step also restores any
        // earlier answer's highlights.
        setVisibilityOfChoiceButton(i);
    }

    /**
     * The arrow navigation is hidden for multiple-choice questions; moving between them goes
     * through the previous and next buttons.
     */
    private void setVisibilityOfMultipleChoiceNextAndPrevious(int i) {
        navigationText.setVisibility(View.GONE);
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
    }

    /**
     * The hint button appears only when the question has a non-empty hint.
     */
    private void setVisibilityOfMultipleChoiceHint(int i) {
        if (lgquestionsEntityLists.getHint() != null && !lgquestionsEntityLists.getHint().isEmpty())
            quizHintMC.setVisibility(View.VISIBLE);
        else
            quizHintMC.setVisibility(View.GONE);
    }

    private void hideMCQAnswerExplanation() {
        answerExplanationMCQ.setVisibility(View.GONE);
        zoomButtonExplnImage.setVisibility(View.GONE);
    }

    /**
     * An answered question keeps its choices locked and has its stored answer colored again. An
     * unanswered one is unlocked with plain backgrounds and no explanation. Either way the drawer
     * list is rebuilt afterwards.
     */
    private void highlightMCQChoices(int i) {
        setTransparentBackgroundForAllChoice();
        if (lgquestionsEntityLists.getAnswered() == EPracticeQuestionStatus.ENABLED.getCode()) {
            setChoiceSelectionEnabled(false);
            isUserAnswerAndCorrectAnswerMatch(i);
        } else {
            setChoiceSelectionEnabled(true);
            setTransparentBackgroundForAllChoice();
            hideMCQAnswerExplanation();
        }
        prepareResource();
        setTestQuestionNumbersListAdapterData(questionNumberList);

    }

    /**
     * The explanation is shown before the answer check. Text types compare against the answer text
     * and the image type against the answer image URL. An exception, for example from a missing
     * answer, is only logged.
     */
    private void isUserAnswerAndCorrectAnswerMatch(int i) {
        try {
            setTransparentBackgroundForAllChoice();
            prepareMCQAnswerExplanation();
            if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                showCorrectAnswer(lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getAnswer().trim(), i);
            } else if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                showCorrectAnswer(lgquestionsEntityLists.getUserAnswer(), lgquestionsEntityLists.getAnswerImageUrl().trim(), i);
            }
        } catch (Exception e) {
           if(LogFlag.bLogOn)
               Log.e(TAG, "Exception=======" + e.getMessage());
        }
    }

    /**
     * When the stored answer equals the correct one, only the matching choice turns green.
     * Otherwise setViewForCorrectAndWrongAnswer marks the user's pick red and the correct choice
     * green.
     */
    private void showCorrectAnswer(String userAnswer, String answer, int i) {
        if (userAnswer.equals(answer.trim())) {
            if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                setCorrectAnswerBG(userAnswer, lgquestionsEntityLists.getChoiceA(), txtChoiceA);
                setCorrectAnswerBG(userAnswer, lgquestionsEntityLists.getChoiceB(), txtChoiceB);
                setCorrectAnswerBG(userAnswer, lgquestionsEntityLists.getChoiceC(), txtChoiceC);
                setCorrectAnswerBG(userAnswer, lgquestionsEntityLists.getChoiceD(), txtChoiceD);
                setCorrectAnswerBG(userAnswer, lgquestionsEntityLists.getChoiceE(), txtChoiceE);
            } else if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                setCorrectAnswerBG(userAnswer, lgquestionsEntityLists.getChoiceAImageUrl(), txtChoiceA);
                setCorrectAnswerBG(userAnswer, lgquestionsEntityLists.getChoiceBImageUrl(), txtChoiceB);
                setCorrectAnswerBG(userAnswer, lgquestionsEntityLists.getChoiceCImageUrl(), txtChoiceC);
                setCorrectAnswerBG(userAnswer, lgquestionsEntityLists.getChoiceDImageUrl(), txtChoiceD);
                setCorrectAnswerBG(userAnswer, lgquestionsEntityLists.getChoiceEImageUrl(), txtChoiceE);
            }
        } else {
            setViewForCorrectAndWrongAnswer(userAnswer);
        }
    }

    /**
     * Makes the choice visible whatever happens, and gives it the green background only on an
     * exact, untrimmed match with the user's answer.
     */
    private void setCorrectAnswerBG(String userAnswer, String choice, MathJaxWebView txtChoiceA) {
        txtChoiceA.setVisibility(View.VISIBLE);
        if (userAnswer.equals(choice)) {
            txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerlitegreen, null));
        }
    }

    /**
     * Also runs straight after every new answer in calculateQuestionScore. For types other than
     * the multiple-choice ones, neither branch matches and nothing changes.
     */
    private void setViewForCorrectAndWrongAnswer(String userAnswer) {
        if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getChoiceA(), userAnswer, lgquestionsEntityLists.getAnswer(), txtChoiceA);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getChoiceB(), userAnswer, lgquestionsEntityLists.getAnswer(), txtChoiceB);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getChoiceC(), userAnswer, lgquestionsEntityLists.getAnswer(), txtChoiceC);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getChoiceD(), userAnswer, lgquestionsEntityLists.getAnswer(), txtChoiceD);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getChoiceE(), userAnswer, lgquestionsEntityLists.getAnswer(), txtChoiceE);
        } else if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()){
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getChoiceAImageUrl(), userAnswer, lgquestionsEntityLists.getAnswerImageUrl(), txtChoiceA);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getChoiceBImageUrl(), userAnswer, lgquestionsEntityLists.getAnswerImageUrl(), txtChoiceB);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getChoiceCImageUrl(), userAnswer, lgquestionsEntityLists.getAnswerImageUrl(), txtChoiceC);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getChoiceDImageUrl(), userAnswer, lgquestionsEntityLists.getAnswerImageUrl(), txtChoiceD);
            setCorrectAnswerAndWrngAnswerBG(lgquestionsEntityLists.getChoiceEImageUrl(), userAnswer, lgquestionsEntityLists.getAnswerImageUrl(), txtChoiceE);
        }
    }

    /**
     * A null choice is skipped. Red is applied first and green second, so a choice that is both
     * the user's pick and the correct answer ends up green. For example, picking B when C is
     * correct leaves B red and C green. userAnswer must not be null.
     */
    private void setCorrectAnswerAndWrngAnswerBG(String choice, String userAnswer, String answer, MathJaxWebView txtChoiceA) {
        if (choice != null){
            if (userAnswer.trim().equals(choice.trim())) {
                txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerred, null));
            }
            if (answer != null && answer.trim().equals(choice.trim())) {
                txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerlitegreen, null));
            }
        }
    }

    private void setVisibilityOfChoiceButton(int i) {
        // Highlighting runs first because it can make all five choices visible; the checks below
        // then hide the ones that are empty.
        highlightMCQChoices(i);
        if (lgquestionsEntityLists != null) {
            if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                if (lgquestionsEntityLists.getChoiceAImageUrl() != null && !lgquestionsEntityLists.getChoiceAImageUrl().isEmpty()) {
                    // Image choices are shown as an img tag around the URL.
                    String choiceA = "<img src='"+lgquestionsEntityLists.getChoiceAImageUrl()+"'/>";
                    txtChoiceA.setText(choiceA);
                } else {
                    txtChoiceA.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getChoiceBImageUrl() != null && !lgquestionsEntityLists.getChoiceBImageUrl().isEmpty()) {
                    String choiceB = "<img src='"+lgquestionsEntityLists.getChoiceBImageUrl()+"'/>";
                    txtChoiceB.setText(choiceB);
                } else {
                    txtChoiceB.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getChoiceCImageUrl() != null && !lgquestionsEntityLists.getChoiceCImageUrl().isEmpty()) {
                    String choiceC = "<img src='"+lgquestionsEntityLists.getChoiceCImageUrl()+"'/>";
                    txtChoiceC.setText(choiceC);
                } else {
                    txtChoiceC.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getChoiceDImageUrl() != null && !lgquestionsEntityLists.getChoiceDImageUrl().isEmpty()) {
                    String choiceD = "<img src='"+lgquestionsEntityLists.getChoiceDImageUrl()+"'/>";
                    txtChoiceD.setText(choiceD);
                } else {
                    txtChoiceD.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getChoiceEImageUrl() != null && !lgquestionsEntityLists.getChoiceEImageUrl().isEmpty()) {
                    String choiceE = "<img src='"+lgquestionsEntityLists.getChoiceEImageUrl()+"'/>";
                    txtChoiceE.setText(choiceE);
                    // Choice E also has its own card container, which is shown or hidden together
                    // with it.
                    txtChoiceEPart.setVisibility(View.VISIBLE);
                } else {
                    txtChoiceE.setVisibility(View.GONE);
                    txtChoiceEPart.setVisibility(View.GONE);
                }
            } else {
                if (lgquestionsEntityLists.getChoiceA() != null && !lgquestionsEntityLists.getChoiceA().isEmpty()) {
                    // Paragraph tags are stripped from text choices before display.
                    String choiceA = lgquestionsEntityLists.getChoiceA().replace("<p>", "").replace("</p>", "");
                    txtChoiceA.setText(choiceA == null ? "" : choiceA);
                } else {
                    txtChoiceA.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getChoiceB() != null && !lgquestionsEntityLists.getChoiceB().isEmpty()) {
                    String choiceB = lgquestionsEntityLists.getChoiceB().replace("<p>", "").replace("</p>", "");
                    txtChoiceB.setText(choiceB == null ? "" : choiceB);
                } else {
                    txtChoiceB.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getChoiceC() != null && !lgquestionsEntityLists.getChoiceC().isEmpty()) {
                    String choiceC = lgquestionsEntityLists.getChoiceC().replace("<p>", "").replace("</p>", "");
                    txtChoiceC.setText(choiceC == null ? "" : choiceC);
                } else {
                    txtChoiceC.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getChoiceD() != null && !lgquestionsEntityLists.getChoiceD().isEmpty()) {
                    String choiceD = lgquestionsEntityLists.getChoiceD().replace("<p>", "").replace("</p>", "");
                    txtChoiceD.setText(choiceD == null ? "" : choiceD);
                } else {
                    txtChoiceD.setVisibility(View.GONE);
                }
                if (lgquestionsEntityLists.getChoiceE() != null && !lgquestionsEntityLists.getChoiceE().isEmpty()) {
                    String choiceE = lgquestionsEntityLists.getChoiceE().replace("<p>", "").replace("</p>", "");
                    txtChoiceE.setText(choiceE == null ? "" : choiceE);
                    txtChoiceEPart.setVisibility(View.VISIBLE);
                } else {
                    txtChoiceE.setVisibility(View.GONE);
                    txtChoiceEPart.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the multiple-choice part and hides the passage, fill-in-the-blanks,
     * match-the-following and true/false parts.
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

    private void setTrueOrFalseQuestionView(int i) {
        // A null question is shown as empty text. The figure area appears only when there is a
        // question image, which Glide loads into it.
        quizQuestionTF.setText(lgquestionsEntityLists.getQuestion() == null ? "" : lgquestionsEntityLists.getQuestion());
        if (!(lgquestionsEntityLists.getQuestionImageUrl() == null || lgquestionsEntityLists.getQuestionImageUrl().isEmpty())) {
            Glide.with(this)
                    .load(lgquestionsEntityLists.getQuestionImageUrl())
                    .into(figureTF);
            figureLayoutTF.setVisibility(View.VISIBLE);
        } else {
            figureLayoutTF.setVisibility(View.GONE);
        }
        // The true/false value is reset for each question. The listeners answer with the button's
        // own label.
        trueOrFalseValue = "";
        // The index passed to calculateQuestionScore does not matter for this type, because the
        // answer is taken from trueOrFalseValue. Scoring compares the button label with the
        // trimmed stored answer.
        trueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trueOrFalseValue=trueButton.getText().toString().trim();
                calculateQuestionScore(0);
            }
        });
        falseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trueOrFalseValue=falseButton.getText().toString().trim();
                calculateQuestionScore(0);
            }
        });
    }

    private void showHintPopUp(String hint) {

    }

    private void setMatchTheFollowingQuestionView(int i) {
    }

    private void setPassageQuestionViewData() {
    }

    private void setFillInTheBlanksQuestionView(int i) {
    }

    /**
     * Previous, Next and Exit work only while online; offline they return before the number list
     * is rebuilt. Every case that breaks out of the switch reaches that rebuild at the end.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previousQnButton:
                if (LGTools.checkInternetStatus(CurrentAffairQuizActivity.this)) {
                    try {
                        // When goPreviousSection is set, both the section and the question index
                        // step back by one; otherwise only the question index does.
                        if (goPreviousSection) {
                            setSelectedSectionNumber(getSelectedSectionNumber() - 1);
                            setSelectedQuestionNumber(getSelectedQuestionNumber() - 1);
                        } else {
                            setSelectedQuestionNumber(getSelectedQuestionNumber() - 1);
                        }
                        // The new index is stored in the response and the question is marked
                        // visited, so a later save resumes here.
                        dailyCurrentAffairQuestionResponse.setQuestionIndex(getSelectedQuestionNumber());
                        dailyCurrentAffairQuestionResponse.getData().get(getSelectedQuestionNumber()).setVisited(EPracticeQuestionStatus.ENABLED.getCode());
                        lgquestionsEntityLists = dailyCurrentAffairQuestionResponse.getData().get(getSelectedQuestionNumber());
                        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
                        setQuestionViewData(getSelectedQuestionNumber());
                    } catch (Exception e) {
                        if(LogFlag.bLogOn)
                            Log.d(TAG, "Exception===" + e.toString());
                    }
                    break;
                }
                return;
            case R.id.nextQnButton:
                if (LGTools.checkInternetStatus(CurrentAffairQuizActivity.this)) {
                    try {
                        // The next button is hidden on the last question, so this increment starts
                        // from an index below the last one.
                        setSelectedQuestionNumber(getSelectedQuestionNumber() + 1);
                        dailyCurrentAffairQuestionResponse.setQuestionIndex(getSelectedQuestionNumber());
                        dailyCurrentAffairQuestionResponse.getData().get(getSelectedQuestionNumber()).setVisited(EPracticeQuestionStatus.ENABLED.getCode());
                        lgquestionsEntityLists = dailyCurrentAffairQuestionResponse.getData().get(getSelectedQuestionNumber());
                        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
                        setQuestionViewData(getSelectedQuestionNumber());
                    } catch (Exception ne) {
                        if(LogFlag.bLogOn)
                            Log.d(TAG, "Exception===" + ne.toString());
                    }
                    break;
                }
                return;
            case R.id.exitButton:
                if (LGTools.checkInternetStatus(CurrentAffairQuizActivity.this)) {
                    try {
                        // The current index is saved into the response before serializing, so
                        // reopening the quiz resumes at this question.
                        dailyCurrentAffairQuestionResponse.setQuestionIndex(getSelectedQuestionNumber());
                        sharedpreferencesForCurrentAffair.edit().putString("dailyCurrentAffairQuestionResponse" + currentAffairData.getCurrentaffairsquizId(), gson.toJson(dailyCurrentAffairQuestionResponse)).apply();
                        gotoDailyCurrentAffairQuizListPage();
                    } catch (Exception ne) {
                        if(LogFlag.bLogOn)
                            Log.d(TAG, "Exception===" + ne.toString());
                    }
                    break;
                }
                return;
            case R.id.zoomButtonDirectionImage:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_zoomButtonDirection), getString(R.string.action_ButtonClick), "Direction image Zoom button clicked");
                com.lg.aiims.activity.dailycurrentaffair.CurrentAffairQuizActivity.ZoomImageDialog zoomImageDialog = new ZoomImageDialog();
                // The dialog opens only when the current question has a URL for that image.
                if (lgquestionsEntityLists != null && lgquestionsEntityLists != null && lgquestionsEntityLists.getDirectionImage() != null)
                    zoomImageDialog.showDialog(lgquestionsEntityLists.getDirectionImage());
                break;
            case R.id.zoomButtonQnImage:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_zoomButtonQuestion), getString(R.string.action_ButtonClick), "Question image Zoom button clicked");
                ZoomImageDialog zoomQnImageDialog = new ZoomImageDialog();
                if (lgquestionsEntityLists != null && lgquestionsEntityLists != null && lgquestionsEntityLists.getQuestionImageUrl() != null)
                    zoomQnImageDialog.showDialog(lgquestionsEntityLists.getQuestionImageUrl());
                break;
            case R.id.zoomButtonExplnImage:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_zoomButtonExplanation), getString(R.string.action_ButtonClick), "Explanation image Zoom button clicked");
                ZoomImageDialog zoomExplnImageDialog = new ZoomImageDialog();
                if (lgquestionsEntityLists != null && lgquestionsEntityLists != null && lgquestionsEntityLists.getExplanationImage() != null)
                    zoomExplnImageDialog.showDialog(lgquestionsEntityLists.getExplanationImage());
                break;
            default:
                break;
        }
        // Rebuilds the drawer's number list after any click that broke out of the switch, zoom
        // clicks included.
        prepareNumberList(questionNumberList);
    }

    private void setTransparentBackgroundForAllChoice() {
        txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
    }


    /**
     * As an inner class it uses the enclosing activity as its context. The dialog cannot be
     * cancelled by touch or back, so only its close button dismisses it.
     */
    public class ZoomImageDialog {
        public void showDialog(final String url) {
            final Dialog dialog = new Dialog(com.lg.aiims.activity.dailycurrentaffair.CurrentAffairQuizActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.popup_zoom_image);
            ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.closeButton);
            TouchImageView zoomImage = (TouchImageView) dialog.findViewById(R.id.zoomImage);
            // Glide loads the URL into the zoomable image view inside the dialog.
            Glide.with(com.lg.aiims.activity.dailycurrentaffair.CurrentAffairQuizActivity.this)
                    .load(url)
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
     * Builds the user's answer for the question type, writes it into the stored question together
     * with the answered and visited values and the current index, scores it, rebuilds the drawer
     * list, colors the choices and shows the explanation. Choice index 2 on a plain
     * multiple-choice question, for example, records choice C trimmed. Match-the-following leaves
     * the answer empty.
     */
    void calculateQuestionScore(int buttonIndex) {
        try {
            String userAnswer = "";
            if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode())
                userAnswer=setUserAnswerForMultipleChoice(buttonIndex, userAnswer);
            if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode()) {
                userAnswer = FBAnswer.getText().toString().trim();
            }
            if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()) {
                userAnswer = trueOrFalseValue.trim();
            }
            if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode()) {
            }
            if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_ONE_MARK.getCode()) {
                userAnswer = FBAnswer.getText().toString().trim();
            }
            if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()) {
                userAnswer=setUserAnswerForMultipleChoice(buttonIndex, userAnswer);
            }
            if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()) {
                userAnswer=setUserAnswerForMultipleChoice(buttonIndex, userAnswer);
            }
            if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode()) {
                userAnswer=setUserAnswerForMultipleChoice(buttonIndex, userAnswer);
            }
            // These writes change the shared response in place, and that response is what Back and
            // Exit serialize.
            dailyCurrentAffairQuestionResponse.getData().get(getSelectedQuestionNumber()).setUserAnswer(userAnswer);
            dailyCurrentAffairQuestionResponse.getData().get(getSelectedQuestionNumber()).setAnswered(EPracticeQuestionStatus.ENABLED.getCode());
            dailyCurrentAffairQuestionResponse.getData().get(getSelectedQuestionNumber()).setVisited(EPracticeQuestionStatus.ENABLED.getCode());
            dailyCurrentAffairQuestionResponse.setQuestionIndex(getSelectedQuestionNumber());
            // The score is only ever set to 1 on a match; a wrong or empty answer leaves the
            // stored score as it was.
            scoreCalculation(userAnswer);
            prepareResource();
            setTestQuestionNumbersListAdapterData(questionNumberList);
            // Marks the pick red and the correct choice green right away; this only affects the
            // multiple-choice types.
            setViewForCorrectAndWrongAnswer(userAnswer);
            prepareMCQAnswerExplanation();
        } catch (Exception e) {
            if(LogFlag.bLogOn)
                Log.e(TAG, "Exception=======" + e.getMessage());
        }
    }

    /**
     * An empty answer scores nothing. Text and true/false types compare with the trimmed answer,
     * while the image type compares the image URL exactly.
     */
    private void scoreCalculation(String userAnswer) {
        if (!userAnswer.isEmpty() && !userAnswer.equals("")) {
            if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()) {
                // Text choices are compared with the trimmed answer, as the user's answer was
                // trimmed when picked.
                if (lgquestionsEntityLists.getAnswer() != null && userAnswer.equals(lgquestionsEntityLists.getAnswer().trim()))
                    dailyCurrentAffairQuestionResponse.getData().get(getSelectedQuestionNumber()).setScore(1);
            } else if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                if (userAnswer.equals(lgquestionsEntityLists.getAnswerImageUrl()))
                    dailyCurrentAffairQuestionResponse.getData().get(getSelectedQuestionNumber()).setScore(1);
            }
        }
    }

    /**
     * Everything is hidden first, so a question without an explanation shows none. The text is
     * shown unless it matches one of the four "no explanation" strings. A non-empty explanation
     * image always shows the part, together with the zoom button, even when the text is one of
     * those strings.
     */
    private void prepareMCQAnswerExplanation() {
        answerExplanationMCQPart.setVisibility(View.GONE);
        answerExplanationMCQ.setVisibility(View.GONE);
        zoomButtonExplnImage.setVisibility(View.GONE);
        if (lgquestionsEntityLists.getExplanation() != null && !lgquestionsEntityLists.getExplanation().isEmpty() && !(getResources().getString(R.string.no_explanation).equals(lgquestionsEntityLists.getExplanation().trim())) && !(getResources().getString(R.string.no_explanation1).equals(lgquestionsEntityLists.getExplanation().trim())) && !(getResources().getString(R.string.no_explanation2).equals(lgquestionsEntityLists.getExplanation().trim())) && !(getResources().getString(R.string.no_explanation3).equals(lgquestionsEntityLists.getExplanation().trim()))) {
            answerExplanationMCQ.setText("<b>Solution:</b> \n\n" + lgquestionsEntityLists.getExplanation());
            answerExplanationMCQPart.setVisibility(View.VISIBLE);
        }
        if (lgquestionsEntityLists.getExplanationImage() != null && !lgquestionsEntityLists.getExplanationImage().isEmpty()) {
            // A null explanation text passes an empty string, so only the image is rendered.
            answerExplanationMCQ.setExplanationWithImage(lgquestionsEntityLists.getExplanation() == null ? "" : "<b>Solution:</b> \n\n" + lgquestionsEntityLists.getExplanation(), lgquestionsEntityLists.getExplanationImage());
            answerExplanationMCQPart.setVisibility(View.VISIBLE);
            zoomButtonExplnImage.setVisibility(View.VISIBLE);
        } else {
            zoomButtonExplnImage.setVisibility(View.GONE);
        }
    }

    /**
     * True for any of the three syllogism type ids, which are handled like plain multiple-choice
     * questions everywhere.
     */
    private boolean isSyllogismQuestion() {
        return lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode();
    }

    /**
     * Maps a choice index to the answer value: 0 to 4 select choices A to E, as trimmed text for
     * text types and as the image URL for the image type. A null or blank choice E gives "", index
     * 5 gives "", and any other index returns the incoming value.
     */
    private String setUserAnswerForMultipleChoice(int buttonIndex, String userAnswer) {
        switch (buttonIndex) {
            case 0:
                if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getChoiceA().trim();
                } else if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = lgquestionsEntityLists.getChoiceAImageUrl();
                }
                break;
            case 1:
                if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getChoiceB().trim();
                } else if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = lgquestionsEntityLists.getChoiceBImageUrl();
                }
                break;
            case 2:
                if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getChoiceC().trim();
                } else if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = lgquestionsEntityLists.getChoiceCImageUrl();
                }
                break;
            case 3:
                if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getChoiceD().trim();
                } else if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = lgquestionsEntityLists.getChoiceDImageUrl();
                }
                break;
            case 4:
                if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() || lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() || isSyllogismQuestion()) {
                    userAnswer = lgquestionsEntityLists.getChoiceE() == null ? "" : lgquestionsEntityLists.getChoiceE().trim().isEmpty() ? "" : lgquestionsEntityLists.getChoiceE().trim();
                } else if (lgquestionsEntityLists.getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = lgquestionsEntityLists.getChoiceEImageUrl() == null ? "" : lgquestionsEntityLists.getChoiceEImageUrl().trim().isEmpty() ? "" : lgquestionsEntityLists.getChoiceEImageUrl();
                }
                break;
            case 5:
                userAnswer = "";
                break;
            default:
                break;
        }
        // The final trim also applies to image URLs, so the returned answer is trimmed for every
        // type.
        return userAnswer.trim();
    }
}
