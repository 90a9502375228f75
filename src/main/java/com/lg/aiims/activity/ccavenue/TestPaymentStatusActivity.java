/*
 * Shows the result of a test payment and then a list of other paid tests to recommend. The payment
 * outcome and JSON-serialized user, test-details, test and purchase-order data are read from the
 * launching intent. A success or cancelled panel is shown from that data. The available tests are
 * then fetched on a background thread, filtered and sorted by price, and bound to a two-column
 * grid on the UI thread. onBuyNowClick and onViewSelectedAvailableTestClick fetch fresh details
 * for a chosen test, store them in a shared field, and forward them as JSON to the payment or test
 * list screen.
 */
package com.lg.aiims.activity.ccavenue;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.test.TestActivity_;
import com.lg.aiims.activity.test.TestListActivity_;
import com.lg.aiims.activity.test.TestPaymentActivity_;
import com.lg.aiims.libraries.adapters.test.payment.PaidTestListAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.tools.statusenums.ETestNavigationStatus;
import com.lg.aiims.libraries.utils.GridSpacingItemDecoration;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.test.AvailableTestRequest;
import com.lg.aiims.pojos.response.subscription.LgpurchaseorderEntity;
import com.lg.aiims.pojos.response.test.AvailableTestDetailsViewResponse;
import com.lg.aiims.pojos.response.test.AvailableTestResponse;
import com.lg.aiims.pojos.response.test.LgtestEntity;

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

@Fullscreen
@EActivity(R.layout.activity_test_payment_status)
public class TestPaymentStatusActivity extends AnimationActivity implements View.OnClickListener {
    private final static String TAG = TestPaymentStatusActivity.class.getName();
    private final static Logger logger = LoggerFactory.getLogger(TestPaymentStatusActivity.class);

    LGActiveUser activeUser;
    AvailableTestRequest availableTestRequest;
    /**
     * Filled from the intent in setDatasFromIntent and read by init for the toolbar title. It is
     * later overwritten by callAvailableTestViewDetailsApi on a background thread, then read on
     * the UI thread and serialized into the next screen's intent.
     */
    AvailableTestDetailsViewResponse availableTestDetailsViewResponse;
    AvailableTestResponse availableTestResponse;

    Gson gson;

