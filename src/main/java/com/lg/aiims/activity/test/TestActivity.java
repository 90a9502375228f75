/*
 * Shows a learner's tests in three tabs (available, enrolled and completed), each filtered by an
 * exam blueprint picked from a side drawer. Setup reads the user JSON and the starting tab from
 * the intent, then fetches the blueprint list on a background thread. When that list is bound, the
 * stored blueprint id is read back from preferences and the current tab is loaded. Each tab builds
 * a request from the user's fields and the blueprint id, fetches it in the background, and
 * finishes on the UI thread by dismissing the progress HUD and showing either a list or a message.
 * The field testNavigationStatus holds the current tab, and taps on list rows open other screens
 * with Gson-serialised extras.
 */
package com.lg.aiims.activity.test;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.libraries.adapters.test.AvailableTestAdapter;
import com.lg.aiims.libraries.adapters.test.BluePrintListAdapter;
import com.lg.aiims.libraries.adapters.test.CompletedTestAdapter;
import com.lg.aiims.libraries.adapters.test.EnrolledTestViewAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.BluePrintDrawerToTestListActivity;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.LearnerLandingViewType;
import com.lg.aiims.libraries.tools.RunnableCallBack;
import com.lg.aiims.libraries.tools.test.testlist.TestListBluePrintFragmentDrawer;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.test.AvailableTestRequest;
import com.lg.aiims.pojos.request.test.CompletedTestRequest;
import com.lg.aiims.pojos.request.test.EnrolledTestRequest;
import com.lg.aiims.pojos.response.test.AvailableTestDetailsViewResponse;
import com.lg.aiims.pojos.response.test.AvailableTestResponse;
import com.lg.aiims.pojos.response.test.BluePrintListResponse;
import com.lg.aiims.pojos.response.test.CompletedTestResponse;
import com.lg.aiims.pojos.response.test.EnrollNowResponse;
import com.lg.aiims.pojos.response.test.EnrolledTestResponse;
import com.lg.aiims.pojos.response.test.LgtestEntity;
import com.lg.aiims.pojos.response.test.LgtestquizsubscriptionEntity;
import com.lg.aiims.libraries.tools.statusenums.ETestSubscriptionStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves as its own click listener for the tab buttons and the drawer button, as the drawer's
 * callback target, and as a registry of handler/runnable pairs; the screen runs fullscreen with
 * the activity_test layout.
 */
@Fullscreen
@EActivity(R.layout.activity_test)
public class TestActivity extends AnimationActivity implements View.OnClickListener, BluePrintDrawerToTestListActivity, TestListBluePrintFragmentDrawer.FragmentDrawerListener, RunnableCallBack {
    private static final String TAG = TestActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(TestActivity.class);

    /**
     * Starting intent, read once in init for the "ActiveUser" JSON and the "ETestNavigationStatus"
     * tab index.
     */
    Intent CallingIntent;
    /**
     * May be null when the extra is absent or cannot be parsed; the request builders and the
     * toolbar title substitute 0 or a default string in that case.
     */
    LGActiveUser activeUser;

    /**
     * Created in init; every method that opens another screen serialises its extras with it, so
     * those methods rely on init having already run.
     */
    Gson gson;

