/*
 * Shows a user's bookmarked practice questions for one subject, one question at a time. After the
 * views are injected, it reads the active user and the subject from JSON intent extras and fetches
 * the questions on a background thread. It then switches to the UI thread to show the card for the
 * first question's type and fill it in. Every method reads the current question through the static
 * selectedQuestionNumber; previous and next change that index and then re-run the visibility and
 * data setup. Tapping a multiple-choice option records the answer in testUserAnswerList, locks the
 * choices, colours the chosen and correct options and shows the explanation; revisiting that
 * question replays this from the list.
 */
package com.lg.aiims.activity.practice;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.OnNetworkChangeListener;
import com.lg.aiims.libraries.tools.statusenums.EQuestionType;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.libraries.utils.MathJaxWebView;
import com.lg.aiims.libraries.utils.OnSwipeTouchListener;
import com.lg.aiims.libraries.utils.TouchImageView;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.practice.analytics.PracticeBookMarkedQuestionsRequest;
import com.lg.aiims.pojos.response.TestUserAnswer;
import com.lg.aiims.pojos.response.practice.analytics.BookMarkedSubjectData;
import com.lg.aiims.pojos.response.practice.analytics.PracticeBookMarkedQuestionsResponse;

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
 * AndroidAnnotations binds this activity to its layout and runs it fullscreen. Network changes
 * arrive through onChange, and the clicks registered in setClickListeners arrive through onClick.
 * The six choice views do not use onClick; they use the touch listeners set in clicksForAllViews.
 */
