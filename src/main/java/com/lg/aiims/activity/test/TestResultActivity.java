/*
 * Shows a completed test's questions one at a time for review, coloring the user's chosen choice
 * and the correct choice and showing any explanation. On startup it parses the user and test
 * subscription from intent extras, fetches the completed-test response off the UI thread, and
 * then, back on the UI thread, sets up a drawer that lists questions grouped by section. The
 * response and the current section and question indexes are static. Previous, Next and drawer
 * clicks update those indexes, reload the answer entity at the question index, call
 * setVisibilityOfQuestionTypeView, and then call setQuestionViewData. Back leads to a rate-us
 * screen or to the test screen, and a feedback button opens a report screen for the shown
 * question.
 */
package com.lg.aiims.activity.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.RateUsAppActivity_;
import com.lg.aiims.activity.ReportQuestionActivity_;
import com.lg.aiims.libraries.adapters.test.result.Result_ExpandableTestQuestionNumbersListAdapter;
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
import com.lg.aiims.libraries.tools.test.result.Test_Result_FragmentDrawer;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.libraries.utils.MathJaxWebView;
import com.lg.aiims.libraries.utils.TouchImageView;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.common.LGApplication;
import com.lg.aiims.pojos.response.test.CompletedTestQuestionsResponse;
import com.lg.aiims.pojos.response.test.LgtestquizanswerEntity;
import com.lg.aiims.pojos.response.test.LgtestquizsectionEntity;
import com.lg.aiims.pojos.response.test.LgtestquizsubscriptionEntity;
import com.lg.aiims.pojos.response.test.TestQuestionSectionGroupEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_test_result_quiz)
@Fullscreen
public class TestResultActivity extends FragmentActivity implements OnNetworkChangeListener, View.OnClickListener, ExpandableListView.OnChildClickListener, Test_Result_FragmentDrawer.FragmentDrawerListener, DrawerToActivity {

    /**
     * Log tag for this class; the exception logs that use it are wrapped in LogFlag.bLogOn checks,
     * so they stay silent unless that flag is on.
     */
    static final String TAG = TestResultActivity.class.getName();

    /**
     * Injected by the generated subclass; records analytics events for the toolbar home button,
     * Next, Report Question and the three zoom buttons.
     */
    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    /**
     * Parsed from the ActiveUser intent extra in InitViews; its user id goes into the
     * completed-questions request, it is handed to the drawer fragment, and it is re-serialized
     * when opening the report screen.
     */
    LGActiveUser activeUser;

