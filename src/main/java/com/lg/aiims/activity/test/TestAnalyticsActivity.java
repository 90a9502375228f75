/*
 * Shows one user's results for a single test: overall figures, a row of score figures per section,
 * and a row of correct, wrong and skipped counts per section. After the views are bound, init
 * reads the user and the test subscription from JSON intent extras. Each onResume shows a progress
 * HUD and starts three background requests, and each request hands off to its own UI-thread
 * finisher, which fills its views only on a successful response. All three requests use activeUser
 * and the subscription entity set in init. Going back returns to TestActivity_ with a
 * completed-test status, but only when the device is online.
 */
package com.lg.aiims.activity.test;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.tools.statusenums.ETestNavigationStatus;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.test.LgtestquizdetailsummaryEntity;
import com.lg.aiims.pojos.response.test.LgtestquizsubscriptionEntity;
import com.lg.aiims.pojos.response.test.LgtestquizsummaryEntity;
import com.lg.aiims.pojos.response.test.TestAnalyticsResponse;
import com.lg.aiims.pojos.response.test.TestDetailsResponse;
import com.lg.aiims.pojos.response.test.TestSummaryResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.activity_test_analytics)
@Fullscreen
public class TestAnalyticsActivity extends AnimationActivity {

    private static final Logger logger = LoggerFactory.getLogger(TestAnalyticsActivity.class);
    private static final String TAG = TestAnalyticsActivity.class.getName();
    /**
     * Kept only so init can read the "ActiveUser" and "LgtestquizsubscriptionEntity" string extras
     * from it.
     */
    Intent CallingIntent;
    LGActiveUser activeUser;
    /**
     * Supplies the testQuizId sent with all three requests and the toolbar title, so it must be
     * set in init before onResume starts any request.
     */
    LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity;
    //UI
    @ViewById(R.id.quizmainlayout)
    LinearLayout quizmainlayout;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    TestAnalyticsResponse quizSummaryAnalyticsResponse;
    TestSummaryResponse testSummaryResponse;
    TestDetailsResponse testDetailsResponse;

    //Gson
    Gson gson;

    //Toolbar User view
    @ViewById( R.id.userProfilePic)
    ImageView userProfilePic;
    @ViewById( R.id.userIconText)
    TextView  userIconText;