    @Bean //it is used to access the Bean LGAnalyticsTools.
    LGAnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.test_ListView)
    ListView test_ListView;

    @ViewById(R.id.availableTestBtn)
    Button availableTestBtn;

    @ViewById(R.id.enrolledTestBtn)
    Button enrolledTestBtn;

    @ViewById(R.id.completedTestBtn)
    Button completedTestBtn;

    @ViewById(R.id.no_available_test)
    TextView no_test;

    /**
     * Adapter for the enrolled tab, rebuilt on each successful enrolled fetch.
     */
    EnrolledTestViewAdapter enrolledTestViewAdapter;

    /**
     * The available-tests adapter is kept as a field so the row click listener can toggle the
     * tapped row and redraw.
     */
    AvailableTestAdapter adapter;
    CompletedTestAdapter completedTestAdapter;
    /**
     * Copied from preferences by setBluePrintId and sent with every tab request; 0 means no
     * blueprint has been chosen, and the available tab then skips its fetch.
     */
    int bluePrintId;
    /**
     * Current tab: 0 is available, 1 is enrolled, 2 is completed; gotoSelectedTestList treats any
     * other value as available. It is set from the intent, by the tab buttons and by a successful
     * enrollment.
     */
    int testNavigationStatus;
    String bluePrintName;
    AvailableTestRequest availableTestRequest;
    CompletedTestRequest completedTestRequest;
    EnrolledTestRequest enrolledTestRequest;
    LgtestEntity lgtestEntity;
    AvailableTestResponse availableTestResponse;
    EnrolledTestResponse enrolledTestResponse;
    CompletedTestResponse completedTestResponse;
    EnrollNowResponse enrollNowResponse;
    AvailableTestDetailsViewResponse availableTestDetailsViewResponse;
    BluePrintListResponse bluePrintListResponse;

    @ViewById(R.id.openSidePanel)
    FloatingActionButton openSidePanel;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    @ViewById(R.id.selectedExamTV)
    TextView selectedExamTV;

    /**
     * Looked up from the fragment manager once the blueprint list arrives, then set up with the
     * drawer layout, toolbar and user.
     */
    private TestListBluePrintFragmentDrawer drawerFragment;
    @ViewById(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Refetches the blueprint list each time the screen returns to the foreground; binding that
     * list reloads the current tab.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setListView();
    }

    @AfterViews
    public void init(){
        lgAnalyticsTools.reportPageViews(this, getString(R.string.pn_Test));

        gson = new GsonBuilder().create();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        CallingIntent = getIntent();

        String activeUserString = CallingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
        testNavigationStatus = CallingIntent.getIntExtra("ETestNavigationStatus", 0);
        // Title rules: empty when there is no user, the testText string when the user has no
        // grade, and the grade otherwise.
        toolBarTitle.setText(activeUser==null?"":activeUser.getGrade()==null?getString(R.string.testText):activeUser.getGrade());

        setClickListenersForAllButtons();
        setListView();
        // Loads the starting tab directly only when online; the blueprint fetch started just above
        // also loads a tab once its list is bound.
        if (LGTools.checkInternetStatus(TestActivity.this)) {
            gotoSelectedTestList(testNavigationStatus);
        }
    }

    /**
     * Background fetch of blueprints for the user's grade (0 when there is no user); the result is
     * handed to the UI thread through the finish method.
     */
    @Background
    public void getBluePrintList() {
        LGRestClient lgRestClient = new LGRestClient();
        bluePrintListResponse = lgRestClient.getBluePrintListResponse(activeUser==null?0: activeUser.getGradeId());
        getBluePrintListProcessFinish();
    }

    @UiThread
    public void getBluePrintListProcessFinish() {
        if (bluePrintListResponse == null) {
            StopProgressHUD();
        }
        // Any failure while setting up the drawer or binding the list is swallowed here.
        try{
            drawerFragment = (TestListBluePrintFragmentDrawer)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar, activeUser);
            drawerFragment.setDrawerListener(this);
            // Binds into the list view that the drawer handed over through prepareBluePrintList.
            setBluePrintListAdapterData(bluePrintListView);
        }catch (Exception e){
        }
    }

    /**
     * Supplied by the drawer via prepareBluePrintList. Both that callback and the blueprint fetch
     * completion try to bind it, so whichever runs second finds both the view and the response.
     */
    ListView bluePrintListView;

    /**
     * Does nothing until a blueprint response exists. Otherwise it fills the list, ensures a
     * default blueprint is stored, and loads the current tab.
     */
    private void setBluePrintListAdapterData(ListView bluePrintListView) {
        if (bluePrintListResponse != null) {
            BluePrintListAdapter adapter = new BluePrintListAdapter(TestActivity.this, bluePrintListResponse);
            bluePrintListView.setAdapter(adapter);

            // A stored id of 0 means no blueprint was ever chosen, so the first entry of the
            // response, if there is one, becomes the default and is persisted.
            if (LGPreferences.getInt("bluePrintId") == 0) {
                if (bluePrintListResponse.getData() != null && bluePrintListResponse.getData().length > 0) {
                    saveBBIdNamePreference(0);
                }
                // Both branches read the id back from preferences, so the fields always mirror
                // what is stored. Each call also triggers a tab reload.
                setBluePrintId();
            } else {
                setBluePrintId();
            }
            // Tapping a blueprint persists its id and title, then reloads the current tab with the
            // new id.
            bluePrintListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    saveBBIdNamePreference(position);
                    setBluePrintId();
                }
            });
        }
    }

    /**
     * Position must be a valid index into the response's data array; the default path checks the
     * length first, and list taps supply positions from the adapter.
     */
    private void saveBBIdNamePreference(int position) {
        bluePrintId = bluePrintListResponse.getData()[position].getBluePrintMasterId();
        bluePrintName = bluePrintListResponse.getData()[position].getTitle();

        LGPreferences.saveInt("bluePrintId", bluePrintId);
        LGPreferences.save("bluePrintName", bluePrintName);
    }

    /**
     * Example: with stored id 12 and testNavigationStatus 2, the drawer closes, the stored name is
     * shown, and the completed list is requested with bluePrintId 12.
     */
    private void setBluePrintId() {
        bluePrintId = LGPreferences.getInt("bluePrintId");
        bluePrintName = LGPreferences.get("bluePrintName");
        drawer_layout.closeDrawer(GravityCompat.START);
        selectedExamTV.setText(bluePrintName==null?"":bluePrintName);
        gotoSelectedTestList(testNavigationStatus);
    }

    @Override
    public void prepareBluePrintList(ListView listView) {
        bluePrintListView = listView;
        setBluePrintListAdapterData(bluePrintListView);
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
    }

    /**
     * The highlighted button gets the ripple_effect background and white text, and the others get
     * the transparent ripple and the primary colour. Every caller passes exactly one true,
     * matching the tab being loaded.
     */
    private void setBackgroundForAllButtons(boolean availableBgStatus, boolean enrolledBgStatus, boolean compBgStatus) {

        if (availableBgStatus) {
            availableTestBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
            availableTestBtn.setTextColor(getResources().getColor(R.color.White));
        } else {
            availableTestBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect_transparent));
            availableTestBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        if (enrolledBgStatus) {
            enrolledTestBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
            enrolledTestBtn.setTextColor(getResources().getColor(R.color.White));
        } else {
            enrolledTestBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect_transparent));
            enrolledTestBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        if (compBgStatus) {
            completedTestBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
            completedTestBtn.setTextColor(getResources().getColor(R.color.White));
        } else {
            completedTestBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect_transparent));
            completedTestBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * All three tab buttons and the side-panel button are routed to onClick below.
     */
    private void setClickListenersForAllButtons() {
        availableTestBtn.setOnClickListener(this);
        enrolledTestBtn.setOnClickListener(this);
        completedTestBtn.setOnClickListener(this);

        openSidePanel.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
                onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        if (LGTools.checkInternetStatus(TestActivity.this)) {
            gotoLanding();
        }
    }

    /**
     * Opens the landing screen in its chooseGrade flow with the user JSON, and finishes this
     * activity so it leaves the back stack.
     */
    private void gotoLanding() {
        final Intent intent = new Intent(getApplicationContext(), LandingActivity_.class);
        intent.putExtra("Flow Status", LearnerLandingViewType.chooseGrade.getCode());
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        startActivity(intent);
        finish();
    }

    /**
     * Shows the HUD before the background enrollment call; the finish method dismisses it.
     */
    public void onEnrollNowClick(LgtestEntity lgtestEntity) {
        StartProgressHUD(TestActivity.this, getString(R.string.fetching_data));
        callEnrollTestApi(lgtestEntity);
    }

    @Background
    public void callEnrollTestApi(LgtestEntity lgtestEntity) {
        LGRestClient lgRestClient = new LGRestClient();
        enrollNowResponse = lgRestClient.getEnrollNowTestResponse(lgtestEntity.getTestId(), activeUser.getUserId());
        getEnrollNowProcessFinish(lgtestEntity);
    }

    @UiThread
    public void getEnrollNowProcessFinish(LgtestEntity lgtestEntity) {
        this.lgtestEntity = lgtestEntity;
        StopProgressHUD();
        if (enrollNowResponse != null) {
            if (enrollNowResponse.getStatus().isSuccess()) {
                testNavigationStatus = 1;
                setEnrolledTestListView();
            } else {
                Toast.makeText(TestActivity.this, enrollNowResponse.getStatus().getDescription(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * "ViewDetails" tells the finish method to open the details screen instead of payment.
     */
    public void onViewSelectedAvailableTestClick(LgtestEntity lgtestEntity) {
        callTestViewDetailsApiService(lgtestEntity, "ViewDetails");
    }

    /**
     * Shows the HUD and fetches the test's details; the navigation string is passed through
     * unchanged to choose the destination afterwards.
     */
    private void callTestViewDetailsApiService(LgtestEntity lgtestEntity, String navigation) {
        StartProgressHUD(TestActivity.this, getString(R.string.fetching_data));
        callAvailableTestViewDetailsApi(lgtestEntity.getTestId(), lgtestEntity, navigation);
    }

    @Background
    public void callAvailableTestViewDetailsApi(int testId, LgtestEntity lgtestEntity, String navigation) {
        LGRestClient lgRestClient = new LGRestClient();
        availableTestDetailsViewResponse = lgRestClient.getAvailableTestDetailsResponse(testId);
        getAvailableTestViewDetailsProcessFinish(lgtestEntity, navigation);
    }

    @UiThread
    public void getAvailableTestViewDetailsProcessFinish(LgtestEntity lgtestEntity, String navigation) {
        StopProgressHUD();
        try {
            if (availableTestDetailsViewResponse != null) {
                if (availableTestDetailsViewResponse.getStatus().isSuccess()) {
                    if ("ViewDetails".equals(navigation)) {
                        gotoAvailableTestDetailsPage(lgtestEntity);
                    } else {
                        gotoPaymentPageDetails(lgtestEntity);
                    }
                } else {
                    Toast.makeText(TestActivity.this, availableTestDetailsViewResponse.getStatus().getDescription(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Sends the user, the fetched details response and the chosen test as JSON extras; this screen
     * is not finished, so back returns here.
     */
    private void gotoPaymentPageDetails(LgtestEntity lgtestEntity) {
        final Intent intent = new Intent(getApplicationContext(), TestPaymentActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("AvailableTestDetailsViewResponse", gson.toJson(availableTestDetailsViewResponse));
        intent.putExtra("lgtestEntity", gson.toJson(lgtestEntity));
        startActivity(intent);
    }

    /**
     * Opens the result screen with the user and the subscription record as JSON.
     */
    public void onViewResultBtnClick(LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity) {
        final Intent intent = new Intent(getApplicationContext(), TestResultActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("ResultData", gson.toJson(lgtestquizsubscriptionEntity));
        startActivity(intent);
    }

    /**
     * Sends the same three extras as the payment path, but opens TestListActivity_.
     */
    private void gotoAvailableTestDetailsPage(LgtestEntity lgtestEntity) {
        final Intent intent = new Intent(getApplicationContext(), TestListActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("AvailableTestDetailsViewResponse", gson.toJson(availableTestDetailsViewResponse));
        intent.putExtra("lgtestEntity", gson.toJson(lgtestEntity));
        startActivity(intent);
    }

    /**
     * A null entity is ignored. A TEST_PENDING subscription goes straight to the quiz screen,
     * using the Firebase variant when the user's flag equals 1; any other status opens the
     * instruction screen first.
     */
    public void onStartQuizBtnClick(LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity) {
        if (lgtestquizsubscriptionEntity !=null) {
            if (lgtestquizsubscriptionEntity.getTestQuizSubscriptionStatusId() == ETestSubscriptionStatus.TEST_PENDING.getCode()) {
                Intent intent = new Intent(getApplicationContext(), TestQuizActivity_.class);
                if(activeUser!=null && activeUser.getFireBaseEnabled() == 1){
                    intent = new Intent(getApplicationContext(), TestQuizFireBaseActivity_.class);
                }
                intent.putExtra("ActiveUser", gson.toJson(activeUser));
                intent.putExtra("TestDetailsData", gson.toJson(lgtestquizsubscriptionEntity));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), TestInstructionActivity_.class);
                intent.putExtra("ActiveUser", gson.toJson(activeUser));
                intent.putExtra("TestDetailsData", gson.toJson(lgtestquizsubscriptionEntity));
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the analytics screen with the user and the subscription record as JSON.
     */
    public void onViewAnalyticsBtnClick(LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity) {
        Intent intent = new Intent(getApplicationContext(), TestAnalyticsActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("LgtestquizsubscriptionEntity", gson.toJson(lgtestquizsubscriptionEntity));
        startActivity(intent);
    }

    /**
     * Uses the same details fetch as view-details, but with "payment" so a successful fetch opens
     * the payment screen.
     */
    public void onBuyNowClick(LgtestEntity lgtestEntity) {
        callTestViewDetailsApiService(lgtestEntity, "payment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.availableTestBtn:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_availableTestButton), getString(R.string.action_ButtonClick), "available Test button click");
                testNavigationStatus = 0;
                setAvailableTestListView();
                break;


            case R.id.enrolledTestBtn:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_enrolledTestButton), getString(R.string.action_ButtonClick), "enrolled Test button click");
                testNavigationStatus = 1;
                setEnrolledTestListView();
                break;

            case R.id.completedTestBtn:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_completedTestButton), getString(R.string.action_ButtonClick), "completed Test button click");
                testNavigationStatus = 2;
                setCompletedTestListView();
                break;

            case R.id.openSidePanel:
                drawer_layout.openDrawer(GravityCompat.START);
                break;
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Shows the HUD with the fetching_tests label and starts the blueprint fetch; the HUD stays up
     * through the tab load that follows.
     */
    private void setListView() {
        StartProgressHUD(TestActivity.this, getString(R.string.fetching_tests));
        getBluePrintList();
    }

    /**
     * Each tab loader highlights its button first, then starts the fetch.
     */
    private void setCompletedTestListView() {
        setBackgroundForAllButtons(false, false, true);
        callCompletedTestList();
    }

    private void setEnrolledTestListView() {
        setBackgroundForAllButtons(false, true, false);
        callEnrolledTestList();
    }

    private void setAvailableTestListView() {
        setBackgroundForAllButtons(true, false, false);
        callAvailableTestList();
    }

    /**
     * The HUD call reuses any HUD already showing, so chained loads keep a single spinner.
     */
    private void callCompletedTestList() {
        StartProgressHUD(TestActivity.this, getString(R.string.fetching_data));
        setCompletedTestRequest();
        getCompletedTest();
    }

    private void callEnrolledTestList() {
        StartProgressHUD(TestActivity.this, getString(R.string.fetching_data));
        setEnrolledTestRequest();
        getEnrolledTest();
    }

    private void callAvailableTestList() {
        // The request is built before the check because the check reads the blueprint id from it.
        // With id 0 nothing is fetched: the HUD left from setListView is dismissed and the
        // fetching_tests text is shown instead.
        setAvailableTestRequest();
        if (availableTestRequest.getBluePrintId() != 0) {
            StartProgressHUD(TestActivity.this, getString(R.string.fetching_data));
            getAvailableTest();
        } else {
            StopProgressHUD();
            setVisibilityForNoContentText(getResources().getString(R.string.fetching_tests));
        }

    }

    /**
     * All three request builders fill the same five user fields (0 when there is no user) plus the
     * current bluePrintId.
     */
    private void setAvailableTestRequest() {
        availableTestRequest = new AvailableTestRequest();
        availableTestRequest.setStateId(activeUser==null?0: activeUser.getStateId());
        availableTestRequest.setLanguageId(activeUser==null?0: activeUser.getLanguageId());
        availableTestRequest.setGradeId(activeUser==null?0: activeUser.getGradeId());
        availableTestRequest.setSubjectId(activeUser==null?0: activeUser.getSubjectId());
        availableTestRequest.setUserId(activeUser==null?0: activeUser.getUserId());
        availableTestRequest.setBluePrintId(bluePrintId);
    }

    @Background
    public void getAvailableTest() {
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.getAvailableTestPrams(availableTestRequest);
        availableTestResponse = lgRestClient.getAvailableTestResponse();
        getAvailableTestProcessFinish();
    }

    @UiThread
    public void getAvailableTestProcessFinish() {
        StopProgressHUD();

        if (availableTestResponse == null) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_test_found));
        } else if (!availableTestResponse.getStatus().isSuccess()) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_test_found));
        } else if (availableTestResponse.getData() == null || availableTestResponse.getData().getLgtestEntities() == null || availableTestResponse.getData().getLgtestEntities().size() == 0) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_test_found));
        } else {
            test_ListView.setVisibility(View.VISIBLE);
            no_test.setVisibility(View.GONE);

            // Sorts a copy, so the response's own list keeps the server's order.
            List<LgtestEntity> lgtestEntities = new ArrayList<>();
            lgtestEntities.addAll(availableTestResponse.getData().getLgtestEntities());
            Collections.sort(lgtestEntities, new SortByTestAmount());

            if (availableTestResponse.getData().getLgtestEntities().size() != 0) {
                setAdapterData(lgtestEntities);
            } else {
                setVisibilityForNoContentText(getResources().getString(R.string.no_test_found));
            }
            StopProgressHUD();
        }
    }

    /**
     * Orders tests by ascending price amount; for example, prices 500, 0 and 200 are listed as 0,
     * 200, 500. Every entity must carry a price category, or the comparison fails.
     */
    class SortByTestAmount implements Comparator<LgtestEntity> {
        @Override
        public int compare(LgtestEntity t1, LgtestEntity t2) {
            return t1.getLgtestpricecategoryEntity().getPriceAmount() - t2.getLgtestpricecategoryEntity().getPriceAmount();
        }
    }

    /**
     * The enrolled request has the same shape as the available one, including the blueprint
     * filter.
     */
    private void setEnrolledTestRequest() {
        enrolledTestRequest = new EnrolledTestRequest();
        enrolledTestRequest.setStateId(activeUser==null?0: activeUser.getStateId());
        enrolledTestRequest.setLanguageId(activeUser==null?0: activeUser.getLanguageId());
        enrolledTestRequest.setGradeId(activeUser==null?0: activeUser.getGradeId());
        enrolledTestRequest.setSubjectId(activeUser==null?0: activeUser.getSubjectId());
        enrolledTestRequest.setUserId(activeUser==null?0: activeUser.getUserId());
        enrolledTestRequest.setBluePrintId(bluePrintId);
    }

    @Background
    public void getEnrolledTest() {
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.getEnrolledTestPrams(enrolledTestRequest);
        enrolledTestResponse = new EnrolledTestResponse();
        enrolledTestResponse = lgRestClient.getEnrolledTestResponse();
        getEnrolledTestProcessFinish();
    }

    @UiThread
    public void getEnrolledTestProcessFinish() {
        StopProgressHUD();
        if (enrolledTestResponse == null) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_enrolled_test_found));
        } else if (enrolledTestResponse.getStatus() == null) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_enrolled_test_found));
        } else if (!enrolledTestResponse.getStatus().isSuccess()) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_enrolled_test_found));
        } else if (enrolledTestResponse.getData() == null || enrolledTestResponse.getData().size() == 0) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_enrolled_test_found));
        } else {
            test_ListView.setVisibility(View.VISIBLE);
            no_test.setVisibility(View.GONE);
            enrolledTestViewAdapter = new EnrolledTestViewAdapter(TestActivity.this, enrolledTestResponse.getData(), activeUser);
            test_ListView.setAdapter(enrolledTestViewAdapter);
        }
    }

    /**
     * The completed request is built from the same user fields and blueprint id.
     */
    private void setCompletedTestRequest() {
        completedTestRequest = new CompletedTestRequest();
        completedTestRequest.setStateId(activeUser==null?0: activeUser.getStateId());
        completedTestRequest.setLanguageId(activeUser==null?0: activeUser.getLanguageId());
        completedTestRequest.setGradeId(activeUser==null?0: activeUser.getGradeId());
        completedTestRequest.setSubjectId(activeUser==null?0: activeUser.getSubjectId());
        completedTestRequest.setUserId(activeUser==null?0: activeUser.getUserId());
        completedTestRequest.setBluePrintId(bluePrintId);
    }

    @Background
    public void getCompletedTest() {
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.getCompletedTestPrams(completedTestRequest);
        completedTestResponse = lgRestClient.getCompletedTestResponse();
        getCompletedTestProcessFinish();
    }

    @UiThread
    public void getCompletedTestProcessFinish() {
        StopProgressHUD();
        if (completedTestResponse == null || !completedTestResponse.getStatus().isSuccess()) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_completed_test_found));
        } else if (completedTestResponse.getData() == null || completedTestResponse.getData().size() == 0) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_completed_test_found));
        } else {
            test_ListView.setVisibility(View.VISIBLE);
            no_test.setVisibility(View.GONE);
            completedTestAdapter = new CompletedTestAdapter(TestActivity.this, completedTestResponse.getData(), activeUser);
            test_ListView.setAdapter(completedTestAdapter);
        }
    }

    /**
     * Runs on the UI thread; tapping a row asks the adapter to toggle that position and then
     * redraws the list.
     */
    @UiThread
    public void setAdapterData(List<LgtestEntity> lgtestEntities) {
        no_test.setVisibility(View.GONE);
        test_ListView.setVisibility(View.VISIBLE);
        adapter = new AvailableTestAdapter(TestActivity.this, lgtestEntities, activeUser);
        test_ListView.setAdapter(adapter);
        test_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                adapter.registerToggle(pos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Does not change testNavigationStatus itself, so callers that want the choice remembered set
     * it first. An unknown value, such as 5, loads the available tab.
     */
    public void gotoSelectedTestList(int navigationStatus) {
        switch (navigationStatus) {

            case 0:
                setAvailableTestListView();
                break;
            case 1:
                setEnrolledTestListView();
                break;

            case 2:
                setCompletedTestListView();
                break;

            default:
                setAvailableTestListView();
                break;

        }
    }

    /**
     * Shows the enrolled tab without updating testNavigationStatus, so a later blueprint change
     * reloads whichever tab was recorded before.
     */
    public void onViewEnrolledTestClick() {
        gotoSelectedTestList(1);
    }

    /**
     * Hides the list and shows the message view; this is used for every empty, failed and
     * not-yet-selected state.
     */
    private void setVisibilityForNoContentText(String message) {
        test_ListView.setVisibility(View.GONE);
        no_test.setVisibility(View.VISIBLE);
        no_test.setText(message);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Paired by index: setRunnable appends to both lists together, and removeCallBacks_timer
     * cancels each runnable on the handler at the same position.
     */
    List<Handler> handlerList = new ArrayList<>();
    List<Runnable> runnableList = new ArrayList<>();

    @Override
    public void setRunnable(Handler handler, Runnable runnable) {
        handlerList.add(handler);
        runnableList.add(runnable);
    }

    private void removeCallBacks_timer() {
        if (handlerList != null && handlerList.size() != 0) {
            for (int i = 0; i < handlerList.size(); i++) {
                handlerList.get(i).removeCallbacks(runnableList.get(i));
            }
        }
    }
    /**
     * Single HUD instance shared by every fetch; StartProgressHUD only replaces it when it is not
     * showing.
     */
    KProgressHUD hud;

    /**
     * If a HUD is already showing, it is kept and the new label is ignored. Otherwise a
     * non-cancellable spinner is created with a transparent background and half dimming.
     */
    private void StartProgressHUD(TestActivity testActivity, String str) {
        if(hud != null && hud.isShowing()){
            // a progress HUD is already on screen
        }else {
            hud = KProgressHUD.create(testActivity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel(str)
                    .setCancellable(false)
                    .setAnimationSpeed(2)
                    .setBackgroundColor(android.R.color.transparent)
                    .setDimAmount(0.5f)
                    .show();
        }
    }
    /**
     * Can be called when no HUD exists or one has already been dismissed; exceptions from dismiss
     * are swallowed.
     */
    private void StopProgressHUD() {

        try{
            if (hud != null) {
                hud.dismiss();
            }
        }catch (Exception e){

        }
    }
}