    /**
     * Answer entity of the question on screen. Every navigation path replaces it before rendering,
     * and the renderers, the feedback button and the zoom buttons all read question data through
     * its getLgtestquestionsEntity().
     */
    LgtestquizanswerEntity lgquestionsEntityLists;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.navigationText)
    TextView navigationText;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    /**
     * Static so that the static setSelectedSectionNumber can write the section title into it.
     */
    static @ViewById(R.id.sectionName)
    TextView sectionName;

    @ViewById(R.id.contentLayout)
    RelativeLayout contentLayout;

    @ViewById(R.id.mFContentLayout)
    RelativeLayout mFContentLayout;

    @ViewById(R.id.fBContentLayout)
    RelativeLayout fBContentLayout;

    @ViewById(R.id.trueOrFalseContentLayout)
    RelativeLayout trueOrFalseContentLayout;

    @ViewById(R.id.MultipleChoiceQuizPart)
    RelativeLayout multipleChoiceQuizPart;

    @ViewById(R.id.PassageQuizPart)
    RelativeLayout passageQuizPart;

    @ViewById(R.id.fillInTheBlanksQuizPart)
    RelativeLayout fillInTheBlanksQuizPart;

    @ViewById(R.id.trueOrFalseQuizPart)
    RelativeLayout trueOrFalseQuizPart;

    @ViewById(R.id.matchTheFollowingQuizPart)
    RelativeLayout matchTheFollowingQuizPart;

    @ViewById(R.id.quizQuestion)
    MathJaxWebView quizQuestion;

    @ViewById(R.id.quizDirection)
    MathJaxWebView quizDirection;

    @ViewById(R.id.quizStatement)
    MathJaxWebView quizStatement;

    @ViewById(R.id.quizConclusion)
    MathJaxWebView quizConclusion;

    @ViewById(R.id.quizQuestionFB)
    MathJaxWebView quizQuestionFB;

    @ViewById(R.id.quizQuestionTF)
    MathJaxWebView quizQuestionTF;

    @ViewById(R.id.quizHintMC)
    ImageButton quizHintMC;

    @ViewById(R.id.quizHintFB)
    ImageButton quizHintFB;

    @ViewById(R.id.quizHintTF)
    ImageButton quizHintTF;

    @ViewById(R.id.ViewQuestionButton)
    Button ViewQuestionButton;

    @ViewById(R.id.nextQuestionButton)
    Button nextQuestionButton;

    @ViewById(R.id.nextButtonFB)
    Button nextButtonFB;

    @ViewById(R.id.bookMarkMCQ)
    ImageButton bookMarkMCQ;

    @ViewById(R.id.previousQuestionButton)
    Button previousQuestionButton;

    @ViewById(R.id.falseButton)
    Button falseButton;

    @ViewById(R.id.trueButton)
    Button trueButton;

    @ViewById(R.id.skipButtonTF)
    Button skipButtonTF;

    @ViewById(R.id.progressBtn)
    ImageButton progressBtn;

    @ViewById(R.id.readPassageButton)
    Button readPassageButton;

    @ViewById(R.id.figure)
    ImageView figure;

    @ViewById(R.id.figureFB)
    ImageView figureFB;

    @ViewById(R.id.figureTF)
    ImageView figureTF;

    @ViewById(R.id.FBAnswer)
    EditText FBAnswer;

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
     * Card around choice E; it is shown or hidden together with txtChoiceE, whereas choices A to D
     * only toggle their own view.
     */
    @ViewById(R.id.txtChoiceEPart)
    CardView txtChoiceEPart;

    @ViewById(R.id.PassageQuizPart)
    RelativeLayout PassageQuizPart;

    @ViewById(R.id.quizmainlayout)
    LinearLayout quizmainlayout;

    @ViewById(R.id.passageLayoutPQ)
    RelativeLayout passageLayoutPQ;

    @ViewById(R.id.questionLayoutPQ)
    RelativeLayout questionLayoutPQ;

    @ViewById(R.id.scrollView)
    ScrollView scrollView;

    @ViewById(R.id.txtPassagePQ)
    TextView txtPassagePQ;

    @ViewById(R.id.questionQuestionPQ)
    TextView questionQuestionPQ;

    @ViewById(R.id.txtF_Question)
    MathJaxWebView txtF_Question;

    @ViewById(R.id.txtFi_Question)
    MathJaxWebView txtFi_Question;

    @ViewById(R.id.txtT_Question)
    MathJaxWebView txtFo_Question;

    @ViewById(R.id.txtS_Question)
    MathJaxWebView txtS_Question;

    @ViewById(R.id.txtT_Question)
    MathJaxWebView txtT_Question;

    @ViewById(R.id.txtFi_Question_No)
    TextView txtFi_Question_No;

    @ViewById(R.id.txtF_Answer)
    Spinner txtF_Answer;

    @ViewById(R.id.txtFi_Answer_No)
    TextView txtFi_Answer_No;

    @ViewById(R.id.txtFo_Answer)
    Spinner txtFo_Answer;

    @ViewById(R.id.txtS_Answer)
    Spinner txtS_Answer;

    @ViewById(R.id.txtT_Answer)
    Spinner txtT_Answer;

    @ViewById(R.id.figureLayoutForImageQuiz)
    RelativeLayout figureLayoutForImageQuiz;

    @ViewById(R.id.figureLayout)
    LinearLayout figureLayout;

    @ViewById(R.id.figureLayoutFB)
    RelativeLayout figureLayoutFB;

    @ViewById(R.id.answerExplanationMCQ)
    MathJaxWebView answerExplanationMCQ;

    @ViewById(R.id.answerExplanationMCQPart)
    RelativeLayout answerExplanationMCQPart;

    @ViewById(R.id.zoomButtonQnImage)
    ImageButton zoomButtonQnImage;

    @ViewById(R.id.zoomButtonExplnImage)
    ImageButton zoomButtonExplnImage;
    @ViewById(R.id.zoomButtonDirectionImage)
    ImageButton zoomButtonDirectionImage;

    /**
     * Static fields carry the response and the current position across instances. InitViews
     * resets both numbers to 0 so each result screen opens at the start.
     */
    static CompletedTestQuestionsResponse completedTestQuestionsResponse;

    /**
     * Index into the sorted section list; it picks the section title and which drawer group is
     * expanded.
     */
    static int selectedSectionNumber;
    /**
     * Zero-based index over all answer entities of the test, not within a section; with sections
     * of 3 and 2 questions, index 3 is the first question of the second section.
     */
    static int selectedQuestionNumber;

    public static int getSelectedSectionNumber() {
        return selectedSectionNumber;
    }

    /**
     * Stores the new section index and at once refreshes the section title from the sorted section
     * list. The index must lie inside that list, and the response must already hold data with a
     * first element, because the lookup runs on every call.
     */
    public static void setSelectedSectionNumber(int selectedSectionNumber) {
        TestResultActivity.selectedSectionNumber = selectedSectionNumber;
        // The copy is sorted before indexing so that a section number means the same section here
        // as in prepareResource, onClick and setQuestionViewData, which sort the same way.
        List<LgtestquizsectionEntity> lgtestquizsectionEntities = new ArrayList<>(completedTestQuestionsResponse.getData().get(0).getLgtestquizsectionEntities());
        Collections.sort(lgtestquizsectionEntities);
        String sectionTitle = lgtestquizsectionEntities.get(selectedSectionNumber).getLgblueprintsectionEntity().getTitle();
        sectionName.setText(sectionTitle);
    }

    public static int getSelectedQuestionNumber() {
        return selectedQuestionNumber;
    }

    /**
     * Only stores the index; callers then load the answer entity at this index and render it.
     */
    public static void setSelectedQuestionNumber(int selectedQuestionNumber) {
        TestResultActivity.selectedQuestionNumber = selectedQuestionNumber;
    }

    /**
     * Set by setQuestionViewData when the shown question is the last of its section
     * (goNextSection) or the first (goPreviousSection). onClick reads these flags so that Next or
     * Previous also moves the section index.
     */
    boolean goNextSection = false;
    boolean goPreviousSection = false;
    /**
     * Sum of the blueprint question counts of all sections, rebuilt from 0 by each prepareResource
     * call; setQuestionViewData compares the question index with it to hide Next on the last
     * question.
     */
    int totalQuizQuestions = 0;
    /**
     * Drawer groups, one per sorted section, each holding the items for answers that belong to
     * that section; onChildClick maps a group and child pair through it to the overall question
     * index.
     */
    private ArrayList<TestQuestionSectionGroupEntity> mGroupCollection;
    /**
     * Set when the rate-us screen is opened; onResume then finishes this screen when the user
     * comes back to it.
     */
    boolean shownRateUs = false;

    /**
     * Parsed from the ResultData intent extra; supplies the test quiz id for the request and the
     * toolbar title, and is passed to the drawer adapter.
     */
    LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the application-wide list of question ids that hide the feedback button, so ids
        // gathered while this screen was open no longer apply the next time it opens.
        LGApplication.questionIdsListForQNFeedback.clear();
    }

    /**
     * Runs once the views are bound. It resets the static position, creates the Gson, reads the
     * two intent extras, shows a progress HUD and starts the fetch. The rest of setup continues in
     * fetchingCompletedTestQuestionProcessFinish once the response is in.
     */
    @AfterViews
    protected void InitViews() {
        // The indexes are static, so without this reset a new instance would open at the position
        // where the previous one stopped.
        selectedSectionNumber = 0;
        selectedQuestionNumber = 0;
        // Must exist before gotoTestPage or gotoReportQuestion runs, since both serialize the
        // active user with it.
        gson = new GsonBuilder().create();
        // Gives LGTools the root layout and this activity to attach its snackbars to.
        LGTools.setSnackbarElements(quizmainlayout, this);
        // Keeps the display on while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent CallingIntent = getIntent();
        // Both extras carry JSON text that LGRestTools turns into the user and subscription
        // objects.
        String activeUserGet = CallingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);

        String getResultDataString = CallingIntent.getStringExtra("ResultData");
        lgtestquizsubscriptionEntity = LGRestTools.getInstance().getLgtestquizsubscriptionEntity(getResultDataString);

        // The HUD stays up until fetchingCompletedTestQuestionProcessFinish or gotoTestPage stops
        // it.
        LGTools.StartProgressHUD(this, getString(R.string.fetching_questions));
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The method is @Background, so through the generated subclass the request runs on
                // the AndroidAnnotations background executor, even though it is called from this
                // plain thread.
                callFetchingCompletedTestQuestionApi();
            }
        };
        new Thread(runnable).start();

        // A null title shows as an empty string. The title scrolls as a marquee, which needs the
        // view to be selected as well as set to MARQUEE.
        toolBarTitle.setText(lgtestquizsubscriptionEntity.getLgtestquizEntity().getTitle() == null ? "" : "" + lgtestquizsubscriptionEntity.getLgtestquizEntity().getTitle());
        toolBarTitle.setSelected(true);     //Set marquee
        toolBarTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Makes this activity the click handler for the arrows, hint, Previous, Next, zoom and
        // feedback buttons; onClick tells them apart by id.
        setOnClickListeners();

        Log.d(TAG, "questionIds=====" + LGApplication.questionIdsListForQNFeedback.toString());
    }

    private void setOnClickListeners() {
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        quizHintMC.setOnClickListener(this);
        // The bookmark row is made visible here, while setMultipleChoiceQuestionView hides the
        // bookMarkMCQ button inside it.
        mcqBookMarkPart.setVisibility(View.VISIBLE);
        previousQnButton.setOnClickListener(this);
        nextQnButton.setOnClickListener(this);
        zoomButtonExplnImage.setOnClickListener(this);
        zoomButtonQnImage.setOnClickListener(this);
        zoomButtonDirectionImage.setOnClickListener(this);
        questionFeedback.setOnClickListener(this);
    }

    /**
     * Shows the question at the given overall index and closes the drawer. It expands the drawer
     * group of the current section, but it leaves the section index as it is; only the question
     * index and the entity change.
     */
    public void onQuestionNumberClick(int position) {
        drawer_layout.closeDrawer(GravityCompat.START);

        adapter.expandGroup(getSelectedSectionNumber());
        setSelectedQuestionNumber(position);

        // position must lie within the answer list, which is copied and indexed by the overall
        // question number.
        lgquestionsEntityLists = new ArrayList<>(completedTestQuestionsResponse.getData().get(0).getLgtestquizanswerEntities()).get(position);
        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
        setQuestionViewData(getSelectedQuestionNumber());
    }

    @ViewById(R.id.leftArrow)
    ImageButton leftArrow;

    @ViewById(R.id.rightArrow)
    ImageButton rightArrow;

    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    /**
     * Only the toolbar home item is handled. It is reported to analytics and then goes through
     * onBackPressed, so it takes the same rate-us or test-page route as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @ViewById(R.id.questionCount)
    TextView questionCount;

    /**
     * Off the UI thread, it requests this user's answers for the subscribed test, stores the
     * result in the shared static response and hands over to the UI-thread step, which handles a
     * null response.
     */
    @Background
    public void callFetchingCompletedTestQuestionApi() {
        LGRestClient lgRestClient = new LGRestClient();
        completedTestQuestionsResponse = lgRestClient.getCompletedTestQuestionsResponse(activeUser.getUserId(), lgtestquizsubscriptionEntity.getTestQuizId());
        fetchingCompletedTestQuestionProcessFinish();
    }

    /**
     * UI-thread continuation of the fetch. A null response or null data shows a toast and leaves
     * through onBackPressed. Data with no entries, no answers or no sections leaves through
     * onBackPressed without a toast. Otherwise it wires the drawer, renders the current question
     * and fills the drawer list. Any exception is only logged.
     */
    @UiThread
    void fetchingCompletedTestQuestionProcessFinish() {
        // The HUD is stopped before any branch, so it also goes away when the fetch failed.
        LGTools.StopProgressHUD();
        try {
            if (completedTestQuestionsResponse != null && completedTestQuestionsResponse.getData() != null) {
                // The drawer fragment is set up only once data exists; setDrawerListener registers
                // this activity, which then gets prepareNumberList calls carrying the drawer's
                // list view.
                Test_Result_FragmentDrawer drawerFragment = (Test_Result_FragmentDrawer)
                        getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
                drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar, activeUser);
                drawerFragment.setDrawerListener(this);

                if (completedTestQuestionsResponse != null && completedTestQuestionsResponse.getData() != null
                        && completedTestQuestionsResponse.getData().size() != 0
                        && completedTestQuestionsResponse.getData().get(0).getLgtestquizanswerEntities() != null
                        && completedTestQuestionsResponse.getData().get(0).getLgtestquizanswerEntities().size() != 0
                        && completedTestQuestionsResponse.getData().get(0).getLgtestquizsectionEntities() != null
                        && completedTestQuestionsResponse.getData().get(0).getLgtestquizsectionEntities().size() != 0) {
                    // The current question is rendered first. Then the drawer groups, the section
                    // index ranges and totalQuizQuestions are rebuilt, and finally they are bound
                    // to the list view that prepareNumberList stored.
                    prepareResourceForSelectedSection();
                    prepareResource();
                    setTestQuestionNumbersListAdapterData(questionNumberList);
                } else {
                    onBackPressed();
                }
            } else {
                Toast.makeText(this, "Try again.", Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        } catch (Exception ae) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, "Exception=======" + ae.getMessage());
            }
        }
    }

    /**
     * Rebuilds the drawer groups and, as a side effect, writes each section's start and end
     * question index and recomputes totalQuizQuestions. Sections are laid out back to back over
     * the answer list in sorted order: with blueprint counts 3 and 2, section 0 covers 0..2,
     * section 1 covers 3..4, and the total ends at 5. Any exception is logged, and the groups
     * built so far are returned.
     */
    private List<TestQuestionSectionGroupEntity> prepareResource() {
        this.mGroupCollection = new ArrayList<>();
        try {
            // The copy holds the same section objects, so the start and end indexes set below stay
            // on the response's entities, where setQuestionViewData reads them later.
            List<LgtestquizsectionEntity> lgtestquizsectionEntities = new ArrayList<>(completedTestQuestionsResponse.getData().get(0).getLgtestquizsectionEntities());
            Collections.sort(lgtestquizsectionEntities);
            TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity testQuestionSectionGroupItemEntity = null;
            List<LgtestquizanswerEntity> lgtestquizanswerEntities = new ArrayList<>(completedTestQuestionsResponse.getData().get(0).getLgtestquizanswerEntities());
            // Reset because both prepareNumberList and fetchingCompletedTestQuestionProcessFinish
            // call this method; without it the total would keep growing.
            totalQuizQuestions = 0;
            for (int i = 0; i < lgtestquizsectionEntities.size(); i++) {
                TestQuestionSectionGroupEntity testQuestionNumbersSectionGroupEntity = new TestQuestionSectionGroupEntity();
                testQuestionNumbersSectionGroupEntity.sectionId = lgtestquizsectionEntities.get(i).getBluePrintSectionId();
                // The values are stored as strings by concatenating with an empty string, so a
                // null title or time becomes the text null.
                testQuestionNumbersSectionGroupEntity.sectionName = "" + lgtestquizsectionEntities.get(i).getLgblueprintsectionEntity().getTitle();
                testQuestionNumbersSectionGroupEntity.sectionTimeTaken = "" + lgtestquizsectionEntities.get(i).getSectionTimeTaken();
                testQuestionNumbersSectionGroupEntity.allottedTime = "" + lgtestquizsectionEntities.get(i).getLgblueprintsectionEntity().getSectionTime();
                testQuestionNumbersSectionGroupEntity.allottedMarks = "" + lgtestquizsectionEntities.get(i).getLgblueprintsectionEntity().getSectionMarks();

                // each section covers a consecutive range of question indexes
                lgtestquizsectionEntities.get(i).setStartIndex(totalQuizQuestions);
                totalQuizQuestions += lgtestquizsectionEntities.get(i).getLgblueprintsectionEntity().getQuestionCount();
                lgtestquizsectionEntities.get(i).setEndIndex(totalQuizQuestions - 1);

                // Within the section's index range, only answers whose blueprint section id equals
                // the section's are added, so an answer out of place in the list is left out of
                // the drawer rather than shown under the wrong section.
                for (int j = lgtestquizsectionEntities.get(i).getStartIndex(); j <= lgtestquizsectionEntities.get(i).getEndIndex(); j++) {
                    TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity testQuestionSectionGroupItemEntity1 = testQuestionNumbersSectionGroupEntity.new TestQuestionSectionGroupItemEntity();
                    if (lgtestquizanswerEntities.get(j).getBluePrintSectionId() == lgtestquizsectionEntities.get(i).getBluePrintSectionId()) {
                        testQuestionSectionGroupItemEntity = testQuestionSectionGroupItemEntity1;
                        // The label uses the zero-based overall index j; the fourth question of
                        // the test reads Question No: 3.
                        testQuestionSectionGroupItemEntity.questionNumber = "Question No: " + j;
                        // An answer counts as given only when it is non-null, not blank after
                        // trimming, and not the text null. For example, " B " is ENABLED, while "
                        // null" and "   " are DISABLED.
                        if (lgtestquizanswerEntities.get(j).getUserAnswer() != null && !lgtestquizanswerEntities.get(j).getUserAnswer().trim().isEmpty()
                                && !lgtestquizanswerEntities.get(j).getUserAnswer().trim().equals("") && !lgtestquizanswerEntities.get(j).getUserAnswer().trim().equals("null")) {
                            testQuestionSectionGroupItemEntity.answered = EPracticeQuestionStatus.ENABLED.getCode();
                        } else {
                            testQuestionSectionGroupItemEntity.answered = EPracticeQuestionStatus.DISABLED.getCode();
                        }
                        testQuestionSectionGroupItemEntity.markAsReview = lgtestquizanswerEntities.get(j).getMarkForReview();
                        // Keeps the overall index so that a drawer click can jump straight to the
                        // matching answer entity.
                        testQuestionSectionGroupItemEntity.questionIndex = j;
                        testQuestionSectionGroupItemEntity.visited = lgtestquizanswerEntities.get(j).getVisited();
                        testQuestionSectionGroupItemEntity.score = lgtestquizanswerEntities.get(j).getScore();

                        testQuestionNumbersSectionGroupEntity.testQuestionSectionGroupItemEntities.add(testQuestionSectionGroupItemEntity);
                    }
                }

                this.mGroupCollection.add(testQuestionNumbersSectionGroupEntity);
            }
        } catch (Exception ae) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, "ArrayIndexOutOfBoundsException=======" + ae.getMessage());
            }
        }
        return this.mGroupCollection;
    }

    /**
     * Replaced on every setTestQuestionNumbersListAdapterData call; onQuestionNumberClick uses it
     * to expand the current section.
     */
    Result_ExpandableTestQuestionNumbersListAdapter adapter;

    /**
     * set question number list view
     */
    @UiThread
    public void setTestQuestionNumbersListAdapterData(ExpandableListView expandableListView) {
        // Each call builds a new adapter, which collapses all groups, and then expands the current
        // section's group again. When offline, the method returns before registering the child
        // click listener, so any listener set by an earlier call stays on the view.
        try {
            adapter = new Result_ExpandableTestQuestionNumbersListAdapter(this, expandableListView, mGroupCollection, lgtestquizsubscriptionEntity);
            expandableListView.setAdapter(adapter);
            expandableListView.expandGroup(getSelectedSectionNumber());

            if (!LGTools.checkInternetStatus(this)) {
                return;
            }
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.d(TAG, "Exception===" + e.toString());
            }
        }
        expandableListView.setOnChildClickListener(this);
    }

    /**
     * Shows the current section's title and renders the question at the current index. It serves
     * the first render after the fetch, when InitViews has left both indexes at 0.
     */
    private void prepareResourceForSelectedSection() {
        List<LgtestquizsectionEntity> lgtestquizsectionEntities = new ArrayList<>(completedTestQuestionsResponse.getData().get(0).getLgtestquizsectionEntities());
        Collections.sort(lgtestquizsectionEntities);
        String sectionTitle = lgtestquizsectionEntities.get(selectedSectionNumber).getLgblueprintsectionEntity().getTitle();
        sectionName.setText(sectionTitle);

        lgquestionsEntityLists = new ArrayList<>(completedTestQuestionsResponse.getData().get(0).getLgtestquizanswerEntities()).get(getSelectedQuestionNumber());

        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
        setQuestionViewData(getSelectedQuestionNumber());
    }

    /**
     * super.onBackPressed is not called, so this screen does not finish here. If the
     * showPopupStatus flag is false, the rate-us route is tried; otherwise the test screen is
     * started directly.
     */
    @Override
    public void onBackPressed() {
        try {
            if (!LGPreferences.getAppInstallVariable("showPopupStatus")) {
                gotoRateUs();
            } else {
                gotoTestPage(this);
            }
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.d(TAG, "Exception===" + e.toString());
            }
        }
    }

    /**
     * Starts the test screen in its completed-tests mode. The active user comes from the
     * ActiveUser preference rather than from this screen's field, the HUD is stopped, and both
     * static indexes go back to 0. gson must already have been created by InitViews.
     */
    public void gotoTestPage(Activity activity) {
        String activeUserValue = LGPreferences.get("ActiveUser");
        LGActiveUser activeUser = LGRestTools.getInstance().getActiveUserData(activeUserValue);
        LGTools.StopProgressHUD();
        selectedSectionNumber = 0;
        setSelectedQuestionNumber(0);
        Intent intent = new Intent(activity, TestActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("ETestNavigationStatus", ETestNavigationStatus.TEST_COMPLETED.getCode());
        activity.startActivity(intent);
    }

    private void gotoRateUs() {
        // When offline, back goes to the test page instead.
        if (LGTools.checkInternetStatus(this)) {
            // Records that rate-us was opened, so that onResume closes the drawer and finishes
            // this screen when the user returns.
            shownRateUs = true;
            Intent intent = new Intent(getApplicationContext(), RateUsAppActivity_.class);
            startActivity(intent);
        } else {
            gotoTestPage(this);
        }
    }

    /**
     * open the report question screen
     */
    private void gotoReportQuestion() {
        // onClick checks connectivity before calling this too. The extras mark the feedback source
        // as a test question and carry the user JSON and the shown question's id.
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(getApplicationContext(), ReportQuestionActivity_.class);
            intent.putExtra("EQnFeedbackNavigationStatus", EQnFeedbackNavigationStatus.TEST_QUESTION.getCode());
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            intent.putExtra("QuestionId", lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionId());
            startActivity(intent);
        }
    }

    /**
     * Created in InitViews; turns the active user into JSON for intent extras.
     */
    Gson gson;

    @ViewById(R.id.questionFeedback)
    FloatingActionButton questionFeedback;

    /**
     * Each resume re-checks the feedback button for the shown question, so the button hides if
     * that question's id is now in the shared list. After rate-us has been opened, coming back
     * here finishes this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setVisibilityOfFeedbackBtn();
        if (shownRateUs) {
            drawer_layout.closeDrawer(GravityCompat.START);
            finish();
        }
    }

    /**
     * Uses "0" when there is no current entity or question; otherwise the question id is turned
     * into text, so id 42 is looked up as "42" in the shared list, and a match hides the button.
     */
    private void setVisibilityOfFeedbackBtn() {
        String questionId;
        if (lgquestionsEntityLists == null)
            questionId = "0";
        else {
            if (lgquestionsEntityLists.getLgtestquestionsEntity() == null)
                questionId = "0";
            else
                questionId = "" + lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionId();
        }

        if (LGApplication.questionIdsListForQNFeedback.contains(questionId))
            questionFeedback.setVisibility(View.GONE);
        else
            questionFeedback.setVisibility(View.VISIBLE);
    }

    /**
     * Network status callback; shows the status text as a toast.
     */
    @Override
    public void onChange(String status) {
        LGTools.getInstance();
        LGTools.showToast(status);
    }

    @Override
    public void communicate(String comm) {

    }

    /**
     * Called by the drawer fragment with its question list view. The view is kept for later
     * adapter refreshes; if a response is already loaded, the groups and adapter are rebuilt at
     * once, and otherwise only the view is stored.
     */
    @Override
    public void prepareNumberList(ExpandableListView questionNumberListView) {
        questionNumberList = questionNumberListView;
        if (completedTestQuestionsResponse != null && completedTestQuestionsResponse.getData() != null
                && completedTestQuestionsResponse.getData().get(0) != null) {
            prepareResource();
            setTestQuestionNumbersListAdapterData(questionNumberList);
        }
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
    }

    ExpandableListView questionNumberList;

    /**
     * Handles the Previous, Next, feedback, section-arrow and zoom clicks, and does nothing until
     * a response with sections is loaded. Cases that end with break go on to refresh the section
     * title; cases that return, such as offline Previous, Next or feedback, skip that refresh.
     */
    @Override
    public void onClick(View v) {

        if (completedTestQuestionsResponse == null || completedTestQuestionsResponse.getData() == null || completedTestQuestionsResponse.getData().isEmpty()
                || completedTestQuestionsResponse.getData().get(0).getLgtestquizsectionEntities() == null) {
            return;
        }

        // Sorted copy used only for the title refresh after the switch.
        List<LgtestquizsectionEntity> lgtestquizsectionEntities = new ArrayList<>(completedTestQuestionsResponse.getData().get(0).getLgtestquizsectionEntities());
        Collections.sort(lgtestquizsectionEntities);

        switch (v.getId()) {
            case R.id.previousQnButton:
                if (LGTools.checkInternetStatus(this)) {

                    try {
                        // At the first question of a section, Previous also steps the section
                        // back. With sections 0..2 and 3..4, Previous from question 3 lands on
                        // section 0, question 2. Otherwise only the question index moves.
                        if (goPreviousSection) {
                            setSelectedSectionNumber(getSelectedSectionNumber() - 1);
                            setSelectedQuestionNumber(getSelectedQuestionNumber() - 1);
                        } else {
                            setSelectedQuestionNumber(getSelectedQuestionNumber() - 1);
                        }

                        // After the move, the new entity is loaded, its type's layout is shown,
                        // its data is rendered, and the drawer adapter is rebuilt so the expanded
                        // group follows the section. Any exception is logged and the click is
                        // otherwise ignored.
                        lgquestionsEntityLists = new ArrayList<>(completedTestQuestionsResponse.getData().get(0).getLgtestquizanswerEntities()).get(getSelectedQuestionNumber());
                        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
                        setQuestionViewData(getSelectedQuestionNumber());
                        setTestQuestionNumbersListAdapterData(questionNumberList);
                    } catch (Exception ae) {
                        if (LogFlag.bLogOn) {
                            Log.e(TAG, "Exception=======" + ae.getMessage());
                        }
                    }
                    break;
                }
                return;
            case R.id.nextQnButton:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_NextButton), getString(R.string.action_ButtonClick), "Next button clicked");
                if (LGTools.checkInternetStatus(this)) {
                    try {
                        // Mirror of Previous: at the last question of a section, Next also moves
                        // the section, so Next from question 2 leads to section 1, question 3.
                        if (goNextSection) {
                            setSelectedSectionNumber(getSelectedSectionNumber() + 1);
                            setSelectedQuestionNumber(getSelectedQuestionNumber() + 1);
                        } else {
                            setSelectedQuestionNumber(getSelectedQuestionNumber() + 1);
                        }

                        lgquestionsEntityLists = new ArrayList<>(completedTestQuestionsResponse.getData().get(0).getLgtestquizanswerEntities()).get(getSelectedQuestionNumber());
                        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
                        setQuestionViewData(getSelectedQuestionNumber());
                        setTestQuestionNumbersListAdapterData(questionNumberList);
                    } catch (Exception ne) {
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "Exception===" + ne.toString());
                        }
                    }
                    break;
                }
                return;
            case R.id.questionFeedback:
                // The press is reported to analytics even when offline; the report screen opens
                // only with a connection.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_ReportQnButton), getString(R.string.action_ButtonClick), "Report Question button clicked");
                if (LGTools.checkInternetStatus(this)) {
                    gotoReportQuestion();
                    break;
                }
                return;
            case R.id.leftArrow:
                // The arrows change only the section index and its title; the question index and
                // the shown question stay the same.
                setSelectedSectionNumber(getSelectedSectionNumber() - 1);
                break;

            case R.id.rightArrow:
                setSelectedSectionNumber(getSelectedSectionNumber() + 1);
                break;

            case R.id.zoomButtonDirectionImage:
                // Each zoom button opens a dialog on one URL of the current question: its
                // direction image, question image or explanation image.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_zoomButtonDirection), getString(R.string.action_ButtonClick), "Direction image Zoom button clicked");
                ZoomImageDialog zoomImageDialog = new ZoomImageDialog();
                zoomImageDialog.showDialog(lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage());
                break;

            case R.id.zoomButtonQnImage:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_zoomButtonQuestion), getString(R.string.action_ButtonClick), "Question image Zoom button clicked");
                ZoomImageDialog zoomQnImageDialog = new ZoomImageDialog();
                zoomQnImageDialog.showDialog(lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl());
                break;

            case R.id.zoomButtonExplnImage:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_zoomButtonExplanation), getString(R.string.action_ButtonClick), "Explanation image Zoom button clicked");
                ZoomImageDialog zoomExplnImageDialog = new ZoomImageDialog();
                zoomExplnImageDialog.showDialog(lgquestionsEntityLists.getLgtestquestionsEntity().getExplanationImage());
                break;

            default:
                break;
        }

        // Title refresh for every case that breaks out of the switch; a section index outside the
        // list is caught and logged here.
        try {
            String sectionTitle = lgtestquizsectionEntities.get(selectedSectionNumber).getLgblueprintsectionEntity().getTitle();
            sectionName.setText(sectionTitle);
        } catch (Exception ne) {
            if (LogFlag.bLogOn) {
                Log.d(TAG, "Exception===" + ne.toString());
            }
        }
    }

    /**
     * Popup that shows one image in a TouchImageView. It is an inner class so that it can use this
     * activity as the context for both the dialog and Glide.
     */
    public class ZoomImageDialog {

        public void showDialog(String url) {
            final Dialog dialog = new Dialog(TestResultActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so neither the back key nor an outside tap closes it; only the close
            // button dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.popup_zoom_image);
            ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.closeButton);
            TouchImageView zoomImage = (TouchImageView) dialog.findViewById(R.id.zoomImage);
            // Glide loads the URL asynchronously into the zoom view.
            Glide.with(TestResultActivity.this).load(url).into(zoomImage);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The child position is mapped to the overall question index through the group items,
        // and the entity for that index is loaded before rendering.
        setSelectedSectionNumber(groupPosition);
        // Uses the questionIndex stored on the drawer item; group 1, child 0 maps to overall index
        // 3 when section 0 holds three questions.
        setSelectedQuestionNumber(mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(childPosition).questionIndex);
        lgquestionsEntityLists = new ArrayList<>(completedTestQuestionsResponse.getData().get(0).getLgtestquizanswerEntities()).get(getSelectedQuestionNumber());
        setVisibilityOfQuestionTypeView(getSelectedQuestionNumber());
        setQuestionViewData(getSelectedQuestionNumber());
        // Returning false reports the click as not consumed, so the list keeps its default child
        // handling.
        return false;
    }

    /**
     * Resets the navigation buttons and section flags, sets them for the current position, and
     * then calls the renderer for the question's type. The parameter is passed on to the
     * renderers, while the position checks read the static index through
     * getSelectedQuestionNumber.
     */
    private void setQuestionViewData(int selectedQuestionNumber) {
        setVisibilityOfFeedbackBtn();
        nextQnButton.setVisibility(View.VISIBLE);
        previousQnButton.setVisibility(View.VISIBLE);
        goNextSection = false;
        goPreviousSection = false;
        // The first question hides Previous and the last overall question hides Next, so a single
        // question shows neither. Only middle questions are checked against section bounds.
        if (getSelectedQuestionNumber() == 0) {
            previousQnButton.setVisibility(View.GONE);
            nextQnButton.setVisibility(totalQuizQuestions == 1 ? View.GONE : View.VISIBLE);
        } else if (getSelectedQuestionNumber() == totalQuizQuestions - 1) {
            nextQnButton.setVisibility(View.GONE);
        } else {
            // Only middle questions get here, and the checks use the ranges written by
            // prepareResource. For a one-question section, where start equals end, only
            // goPreviousSection is set, because the start check comes first.
            List<LgtestquizsectionEntity> lgtestquizsectionEntities = new ArrayList<>(completedTestQuestionsResponse.getData().get(0).getLgtestquizsectionEntities());
            Collections.sort(lgtestquizsectionEntities);
            if (getSelectedQuestionNumber() == lgtestquizsectionEntities.get(getSelectedSectionNumber()).getStartIndex()) {
                goPreviousSection = true;
            } else if (getSelectedQuestionNumber() == lgtestquizsectionEntities.get(getSelectedSectionNumber()).getEndIndex()) {
                goNextSection = true;
            }
        }

        // The plain, image and direction multiple-choice types and the three syllogism types all
        // render through the multiple-choice view.
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_ONE.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_TWO.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_SYLLOGISM_THREE.getCode()) {
            setMultipleChoiceQuestionView(selectedQuestionNumber);
        }
        // Fill-in-the-blanks and one-mark questions go to the same renderer; a type id matching
        // none of these codes renders nothing.
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_FILL_IN_BLANKS.getCode()) {
            setFillInTheBlanksQuestionView(selectedQuestionNumber);
        }

        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_TRUE_OR_FALSE.getCode()) {
            setTrueOrFalseQuestionView(selectedQuestionNumber);
        }

        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MATCH_FOLLOWING.getCode()) {
            setMatchTheFollowingQuestionView(selectedQuestionNumber);
        }

        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_ONE_MARK.getCode()) {
            setFillInTheBlanksQuestionView(selectedQuestionNumber);
        }
    }

    /**
     * Shows the layout part that fits the question type and hides the other parts. The checks are
     * separate ifs on the same type id, so a type id matching none of the codes leaves the
     * previous visibility as it was.
     */
    private void setVisibilityOfQuestionTypeView(int selectedQuestionNumber) {
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()
                || lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {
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

    @ViewById(R.id.mcqBookMarkPart)
    LinearLayout mcqBookMarkPart;

    /**
     * Previous and Next are layout containers whose ids match the onClick cases;
     * setQuestionViewData toggles their visibility.
     */
    @ViewById(R.id.previousQnButton)
    LinearLayout previousQnButton;

    @ViewById(R.id.nextQnButton)
    RelativeLayout nextQnButton;

    @ViewById(R.id.linearLayout2)
    LinearLayout preNextButtonLayout;

    /**
     * Fills the shared multiple-choice layout: the hint button, the hidden arrow navigation, the
     * position counter, the question block, and the choices, whose setup also triggers answer
     * coloring and the explanation.
     */
    private void setMultipleChoiceQuestionView(int selectedQuestionNumber) {
        setVisibilityOfMultipleChoiceHint(selectedQuestionNumber);
        setVisibilityOfMultipleChoiceNextAndPrevious(selectedQuestionNumber);
        // Concatenation runs left to right, so the int addition happens first: index 4 in a test
        // with 10 answers shows 5 of 10.
        questionCount.setText(selectedQuestionNumber + 1 + " of " + completedTestQuestionsResponse.getData().get(0).getLgtestquizanswerEntities().size());

        // Each part stays empty when its source is null or blank, and text parts that are filled
        // get their label string in front. Direction, statement and conclusion are trimmed; the
        // question text is not.
        String direction = "";
        String directionImage = "";
        String statement = "";
        String conclusion = "";
        String question = "";
        String questionImage = "";

        if (lgquestionsEntityLists.getLgtestquestionsEntity().getDirection() != null && !"".equals(lgquestionsEntityLists.getLgtestquestionsEntity().getDirection().trim())) {
            direction = lgquestionsEntityLists.getLgtestquestionsEntity().getDirection() == null ? "" : getString(R.string.direction) + lgquestionsEntityLists.getLgtestquestionsEntity().getDirection().trim();
        }

        if (lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage().isEmpty()) {
            // Image URLs are wrapped in an img tag at 80 percent width and height so that the web
            // view shows them inline.
            directionImage = "<img style=\"width:80%;height: 80%;\" src=\"" + lgquestionsEntityLists.getLgtestquestionsEntity().getDirectionImage() + "\">";
        }

        if (lgquestionsEntityLists.getLgtestquestionsEntity().getStatement() != null && !"".equals(lgquestionsEntityLists.getLgtestquestionsEntity().getStatement().trim())) {
            statement = lgquestionsEntityLists.getLgtestquestionsEntity().getStatement() == null ? "" : getString(R.string.statement) + lgquestionsEntityLists.getLgtestquestionsEntity().getStatement().trim();
        }

        if (lgquestionsEntityLists.getLgtestquestionsEntity().getConclusion() != null && !"".equals(lgquestionsEntityLists.getLgtestquestionsEntity().getConclusion().trim())) {
            conclusion = lgquestionsEntityLists.getLgtestquestionsEntity().getConclusion() == null ? "" : getString(R.string.conclusion) + lgquestionsEntityLists.getLgtestquestionsEntity().getConclusion().trim();
        }

        if (lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion() != null && !"".equals(lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion().trim())) {
            question = lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion() == null ? "" : getString(R.string.question) + lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion();
        }

        if (lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl().isEmpty()) {
            questionImage = "<img style=\"width:80%;height: 80%;\" src=\"" + lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl() + "\">";
        }

        // All six parts go to the direction web view as one block, with empty strings for the
        // missing parts.
        quizDirection.setTextInQuestionBlock(direction, directionImage, statement, conclusion, question, questionImage);

        setVisibilityOfChoiceButton(selectedQuestionNumber);
        // The bookmark button is hidden on this results screen.
        bookMarkMCQ.setVisibility(View.GONE);
    }

    /**
     * Hides the section arrows and the navigation text while a multiple-choice question is shown.
     */
    private void setVisibilityOfMultipleChoiceNextAndPrevious(int selectedQuestionNumber) {
        navigationText.setVisibility(View.GONE);
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
    }

    /**
     * The hint button shows only when the question has a non-empty hint.
     */
    private void setVisibilityOfMultipleChoiceHint(int selectedQuestionNumber) {
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getHint() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getHint().isEmpty()) {
            quizHintMC.setVisibility(View.VISIBLE);
        } else {
            quizHintMC.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the whole text as a single token when it starts with start or ends with end, both
     * taken literally through Pattern.quote, and otherwise returns an empty array. Without
     * MULTILINE, the leading ^ matches only at the start of the input, so find succeeds at most
     * once; (?s) lets the dot cross line breaks. For example, text "[a]b" with start "[" gives one
     * element, "[a]b".
     */
    public String[] tokenize(final String text, final String start, final String end) {
        Pattern p = Pattern.compile("(?s)^(" + Pattern.quote(start) + ".*$|.*" + Pattern.quote(end) + ")$");
        Matcher m = p.matcher(text);
        List<String> tokens = new ArrayList<String>();
        while (m.find()) {
            tokens.add(m.group());
        }
        return tokens.toArray(new String[tokens.size()]);
    }

    /**
     * Hides the explanation and its zoom button first. The text is used only if it is non-empty
     * and, after trimming, differs from each of the four no-explanation strings in the resources.
     * An explanation image switches the view to text plus image, with a null explanation giving
     * the image alone, and shows the zoom button.
     */
    private void prepareMCQAnswerExplanation(int selectedQuestionNumber) {
        answerExplanationMCQ.setVisibility(View.GONE);
        zoomButtonExplnImage.setVisibility(View.GONE);
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getExplanation() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getExplanation().isEmpty()
                && !getResources().getString(R.string.no_explanation).equals(lgquestionsEntityLists.getLgtestquestionsEntity().getExplanation().trim())
                && !getResources().getString(R.string.no_explanation1).equals(lgquestionsEntityLists.getLgtestquestionsEntity().getExplanation().trim())
                && !getResources().getString(R.string.no_explanation2).equals(lgquestionsEntityLists.getLgtestquestionsEntity().getExplanation().trim())
                && !getResources().getString(R.string.no_explanation3).equals(lgquestionsEntityLists.getLgtestquestionsEntity().getExplanation().trim())) {
            answerExplanationMCQ.setText(getString(R.string.solution) + "\n\n" + lgquestionsEntityLists.getLgtestquestionsEntity().getExplanation().trim());
        } else {
            answerExplanationMCQ.setVisibility(View.GONE);
        }

        if (lgquestionsEntityLists.getLgtestquestionsEntity().getExplanationImage() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getExplanationImage().isEmpty()) {
            answerExplanationMCQ.setExplanationWithImage(lgquestionsEntityLists.getLgtestquestionsEntity().getExplanation() == null ? "" : getString(R.string.solution) + lgquestionsEntityLists.getLgtestquestionsEntity().getExplanation().trim(),
                    lgquestionsEntityLists.getLgtestquestionsEntity().getExplanationImage());
            zoomButtonExplnImage.setVisibility(View.VISIBLE);
        } else {
            zoomButtonExplnImage.setVisibility(View.GONE);
        }
    }

    /**
     * The order here: the explanation is filled first, then the choices stop responding to taps,
     * then the choice colors are reset and applied.
     */
    private void highlightMCQChoices(int selectedQuestionNumber) {
        prepareMCQAnswerExplanation(selectedQuestionNumber);
        setChoiceSelectionEnabled(false);
        isUserAnswerAndCorrectAnswerMatch(selectedQuestionNumber);
    }

    /**
     * Resetting every choice to transparent first stops the colors of the previously shown
     * question from carrying over.
     */
    private void isUserAnswerAndCorrectAnswerMatch(int selectedQuestionNumber) {
        setTransparentBackgroundForAllChoice();

        setViewForCorrectAndWrongAnswer(selectedQuestionNumber);
    }

    private void setTransparentBackgroundForAllChoice() {
        txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
        txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
    }

    // the user's choice is marked red; the correct choice is then marked green on top
    private void setCorrectAnswerAndWrngAnswerBG(String choiceA, String userAnswer, String answer, MathJaxWebView txtChoiceA) {
        // Both checks run in order, so when the user's answer is correct, green overwrites red.
        // A null userAnswer marks no choice red. answer must not be null; an NPE is caught one
        // level up and skips the remaining choices.
        if (choiceA != null) {
            // Example: with user answer "B " and correct answer "C", trimming makes B match the
            // user answer, so B turns red, and C turns green.
            if (userAnswer != null && userAnswer.trim().equals(choiceA.trim()))
                txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerred, null));
            if (answer.trim().equals(choiceA.trim()))
                txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerlitegreen, null));
        }
    }

    /**
     * Text types compare the choice texts with the answer text. The image type compares choice
     * image URLs with the answer image URL, and also with the user answer. The syllogism types
     * match neither branch, so their choices keep the transparent background.
     */
    private void setViewForCorrectAndWrongAnswer(int selectedQuestionNumber) {
        try {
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
        } catch (NullPointerException ne) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, "NullPointerException==" + ne.toString());
            }
        }
    }

    /**
     * Both enabled and clickable are switched so that the choices ignore taps; the only caller
     * here passes false.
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
     * Writes each choice's content and hides choices that have none. Image questions get img tags
     * built from the choice image URLs; other types get the choice text with p tags removed.
     * Choice E also toggles its card. Highlighting runs last, so colors are applied after the
     * content is in place.
     */
    private void setVisibilityOfChoiceButton(int selectedQuestionNumber) {
        if (lgquestionsEntityLists.getLgtestquestionsEntity() != null) {
            if (lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl().isEmpty())) {
                    String choiceA = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceAImageUrl() + "'/>";
                    txtChoiceA.setText(choiceA);
                } else {
                    txtChoiceA.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl().isEmpty())) {
                    String choiceB = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceBImageUrl() + "'/>";
                    txtChoiceB.setText(choiceB);
                } else {
                    txtChoiceB.setVisibility(View.GONE);
                }

                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl().isEmpty())) {
                    String choiceC = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceCImageUrl() + "'/>";
                    txtChoiceC.setText(choiceC);
                } else {
                    txtChoiceC.setVisibility(View.GONE);
                }

                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl().isEmpty())) {
                    String choiceD = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceDImageUrl() + "'/>";
                    txtChoiceD.setText(choiceD);
                } else {
                    txtChoiceD.setVisibility(View.GONE);
                }

                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl().isEmpty())) {
                    String choiceE = "<img src='" + lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceEImageUrl() + "'/>";
                    txtChoiceE.setText(choiceE);
                    txtChoiceEPart.setVisibility(View.VISIBLE);
                } else {
                    txtChoiceE.setVisibility(View.GONE);
                    txtChoiceEPart.setVisibility(View.GONE);
                }
            } else {
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA().isEmpty())) {
                    // Strips paragraph tags from the choice text; "<p>12</p>" becomes "12".
                    String choiceA = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA().replace("<p>", "").replace("</p>", "");
                    txtChoiceA.setText(choiceA == null ? "" : choiceA);
                } else {
                    txtChoiceA.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB().isEmpty())) {
                    String choiceB = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB().replace("<p>", "").replace("</p>", "");
                    txtChoiceB.setText(choiceB == null ? "" : choiceB);
                } else {
                    txtChoiceB.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC().isEmpty())) {
                    String choiceC = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC().replace("<p>", "").replace("</p>", "");
                    txtChoiceC.setText(choiceC == null ? "" : choiceC);
                } else {
                    txtChoiceC.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD().isEmpty())) {
                    String choiceD = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD().replace("<p>", "").replace("</p>", "");
                    txtChoiceD.setText(choiceD == null ? "" : choiceD);
                } else {
                    txtChoiceD.setVisibility(View.GONE);
                }
                if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE().isEmpty())) {
                    String choiceE = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE().replace("<p>", "").replace("</p>", "");
                    txtChoiceE.setText(choiceE == null ? "" : choiceE);
                    txtChoiceEPart.setVisibility(View.VISIBLE);
                } else {
                    txtChoiceE.setVisibility(View.GONE);
                    txtChoiceEPart.setVisibility(View.GONE);
                }
            }
        }

        // This second pass writes text choices and is skipped for image questions, so the image
        // markup set above stays.
        if (lgquestionsEntityLists != null && lgquestionsEntityLists.getLgtestquestionsEntity().getLgquestiontypeEntity().getQuestiontypeId() != EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
            if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA().equals(""))) {
                String choiceA = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceA().replace("<p>", "").replace("</p>", "");
                txtChoiceA.setText(choiceA);
            } else {
                txtChoiceA.setVisibility(View.GONE);
            }
            if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB().equals(""))) {
                String choiceB = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceB().replace("<p>", "").replace("</p>", "");
                txtChoiceB.setText(choiceB);
            } else {
                txtChoiceB.setVisibility(View.GONE);
            }

            if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC().equals(""))) {
                String choiceC = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceC().replace("<p>", "").replace("</p>", "");
                txtChoiceC.setText(choiceC);
            } else {
                txtChoiceC.setVisibility(View.GONE);
            }

            if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD().equals(""))) {
                String choiceD = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceD().replace("<p>", "").replace("</p>", "");
                txtChoiceD.setText(choiceD);
            } else {
                txtChoiceD.setVisibility(View.GONE);
            }
            if ((lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE().equals(""))) {
                String choiceE = lgquestionsEntityLists.getLgtestquestionsEntity().getChoiceE().replace("<p>", "").replace("</p>", "");
                txtChoiceE.setText(choiceE);
                txtChoiceEPart.setVisibility(View.VISIBLE);
            } else {
                txtChoiceE.setVisibility(View.GONE);
                txtChoiceEPart.setVisibility(View.GONE);
            }
        }
        // Runs once per render, after both passes have written the choices.
        highlightMCQChoices(selectedQuestionNumber);
    }

    /**
     * Layout for every multiple-choice and syllogism type: the multiple-choice part is visible and
     * the other parts are hidden.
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
     * Trimmed label of the last true or false button tapped for the shown question; it is reset to
     * an empty string on each render.
     */
    String trueOrFalseValue;

    /**
     * Shows the question text, or an empty string when it is null. When the question has an image,
     * Glide loads it into figureTF; otherwise the figure layout is hidden. The button listeners
     * are replaced on every render and only record the tapped button's label.
     */
    private void setTrueOrFalseQuestionView(int selectedQuestionNumber) {
        quizQuestionTF.setText(lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion() == null ? "" : lgquestionsEntityLists.getLgtestquestionsEntity().getQuestion());
        if (lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl() != null && !lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl().isEmpty()) {
            Glide.with(TestResultActivity.this).load(lgquestionsEntityLists.getLgtestquestionsEntity().getQuestionImageUrl()).into(figureTF);
            figureLayoutTF.setVisibility(View.VISIBLE);
        } else {
            figureLayoutTF.setVisibility(View.GONE);
        }
        trueOrFalseValue = "";
        trueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @ViewById(R.id.figureLayoutTF)
    RelativeLayout figureLayoutTF;

    private void setFillInTheBlanksQuestionView(int selectedQuestionNumber) {
    }

    private void setMatchTheFollowingQuestionView(int selectedQuestionNumber) {
    }

    private void showHintPopUp(String hint) {
    }

    private void setPassageQuestionViewData() {
    }

}