    //LGAnalyticsTools bean
    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.rankNumberTxt)
    TextView  rankNumberTxt;
    @ViewById(R.id.scoreNumberTxt)
    TextView  scoreNumberTxt;
    @ViewById(R.id.accuracyCountTxt)
    TextView  accuracyCountTxt;
    @ViewById(R.id.attemptedCountCountTxt)
    TextView  attemptedCountCountTxt;
    @ViewById(R.id.percentileCountTxt)
    TextView  percentileCountTxt;
    @ViewById(R.id.avgScoreNumberTxt)
    TextView  avgScoreNumberTxt;
    @ViewById(R.id.bestScoreNumberTxt)
    TextView  bestScoreNumberTxt;

    /**
     * Despite the name, this is a plain LinearLayout, and the finisher inflates and adds its rows
     * by hand.
     */
    @ViewById(R.id.sectionalSummary_RecyclerView)
    LinearLayout sectionalSummary_RecyclerView;
    @ViewById(R.id.testQnSummaryRV)
    LinearLayout testQnSummaryRV;

    @Override
    protected void onResume() {
        super.onResume();
        // The HUD is started once here for all three requests, and each of the three finishers
        // calls StopProgressHUD.
        LGTools.StartProgressHUD(this, getString(R.string.fetching_data));
        // These @Background methods return at once and run on worker threads, so the three
        // finishers may reach the UI thread in any order.
        getQuizSummaryAnalyticsTest();
        getTestSummary();
        getTestDetail();
    }

    /**
     * Sets up the toolbar and reads the user and subscription data from the intent.
     *
     */
    //**********************************************************************************************
    @AfterViews
    public void init() {
        //Report the Analytics page views
        lgAnalyticsTools.reportPageViews(TestAnalyticsActivity.this, getString(R.string.pn_TestAnalytics));
        setSupportActionBar(toolbar);
        // enabling action bar app icon as up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The native title is blanked because the custom toolBarTitle TextView shows the test
        // title.
        getSupportActionBar().setTitle("");
        //Set The Snackbar for the Activity
        LGTools.setSnackbarElements(quizmainlayout, this);
        //Let's have a Quick check on Internet.
        LGTools.checkInternetStatus(TestAnalyticsActivity.this);
        //Start Listening to Internet Changes
        NetworkUtil.setOnNetworkChangeListener(TestAnalyticsActivity.this);

        // The same Gson instance is used in onBackPressed to serialize activeUser for the next
        // screen.
        gson = new GsonBuilder().create();
        CallingIntent = getIntent();
        //Into the ActiveUser data
        String activeUserString = CallingIntent.getStringExtra("ActiveUser");
        // Turns the JSON extra back into the user object, whose user id is sent with every
        // request.
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
        //Into the Lgtestquizsubscription Entity
        String lgtestquizsubscriptionEntityString = CallingIntent.getStringExtra("LgtestquizsubscriptionEntity");
        lgtestquizsubscriptionEntity = LGRestTools.getInstance().getLgtestquizsubscriptionEntity(lgtestquizsubscriptionEntityString);
        // Falls back to the page-name string when the test has no title.
        toolBarTitle.setText(lgtestquizsubscriptionEntity.getLgtestquizEntity().getTitle() == null ? getString(R.string.pn_TestAnalytics) : lgtestquizsubscriptionEntity.getLgtestquizEntity().getTitle());


        // Passes the profile picture along with the upper-cased display name to the shared helper
        // that fills the toolbar avatar views.
        LGTools.checkAndSetImage(userProfilePic,userIconText, activeUser.getProfilePicture(),activeUser.getUserDisplayName().toUpperCase(),this);
    }

    @Background
    public void getQuizSummaryAnalyticsTest() {
        LGRestClient lgRestClient = new LGRestClient();
        // Blocking network call, which is why this method is @Background. The result goes into a
        // field before the finisher is posted.
        quizSummaryAnalyticsResponse = lgRestClient.getQuizSummaryAnalyticsResponse(activeUser.getUserId(), lgtestquizsubscriptionEntity.getTestQuizId());
        getQuizSummaryAnalyticsResponseProcessFinish();
    }

    @UiThread
    public void getQuizSummaryAnalyticsResponseProcessFinish() {
        LGTools.StopProgressHUD();
        // setView runs only when the response, its status, a success flag and data are all
        // present. Otherwise the summary views keep whatever they showed before.
        if (quizSummaryAnalyticsResponse != null && quizSummaryAnalyticsResponse.getStatus() != null && quizSummaryAnalyticsResponse.getStatus().isSuccess() && quizSummaryAnalyticsResponse.getData() != null) {
            setView();
        }
    }

    @Background
    public void getTestSummary() {
        LGRestClient lgRestClient = new LGRestClient();
        testSummaryResponse = lgRestClient.getTestSummaryResponse(activeUser.getUserId(), lgtestquizsubscriptionEntity.getTestQuizId());
        getTestSummaryProcessFinish();
    }

    @UiThread
    public void getTestSummaryProcessFinish() {
        LGTools.StopProgressHUD();
        if (testSummaryResponse != null && testSummaryResponse.getStatus() != null && testSummaryResponse.getStatus().isSuccess() && testSummaryResponse.getData() != null) {

            LayoutInflater inflater = LayoutInflater.from(TestAnalyticsActivity.this);
            // Only add rows when they are not already shown (onResume reloads)
            if (sectionalSummary_RecyclerView.getChildCount() < testSummaryResponse.getData().size()) {
                // Worked example: the first resume with 4 sections finds 0 children and adds 4
                // rows, and a later resume finds 4 children, which is not less than 4, so it adds
                // nothing. If 5 sections come back later, 4 < 5, so all 5 are appended after the
                // existing 4.
                for (LgtestquizsummaryEntity responseData : testSummaryResponse.getData()) {
                    // Passing the parent with attachToRoot false gives the row the parent's layout
                    // params without attaching it. The row is attached explicitly with addView at
                    // the end of the loop.
                    View view = inflater.inflate(R.layout.listitem_testqn_analytics, sectionalSummary_RecyclerView, false);

                    TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
                    TextView txtScore = (TextView) view.findViewById(R.id.score);
                    TextView txtAttempted = (TextView) view.findViewById(R.id.attempted);
                    TextView txtAccuracy = (TextView) view.findViewById(R.id.accuracy);
                    TextView txtTime = (TextView) view.findViewById(R.id.time);

                    // A null section title shows as an empty string, and the + "" makes the
                    // non-null branch a String.
                    txtTitle.setText(responseData.getLgblueprintsectionEntity().getTitle() == null ? "" : responseData.getLgblueprintsectionEntity().getTitle() + "");
                    // The TextView has to be selected for the marquee ellipsize to scroll a long
                    // title on one line.
                    txtTitle.setSelected(true);
                    txtTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    txtTitle.setSingleLine(true);

                    // Raw values from the entity are shown as they are, with no formatting or
                    // units.
                    txtScore.setText(String.valueOf(responseData.getScore()));
                    txtAttempted.setText(String.valueOf(responseData.getAttempted()));
                    txtAccuracy.setText(String.valueOf(responseData.getAccuracy()));
                    txtTime.setText(String.valueOf(responseData.getTimeTaken()));
                    sectionalSummary_RecyclerView.addView(view);
                }
            }
        }
    }

    @Background
    public void getTestDetail() {
        LGRestClient lgRestClient = new LGRestClient();
        testDetailsResponse = lgRestClient.getTestDetailsResponse(activeUser.getUserId(), lgtestquizsubscriptionEntity.getTestQuizId());
        getTestDetailProcessFinish();
    }

    @UiThread
    public void getTestDetailProcessFinish() {
        LGTools.StopProgressHUD();
        if (testDetailsResponse != null && testDetailsResponse.getStatus() != null && testDetailsResponse.getStatus().isSuccess() && testDetailsResponse.getData() != null) {

            LayoutInflater inflater = LayoutInflater.from(TestAnalyticsActivity.this);
            // Only add rows when they are not already shown (onResume reloads)
            if (testQnSummaryRV.getChildCount() < testDetailsResponse.getData().size()) {
                // Same fill-once pattern as the section summary, keyed on testQnSummaryRV's child
                // count against the size of the detail list.
                for (LgtestquizdetailsummaryEntity responseData : testDetailsResponse.getData()) {
                    View view = inflater.inflate(R.layout.test_question_analysis_item, testQnSummaryRV, false);

                    TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
                    TextView txtCorrect = (TextView) view.findViewById(R.id.correct);
                    TextView txtWrong = (TextView) view.findViewById(R.id.wrong);
                    TextView txtSkipped = (TextView) view.findViewById(R.id.skipped);

                    // Each detail row is titled by its blueprint section, with the same
                    // null-to-empty handling as the summary rows.
                    txtTitle.setText(responseData.getLgblueprintsectionEntity().getTitle() == null ? "" : responseData.getLgblueprintsectionEntity().getTitle() +"");
                    txtTitle.setSelected(true);
                    txtTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    txtTitle.setSingleLine(true);

                    // Per-section counts of correct, incorrect and skipped questions, each turned
                    // into text with String.valueOf.
                    txtCorrect.setText(String.valueOf(responseData.getCorrectCount()));
                    txtWrong.setText(String.valueOf(responseData.getIncorrectCount()));
                    txtSkipped.setText(String.valueOf(responseData.getSkippedCount()));
                    testQnSummaryRV.addView(view);

                }
            }

        }
    }

    private void setView() {
        // Rank is shown over the attempted figure, so rank 3 with attempted 120 shows "3/120". The
        // same attempted value also fills attemptedCountCountTxt below.
        rankNumberTxt.setText(quizSummaryAnalyticsResponse.getData().getRank() + "/" + quizSummaryAnalyticsResponse.getData().getAttempted());
        // The "" + concatenation turns each numeric field into display text.
        scoreNumberTxt.setText("" + quizSummaryAnalyticsResponse.getData().getScore());
        accuracyCountTxt.setText("" + quizSummaryAnalyticsResponse.getData().getAccuracy());
        attemptedCountCountTxt.setText("" + quizSummaryAnalyticsResponse.getData().getAttempted());
        // The percentile view shows the response's percentage value.
        percentileCountTxt.setText("" + quizSummaryAnalyticsResponse.getData().getPercentage());
        bestScoreNumberTxt.setText("" + quizSummaryAnalyticsResponse.getData().getTopScore());
        avgScoreNumberTxt.setText("" + quizSummaryAnalyticsResponse.getData().getAverageScore());
    }

    //**********************************************************************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Logs the toolbar up-button press as an analytics event, then goes through the
                // same back path as the hardware back key.
                lgAnalyticsTools.reportEvents(TestAnalyticsActivity.this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onBackPressed() {
        // When offline this method does nothing, so the user stays on this screen.
        boolean isInternetAvailable = LGTools.checkInternetStatus(TestAnalyticsActivity.this);
        if (isInternetAvailable) {
            // Opens the generated TestActivity_ subclass and passes the user back as JSON under
            // the same "ActiveUser" key this screen reads.
            Intent intent = new Intent(TestAnalyticsActivity.this, TestActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            // Sends the TEST_COMPLETED code so the test screen knows it was reached from the
            // results.
            intent.putExtra("ETestNavigationStatus", ETestNavigationStatus.TEST_COMPLETED.getCode());
            // Finishing before starting the test screen removes this screen from the back stack,
            // so back from there does not return here.
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the superclass.
        super.onDestroy();
    }
}
