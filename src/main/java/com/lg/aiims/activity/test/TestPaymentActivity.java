/*
 * Shows a test's details and price breakdown before purchase, and lets the user confirm a phone
 * number and email before going on to billing. init parses three JSON intent extras (active user,
 * test details response and test entity) into fields. It then fills the test and price views and
 * wires the buttons. Button and back presses lead to the test landing screen, the subscription
 * list or the billing screen. Each of those passes the user along as JSON built with the gson
 * instance that init creates, so every navigation depends on init having run first.
 */
package com.lg.aiims.activity.test;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.subscription.SubscriptionListActivity_;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.tools.UlTagHandler;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.libraries.utils.ValidationUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.ProfileUpdateRequest;
import com.lg.aiims.pojos.request.payment.TestPurchaseInitiateRequest;
import com.lg.aiims.pojos.response.payment.TestPurchaseInitiateResponse;
import com.lg.aiims.pojos.response.test.AvailableTestDetailsViewResponse;
import com.lg.aiims.pojos.response.test.LgtestEntity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Fullscreen
@EActivity(R.layout.activity_test_payment)
public class TestPaymentActivity extends AnimationActivity implements View.OnClickListener {

    private static final String TAG = TestPaymentActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(TestPaymentActivity.class);
    /**
     * Created in init, and used by every navigation method to serialize the extras it passes on.
     */
    Gson gson;

    TestPurchaseInitiateRequest testPurchaseInitiateRequest;
    TestPurchaseInitiateResponse testPurchaseInitiateResponse;
    ProfileUpdateRequest profileUpdateRequest;
    LGActiveUser activeUser;
    AvailableTestDetailsViewResponse availableTestDetailsViewResponse;
    LgtestEntity lgtestEntity;
    /**
     * Set only when validationCheck accepts both inputs.
     */
    String myInternationalNumber, emailId;
    String redirectUrl;
    String cancelUrl;