    /**
     * Boxed flag set from the "PaymentStatus" extra. It decides whether the success or the
     * cancelled panel is shown.
     */
    Boolean paymentStatus;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    LgtestEntity lgtestEntity;
    LgpurchaseorderEntity lgpurchaseorderEntity;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.mainlanding_layout)
    LinearLayout mainlanding_layout;

    @ViewById(R.id.paymentSuccessLayoutPart)
    RelativeLayout paymentSuccessLayoutPart;
    @ViewById(R.id.paymentSuccessTitle)
    TextView paymentSuccessTitle;
    @ViewById(R.id.paymentSuccessDescription)
    TextView paymentSuccessDescription;
    @ViewById(R.id.paymentCancelledLayoutPart)
    RelativeLayout paymentCancelledLayoutPart;
    @ViewById(R.id.backToTestBtn)
    Button backToTestBtn;

    @ViewById(R.id.available_test_RecyclerView)
    RecyclerView available_test_RecyclerView;
    @ViewById(R.id.RecommendedTestPart)
    RelativeLayout RecommendedTestPart;

    /**
     * Re-registers the snackbar host each time the screen returns to the foreground, because init
     * runs only once after the views are bound.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LGTools.setSnackbarElements(mainlanding_layout, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {

        lgAnalyticsTools.reportPageViews(this, getString(R.string.pn_Test_Payment_Status));

        // Used to turn the user, details response and test entity back into JSON extras for each
        // screen this one opens.
        gson = new GsonBuilder().create();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        LGTools.setSnackbarElements(mainlanding_layout, this);
        LGTools.checkInternetStatus(TestPaymentStatusActivity.this);
        NetworkUtil.setOnNetworkChangeListener(this);

        // Must run before the title, the top panel and the request are set up, since each of them
        // reads fields filled here.
        setDatasFromIntent();

        // Falls back to the plain title "Test" when the details response has no data array.
        // Otherwise it shows the test entity's title rendered from HTML.
        if (availableTestDetailsViewResponse.getData() == null || availableTestDetailsViewResponse.getData().length == 0) {
            toolBarTitle.setText("Test");
        } else {
            toolBarTitle.setText(Html.fromHtml(lgtestEntity.getTitle()));
        }

        /**
         * You need to specify the no of columns you need and the space between the items
         */
        setPropertiesForRecyclerView();

        backToTestBtn.setOnClickListener(this);

        setVisibilityOfTopPart();

        // This progress HUD is stopped in getAvailableTestProcessFinish once the fetch returns.
        LGTools.StartProgressHUD(TestPaymentStatusActivity.this, "Fetching Tests...");

        // The request field has to be built before getAvailableTest runs, because the background
        // method reads it.
        setAvailableTestRequest();
        getAvailableTest();
    }

    /**
     * Each extra is a JSON string from the previous screen, converted back into an object by
     * LGRestTools.
     */
    private void setDatasFromIntent() {
        Intent callingIntent = getIntent();

        // A missing extra yields false, so the cancelled panel is shown.
        paymentStatus = callingIntent.getBooleanExtra("PaymentStatus", false);

        String activeUserGet = callingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);

        String availableTestDetailsViewResponseGet = callingIntent.getStringExtra("AvailableTestDetailsViewResponse");
        availableTestDetailsViewResponse = LGRestTools.getInstance().getAvailableTestDetailsResponse(availableTestDetailsViewResponseGet);

        String lgtestEntityString = callingIntent.getStringExtra("lgtestEntity");
        lgtestEntity = LGRestTools.getInstance().getTestEntity(lgtestEntityString);

        String userPurchaseOrderData = callingIntent.getStringExtra("userPurchaseOrderData");
        lgpurchaseorderEntity = LGRestTools.getInstance().getPurchaseOrderEntity(userPurchaseOrderData);
    }

    /**
     * You need to specify the no of columns you need and the space between the items
     */
    private void setPropertiesForRecyclerView() {
        available_test_RecyclerView.setHasFixedSize(true);
        // The decoration's spanCount is kept equal to the layout manager's column count of 2. The
        // spacing of 10 is applied with includeEdge off.
        int numberOfColumns = 2;
        available_test_RecyclerView.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        int spanCount = 2;
        int spacing = 10;
        boolean includeEdge = false;
        available_test_RecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        available_test_RecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setVisibilityOfTopPart() {
        // Auto-unboxes paymentStatus, which setDatasFromIntent always assigns before this runs.
        if (paymentStatus) {

            paymentSuccessTitle.setText("Thank You " + activeUser.getUserDisplayName());
            // Concatenating the Spanned from Html.fromHtml into a String keeps only its text, so
            // the title appears without HTML markup or styling.
            paymentSuccessDescription.setText("Your order of " + Html.fromHtml(lgtestEntity.getTitle()) + " has been placed successfully.");

            paymentSuccessLayoutPart.setVisibility(View.VISIBLE);
            paymentCancelledLayoutPart.setVisibility(View.GONE);

        } else {

            paymentSuccessLayoutPart.setVisibility(View.GONE);
            paymentCancelledLayoutPart.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true when the Up button is handled here; any other item is delegated to the
        // superclass.
        boolean flag = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                lgAnalyticsTools.reportEvents(TestPaymentStatusActivity.this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
                // Routes Up through onBackPressed, so both share the same connectivity check and
                // navigation to the test landing screen.
                onBackPressed();
                break;
            default:
                flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        // When offline, nothing happens: super.onBackPressed is never called, so the screen stays
        // open.
        if (LGTools.checkInternetStatus(TestPaymentStatusActivity.this)) {
            gotoTestLanding();
        }
    }

    /**
     * TO GO TO TEST LANDING PAGE ACTIVITY
     */
    private void gotoTestLanding() {
        // Only the active user is passed on. finish() removes this screen from the back stack, so
        // backing out of the landing screen does not return here.
        Intent intent = new Intent(getApplicationContext(), TestActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        startActivity(intent);
        finish();
    }

    /**
     * Copies the user's state, language, grade, subject and user ids into the request that filters
     * the available tests.
     */
    private void setAvailableTestRequest() {
        availableTestRequest = new AvailableTestRequest();
        availableTestRequest.setStateId(activeUser.getStateId());
        availableTestRequest.setLanguageId(activeUser.getLanguageId());
        availableTestRequest.setGradeId(activeUser.getGradeId());
        availableTestRequest.setSubjectId(activeUser.getSubjectId());
        availableTestRequest.setUserId(activeUser.getUserId());
    }

    @Background
    public void getAvailableTest() {
        LGRestClient lgRestClient = new LGRestClient();
        // The request is passed in first, and the response is read afterward from the same client
        // instance.
        lgRestClient.getAvailableTestPrams(availableTestRequest);
        availableTestResponse = lgRestClient.getAvailableTestResponse();

        getAvailableTestProcessFinish();
    }

    /**
     * once the method of getAvailableTest() is executed and finished then this method called which will perform changes
     */
    @UiThread
    public void getAvailableTestProcessFinish() {
        LGTools.StopProgressHUD();

        // If the response is null, unsuccessful or empty, only the HUD is stopped, and the grid
        // and recommended section keep their layout visibility.
        if (availableTestResponse != null) {
            if (availableTestResponse.getStatus().isSuccess()) {
                // Guards every level of the response so that size() and get() below are never
                // called on null.
                if (availableTestResponse.getData() != null && availableTestResponse.getData().getLgtestEntities() != null && availableTestResponse.getData().getLgtestEntities().size() != 0) {
                    available_test_RecyclerView.setVisibility(View.VISIBLE);

                    List<LgtestEntity> lgtestEntities = new ArrayList<>();

                    for (int i = 0; i < availableTestResponse.getData().getLgtestEntities().size(); i++) {
                        // Keeps a test only if it has a nonzero price, is not the test just paid
                        // for, and is not already subscribed. Example with the current test id 7:
                        // [id 7 price 300, id 8 price 0, id 9 price 150 unsubscribed, id 10 price
                        // 200 subscribed=1] keeps only id 9.
                        if ((availableTestResponse.getData().getLgtestEntities().get(i).getLgtestpricecategoryEntity().getPriceAmount() != 0) &&
                                //skip the current test in recommended tests
                                (lgtestEntity.getTestId() != availableTestResponse.getData().getLgtestEntities().get(i).getTestId()) &&
                                //pick up Non Subscribed test only
                                (availableTestResponse.getData().getLgtestEntities().get(i).getAlreadySubscribed() == 0)) {
                            lgtestEntities.add(availableTestResponse.getData().getLgtestEntities().get(i));
                        }
                    }

                    //SORTING BY TEST AMOUNT
                    Collections.sort(lgtestEntities, new SortByTestAmount());

                    // The kept list is now sorted by ascending price. If it is empty, only the
                    // recommended section is hidden, while the grid itself was already made
                    // visible above.
                    if (lgtestEntities.size() != 0) {
                        RecommendedTestPart.setVisibility(View.VISIBLE);
                        setAdapterData(lgtestEntities);
                    } else {
                        RecommendedTestPart.setVisibility(View.GONE);
                    }

                }
            }
        }

    }

    @UiThread
    public void setAdapterData(List<LgtestEntity> lgtestEntities) {
        available_test_RecyclerView.setVisibility(View.VISIBLE);
        // A new adapter is created on each call and given this activity and the active user along
        // with the filtered list.
        PaidTestListAdapter adapter = new PaidTestListAdapter(TestPaymentStatusActivity.this, lgtestEntities, activeUser);
        available_test_RecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    class SortByTestAmount implements Comparator<LgtestEntity> {
        @Override
        public int compare(LgtestEntity a, LgtestEntity b) {
            // Subtracting the prices gives a negative, zero or positive result, so the order is
            // ascending. Example: a=150 and b=300 give -150, so 150 comes first.
            return a.getLgtestpricecategoryEntity().getPriceAmount() - b.getLgtestpricecategoryEntity().getPriceAmount();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backToTestBtn:
                // Reports the analytics event before navigating, so the event is logged even when
                // the navigation is skipped while offline.
                lgAnalyticsTools.reportEvents(TestPaymentStatusActivity.this, getString(R.string.action_BackPressed), "backToTestBtn", "backToTestBtn clicked");
                gotoTestPage();
                break;
            default:
                break;
        }
    }


    /**
     * Any navigation string other than "ViewDetails" leads to the payment screen once the details
     * arrive.
     */
    public void onBuyNowClick(LgtestEntity lgtestEntity) {
        callTestViewDetailsApiService(lgtestEntity, "payment");
    }

    private void callTestViewDetailsApiService(LgtestEntity lgtestEntity, String navigation) {
        // The HUD is stopped in getAvailableTestViewDetailsProcessFinish after the background
        // details call completes.
        LGTools.StartProgressHUD(this, "Fetching Details...");
        callAvailableTestViewDetailsApi(lgtestEntity.getTestId(), lgtestEntity, navigation);
    }

    @Background
    public void callAvailableTestViewDetailsApi(int testId, LgtestEntity lgtestEntity, String navigation) {
        LGRestClient lgRestClient = new LGRestClient();
        // Overwrites the shared field. This freshly fetched response, not the one from the intent,
        // is what the next screen receives.
        availableTestDetailsViewResponse = lgRestClient.getAvailableTestDetailsResponse(testId);

        getAvailableTestViewDetailsProcessFinish(lgtestEntity, navigation);
    }

    @UiThread
    public void getAvailableTestViewDetailsProcessFinish(LgtestEntity lgtestEntity, String navigation) {
        LGTools.StopProgressHUD();

        // A null response only closes the HUD, with no message to the user.
        if (availableTestDetailsViewResponse != null) {
            if (availableTestDetailsViewResponse.getStatus().isSuccess()) {
                // The navigation string decides the destination: "ViewDetails" opens the test
                // list, and anything else opens the payment screen.
                if ("ViewDetails".equals(navigation)) {
                    gotoAvailableTestDetailsPage(lgtestEntity);
                } else {
                    gotoPaymentPageDetails(lgtestEntity);
                }
            } else {
                // On a failed status, the server's description is shown as a short toast and the
                // user stays on this screen.
                Toast.makeText(TestPaymentStatusActivity.this, availableTestDetailsViewResponse.getStatus().getDescription(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Unlike gotoTestLanding, this screen is not finished, so pressing back on the payment screen
     * returns here.
     */
    private void gotoPaymentPageDetails(LgtestEntity lgtestEntity) {
        //Go to make test payment "plan" activity
        Intent intent = new Intent(getApplicationContext(), TestPaymentActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("AvailableTestDetailsViewResponse", gson.toJson(availableTestDetailsViewResponse));
        intent.putExtra("lgtestEntity", gson.toJson(lgtestEntity));
        startActivity(intent);
    }

    /**
     * Receives the same three extras as the payment screen, and this screen also stays on the back
     * stack.
     */
    private void gotoAvailableTestDetailsPage(LgtestEntity lgtestEntity) {
        Intent intent = new Intent(getApplicationContext(), TestListActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("AvailableTestDetailsViewResponse", gson.toJson(availableTestDetailsViewResponse));
        intent.putExtra("lgtestEntity", gson.toJson(lgtestEntity));
        startActivity(intent);
    }

    /**
     * for recommended test
     */
    public void onViewSelectedAvailableTestClick(LgtestEntity lgtestEntity) {
        /**
         * call the available test details api
         * then go to the test list page
         */
        callTestViewDetailsApiService(lgtestEntity, "ViewDetails");
    }

    /**
     * TO GO TEST ACTIVITY
     */
    private void gotoTestPage() {
        // When offline, the button tap does nothing apart from the connectivity check.
        if (LGTools.checkInternetStatus(TestPaymentStatusActivity.this)) {
            Intent intent = new Intent(getApplicationContext(), TestActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            // Unlike gotoTestLanding, this passes the TEST_AVAILABLE navigation code and keeps
            // this screen open beneath the new one.
            intent.putExtra("ETestNavigationStatus", ETestNavigationStatus.TEST_AVAILABLE.getCode());
            startActivity(intent);
        }
    }
}
