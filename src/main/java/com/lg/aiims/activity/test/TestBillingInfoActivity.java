/*
 * Collects billing details for buying a test, saves them to the user's profile on the server and
 * in preferences, then starts a payment order and opens the payment web view. The user, the test
 * details and lgtestEntity arrive as JSON intent extras and are parsed in init. Pressing Next
 * validates the fields. callProfileService then runs on a background thread and hands off to
 * getProfileResponseProcessFinish on the UI thread, which updates activeUser, builds the purchase
 * request and calls testPurchaseInitiate, again in the background.
 * testPurchaseInitiateProcessFinish handles that result on the UI thread, and Back leads to the
 * payment details screen carrying the same extras.
 */
package com.lg.aiims.activity.test;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.ccavenue.CcAvenueWebViewActivity_;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.statusenums.EPaymentMode;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.ProfileRequest;
import com.lg.aiims.pojos.request.payment.TestPurchaseInitiateRequest;
import com.lg.aiims.pojos.response.payment.TestPurchaseInitiateResponse;
import com.lg.aiims.pojos.response.profile.ProfileResponse;
import com.lg.aiims.pojos.response.test.AvailableTestDetailsViewResponse;
import com.lg.aiims.pojos.response.test.LgtestEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.billing_information)
@Fullscreen
public class TestBillingInfoActivity extends AnimationActivity implements View.OnClickListener {

    private static final String TAG = TestBillingInfoActivity.class.getName();
    Gson gson;
    LGActiveUser activeUser;
    ProfileResponse profileResponse;
    AvailableTestDetailsViewResponse availableTestDetailsViewResponse;
    LgtestEntity lgtestEntity;
    /**
     * Amount of the user's available cash applied to this purchase, set by getAmountPayable; the
     * request's final amount is the test price minus this value.
     */
    int discountValue = 0;
    ProfileRequest profileRequest;
    TestPurchaseInitiateRequest testPurchaseInitiateRequest;
    TestPurchaseInitiateResponse testPurchaseInitiateResponse;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    // Spinner Elements
    @ViewById(R.id.billing_mode)
    Spinner billing_mode;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolbarTitle;
    @ViewById(R.id.billing_name)
    TextInputEditText billing_name;
    @ViewById(R.id.billing_address)
    TextInputEditText billing_address;
    @ViewById(R.id.billing_city)
    TextInputEditText billing_city;
    @ViewById(R.id.billing_state)
    TextInputEditText billing_state;
    @ViewById(R.id.billing_zipcode)
    TextInputEditText billing_zipcode;
    @ViewById(R.id.billinginfo_next_btn)
    Button billinginfo_next_btn;

    // Spinner elements
    List<String> billingModeList;