    /**
     * Injected bean that reports the page view in init and each button or home-arrow event.
     */
    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    @ViewById
    LinearLayout mainlanding_layout;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.testName)
    TextView testName;

    @ViewById(R.id.testPriceCategory)
    TextView testPriceCategory;

    @ViewById(R.id.testSubTitle)
    TextView testSubTitle;

    @ViewById(R.id.testDescription)
    TextView testDescription;

    @ViewById(R.id.testEndDate)
    TextView testEndDate;

    @ViewById(R.id.actualPriceAmount)
    TextView actualPriceAmount;

    @ViewById(R.id.availableCashAmount)
    TextView availableCashAmount;

    @ViewById(R.id.finalPriceAmount)
    TextView finalPriceAmount;

    @ViewById(R.id.offerPriceAmount)
    TextView offerPriceAmount;

    @ViewById(R.id.offerPercentage)
    TextView offerPercentage;

    @ViewById(R.id.offerPrice)
    TextView offerPrice;

    @ViewById(R.id.offerText)
    TextView offerText;

    @ViewById(R.id.cancelBtn)
    Button cancelBtn;

    @ViewById(R.id.confirmBtn)
    Button confirmBtn;

    @ViewById(R.id.knowMoreBtn)
    Button knowMoreBtn;

    @ViewById(R.id.email)
    AppCompatEditText email;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.phone_number_edt)
    AppCompatEditText phone_number_edt;


    /**
     * Re-registers the snackbar layout on every resume, not only once in init.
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


    /**
     * The extras must be parsed before setViewForTestDetails and setViewForLGCashDetails run,
     * because both read lgtestEntity and activeUser; gson must also exist before any click can
     * navigate.
     */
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
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);
        String availableTestDetailsViewResponseGet = CallingIntent.getStringExtra("AvailableTestDetailsViewResponse");
        availableTestDetailsViewResponse = LGRestTools.getInstance().getAvailableTestDetailsResponse(availableTestDetailsViewResponseGet);
        String lgtestEntityString = CallingIntent.getStringExtra("lgtestEntity");
        lgtestEntity = LGRestTools.getInstance().getTestEntity(lgtestEntityString);
        // A null or empty data array gives the generic title "Test"; otherwise the test entity's
        // title is shown.
        if (availableTestDetailsViewResponse.getData() == null || availableTestDetailsViewResponse.getData().length == 0) {
            toolBarTitle.setText("Test");
        } else {
            toolBarTitle.setText(lgtestEntity.getTitle());

        }
        redirectUrl = "https://api.example/app/payment_submit";
        cancelUrl = "https://api.example/app/payment_cancelled";
        setViewForTestDetails();
        setOnClickListeners();
        setViewForLGCashDetails();

    }

    /**
     * Returns the smaller of the offer amount and the user's available cash, and that result is
     * shown as the discount. Example: price 499 and offer 20 gives 4.99 × 20 = 99.8, which
     * truncates to 99. With 50 available cash it returns 50; with 500 cash it returns 99.
     */
    private int getAmountPayable() {
        int userAvailableCash = activeUser.getAvailableCash();
        float testAmountPercentage = lgtestEntity.getLgtestpricecategoryEntity().getPriceAmount() / 100f;
        float testOffer = testAmountPercentage * activeUser.getOfferPercentage();
        int testOfferAmount = (int) testOffer;
        int maximumAmountForLGCash = (testOfferAmount <= userAvailableCash) ? testOfferAmount : userAvailableCash;
        return maximumAmountForLGCash;
    }

    /**
     * Filled by setViewForLGCashDetails and not recomputed afterwards, so they reflect the user
     * and price at the time init ran.
     */
    int discountValue = 0;
    int finalAmount = 0;

    private void setViewForLGCashDetails() {

        discountValue = getAmountPayable();
        // Final price is the full price minus the capped discount, e.g. 499 − 99 = 400.
        finalAmount = lgtestEntity.getLgtestpricecategoryEntity().getPriceAmount() - discountValue;

        offerPriceAmount.setText("- ₹ " + discountValue);
        offerPrice.setText("Offer from learner-gems( " + activeUser.getOfferPercentage() + "% )");
        finalPriceAmount.setText("₹" + Math.round(finalAmount));
        offerPercentage.setText(activeUser.getOfferPercentage() + "%\n OFF");
        email.setText(activeUser.getEmail());
        availableCashAmount.setText(activeUser.getAvailableCash() + getResources().getString(R.string.gems));
        actualPriceAmount.setText(lgtestEntity.getLgtestpricecategoryEntity().getPriceCategory() == null ? "" : "₹ " + lgtestEntity.getLgtestpricecategoryEntity().getPriceAmount());
        // A discount of zero or less (no offer, or no available cash) hides both offer rows and
        // shows only the final price in offerText.
        if (discountValue <= 0) {
            offerText.setText(Html.fromHtml("₹" + Math.round(finalAmount)), TextView.BufferType.SPANNABLE);

            offerPrice.setVisibility(View.GONE);
            offerPriceAmount.setVisibility(View.GONE);
        } else {
            // BufferType.SPANNABLE makes getText return a Spannable, which the cast below depends
            // on.
            offerText.setText(Html.fromHtml("Save   ₹" + discountValue + " &nbsp ₹" + lgtestEntity.getLgtestpricecategoryEntity().getPriceAmount() + "   ₹" + Math.round(finalAmount)), TextView.BufferType.SPANNABLE);
            offerPrice.setVisibility(View.VISIBLE);
            offerPriceAmount.setVisibility(View.VISIBLE);
            // strike through the original price inside the offer text
            Spannable txt = (Spannable) offerText.getText();
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // The struck range is fixed at characters 11 to 15 of the text as parsed by
            // Html.fromHtml, which collapses runs of spaces. It is not derived from the amounts,
            // so editing the message string shifts which characters get struck.
            txt.setSpan(strikethroughSpan, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Pre-fills the phone field with the stored contact number, or leaves it empty when there
        // is none.
        phone_number_edt.setText(activeUser == null ? "" : activeUser.getContactNo() == null ? "" : activeUser.getContactNo());
    }

    private void setOnClickListeners() {
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        knowMoreBtn.setOnClickListener(this);
    }

    /**
     * Does nothing when lgtestEntity is null. A non-zero price shows "₹ amount" on the paid
     * background; a zero price shows the category text on the free background. A null category
     * leaves the label empty in both cases.
     */
    private void setViewForTestDetails() {
        if (lgtestEntity != null) {
            testName.setText(Html.fromHtml(lgtestEntity.getTitle() == null ? "" : lgtestEntity.getTitle()));
            if (lgtestEntity.getLgtestpricecategoryEntity().getPriceAmount() != 0) {
                testPriceCategory.setText(lgtestEntity.getLgtestpricecategoryEntity().getPriceCategory() == null ? "" : "₹ " + lgtestEntity.getLgtestpricecategoryEntity().getPriceAmount());
                testPriceCategory.setBackground(getResources().getDrawable(R.drawable.paid_test_square_test));
            } else {
                testPriceCategory.setText(lgtestEntity.getLgtestpricecategoryEntity().getPriceCategory() == null ? "" : (lgtestEntity.getLgtestpricecategoryEntity().getPriceCategory()));
                testPriceCategory.setBackground(getResources().getDrawable(R.drawable.free_test_square_bg));
            }
            testSubTitle.setText(Html.fromHtml(lgtestEntity.getSubTitle() == null ? "" : (lgtestEntity.getSubTitle())));
            // Html.fromHtml hands tags it does not handle itself to UlTagHandler.
            testDescription.setText(Html.fromHtml(lgtestEntity.getDescription() == null ? "" : (lgtestEntity.getDescription()), null, new UlTagHandler()));
            testEndDate.setText("Available till " + TimeUtils.getDateAsString(lgtestEntity.getEndDate()));
        }
    }

    /**
     * The toolbar home arrow is reported and then goes through onBackPressed, so it follows the
     * same internet check; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean z = false;
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
            onBackPressed();
            z = true;
        }
        return z ? true : super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the default back behaviour and does not call super. When the internet check fails,
     * the press does nothing and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (LGTools.checkInternetStatus(this)) {
            gotoTestLanding();
        }
    }

    /**
     * Finishes this activity after starting the landing screen, so it is not left on the back
     * stack.
     */
    private void gotoTestLanding() {
        Intent intent = new Intent(getApplicationContext(), TestActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        startActivity(intent);
        finish();
    }

    /**
     * Dispatches by view id; only the three buttons registered in setOnClickListeners reach this
     * method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_cancelButton), getString(R.string.action_ButtonClick), "cancel button clicked");
                gotoTestLanding();
                break;
            case R.id.confirmBtn:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_confirmButton), getString(R.string.action_ButtonClick), "confirm button clicked");
                validationCheck();
                break;
            case R.id.knowMoreBtn:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_knowMoreButton), getString(R.string.action_ButtonClick), "know more button clicked");
                gotoViewSubscriptionsPage();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the subscription list only when online and does not finish this activity, so back
     * returns here.
     */
    private void gotoViewSubscriptionsPage() {
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(getApplicationContext(), SubscriptionListActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }


    /**
     * The phone number is checked against the "IN" region and the trimmed email must also pass; if
     * either fails, only a toast is shown and nothing is saved.
     */
    private void validationCheck() {
        if (ValidationUtils.checkValidPhoneNumber(phone_number_edt.getText().toString(), "IN")
                && ValidationUtils.checkEmail(email.getText().toString().trim())) {
            myInternationalNumber = phone_number_edt.getText().toString();
            emailId=email.getText().toString().trim();
            activeUser.setContactNo(myInternationalNumber);
            if (emailId.trim().isEmpty()) {
                profileUpdateRequest.setEmailId(activeUser.getEmail());
                activeUser.setEmail(activeUser.getEmail());
            } else {
                activeUser.setEmail(emailId);
            }
            // Persists the edited user under the same "ActiveUser" key used for the intent extras,
            // before leaving for billing.
            LGPreferences.save("ActiveUser", gson.toJson(activeUser));
            gotoBillingInfoPage(lgtestEntity);
        } else {
            Toast.makeText(this, "Please enter valid details", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes the same three extras under the keys init reads, so the billing screen receives the
     * edited user along with the unchanged test data; this activity stays on the back stack.
     */
    private void gotoBillingInfoPage(LgtestEntity lgtestEntity) {
        Intent intent = new Intent(getApplicationContext(), TestBillingInfoActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("AvailableTestDetailsViewResponse", gson.toJson(availableTestDetailsViewResponse));
        intent.putExtra("lgtestEntity", gson.toJson(lgtestEntity));
        startActivity(intent);
    }

}
