/*
 * Shows one test's details: title, subtitle, description, end date, a price badge, an action
 * button and a RecyclerView list built from the test details response. After the views are bound,
 * init decodes three JSON intent extras (ActiveUser, AvailableTestDetailsViewResponse,
 * lgtestEntity) through LGRestTools, and setInitView then fills the views. initTestBtnAction
 * writes a button-action code into the entity, and both the badge switch and the click switch read
 * that code. Enroll and buy-now clicks start a progress HUD and call REST on a background thread,
 * storing the response in a field. A UI-thread method then stops the HUD and either navigates or
 * shows a toast.
 */
package com.lg.aiims.activity.test;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.libraries.adapters.test.TestListAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.tools.UlTagHandler;
import com.lg.aiims.libraries.tools.statusenums.ETestButtonAction;
import com.lg.aiims.libraries.tools.statusenums.ETestNavigationStatus;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.test.AvailableTestDetailsViewResponse;
import com.lg.aiims.pojos.response.test.EnrollNowResponse;
import com.lg.aiims.pojos.response.test.LgtestEntity;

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
 * test details list page first layout activity
 */
@Fullscreen
@EActivity(R.layout.activity_testlist)
public class TestListActivity extends AnimationActivity implements
		View.OnClickListener {

	private static final String TAG = TestListActivity.class.getName();
	private static final Logger logger = LoggerFactory
	.getLogger(TestListActivity.class);
	@ViewById(R.id.title)
	TextView toolBarTitle;
	@ViewById(R.id.testName)
	TextView testName;
	@ViewById(R.id.testPriceCategory)
	TextView testPriceCategory;
	@ViewById(R.id.testDescription)
	TextView testDescription;
	@ViewById(R.id.testEndDate)
	TextView testEndDate;
	@ViewById(R.id.testSubTitle)
	TextView testSubTitle;
	@ViewById(R.id.noContent)
	TextView noContent;
	@ViewById(R.id.recyclerView)
	RecyclerView recyclerView;
	@ViewById(R.id.enrollBtn)
	TextView enrollBtn;
	@ViewById(R.id.tabanim_toolbar)
	Toolbar toolbar;
	@ViewById(R.id.mainlanding_layout)
	LinearLayout mainlanding_layout;
	@Bean
	LGAnalyticsTools lgAnalyticsTools;

	/**
	 * Starts as the response decoded from the intent; callAvailableTestViewDetailsApi later
	 * replaces it, and the replacement is what gotoPaymentPageDetails forwards.
	 */
	AvailableTestDetailsViewResponse availableTestDetailsViewResponse;
	/**
	 * Written by callEnrollTestApi on the background thread and read afterwards by
	 * getEnrollNowProcessFinish on the UI thread.
	 */
	EnrollNowResponse enrollNowResponse;
	/**
	 * Its button-action code is overwritten by initTestBtnAction, so the value from the intent
	 * JSON is kept only when no branch there matches.
	 */
	LgtestEntity lgtestEntity;
	LGActiveUser activeUser;

	/**
	 * Created in init; every navigation method uses it to serialize extras, so it must exist
	 * before any of them runs.
	 */
	Gson gson;

	@Override
	protected void onResume() {
		super.onResume();
		// Registers the layout with LGTools again on each resume, as init also does on first bind.
		LGTools.setSnackbarElements(mainlanding_layout, this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@AfterViews
	public void init() {
		lgAnalyticsTools.reportPageViews(this, getString(R.string.pn_Test_List));

		gson = new GsonBuilder().create();
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");
		LGTools.setSnackbarElements(mainlanding_layout, this);
		LGTools.checkInternetStatus(this);
		NetworkUtil.setOnNetworkChangeListener(this);

		Intent CallingIntent = getIntent();

		String activeUserGet = CallingIntent.getStringExtra("ActiveUser");
		// The user is decoded before the test entity, and initTestBtnAction later reads its
		// subscription status.
		activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);

		String availableTestDetailsViewResponseGet = CallingIntent
				.getStringExtra("AvailableTestDetailsViewResponse");

		availableTestDetailsViewResponse = LGRestTools.getInstance()
				.getAvailableTestDetailsResponse(
						availableTestDetailsViewResponseGet);

		String lgtestEntityString = CallingIntent.getStringExtra("lgtestEntity");
		lgtestEntity=LGRestTools.getInstance().getTestEntity(lgtestEntityString);
		// The toolbar shows the entity title only when the response holds at least one data
		// element; a null or empty array falls back to the generic test text.
		if (availableTestDetailsViewResponse.getData() != null && availableTestDetailsViewResponse.getData().length != 0){
			toolBarTitle.setText(lgtestEntity.getTitle());
		}else{
			toolBarTitle.setText(getString(R.string.testText));
		}
		setInitView();
	}

	/**
	 * set the view initially
	 */
	private void setInitView() {
		// The text fields are filled only when the entity decoded; otherwise they keep their
		// layout defaults.
		if (lgtestEntity != null) {
			testName.setText(Html.fromHtml(lgtestEntity.getTitle() == null ? ""
					: lgtestEntity.getTitle()));
			testSubTitle.setText(Html
					.fromHtml(lgtestEntity.getSubTitle() == null ? ""
							: lgtestEntity.getSubTitle()));
			testDescription.setText(Html.fromHtml(lgtestEntity
					.getDescription() == null ? "" : lgtestEntity
					.getDescription(), null, new UlTagHandler()));
			// Replaces the {endDate} placeholder in the string resource with the formatted end
			// date.
			String availableTill=getString(R.string.available_till).replace("{endDate}",TimeUtils.getDateAsStringFormat(lgtestEntity.getEndDate()));
			testEndDate.setText(availableTill);
		}
		enrollBtn.setOnClickListener(this);
		setAdapterData();
		// Must run before setTestPriceCategory, because that method switches on the code this call
		// writes.
		initTestBtnAction();
		setTestPriceCategory();//enrolled or green free or test price category view
		
		//set the buy now, enroll buttons
		if(TimeUtils.dateExpired(lgtestEntity.getStartDate())){
			enrollBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
		}else{
			enrollBtn.setText("Available from "+TimeUtils.getDateAsStringFormat(lgtestEntity.getStartDate()));
			enrollBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect_gray));
		}
	}
	
	private void setTestPriceCategory() {
		// Codes 1 and 3 get the free badge, 2 the enrolled badge and 4 the paid badge; any other
		// code leaves the badge as laid out.
		switch (lgtestEntity.getBtnAction()) {
		case 1:
		case 3:
			setTestPriceCategory_freeView();
			break;
		case 2:
			setTestPriceCategory_enrolledView();
			break;
		case 4:
			setTestPriceCategory_paidView();
			break;

		default:
			break;
		}
	}

	private void setTestPriceCategory_paidView() {
		// The amount is appended after the rupee symbol, so a price of 50 shows as the symbol
		// followed by 50.
		testPriceCategory.setText(getResources().getString(R.string.rupeeSymbol)+lgtestEntity.getLgtestpricecategoryEntity().getPriceAmount());
		testPriceCategory.setBackground(getResources().getDrawable(R.drawable.paid_test_square_test));
		
	}

	private void setTestPriceCategory_freeView() {
		testPriceCategory.setText(getString(R.string.free));
		testPriceCategory.setBackground(getResources().getDrawable(R.drawable.free_test_square_bg));
	}
	
	/**
	 * Shows the same free label as the free view, but on the subscribed background.
	 */
	private void setTestPriceCategory_subscribedView() {
		testPriceCategory.setText(getString(R.string.free));
		testPriceCategory.setBackground(getResources().getDrawable(R.drawable.subscribed_test_square_bg));
	}
	
	private void setTestPriceCategory_enrolledView() {	
		// The enrolled label is uppercased before display.
		testPriceCategory.setText(getResources().getString(R.string.enrolled).toUpperCase());
		testPriceCategory.setBackground(getResources().getDrawable(R.drawable.enrolled_test_square_bg));
	}

	/**
	 * set values to buy now, enroll now,view enrolled buttons
	 */
	private void initTestBtnAction() {
		// The checks run in order: already subscribed, then the user's test subscription, then
		// price. For example, price 50 with neither flag gives BUY_NOW and price 0 gives
		// ENROLL_NOW; a negative price matches neither branch.
		if (1 == lgtestEntity.getAlreadySubscribed()) {
			lgtestEntity.setBtnAction(ETestButtonAction.ENROLLED.getCode());
			setEnrolledView();
		} else if (1 == activeUser
				.getTestSubscriptionStatus()) {
			lgtestEntity.setBtnAction(ETestButtonAction.SUBSCRIBED.getCode());
			setEnrollNowView();
		} else {
			// Both price checks are separate ifs, but only one can be true for a given amount.
			if (lgtestEntity.getLgtestpricecategoryEntity()
					.getPriceAmount() > 0) {
				lgtestEntity.setBtnAction(ETestButtonAction.BUY_NOW.getCode());
				setBuyNowView();
			}
			if (lgtestEntity.getLgtestpricecategoryEntity()
					.getPriceAmount() == 0) {
				lgtestEntity
						.setBtnAction(ETestButtonAction.ENROLL_NOW.getCode());
				setEnrollNowView();
			}
		}
	}
	private void setEnrollNowView() {
		enrollBtn.setText(R.string.enroll_now);
		enrollBtn.setBackground(getResources().getDrawable(
				R.drawable.ripple_effect));
	}
	private void setBuyNowView() {
		enrollBtn.setText(R.string.buy_now);
		enrollBtn.setBackground(getResources().getDrawable(
				R.drawable.ripple_effect));
	}
	private void setEnrolledView() {
		enrollBtn.setText(R.string.view_enrolled_btn_text);
		enrollBtn.setBackground(getResources().getDrawable(
				R.drawable.ripple_effect));
	}

	private void setAdapterData() {
		recyclerView.setVisibility(View.VISIBLE);
		// The adapter receives the full details response together with the entity and the user.
		TestListAdapter adapter = new TestListAdapter(this, availableTestDetailsViewResponse, lgtestEntity, activeUser);
		recyclerView.setHasFixedSize(true);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true when the home item is handled here; other items take the superclass result.
		boolean ret = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton),getString(R.string.action_BackPressed),"home button clicked");
			onBackPressed();
			break;
		default:
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}

	@Override
	public void onBackPressed() {
		// Leaves the screen only when the internet check passes; otherwise the user stays here.
		if (LGTools.checkInternetStatus(this))
			gotoTestLanding();
	}
	/**
	 * goto landing page of test list activity
	 */
	private void gotoTestLanding() {
		// Passes only the user, and finish removes this screen from the back stack.
		Intent intent = new Intent(getApplicationContext(),
				TestActivity_.class);
		intent.putExtra("ActiveUser", gson.toJson(activeUser));
		startActivity(intent);
		finish();
	}

	/**
	 * click listener for buy,enroll,view enrolled buttons
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.enrollBtn:
			// Taps are ignored until the test's start date has passed.
			if(TimeUtils.dateExpired(lgtestEntity.getStartDate()))
				setClickForEnrollButton();
			break;

		default:
			break;
		}

	}

	/**
	 * set click listener for buy now, enroll now , view enrolled test buttons
	 */
	private void setClickForEnrollButton() {
		// Codes 1 and 3 call the enroll API, 2 opens the enrolled tests, and 4 fetches details for
		// payment; other codes do nothing.
		switch (lgtestEntity.getBtnAction()) {
		case 1:
		case 3:
			onEnrollNowClick();

			break;
		case 2:
			onViewEnrolledTestClick();
			break;
		case 4:
			onBuyNowClick();
			break;

		default:
			break;
		}

	}

	/**
	 * onclick of buy now button, fetch the test details for the payment page
	 */
	private void onBuyNowClick() {
		callTestViewDetailsApiService(lgtestEntity, "payment");
	}

	/**
	 * onclick of view enrolled test button, goto used enrolled test page
	 */
	private void onViewEnrolledTestClick() {
		gotoTestPage(ETestNavigationStatus.TEST_ENROLLED.getCode());
	}

	/**
	 *onclick of enroll now click enroll for test
	 */
	private void onEnrollNowClick() {
		// The HUD started here is stopped in getEnrollNowProcessFinish once the API returns.
		LGTools.StartProgressHUD(TestListActivity.this,
				getString(R.string.fetching_data));
		callEnrollTestApi(lgtestEntity);
	}

	/**
	 * call the enroll test api
	 * 
	 * @param lgtestEntity
	 *            -lgtestEntity containing the test to be enrolled
	 */
	@Background
	public void callEnrollTestApi(LgtestEntity lgtestEntity) {
		// Runs on a background thread, so the network call does not block the UI.
		LGRestClient lgRestClient = new LGRestClient();
		enrollNowResponse = lgRestClient.getEnrollNowTestResponse(
				lgtestEntity.getTestId(), activeUser.getUserId());

		// Hands the entity over to the UI thread, where views and navigation can be touched.
		getEnrollNowProcessFinish(lgtestEntity);
	}

	@UiThread
	public void getEnrollNowProcessFinish(LgtestEntity lgtestEntity) {
		// Reassigns the field to the entity that onEnrollNowClick passed in, which is the same
		// field value.
		this.lgtestEntity = lgtestEntity;
		LGTools.StopProgressHUD();
		// A null response only stops the HUD and shows nothing else.
		if (enrollNowResponse != null) {
			if (enrollNowResponse.getStatus().isSuccess()) {
				gotoTestPage(ETestNavigationStatus.TEST_ENROLLED.getCode());
			} else {
				Toast.makeText(TestListActivity.this,
						enrollNowResponse.getStatus().getDescription(),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * gotoTestPage list of test for a particular section
	 * 
	 * @param eTestNavigationStatus
	 *            - select if the test is enrolled or not related information
	 */
	private void gotoTestPage(int eTestNavigationStatus) {
		// Unlike gotoTestLanding, this does not finish, so this screen stays in the back stack.
		// The navigation status travels as an int extra.
		if (LGTools.checkInternetStatus(TestListActivity.this)) {
			Intent intent = new Intent(getApplicationContext(),
					TestActivity_.class);
			intent.putExtra("ActiveUser", gson.toJson(activeUser));
			intent.putExtra("ETestNavigationStatus",
					eTestNavigationStatus);
			startActivity(intent);
		}
	}

	
	/**
	 * call to fetch the test details
	 * @param lgtestEntity -lgtestEntity containing test info
	 * @param navigation - based on enrolled or buy now
	 */
	private void callTestViewDetailsApiService(LgtestEntity lgtestEntity,
			String navigation) {
		// The HUD is stopped in getAvailableTestViewDetailsProcessFinish.
		LGTools.StartProgressHUD(TestListActivity.this,
				getString(R.string.fetching_data));
		// The navigation string is carried through, but the finish method goes to the payment page
		// whatever its value.
		callAvailableTestViewDetailsApi(lgtestEntity.getTestId(),
				lgtestEntity, navigation);
	}

	/**
	 * fetch the test details
	 * 
	 * @param testId
	 * @param lgtestEntity
	 * @param navigation
	 */
	@Background
	public void callAvailableTestViewDetailsApi(final int testId,
			LgtestEntity lgtestEntity, String navigation) {
		LGRestClient lgRestClient = new LGRestClient();
		// Overwrites the response decoded from the intent with freshly fetched details for this
		// test id.
		availableTestDetailsViewResponse = lgRestClient
				.getAvailableTestDetailsResponse(testId);

		getAvailableTestViewDetailsProcessFinish(lgtestEntity, navigation);
	}

	//fn to fetch the test details for payment page and navigates after finishing the loading in background
	@UiThread
	public void getAvailableTestViewDetailsProcessFinish(
			LgtestEntity lgtestEntity, String navigation) {
		LGTools.StopProgressHUD();
		// Any exception while reading the response is caught and ignored, so the screen stays as
		// it is.
		try {
			if (availableTestDetailsViewResponse != null) {
				if (availableTestDetailsViewResponse.getStatus().isSuccess()) {
					gotoPaymentPageDetails(lgtestEntity);
				} else {
					Toast.makeText(
							TestListActivity.this,
							availableTestDetailsViewResponse.getStatus()
									.getDescription(), Toast.LENGTH_SHORT)
							.show();
				}
			}
		} catch (Exception e) {
		}

	}
	//goto to payment page details and pass the availableTestDetailsViewResponse,lgtestEntity and activeuser info
	private void gotoPaymentPageDetails(LgtestEntity lgtestEntity) {
		// Sends the same three extra keys that init reads, so the payment screen receives the
		// user, the freshly fetched details and the entity as JSON.
		Intent intent = new Intent(getApplicationContext(), TestPaymentActivity_.class);
		intent.putExtra("ActiveUser", gson.toJson(activeUser));
		intent.putExtra("AvailableTestDetailsViewResponse", gson.toJson(availableTestDetailsViewResponse));
		intent.putExtra("lgtestEntity", gson.toJson(lgtestEntity));

		startActivity(intent);
	}

}