    /**
     * Label and index of the spinner's current choice, set by the selection listener; the index
     * defaults to 0, the first payment mode, and is later copied into activeUser for
     * setPaymentMode to map to a payment code.
     */
    String billingMode;
    int billingMode_position = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(TestBillingInfoActivity.this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getString(R.string.pn_Subscription_Info));
        gson = new GsonBuilder().create();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // Must run before setIntentDatasInView and getSelectedBillingCode, which both read
        // activeUser to prefill the form and restore the saved payment mode.
        getDatasFromIntent();
        toolbarTitle.setText("Billing Information");
        billinginfo_next_btn.setOnClickListener(this);
        setIntentDatasInView();
        // The adapter has to be set before getSelectedBillingCode calls setSelection, otherwise
        // the spinner has no items to select.
        setBillingMode();
        getSelectedBillingCode();
    }

    private void setIntentDatasInView()
    {
        // Each field falls back to an empty string when no user was passed or the saved value is
        // null or empty, so a user without saved billing data starts with a blank form.
        billing_address.setText(activeUser == null ? "" :(activeUser.getBillingAddress() == null) ? "" : activeUser.getBillingAddress().isEmpty() ? "" : activeUser.getBillingAddress());
        billing_city.setText(activeUser == null ? "" : (activeUser.getBillingCity() == null) ? "" : activeUser.getBillingCity().isEmpty() ? "" : activeUser.getBillingCity());
        billing_name.setText(activeUser == null ? "" : (activeUser.getBillingName() == null) ? "" : activeUser.getBillingName().isEmpty() ? "" : activeUser.getBillingName());
        billing_state.setText(activeUser == null ? "" : (activeUser.getBillingState() == null) ? "" : activeUser.getBillingState().isEmpty() ? "" : activeUser.getBillingState());
        billing_zipcode.setText(activeUser == null ? "" : (activeUser.getBillingZip() == null) ? "" : activeUser.getBillingZip().isEmpty() ? "" : activeUser.getBillingZip());
    }

    private void getDatasFromIntent() {
        Intent CallingIntent = getIntent();

        String activeUserGet = CallingIntent.getStringExtra("ActiveUser");
        // Each extra is a JSON string written by the calling screen; the same three keys are
        // written again when this screen moves on or goes back.
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);

        String availableTestDetailsViewResponseGet = CallingIntent.getStringExtra("AvailableTestDetailsViewResponse");
        availableTestDetailsViewResponse = LGRestTools.getInstance().getAvailableTestDetailsResponse(availableTestDetailsViewResponseGet);

        String lgtestEntityString = CallingIntent.getStringExtra("lgtestEntity");
        lgtestEntity = LGRestTools.getInstance().getTestEntity(lgtestEntityString);
    }

    public void setBillingMode() {

        billingModeList = new ArrayList<>();
        // Spinner entries come from the paymentMode string array; their order must match the cases
        // in setPaymentMode, because only the selected position is used to pick the payment code.
        String[] paymentMode_array = getResources().getStringArray(R.array.paymentMode);
        billingModeList.addAll(Arrays.asList(paymentMode_array));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, billingModeList);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        billing_mode.setAdapter(adapter);
    }

    /**
     * Getting the selected billingMode
     */
    public void getSelectedBillingCode() {

        // Restores the position saved from a previous purchase, or the first entry when no user
        // was passed.
        billing_mode.setSelection(activeUser == null ? 0 : activeUser.getPayment_mode_position());

        billing_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get selected billingMode
                billingMode = billingModeList.get(position);
                billingMode_position = position;
                // The child at index 0 is the view showing the current choice in the closed
                // spinner; it can be null before layout, hence the check.
                TextView billingBodeAdapterText = (TextView) parent.getChildAt(0);
                if (billingBodeAdapterText != null) {
                    billingBodeAdapterText.setTextColor(Color.BLACK);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.billinginfo_next_btn:
                checkNull();
                break;
        }

    }

    private void checkNull() {
        // Every field is trimmed first, so whitespace-only input counts as empty; all five must
        // have text before any network call is made.
        if (!billing_name.getText().toString().trim().isEmpty() && !billing_address.getText().toString().trim().isEmpty()
                && !billing_city.getText().toString().trim().isEmpty() && !billing_state.getText().toString().trim().isEmpty()
                && !billing_zipcode.getText().toString().trim().isEmpty()
                ) {
            // The request is built here and rebuilt from the same fields at the start of
            // callProfileService.
            setProfileRequest();
            callProfileService();

        } else {
            Toast.makeText(this, "Please fill all details", Toast.LENGTH_SHORT).show();
        }
    }

    private void setProfileRequest() {
        profileRequest = new ProfileRequest();
        // Fields not edited on this screen are copied from activeUser, with 0 or an empty string
        // when no user was passed, so the profile update resends the user's current values.
        profileRequest.setUserId(activeUser ==null? 0 : activeUser.getUserId());
        profileRequest.setBillingAddress(billing_address.getText().toString().trim());
        profileRequest.setBillingCity(billing_city.getText().toString().trim());
        profileRequest.setBillingName(billing_name.getText().toString().trim());
        profileRequest.setBillingState(billing_state.getText().toString().trim());
        profileRequest.setBillingZip(billing_zipcode.getText().toString().trim());
        profileRequest.setContactNo(activeUser ==null? "" :(activeUser.getContactNo() == null) ? "" : activeUser.getContactNo().trim().isEmpty() ? "" : activeUser.getContactNo());
        profileRequest.setEmailId(activeUser ==null? "" : (activeUser.getEmail() == null) ? "" : activeUser.getEmail().trim().isEmpty() ? "" : activeUser.getEmail());
        profileRequest.setStateId(activeUser ==null? 0 : activeUser.getStateId());
        profileRequest.setLanguageId(activeUser ==null? 0 : activeUser.getLanguageId());
        profileRequest.setGradeId(activeUser ==null? 0 : activeUser.getGradeId());
        profileRequest.setSubjectId(activeUser ==null? 0 : activeUser.getSubjectId());
    }

    /**
     * Runs on a background thread because the REST call blocks; the result goes into
     * profileResponse and control returns to the UI thread through
     * getProfileResponseProcessFinish.
     */
    @Background
    public void callProfileService() {
        setProfileRequest();
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setProfileParams(profileRequest);

        profileResponse = lgRestClient.getProfileResponse();

        getProfileResponseProcessFinish();
    }

    /**
     * Posted to the UI thread so it can read the edit texts and show the progress indicator; it
     * writes the billing details and chosen payment mode into activeUser and saves it as JSON
     * under the ActiveUser key before starting the purchase.
     */
    @UiThread
    public void getProfileResponseProcessFinish() {
        // set the address into Shared Preferenace
        activeUser.setBillingAddress(billing_address.getText().toString().trim());
        activeUser.setBillingCity(billing_city.getText().toString().trim());
        activeUser.setBillingName(billing_name.getText().toString().trim());
        activeUser.setBillingState(billing_state.getText().toString().trim());
        activeUser.setBillingZip(billing_zipcode.getText().toString().trim());
        activeUser.setContactNo(activeUser ==null? "" :(activeUser.getContactNo() == null) ? "" : activeUser.getContactNo().trim().isEmpty() ? "" : activeUser.getContactNo());
        activeUser.setPayment_mode(billingMode);
        // Must be set before setTestPurchaseInitiateRequest runs, since setPaymentMode reads the
        // position back from activeUser rather than from the spinner.
        activeUser.setPayment_mode_position(billingMode_position);

        LGPreferences.save("ActiveUser", gson.toJson(activeUser));

        // The progress indicator stays up across the background purchase call and is stopped in
        // testPurchaseInitiateProcessFinish.
        LGTools.StartProgressHUD(TestBillingInfoActivity.this, getString(R.string.fetching_page));
        // call the test purchase initiate
        setTestPurchaseInitiateRequest();
        testPurchaseInitiate();
    }

    /***
     * Setting the test purchased item
     */
    private void setTestPurchaseInitiateRequest() {
        // Computed first because both the final amount and the discount field depend on it.
        discountValue = getAmountPayable();

        testPurchaseInitiateRequest = new TestPurchaseInitiateRequest();
        // Final amount is the test price less the cash applied; a price of 500 with 30 applied
        // sends 470, while the actual amount field below carries the full 500.
        testPurchaseInitiateRequest.setFinal_amount(String.valueOf( lgtestEntity.getLgtestpricecategoryEntity().getPriceAmount()-discountValue ));
        testPurchaseInitiateRequest.setDiscount_value(String.valueOf(discountValue));
        testPurchaseInitiateRequest.setUserId(activeUser.getUserId());
        testPurchaseInitiateRequest.setCountry("IN");
        testPurchaseInitiateRequest.setOffer_code("LGCash");
        testPurchaseInitiateRequest.setOffer_type("LGCash");
        testPurchaseInitiateRequest.setActual_amount(String.valueOf(lgtestEntity.getLgtestpricecategoryEntity().getPriceAmount()));
        testPurchaseInitiateRequest.setTestId(lgtestEntity.getTestId());
        testPurchaseInitiateRequest.setRedirect_url("https://rest.example/app/payment_submit");
        testPurchaseInitiateRequest.setCancel_url("https://rest.example/app/payment_cancelled");

        setPaymentMode();
    }

    private void setPaymentMode() {

        // Maps spinner positions 0 to 5 to payment codes in the order of the paymentMode array;
        // any other position leaves the request's payment mode unset.
        switch (activeUser.getPayment_mode_position()) {
            case 0:
                testPurchaseInitiateRequest.setPayment_mode(EPaymentMode.Credit_Card.getCode());
                break;
            case 1:
                testPurchaseInitiateRequest.setPayment_mode(EPaymentMode.Debit_Cards.getCode());
                break;
            case 2:
                testPurchaseInitiateRequest.setPayment_mode(EPaymentMode.Net_Banking.getCode());
                break;
            case 3:
                testPurchaseInitiateRequest.setPayment_mode(EPaymentMode.Mobile_Payments.getCode());
                break;
            case 4:
                testPurchaseInitiateRequest.setPayment_mode(EPaymentMode.Wallet.getCode());
                break;
            case 5:
                testPurchaseInitiateRequest.setPayment_mode(EPaymentMode.UPI.getCode());
                break;
            default:

                break;
        }
    }

    /**
     * Background thread for the purchase-initiate REST call; the response, which may be null, is
     * passed to the UI-thread handler.
     */
    @Background
    public void testPurchaseInitiate() {
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setTestPurchaseInitiateParams(testPurchaseInitiateRequest);

        testPurchaseInitiateResponse = lgRestClient.getTestPurchaseInitiateResponse();

        testPurchaseInitiateProcessFinish(testPurchaseInitiateResponse);
    }

    @UiThread
    public void testPurchaseInitiateProcessFinish(TestPurchaseInitiateResponse testPurchaseInitiateResponse) {
        // Stopped before any check so the indicator clears on every outcome; a null response then
        // ends here with nothing else shown.
        LGTools.StopProgressHUD();
        if (testPurchaseInitiateResponse != null) {
            if (testPurchaseInitiateResponse.getStatus().isSuccess()) {
                // On success the payment web view receives the request URL from the response plus
                // JSON copies of the user, the new purchase order, the test details and the test
                // entity.
                Intent intent = new Intent(TestBillingInfoActivity.this, CcAvenueWebViewActivity_.class);
                intent.putExtra("request_url", testPurchaseInitiateResponse.getData().getRequestURL());

                intent.putExtra("ActiveUser", gson.toJson(activeUser));
                intent.putExtra("userPurchaseOrderData", gson.toJson(testPurchaseInitiateResponse.getData().getLgpurchaseorderEntity()));
                intent.putExtra("AvailableTestDetailsViewResponse", gson.toJson(availableTestDetailsViewResponse));
                intent.putExtra("lgtestEntity", gson.toJson(lgtestEntity));

                startActivity(intent);
            } else {
                // A failed status shows the server's description as a short toast and keeps the
                // user on this screen.
                Toast.makeText(TestBillingInfoActivity.this, testPurchaseInitiateResponse.getStatus().getDescription(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Applies the user's offer percentage to the test price, caps the result at the user's
     * available cash and returns the smaller; for a price of 500 at 10 percent, onePercent is 5.0
     * and the discount 50, so a user with 30 cash gets 30 and one with 80 gets 50.
     */
    private int getAmountPayable() {
        int amount = 0;

        int userAvailableCash = activeUser.getAvailableCash();
        float priceAmount = lgtestEntity.getLgtestpricecategoryEntity().getPriceAmount();
        float onePercent = priceAmount/100;
        float discountAmount = onePercent * activeUser.getOfferPercentage();
        // The cast truncates toward zero, so a price of 499 at 10 percent gives 49.9 and then 49.
        int maximumAmountForTest = (int) discountAmount;

        if(maximumAmountForTest <= userAvailableCash) {
            amount = maximumAmountForTest;
        }else {
            amount = userAvailableCash;
        }

        return amount;

    }

    @Override
    public void onBackPressed() {
        // Back only navigates when the connectivity check passes; otherwise the press does
        // nothing, because the default back behaviour is never called.
        if (LGTools.checkInternetStatus(TestBillingInfoActivity.this)) {
            gotoPaymentPageDetails();
        }
    }

    /**
     * Returns to the payment details screen with the same three extras this screen received, using
     * activeUser as it stands now; this screen is not finished.
     */
    private void gotoPaymentPageDetails() {
        Intent intent = new Intent(getApplicationContext(), TestPaymentActivity_.class);

        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("AvailableTestDetailsViewResponse", gson.toJson(availableTestDetailsViewResponse));
        intent.putExtra("lgtestEntity", gson.toJson(lgtestEntity));

        startActivity(intent);
    }
}