@EActivity(R.layout.activity_practice_bm_view)
@Fullscreen
public class BookMarkViewActivity extends AnimationActivity implements OnNetworkChangeListener, View.OnClickListener {
    /**
     * Used as the log tag for the exceptions caught in onClick, which are logged only while
     * LogFlag.bLogOn is set.
     */
    static final String TAG = BookMarkViewActivity.class.getName();
    /*Creating an object of LGAnalyticsTools for tracking Event in Google Analytic.*/
    @Bean
    LGAnalyticsTools lgAnalyticsTools;
    /*Adapter class for questions list*/
    static RecyclerView.Adapter questionViewAdapter;
    @ViewById(R.id.contentLayout)
    RelativeLayout contentLayout;
    @ViewById(R.id.ViewQuestionButton)
    Button ViewQuestionButton;
    @ViewById(R.id.previousQuestionButton)
    Button previousQuestionButton;
    @ViewById(R.id.nextQuestionButton)
    Button nextQuestionButton;
    @ViewById(R.id.quizConclusion)
    MathJaxWebView quizConclusion;
    @ViewById(R.id.quizDirection)
    MathJaxWebView quizDirection;
    @ViewById(R.id.answerExplanationMCQ)
    MathJaxWebView answerExplanationMCQ;
    /**
     * Container for the multiple-choice explanation; the explanation methods toggle
     * answerExplanationMCQ and the zoom button rather than this container.
     */
    @ViewById(R.id.answerExplanationMCQPart)
    RelativeLayout answerExplanationMCQPart;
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
    /**
     * Card that wraps choice E; it is hidden together with txtChoiceE whenever a question has no
     * fifth choice, so four-option questions show no empty card.
     */
    @ViewById(R.id.txtChoiceEPart)
    CardView txtChoiceEPart;
    @ViewById(R.id.txtS_Answer)
    Spinner txtS_Answer;
    @ViewById(R.id.txtT_Answer)
    Spinner txtT_Answer;
    @ViewById(R.id.txtF_Answer)
    Spinner txtF_Answer;
    @ViewById(R.id.txtFo_Answer)
    Spinner txtFo_Answer;
    /**
     * The whole previous/next bar; setQuestionViewData hides it when the list holds a single
     * question.
     */
    @ViewById(R.id.previousNextButtonPart)
    LinearLayout previousNextButtonPart;
    @ViewById(R.id.quizStatement)
    MathJaxWebView quizStatement;
    @ViewById(R.id.txtS_Question)
    MathJaxWebView txtS_Question;
    @ViewById(R.id.txtT_Question)
    MathJaxWebView txtT_Question;
    @ViewById(R.id.txtF_Question)
    MathJaxWebView txtF_Question;
    @ViewById(R.id.txtT_Question)
    MathJaxWebView txtFo_Question;
    @ViewById(R.id.txtFi_Question)
    MathJaxWebView txtFi_Question;
    @ViewById(R.id.txtFi_Question_No)
    TextView txtFi_Question_No;
    @ViewById(R.id.txtFi_Answer_No)
    TextView txtFi_Answer_No;
    /**
     * Made visible once in InitViews; bookMarkMCQ inside it is hidden again for each
     * multiple-choice question.
     */
    @ViewById(R.id.mcqBookMarkPart)
    LinearLayout mcqBookMarkPart;
    @ViewById(R.id.mFContentLayout)
    RelativeLayout mFContentLayout;
    @ViewById(R.id.FBAnswer)
    EditText FBAnswer;
    @ViewById(R.id.fillInTheBlanksQuizPart)
    RelativeLayout fillInTheBlanksQuizPart;
    @ViewById(R.id.PassageQuizPart)
    RelativeLayout PassageQuizPart;
    /**
     * Bound to the same layout id as PassageQuizPart; this lower-case field is the one the
     * visibility methods switch on and off.
     */
    @ViewById(R.id.PassageQuizPart)
    RelativeLayout passageQuizPart;
    @ViewById(R.id.questionQuestionPQ)
    TextView questionQuestionPQ;
    /**
     * Shows the 1-based position and the total, for example "3/ 7" for index 2 of 7 questions.
     */
    @ViewById(R.id.questionCount)
    TextView questionCount;
    @ViewById(R.id.readPassageButton)
    Button readPassageButton;
    @ViewById(R.id.passageLayoutPQ)
    RelativeLayout passageLayoutPQ;
    @ViewById(R.id.txtPassagePQ)
    TextView txtPassagePQ;
    @ViewById(R.id.questionLayoutPQ)
    RelativeLayout questionLayoutPQ;
    @ViewById(R.id.nextButtonFB)
    Button nextButtonFB;
    /**
     * Receives the subject title after the fetch; the support action bar's own title is blanked in
     * InitViews so only this view shows a title.
     */
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.quizQuestion)
    MathJaxWebView quizQuestion;
    /**
     * Scrolled back to the top by setVisibilityOfView each time the user moves to another
     * question.
     */
    @ViewById(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Passed to LGTools.setSnackbarElements as the view that snackbars attach to.
     */
    @ViewById(R.id.quizmainlayout)
    LinearLayout quizmainlayout;
    @ViewById(R.id.quizQuestionTF)
    MathJaxWebView quizQuestionTF;
    @ViewById(R.id.figure)
    ImageView figure;
    /**
     * Registered with this activity as click listener, but onClick has no case for its id, and
     * setMultipleChoiceQuestionView hides it for every multiple-choice question.
     */
    @ViewById(R.id.bookMarkMCQ)
    ImageButton bookMarkMCQ;
    /**
     * The tappable next area; setQuestionViewData hides it on the last question so the index
     * cannot pass the end of the data array.
     */
    @ViewById(R.id.nextQnLayout)
    RelativeLayout nextQnLayout;
    /**
     * The tappable previous area; hidden on the first question so the index cannot go below zero.
     */
    @ViewById(R.id.previousQnLayout)
    LinearLayout previousQnLayout;
    @ViewById(R.id.figureFB)
    ImageView figureFB;
    @ViewById(R.id.quizQuestionFB)
    MathJaxWebView quizQuestionFB;
    @ViewById(R.id.figureLayout)
    LinearLayout figureLayout;
    @ViewById(R.id.figureLayoutFB)
    RelativeLayout figureLayoutFB;
    /**
     * The multiple-choice card, which is also used for the three syllogism question types.
     */
    @ViewById(R.id.MultipleChoiceQuizPart)
    RelativeLayout multipleChoiceQuizPart;
    @ViewById(R.id.matchTheFollowingQuizPart)
    RelativeLayout matchTheFollowingQuizPart;
    @ViewById(R.id.trueOrFalseQuizPart)
    RelativeLayout trueOrFalseQuizPart;
    @ViewById(R.id.trueOrFalseContentLayout)
    RelativeLayout trueOrFalseContentLayout;
    @ViewById(R.id.trueButton)
    Button trueButton;
    @ViewById(R.id.falseButton)
    Button falseButton;
    @ViewById(R.id.skipButtonTF)
    Button skipButtonTF;
    @ViewById(R.id.figureLayoutTF)
    RelativeLayout figureLayoutTF;
    @ViewById(R.id.fBContentLayout)
    RelativeLayout fBContentLayout;
    @ViewById(R.id.figureTF)
    ImageView figureTF;
    @ViewById(R.id.quizHintMC)
    ImageButton quizHintMC;
    @ViewById(R.id.quizHintFB)
    ImageButton quizHintFB;
    @ViewById(R.id.quizHintTF)
    ImageButton quizHintTF;
    /**
     * Shown only when the current question has an explanation image; its click opens that image in
     * ZoomImageDialog.
     */
    @ViewById(R.id.zoomButtonExplnImage)
    ImageButton zoomButtonExplnImage;
    @ViewById(R.id.zoomButtonQnImage)
    ImageButton zoomButtonQnImage;
    @ViewById(R.id.zoomButtonDirectionImage)
    ImageButton zoomButtonDirectionImage;
    @ViewById(R.id.figureLayoutForImageQuiz)
    RelativeLayout figureLayoutForImageQuiz;
    /**
     * Installed as the support action bar in InitViews so that the home arrow reaches
     * onOptionsItemSelected.
     */
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    /**
     * Built in InitViews and used only to turn activeUser back into JSON when leaving for the
     * analytics screen.
     */
    Gson gson;
    /**
     * Parsed from the "ActiveUser" extra; its user id goes into the question request and the whole
     * object is passed on when leaving.
     */
    LGActiveUser activeUser;
    /**
     * Parsed from the "BookMarkedSubjectData" extra; it supplies the subject ids for the request
     * and the toolbar title, and fetchingBMQuestionProcessFinish reads its subject in both
     * branches.
     */
    BookMarkedSubjectData bookMarkedSubjectData;
    /**
     * Null until the background fetch finishes; the fetch writes it and UI-thread code reads it.
     * Its getData() array is indexed with selectedQuestionNumber everywhere in this class.
     */
    PracticeBookMarkedQuestionsResponse practiceBookMarkedQuestionsResponse;
    /**
     * Answers given in this screen, at most one entry per question id as kept by
     * prepareAnsweredList; it is created fresh in InitViews, so answers last only as long as this
     * activity instance.
     */
    List<TestUserAnswer> testUserAnswerList;
    /**
     * Holds the label text of the last tapped true/false button and is reset to empty each time a
     * true/false question is shown.
     */
    String trueOrFalseValue;
    /*Layout manager for questions list*/
    static RecyclerView.LayoutManager questionViewLayoutManager;


    /**
     * Zero-based index into practiceBookMarkedQuestionsResponse.getData() for the question on
     * screen. Because it is static, one value is shared by all instances of this activity, which
     * is why InitViews resets it.
     */
    static int selectedQuestionNumber;


    /*Getter and setter for the selected question (Current Question)*/
    public static int getSelectedQuestionNumber() {
        return selectedQuestionNumber;
    }

    /**
     * Performs no bounds check; the previous and next handlers in onClick test the ends of the
     * list before they step the index by one.
     */
    public static void setSelectedQuestionNumber(int selectedQuestionNumber) {
        BookMarkViewActivity.selectedQuestionNumber = selectedQuestionNumber;
    }

    /**
     * Runs once after view injection. The fetch is started asynchronously, so clicksForAllViews
     * attaches the choice listeners before any question data exists; those listeners read the data
     * only when they are tapped.
     */
    @AfterViews
    protected void InitViews() {
        /*Creating object for GSON*/
        gson = new GsonBuilder().create();
        // Gives LGTools the root layout and this activity so that its snackbars have a view to
        // attach to.
        LGTools.setSnackbarElements(quizmainlayout, this);
        /*Set the screen always on*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /*Getting the calling activity data from intent */
        Intent CallingIntent = getIntent();
        // Both extras arrive as JSON strings and are turned into objects by LGRestTools.
        String activeUserString = CallingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
        String bookMarkedSubjectDataGet = CallingIntent.getStringExtra("BookMarkedSubjectData");
        bookMarkedSubjectData = LGRestTools.getInstance().getBookMarkedSubjectDataData(bookMarkedSubjectDataGet);
        /* Initializing the Toolbar */
        setSupportActionBar(toolbar);
        /*Making Back arrow in the Toolbar*/
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty action-bar title keeps the default label from showing next to the custom
        // toolBarTitle view.
        getSupportActionBar().setTitle("");
        /*Initializing the answered list */
        testUserAnswerList = new ArrayList<>();

        // Routes the bookmark, navigation and zoom views to onClick; the choice views are wired
        // separately in clicksForAllViews.
        setClickListeners();
        /*Set the visibility of bookmark part to VISIBLE*/
        mcqBookMarkPart.setVisibility(VISIBLE);
        // Needed because the index is static: an earlier instance could leave it at 4, and a new
        // list of 3 questions would then be read out of bounds.
        setSelectedQuestionNumber(0);
        /*Show Progress Layout*/
        LGTools.StartProgressHUD(BookMarkViewActivity.this, getString(R.string.fetching_bookmark_questions));
        /*Call to get the BM questions list from server */
        callFetchingBMQuestionApi(setBMQuestionRequest());

        // Attaches the touch listeners for the five choices; they stay in place for every
        // question, since the same views are reused.
        clicksForAllViews();
    }

    /*This method adds or replaces the answer of the current question in the answered list*/
    private void prepareAnsweredList(String userAnswer) {
        // Inserts or replaces the answer for the current question, keyed by question id. For
        // example, with {id 12, "x"} already stored, answering question 12 with "y" replaces that
        // entry in place and the size stays the same, while answering question 15 appends a new
        // entry.
        TestUserAnswer testUserAnswer = new TestUserAnswer();
        // Records whether any stored entry had the current question's id; if none did, the answer
        // is appended after the loop.
        Boolean match = false;
        for (int i = 0; i < testUserAnswerList.size(); i++) {
            if (testUserAnswerList.get(i).getQuestionId() == practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestionId()) {
                match = true;
                testUserAnswer.setQuestionId(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestionId());
                // The answer is stored trimmed; setCorrectAnswerAndWrngAnswerBG trims both sides
                // again when it compares.
                testUserAnswer.setUserAnswer(userAnswer.trim());
                testUserAnswerList.set(i, testUserAnswer);
            }
        }
        if (!match) {
            testUserAnswer.setQuestionId(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestionId());
            testUserAnswer.setUserAnswer(userAnswer.trim());
            testUserAnswerList.add(testUserAnswer);
        }
    }

    /**
     * Each of the five choices runs the same steps in the same order: report an analytics event,
     * lock all choices, record the tapped choice, colour the choices, then prepare the
     * explanation. Plain and direction multiple-choice questions record the choice text; image
     * multiple-choice records the choice's image URL. For the syllogism types neither branch
     * matches, so nothing is recorded, yet the choices are still locked and the explanation is
     * still shown.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void clicksForAllViews() {
        /*View click for MCQ question*/
        txtChoiceA.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                // Lets OnSwipeTouchListener run its own click handling before this screen reacts.
                super.onClick();
                lgAnalyticsTools.reportEvents(BookMarkViewActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice A button clicked");
                // Locking happens first. Android passes touches to an OnTouchListener only while
                // the view is enabled, so further taps on any choice of this question are ignored.
                setChoiceSelectionEnabled(false);
                // The type picks which field identifies the tapped choice: its text for plain and
                // direction questions, its image URL for image questions.
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {
                    prepareAnsweredList(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceA().trim());
                    setViewForCorrectAndWrongAnswer(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceA());
                } else if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    prepareAnsweredList(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceAImageUrl().trim());
                    setViewForCorrectAndWrongAnswer(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceAImageUrl());
                }
                // setViewForCorrectAndWrongAnswer has already prepared the explanation with the
                // R.string.solution label. This second call runs last, so its "<b>Solution:</b>"
                // label is the one left in the view after a tap.
                prepareMCQAnswerExplanation(getSelectedQuestionNumber());
            }
        });

        // Same steps as choice A, using choice B's text or image URL.
        txtChoiceB.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(BookMarkViewActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice B button clicked");
                setChoiceSelectionEnabled(false);
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {
                    prepareAnsweredList(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceB().trim());
                    setViewForCorrectAndWrongAnswer(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceB());
                } else if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    prepareAnsweredList(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceBImageUrl().trim());
                    setViewForCorrectAndWrongAnswer(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceBImageUrl());
                }
                prepareMCQAnswerExplanation(getSelectedQuestionNumber());
            }
        });
        // Same steps as choice A, using choice C's text or image URL.
        txtChoiceC.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(BookMarkViewActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice C button clicked");
                setChoiceSelectionEnabled(false);
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {
                    prepareAnsweredList(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceC().trim());
                    setViewForCorrectAndWrongAnswer(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceC());
                } else if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    prepareAnsweredList(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceCImageUrl().trim());
                    setViewForCorrectAndWrongAnswer(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceCImageUrl());
                }
                prepareMCQAnswerExplanation(getSelectedQuestionNumber());
            }
        });

        // Same steps as choice A, using choice D's text or image URL.
        txtChoiceD.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(BookMarkViewActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice D button clicked");
                setChoiceSelectionEnabled(false);
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {
                    prepareAnsweredList(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceD().trim());
                    setViewForCorrectAndWrongAnswer(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceD());
                } else if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    prepareAnsweredList(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceDImageUrl().trim());
                    setViewForCorrectAndWrongAnswer(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceDImageUrl());
                }
                prepareMCQAnswerExplanation(getSelectedQuestionNumber());
            }
        });
        // Same steps as choice A, using choice E's text or image URL.
        txtChoiceE.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onClick() {
                super.onClick();
                lgAnalyticsTools.reportEvents(BookMarkViewActivity.this, getString(R.string.event_answerChoice), getString(R.string.action_ButtonClick), "Choice E button clicked");
                setChoiceSelectionEnabled(false);
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {
                    prepareAnsweredList(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceE().trim());
                    setViewForCorrectAndWrongAnswer(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceE());
                } else if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    prepareAnsweredList(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceEImageUrl().trim());
                    setViewForCorrectAndWrongAnswer(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceEImageUrl());
                }
                prepareMCQAnswerExplanation(getSelectedQuestionNumber());
            }
        });

    }

    /*Method going to set all explanation for MCQ question */
    private void prepareMCQAnswerExplanation(int questionIndex) {
        // Reads the question at getSelectedQuestionNumber(), which is the same index every caller
        // passes in. Both views are hidden first so that an explanation or zoom button from an
        // earlier question does not remain.
        answerExplanationMCQ.setVisibility(GONE);
        zoomButtonExplnImage.setVisibility(GONE);
        // Text is used only when it is non-null, non-empty and, after trimming, not equal to any
        // of the four no_explanation resource strings that stand for a missing solution.
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation() != null &&
                !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().isEmpty() &&
                !getResources().getString(R.string.no_explanation).equals(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().trim())
                && !getResources().getString(R.string.no_explanation1).equals(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().trim())
                && !getResources().getString(R.string.no_explanation2).equals(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().trim())
                && !getResources().getString(R.string.no_explanation3).equals(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().trim())) {
            // The label is written as HTML bold because MathJaxWebView renders the text as markup.
            answerExplanationMCQ.setText("<b>Solution:</b> \n\n" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().trim());
        }
        // This branch tests only the image. When an image exists, the explanation text is passed
        // again even if it matched a no_explanation string; a null explanation becomes an empty
        // text.
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanationImage() != null &&
                !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanationImage().isEmpty()) {
            answerExplanationMCQ.setExplanationWithImage(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation() == null ? "" : "<b>Solution:</b> \n\n" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().trim(),
                    practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanationImage());
            // The zoom button appears only here, so ZoomImageDialog is opened only for questions
            // that have an explanation image.
            zoomButtonExplnImage.setVisibility(VISIBLE);
        } else {
            zoomButtonExplnImage.setVisibility(GONE);
        }

    }

    /**
     * All six views share this activity's onClick, which tells them apart with a switch on the
     * view id.
     */
    private void setClickListeners() {
        bookMarkMCQ.setOnClickListener(this);
        previousQnLayout.setOnClickListener(this);
        nextQnLayout.setOnClickListener(this);
        zoomButtonExplnImage.setOnClickListener(this);
        zoomButtonQnImage.setOnClickListener(this);
        zoomButtonDirectionImage.setOnClickListener(this);
    }

    /**
     * When bookMarkedSubjectData is null or its count is zero, the request is returned with no ids
     * set. Otherwise it copies the subject's state, language, grade and subject ids and the user
     * id. activeUser is dereferenced only inside that guard.
     */
    private PracticeBookMarkedQuestionsRequest setBMQuestionRequest() {
        PracticeBookMarkedQuestionsRequest practiceBookMarkedQuestionsRequest = new PracticeBookMarkedQuestionsRequest();
        if (bookMarkedSubjectData != null && bookMarkedSubjectData.getCount() != 0) {
            practiceBookMarkedQuestionsRequest.setStateId(bookMarkedSubjectData.getSubject().getStateId());
            practiceBookMarkedQuestionsRequest.setLanguageId(bookMarkedSubjectData.getSubject().getLanguageId());
            practiceBookMarkedQuestionsRequest.setGradeId(bookMarkedSubjectData.getSubject().getGradeId());
            practiceBookMarkedQuestionsRequest.setSubjectId(bookMarkedSubjectData.getSubject().getSubjectId());
            practiceBookMarkedQuestionsRequest.setUserId(activeUser.getUserId());
        }
        return practiceBookMarkedQuestionsRequest;
    }


    @Background
    public void callFetchingBMQuestionApi(PracticeBookMarkedQuestionsRequest practiceBookMarkedQuestionsRequest) {
        LGRestClient lgRestClient = new LGRestClient();
        /*Hitting the URL of library passing data and getting the Reponse in terms of Paractice BookMark Questions*/
        lgRestClient.getPracticeBookMarkedQuestionsPrams(practiceBookMarkedQuestionsRequest);
        // The response can be null, for example when the call fails;
        // fetchingBMQuestionProcessFinish checks for that before it renders anything.
        practiceBookMarkedQuestionsResponse = lgRestClient.getPracticeBookMarkedQuestionsResponse();
        fetchingBMQuestionProcessFinish();
    }

    @UiThread
    void fetchingBMQuestionProcessFinish() {
        LGTools.StopProgressHUD();

        if (practiceBookMarkedQuestionsResponse != null && practiceBookMarkedQuestionsResponse.getData() != null)
        {toolBarTitle.setText(bookMarkedSubjectData.getSubject().getTitle() == null ? "" : (""+bookMarkedSubjectData.getSubject().getTitle()));
            /*Setting the visibility of different Question Type CARD*/
            setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
            /*Setting the selected Question information in the view*/
            setQuestionViewData(getSelectedQuestionNumber());
        }
        else
        {
            // A null subject title is shown as an empty string; otherwise the title is
            // concatenated onto "" to produce the text.
            toolBarTitle.setText(bookMarkedSubjectData.getSubject().getTitle() == null ? "" : (""+bookMarkedSubjectData.getSubject().getTitle()));
        }

    }
    /**
     * Does not call super, so the back key always leads to the analytics screen through
     * gotoPracticeAnalytics.
     */
    @Override
    public void onBackPressed() {
        gotoPracticeAnalytics();
    }
    /*To handle the Toolbar back arrow click*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow reports an analytics event and then takes the same path as the back key;
        // every other menu item is passed to super, whose result is returned.
        boolean bResult = true;
        int iMenuId = item.getItemId();
        switch (iMenuId) {
            case android.R.id.home://When-Click-In-ToolBar-BackArrow
                /*Sending event for Google analytic*/
                lgAnalyticsTools.reportEvents(BookMarkViewActivity.this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
                onBackPressed();
                break;
            default:
                bResult = super.onOptionsItemSelected(item);
        }
        return bResult;
    }

    /**
     * Opens the AndroidAnnotations-generated analytics activity and passes the user back as JSON
     * under the same "ActiveUser" key this screen reads.
     */
    private void gotoPracticeAnalytics() {
        Intent intent = new Intent(BookMarkViewActivity.this, PracticeAnalyticsActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        // finish() is called before startActivity, but both take effect only after this method
        // returns, so the intent still launches and this screen is removed from the back stack.
        finish();
        startActivity(intent);
    }

    /*When internet connection changes*/
    @Override
    public void onChange(String status) {
        // Shows the status text passed in by the network listener as a toast.
        LGTools.getInstance();
        LGTools.showToast(status);
    }

    /**
     * A progress HUD is shown and then dismissed after a fixed 1000 ms, whatever the rendering
     * below does. The method then sets up the navigation controls and passes the question to the
     * renderer for its type.
     */
    private void setQuestionViewData(final int questionIndex) {
        LGTools.StartProgressHUD(BookMarkViewActivity.this, getString(R.string.setting_up_view));
        // A Handler built with no arguments binds to the calling thread's looper, which is the
        // main thread here, so the delayed dismissal runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //stop Progress HUD
                LGTools.StopProgressHUD();
            }
        }, 1000);
        // With 5 questions: index 0 hides previous and shows next, index 4 shows previous and
        // hides next, and index 2 shows both. With a single question the whole bar is hidden
        // instead.
        if (1 < practiceBookMarkedQuestionsResponse.getData().length) {
            if (getSelectedQuestionNumber() != 0) {
                if (getSelectedQuestionNumber() == practiceBookMarkedQuestionsResponse.getData().length - 1) {
                    nextQnLayout.setVisibility(GONE);
                    previousQnLayout.setVisibility(VISIBLE);
                } else {
                    nextQnLayout.setVisibility(VISIBLE);
                    previousQnLayout.setVisibility(VISIBLE);
                }
            } else {
                previousQnLayout.setVisibility(GONE);
                nextQnLayout.setVisibility(VISIBLE);
            }
        } else {
            previousNextButtonPart.setVisibility(GONE);
        }
        /*Setting the Question details given in the TextView*/
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()
                || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()
                || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()
                || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()
                || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode()) {
            // Plain, image and direction multiple-choice questions and the three syllogism types
            // all share the multiple-choice renderer.
            setMultipleChoiceQuestionView(questionIndex);
        }

        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode()) {
            setFillInTheBlanksQuestionView(questionIndex);
        }

        // Shows the true/false question text and image and rebinds the two answer buttons.
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()) {
            setTrueOrFalseQuestionView(questionIndex);
        }

        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode()) {
            setMatchTheFollowingQuestionView(questionIndex);
        }

        // One-mark questions go to the same renderer as fill-in-the-blanks, just as
        // setVisibilityOfQuestionTypeView gives them the same card.
        if(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_ONE_MARK.getCode()){
            setFillInTheBlanksQuestionView(questionIndex);
        }
    }

    /**
     * Picks the card for the current question's type. The checks are independent, but a question
     * matches at most one of them. A type that none of the checks lists leaves every card as the
     * previous question left it.
     */
    private void setVisibilityOfQuestionTypeView(final int questionIndex) {
        /*Setting initial visibility of cards*/

        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
                practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode() ||
                practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }

        // Fill-in-the-blanks shows only its own card and also hides the multiple-choice and
        // match-the-following content layouts.
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode()) {
            multipleChoiceQuizPart.setVisibility(GONE);
            passageQuizPart.setVisibility(GONE);
            fillInTheBlanksQuizPart.setVisibility(VISIBLE);
            matchTheFollowingQuizPart.setVisibility(GONE);
            trueOrFalseQuizPart.setVisibility(GONE);
            contentLayout.setVisibility(GONE);
            mFContentLayout.setVisibility(GONE);
        }

        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()) {
            multipleChoiceQuizPart.setVisibility(GONE);
            passageQuizPart.setVisibility(GONE);
            fillInTheBlanksQuizPart.setVisibility(GONE);
            matchTheFollowingQuizPart.setVisibility(GONE);
            trueOrFalseQuizPart.setVisibility(VISIBLE);
            contentLayout.setVisibility(GONE);
            mFContentLayout.setVisibility(GONE);
        }

        // This branch hides fBContentLayout, whereas the fill-in, true/false and one-mark branches
        // hide mFContentLayout.
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode()) {
            multipleChoiceQuizPart.setVisibility(GONE);
            passageQuizPart.setVisibility(GONE);
            fillInTheBlanksQuizPart.setVisibility(GONE);
            matchTheFollowingQuizPart.setVisibility(VISIBLE);
            trueOrFalseQuizPart.setVisibility(GONE);
            contentLayout.setVisibility(GONE);
            fBContentLayout.setVisibility(GONE);
        }

        // One-mark questions use the fill-in-the-blanks card and hide the same layouts as that
        // branch.
        if(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_ONE_MARK.getCode()){
            multipleChoiceQuizPart.setVisibility(GONE);
            passageQuizPart.setVisibility(GONE);
            fillInTheBlanksQuizPart.setVisibility(VISIBLE);
            matchTheFollowingQuizPart.setVisibility(GONE);
            trueOrFalseQuizPart.setVisibility(GONE);
            contentLayout.setVisibility(GONE);
            mFContentLayout.setVisibility(GONE);
        }

        // Each syllogism type uses the multiple-choice card, the same as the three multiple-choice
        // types checked first.
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }

        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }

        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode()) {
            viewVisibilityForAllTypeOfMultipleChoice();
        }
    }

    /*Setting transparent background for all the choice view*/
    private void setTransparentBackgroundForAllChoice() {
        //Setting the quiz buttons with transparent BG
        txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
    }

    /**
     * The five choice views are reused for every question, so their highlight colours are reset
     * first. If testUserAnswerList holds this question's id, the choices are locked and the
     * earlier colouring and explanation are replayed; otherwise the choices are unlocked. The
     * counter then shows position/total (index 2 of 7 gives "3/ 7"), and the question block and
     * choice texts are built.
     */
    private void setMultipleChoiceQuestionView(final int questionIndex) {
        /*Setting all the choice button with transparent background */
        setTransparentBackgroundForAllChoice();
        // Set when an earlier answer for this question exists; if it stays false, the choices are
        // re-enabled after the loop.
        Boolean match = false;

        for (int j = 0; j < testUserAnswerList.size(); j++) {
            if (testUserAnswerList.get(j).getQuestionId() == practiceBookMarkedQuestionsResponse.getData()[questionIndex].getQuestionId()) {
                match = true;
                setChoiceSelectionEnabled(false);
                // Replays the colouring from the stored answer, which also prepares the
                // explanation through the no-argument prepareMCQAnswerExplanation.
                setViewForCorrectAndWrongAnswer(testUserAnswerList.get(j).getUserAnswer());
            }
        }
        // Needed because the previous question may have left the choices locked after it was
        // answered.
        if (!match) {
            setChoiceSelectionEnabled(true);
        }
        /*Getting the Current Question Number*/
        questionCount.setText((getSelectedQuestionNumber() + 1) + "/ " + practiceBookMarkedQuestionsResponse.getData().length);
        // Each part stays empty unless the question supplies it, so setTextInQuestionBlock gets
        // empty strings for missing parts and they add nothing to the block.
        String direction = "";
        String directionImage = "";
        String statement = "";
        String conclusion = "";
        String question = "";
        String questionImage = "";
        /*Building the parts of the question block*/
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getDirection() != null && !"".equals(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getDirection().trim())) {
            // Each text part is its localized heading, a newline and the trimmed text, for example
            // getString(R.string.direction) + "\n" + "Read the table".
            direction = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getDirection() == null ? "" : getString(R.string.direction) + "\n" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getDirection().trim();
        }
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getDirectionImage() != null
                && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getDirectionImage().isEmpty()) {
            // Images are passed in as HTML img tags at half width and height, built from the image
            // URL exactly as received.
            directionImage = "<img style=\"width:50%;height: 50%;\" src=\"" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getDirectionImage() + "\">";
        }
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getStatement() != null && !"".equals(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getStatement().trim())) {
            // Statement, conclusion and question each start with a newline so they sit below the
            // part before them. Unlike the other parts, the question text is not trimmed.
            statement = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getStatement() == null ? "" : "\n" + getString(R.string.statement) + "\n" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getStatement().trim();
        }
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getConclusion() != null && !"".equals(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getConclusion().trim())) {
            conclusion = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getConclusion() == null ? "" : "\n" + getString(R.string.conclusion) + "\n" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getConclusion().trim();
        }
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestion() != null && !"".equals(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestion().trim())) {
            question = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestion() == null ? "" : "\n" + getString(R.string.question) + "\n" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestion();
        }
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestionImageUrl() != null && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestionImageUrl().isEmpty()) {
            questionImage = "<img style=\"width:50%;height: 50%;\" src=\"" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestionImageUrl() + "\">";
        }
        // The whole question block goes into quizDirection; this renderer does not fill
        // quizQuestion, quizStatement or quizConclusion.
        quizDirection.setTextInQuestionBlock(direction, directionImage, statement, conclusion, question, questionImage);
        setVisibilityOfChoiceButton();
        // The bookmark button is hidden for every question this renderer shows.
        bookMarkMCQ.setVisibility(GONE);
    }

    /**
     * Same tests as the overload that takes an index, but the label comes from R.string.solution.
     * It runs at the end of setViewForCorrectAndWrongAnswer, so its label is what appears when an
     * answered question is revisited.
     */
    private void prepareMCQAnswerExplanation() {
        answerExplanationMCQ.setVisibility(GONE);
        zoomButtonExplnImage.setVisibility(GONE);
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation() != null &&
                !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().isEmpty() &&
                (!getResources().getString(R.string.no_explanation).equals(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().trim())
                        && !getResources().getString(R.string.no_explanation1).equals(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().trim())
                        && !getResources().getString(R.string.no_explanation2).equals(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().trim())
                        && !getResources().getString(R.string.no_explanation3).equals(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().trim()))) {
            answerExplanationMCQ.setText(getString(R.string.solution) + "\n\n" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().trim());
        } else {
            answerExplanationMCQ.setVisibility(GONE);
        }
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanationImage() != null &&
                !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanationImage().isEmpty()) {
            // A null explanation gives an empty text next to the image; otherwise the text is the
            // trimmed explanation after the localized label.
            answerExplanationMCQ.setExplanationWithImage(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation() == null ?
                            "" : getString(R.string.solution) + "\n\n" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanation().trim(),
                    practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanationImage());
            zoomButtonExplnImage.setVisibility(VISIBLE);
        } else {
            zoomButtonExplnImage.setVisibility(GONE);
        }
    }

    /**
     * Fills the five choice views for the current question. Image multiple-choice questions get
     * img tags from the choice image URLs; every other type gets the choice text. A missing or
     * empty choice hides its view, and choice E also hides its card. Apart from choice E's card,
     * this method only hides views and never sets them VISIBLE.
     */
    private void setVisibilityOfChoiceButton() {
        // Skips all choice setup when the data array holds null at the current index.
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()] != null) {
            if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceAImageUrl() != null
                        && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceAImageUrl().isEmpty()) {
                    // An image URL u becomes "<img src='u'/>" and is handed to the WebView as
                    // markup.
                    String choiceA = "<img src='" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceAImageUrl() + "'/>";
                    txtChoiceA.setText(choiceA);
                } else {
                    txtChoiceA.setVisibility(GONE);
                }
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceBImageUrl() != null
                        && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceBImageUrl().isEmpty()) {
                    String choiceB = "<img src='" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceBImageUrl() + "'/>";
                    txtChoiceB.setText(choiceB);
                } else {
                    txtChoiceB.setVisibility(GONE);
                }
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceCImageUrl() != null
                        && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceCImageUrl().isEmpty()) {
                    String choiceC = "<img src='" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceCImageUrl() + "'/>";
                    txtChoiceC.setText(choiceC);
                } else {
                    txtChoiceC.setVisibility(GONE);
                }
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceDImageUrl() != null
                        && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceDImageUrl().isEmpty()) {
                    String choiceD = "<img src='" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceDImageUrl() + "'/>";
                    txtChoiceD.setText(choiceD);
                } else {
                    txtChoiceD.setVisibility(GONE);
                }
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceEImageUrl() != null
                        && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceEImageUrl().isEmpty()) {
                    String choiceE = "<img src='" + practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceEImageUrl() + "'/>";
                    txtChoiceE.setText(choiceE);
                    // The card is shown again here because an earlier four-choice question may
                    // have hidden it.
                    txtChoiceEPart.setVisibility(VISIBLE);
                } else {
                    txtChoiceE.setVisibility(GONE);
                    txtChoiceEPart.setVisibility(GONE);
                }
            } else {
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceA() != null && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceA().isEmpty()) {
                    // Only exact "<p>" and "</p>" tags are removed, so "<p>42</p>" becomes "42"
                    // while any other markup stays in the choice.
                    String choiceA = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceA().replace("<p>", "").replace("</p>", "");
                    txtChoiceA.setText(choiceA == null ? "" : choiceA);
                } else {
                    txtChoiceA.setVisibility(GONE);
                }
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceB() != null && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceB().isEmpty()) {
                    String choiceB = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceB().replace("<p>", "").replace("</p>", "");
                    txtChoiceB.setText(choiceB == null ? "" : choiceB);
                } else {
                    txtChoiceB.setVisibility(GONE);
                }
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceC() != null && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceC().isEmpty()) {
                    String choiceC = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceC().replace("<p>", "").replace("</p>", "");
                    txtChoiceC.setText(choiceC == null ? "" : choiceC);
                } else {
                    txtChoiceC.setVisibility(GONE);
                }
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceD() != null && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceD().isEmpty()) {
                    String choiceD = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceD().replace("<p>", "").replace("</p>", "");
                    txtChoiceD.setText(choiceD == null ? "" : choiceD);
                } else {
                    txtChoiceD.setVisibility(GONE);
                }
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceE() != null && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceE().isEmpty()) {
                    String choiceE = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceE().replace("<p>", "").replace("</p>", "");
                    txtChoiceE.setText(choiceE == null ? "" : choiceE);
                    txtChoiceEPart.setVisibility(VISIBLE);
                } else {
                    txtChoiceE.setVisibility(GONE);
                    txtChoiceEPart.setVisibility(GONE);
                }
            }
            // The image choices are set; the text block below would hide or overwrite them.
            if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                return;
            }
            // This block runs for every other question type after the branch above, so any choice
            // with text also has that text set on its view.
            if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceA() != null && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceA().equals("")) {
                String choiceA = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceA().replace("<p>", "").replace("</p>", "");
                txtChoiceA.setText(choiceA);
            } else {
                txtChoiceA.setVisibility(GONE);
            }
            if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceB() != null && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceB().equals("")) {
                String choiceB = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceB().replace("<p>", "").replace("</p>", "");
                txtChoiceB.setText(choiceB);
            } else {
                txtChoiceB.setVisibility(GONE);
            }
            if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceC() != null && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceC().equals("")) {
                String choiceC = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceC().replace("<p>", "").replace("</p>", "");
                txtChoiceC.setText(choiceC);
            } else {
                txtChoiceC.setVisibility(GONE);
            }
            if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceD() != null && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceD().equals("")) {
                String choiceD = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceD().replace("<p>", "").replace("</p>", "");
                txtChoiceD.setText(choiceD);
            } else {
                txtChoiceD.setVisibility(GONE);
            }
            if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceE() != null && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceE().equals("")) {
                String choiceE = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceE().replace("<p>", "").replace("</p>", "");
                txtChoiceE.setText(choiceE);
                txtChoiceEPart.setVisibility(VISIBLE);
            } else {
                txtChoiceE.setVisibility(GONE);
                txtChoiceEPart.setVisibility(GONE);
            }
        }
    }

    /**
     * Shows the multiple-choice card and hides the other cards and the fill-in and match content
     * layouts. Unlike the other type branches, it leaves contentLayout alone.
     */
    private void viewVisibilityForAllTypeOfMultipleChoice() {
        multipleChoiceQuizPart.setVisibility(VISIBLE);
        passageQuizPart.setVisibility(GONE);
        fillInTheBlanksQuizPart.setVisibility(GONE);
        matchTheFollowingQuizPart.setVisibility(GONE);
        trueOrFalseQuizPart.setVisibility(GONE);
        fBContentLayout.setVisibility(GONE);
        mFContentLayout.setVisibility(GONE);
    }

    /**
     * The question text is shown directly, with null shown as an empty string. The image is loaded
     * only when a URL exists, and otherwise its container is hidden. New click listeners replace
     * the old ones on each call, so each button keeps only one listener.
     */
    private void setTrueOrFalseQuestionView(int questionIndex) {
        /*Question Details */
        quizQuestionTF.setText(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestion() == null ? "" : practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestion());
        /*Figure or Image in case of True/False quiz*/
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestionImageUrl() != null
                && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestionImageUrl().isEmpty()) {
            // Glide loads the image asynchronously into figureTF, and the container is made
            // visible right away, before the load finishes.
            Glide.with(this).load(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestionImageUrl()).into(figureTF);
            figureLayoutTF.setVisibility(VISIBLE);
        } else {
            figureLayoutTF.setVisibility(View.GONE);
        }
        /*Click event of the true and false buttons*/
        trueOrFalseValue = "";
        trueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the button's own label, trimmed, so the stored value follows the
                // displayed and localized text.
                trueOrFalseValue = trueButton.getText().toString().trim();
            }
        });
        falseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trueOrFalseValue = falseButton.getText().toString().trim();
            }
        });
    }

    private void showHintPopUp(String hint) {

    }

    private void setMatchTheFollowingQuestionView(int questionIndex) {


    }

    private void setPassageQuestionViewData() {

    }

    private void setFillInTheBlanksQuestionView(int questionIndex) {

    }


    //================================================================================
    //                        Click for all the views
    //================================================================================

    @Override
    public void onClick(View view) {
        // Previous and next act only when LGTools.checkInternetStatus reports a connection, and do
        // nothing otherwise. The order matters: the old content is hidden, then the index moves,
        // then the card visibility and data are set. The last two steps read
        // getSelectedQuestionNumber(), so the index must change before them.
        switch (view.getId()) {
            case R.id.previousQnLayout://Back button
                //Report the Event in GoogleAnalytic
                lgAnalyticsTools.reportEvents(BookMarkViewActivity.this, getString(R.string.event_PreviousButton), getString(R.string.action_ButtonClick), "Previous button clicked");
                //checking the internet connection
                if (LGTools.checkInternetStatus(BookMarkViewActivity.this)) {
                    try {
                        // On the first question this does nothing, so the index never becomes
                        // negative.
                        if (!(getSelectedQuestionNumber() == 0)) {
                            // Hides the old question's views and schedules a scroll to the top
                            // before the new one is drawn.
                            setVisibilityOfView();
                            setSelectedQuestionNumber(getSelectedQuestionNumber() - 1);
                            setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
                            //Setting questions view and its data
                            setQuestionViewData(getSelectedQuestionNumber());
                        }
                    } catch (Exception e) {
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "Exception " + e.toString());
                        }
                    }
                }
                break;
            case R.id.nextQnLayout://Next button
                //Report the Event in Google analytic
                lgAnalyticsTools.reportEvents(BookMarkViewActivity.this, getString(R.string.event_NextButton), getString(R.string.action_ButtonClick), "Next button clicked");

                //checking the internet connection
                if (LGTools.checkInternetStatus(BookMarkViewActivity.this)) {
                    try {
                        // On the last question this does nothing. getData() is read here, so a
                        // null response throws inside the try and is caught below.
                        if (!(getSelectedQuestionNumber() == practiceBookMarkedQuestionsResponse.getData().length - 1)) {
                            setVisibilityOfView();
                            setSelectedQuestionNumber(getSelectedQuestionNumber() + 1);
                            setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
                            //Setting questions view and its data
                            setQuestionViewData(getSelectedQuestionNumber());
                        }
                    } catch (Exception e) {
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "Exception " + e.toString());
                        }
                    }
                }

                break;
            // Each zoom button opens a new dialog showing the matching image URL of the current
            // question: the direction image, the question image or the explanation image.
            case R.id.zoomButtonDirectionImage:
                lgAnalyticsTools.reportEvents(BookMarkViewActivity.this, getString(R.string.event_zoomButtonDirection), getString(R.string.action_ButtonClick), "Direction image Zoom button clicked");
                ZoomImageDialog zoomImageDialog = new ZoomImageDialog();
                zoomImageDialog.showDialog(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getDirectionImage());
                break;
            case R.id.zoomButtonQnImage:
                lgAnalyticsTools.reportEvents(BookMarkViewActivity.this, getString(R.string.event_zoomButtonQuestion), getString(R.string.action_ButtonClick), "Question image Zoom button clicked");
                ZoomImageDialog zoomQnImageDialog = new ZoomImageDialog();
                zoomQnImageDialog.showDialog(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getQuestionImageUrl());
                break;
            case R.id.zoomButtonExplnImage:
                lgAnalyticsTools.reportEvents(BookMarkViewActivity.this, getString(R.string.event_zoomButtonExplanation), getString(R.string.action_ButtonClick), "Explanation image Zoom button clicked");
                ZoomImageDialog zoomExplnImageDialog = new ZoomImageDialog();
                zoomExplnImageDialog.showDialog(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getExplanationImage());
                break;
            default:
                break;
        }

    }

    /**
     * Hides all question, choice, explanation and zoom views so the next question starts from a
     * blank card; the renderers reveal or fill only what that question needs.
     */
    private void setVisibilityOfView() {
        // The scroll is delayed by 100 ms, which lets the views hidden below take effect before
        // the ScrollView moves to the top.
        scrollView.postDelayed(new Runnable() {
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        }, 100);
        quizQuestion.setVisibility(GONE);
        quizDirection.setVisibility(GONE);

        quizStatement.setVisibility(GONE);
        quizConclusion.setVisibility(GONE);
        txtChoiceA.setVisibility(GONE);
        txtChoiceB.setVisibility(GONE);
        txtChoiceC.setVisibility(GONE);
        txtChoiceD.setVisibility(GONE);
        txtChoiceE.setVisibility(GONE);
        answerExplanationMCQ.setVisibility(GONE);
        zoomButtonDirectionImage.setVisibility(GONE);
        zoomButtonExplnImage.setVisibility(GONE);
        zoomButtonQnImage.setVisibility(GONE);
    }

    /*Enabling or disabling the choice selection*/
    private void setChoiceSelectionEnabled(boolean enabled) {
        // Both enabled and clickable are switched. Because disabled views do not pass touches to
        // their OnTouchListener, false stops the choice handlers until a later question calls this
        // with true.
        txtChoiceA.setEnabled(enabled);
        txtChoiceB.setEnabled(enabled);
        txtChoiceC.setEnabled(enabled);
        txtChoiceD.setEnabled(enabled);
        txtChoiceE.setEnabled(enabled);
        /*Choice clickable or not clickable*/
        txtChoiceA.setClickable(enabled);
        txtChoiceB.setClickable(enabled);
        txtChoiceC.setClickable(enabled);
        txtChoiceD.setClickable(enabled);
        txtChoiceE.setClickable(enabled);
    }

    /**
     * Colours all five choices against the stored correct answer. Plain and direction questions
     * compare choice texts with getAnswer(); image questions compare choice image URLs with
     * getAnswerImageUrl(). For other types nothing is coloured, and only the explanation is
     * prepared.
     */
    private void setViewForCorrectAndWrongAnswer(String userAnswer) {
        if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {
            setCorrectAnswerAndWrngAnswerBG(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceA(), userAnswer, practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getAnswer(), txtChoiceA);
            setCorrectAnswerAndWrngAnswerBG(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceB(), userAnswer, practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getAnswer(), txtChoiceB);
            setCorrectAnswerAndWrngAnswerBG(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceC(), userAnswer, practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getAnswer(), txtChoiceC);
            setCorrectAnswerAndWrngAnswerBG(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceD(), userAnswer, practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getAnswer(), txtChoiceD);
            setCorrectAnswerAndWrngAnswerBG(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceE(), userAnswer, practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getAnswer(), txtChoiceE);

        } else if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
            setCorrectAnswerAndWrngAnswerBG(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceAImageUrl(), userAnswer, practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getAnswerImageUrl(), txtChoiceA);
            setCorrectAnswerAndWrngAnswerBG(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceBImageUrl(), userAnswer, practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getAnswerImageUrl(), txtChoiceB);
            setCorrectAnswerAndWrngAnswerBG(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceCImageUrl(), userAnswer, practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getAnswerImageUrl(), txtChoiceC);
            setCorrectAnswerAndWrngAnswerBG(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceDImageUrl(), userAnswer, practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getAnswerImageUrl(), txtChoiceD);
            setCorrectAnswerAndWrngAnswerBG(practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceEImageUrl(), userAnswer, practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getAnswerImageUrl(), txtChoiceE);
        }
        // Shows the explanation with the R.string.solution label; the tap path overwrites it right
        // after with the "<b>Solution:</b>" version.
        prepareMCQAnswerExplanation();
    }

    /*Setting the different background for correct answer and wrong answer*/
    private void setCorrectAnswerAndWrngAnswerBG(String choice, String userAnswer, String answer, MathJaxWebView choiceView) {
        // A null choice is skipped. Otherwise the choice turns red if the user picked it, and
        // green if it is the correct answer; green is applied second, so a correct pick ends
        // green. For example, picking A when C is correct gives a red A and a green C, while
        // picking C gives only a green C. Unmatched choices keep the transparent background set
        // earlier.
        if (choice != null) {
            if (userAnswer.trim().equals(choice.trim())) {
                choiceView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerred, null));
            }
            if (answer.trim().equals(choice.trim())) {
                choiceView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerlitegreen, null));
            }
        }
    }

    /*Setting user answer for all types of multiple choice (with or without Image and with or without choice E)*/
    private String setUserAnswerForMultipleChoice(final int buttonIndex, String userAnswer) {
        switch (buttonIndex) {
            case 0:
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {
                    userAnswer = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceA();
                } else if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceAImageUrl();
                }
                break;
            case 1:
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {
                    userAnswer = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceB();
                } else if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceBImageUrl();
                }
                break;
            case 2:
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {
                    userAnswer = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceC();
                } else if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceCImageUrl();
                }
                break;
            case 3:
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {
                    userAnswer = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceD();
                } else if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    userAnswer = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceDImageUrl();
                }
                break;
            case 4:
                if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                        || practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {

                    if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceE() != null
                            && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceE().trim().isEmpty()) {
                        userAnswer = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceE();
                    } else {
                        userAnswer = "";
                    }
                } else if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                    if (practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceEImageUrl() != null
                            && !practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceEImageUrl().trim().isEmpty()) {
                        userAnswer = practiceBookMarkedQuestionsResponse.getData()[getSelectedQuestionNumber()].getChoiceEImageUrl();
                    } else {
                        userAnswer = "";
                    }
                }
                break;
            case 5:
                userAnswer = "";
            default:
                break;

        }
        return userAnswer.trim();
    }

    /*Creating class object and setting up method for the dialog*/
    public class ZoomImageDialog {

        /**
         * Builds a new dialog on each call, without a title bar, showing the URL's image in a
         * TouchImageView loaded by Glide. Being an inner class, it uses the enclosing activity as
         * the dialog's context.
         */
        public void showDialog(String url) {
            final Dialog dialog = new Dialog(BookMarkViewActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back and outside touches do not close the dialog; only the close button dismisses
            // it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.popup_zoom_image);

            ImageButton closeButton = dialog.findViewById(R.id.closeButton);
            TouchImageView zoomImage = dialog.findViewById(R.id.zoomImage);

            //loading the image
            Glide.with(BookMarkViewActivity.this).load(url).into(zoomImage);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The dialog is shown straight away, and Glide fills in the image when the load
            // finishes.
            dialog.show();
        }
    }
}
