/*
 * Collects a billing name, an address and a payment mode, saves them, and starts a subscription
 * purchase that continues in a payment web view. init reads the user, the chosen plan and the
 * prices from the intent, then pre-fills the fields and the spinner. Save runs a chain: validate
 * the fields, send the profile in the background, then copy the address onto the user and into
 * preferences on the UI thread. Next it builds and sends the purchase request. A success opens the
 * web view with its URL. Requests and responses live in fields, so each stage depends on the one
 * before it.
 */
package com.lg.aiims.activity.subscription;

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
import com.lg.aiims.activity.ccavenue.SubscriptionCcAvenueWebViewActivity_;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.statusenums.EPaymentMode;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.ProfileRequest;
import com.lg.aiims.pojos.request.payment.SubscriptionPurchaseInitiateRequest;
import com.lg.aiims.pojos.response.payment.SubscriptionPurchaseInitiateResponse;
import com.lg.aiims.pojos.response.profile.ProfileResponse;
import com.lg.aiims.pojos.response.subscription.UserSubscriptionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Billing form shown before a subscription purchase, as TestBillingInfoActivity is for a test.
 * Save sends the entered address to the profile service, stores it in preferences, then starts
 * the subscription purchase and opens the payment web view with the returned request URL.
 */
@EActivity(R.layout.activity_subscription_billing_info)
@Fullscreen
public class SubscriptionBillingInfoActivity extends AnimationActivity implements View.OnClickListener {

    Gson gson;
    LGActiveUser activeUser;
    /**
     * The plan chosen on the list screen, decoded from the "userSubscriptionData" extra; its
     * prices decide which amount fields the purchase request fills.
     */
    UserSubscriptionData userSubscriptionData;
    /**
     * The price the list showed for the plan, or 0 when the extra is missing; it is compared with
     * the plan's offer and special prices.
     */
    int displayPrice;
    /**
     * Passed on unchanged to the payment screen and not otherwise read here.
     */
    int reductionPrice;
    ProfileRequest profileRequest;
    ProfileResponse profileResponse;
    SubscriptionPurchaseInitiateRequest subscriptionPurchaseInitiateRequest;
    SubscriptionPurchaseInitiateResponse subscriptionPurchaseInitiateResponse;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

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

    /**
     * Holds the same order as the spinner's entries, so a spinner position indexes it directly.
     */
    List<String> billingModeList;
    /**
     * Null until the spinner reports a selection; saved as the user's payment_mode text.
     */
    String billingMode;
    /**
     * Updated only by the spinner listener, and saved onto the user after the profile call.
     */
    int billingMode_position = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
                // Goes through this class's onBackPressed override, which opens the list screen.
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
        // Must run before setIntentDatasInView and getSelectedBillingCode, because both read
        // activeUser.
        getDatasFromIntent();
        toolbarTitle.setText(getString(R.string.subscription_billing_title));
        billinginfo_next_btn.setOnClickListener(this);
        setIntentDatasInView();
        // The adapter is set before getSelectedBillingCode so that the saved position has entries
        // to select.
        setBillingMode();
        getSelectedBillingCode();
    }

    private void getDatasFromIntent() {
        Intent callingIntent = getIntent();
        activeUser = LGRestTools.getInstance().getActiveUserData(callingIntent.getStringExtra("ActiveUser"));
        userSubscriptionData = LGRestTools.getInstance().getUserSubscriptionData(callingIntent.getStringExtra("userSubscriptionData"));
        // Both prices default to 0 when their extra is missing.
        displayPrice = callingIntent.getIntExtra("displayPrice", 0);
        reductionPrice = callingIntent.getIntExtra("reductionPrice", 0);
    }

    private void setIntentDatasInView() {
        // Each field falls back to empty when there is no user or no saved value; otherwise the
        // last saved address pre-fills the form.
        billing_address.setText(activeUser == null || activeUser.getBillingAddress() == null ? "" : activeUser.getBillingAddress());
        billing_city.setText(activeUser == null || activeUser.getBillingCity() == null ? "" : activeUser.getBillingCity());
        billing_name.setText(activeUser == null || activeUser.getBillingName() == null ? "" : activeUser.getBillingName());
        billing_state.setText(activeUser == null || activeUser.getBillingState() == null ? "" : activeUser.getBillingState());
        billing_zipcode.setText(activeUser == null || activeUser.getBillingZip() == null ? "" : activeUser.getBillingZip());
    }

    public void setBillingMode() {
        // Same R.array.paymentMode as the test billing form; setPaymentMode maps its positions.
        billingModeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.paymentMode)));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, billingModeList);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        billing_mode.setAdapter(adapter);
    }

    public void getSelectedBillingCode() {
        // Restores the position saved with the last billing save, or 0 when there is no user;
        // Spinner reports its initial selection to the listener after layout, which fills
        // billingMode.
        billing_mode.setSelection(activeUser == null ? 0 : activeUser.getPayment_mode_position());
        billing_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                billingMode = billingModeList.get(position);
                billingMode_position = position;
                // The closed spinner's visible row is its first child, and it is turned black on
                // each selection; the null check covers a spinner that is not laid out yet.
                TextView selectedText = (TextView) parent.getChildAt(0);
                if (selectedText != null) {
                    selectedText.setTextColor(Color.BLACK);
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
        // All five fields must be non-blank after trimming; if any is blank, the chain stops with
        // a toast and nothing is sent.
        if (!billing_name.getText().toString().trim().isEmpty() && !billing_address.getText().toString().trim().isEmpty()
                && !billing_city.getText().toString().trim().isEmpty() && !billing_state.getText().toString().trim().isEmpty()
                && !billing_zipcode.getText().toString().trim().isEmpty()) {
            callProfileService();
        } else {
            Toast.makeText(this, getString(R.string.subscription_billing_fill_all), Toast.LENGTH_SHORT).show();
        }
    }

    private void setProfileRequest() {
        profileRequest = new ProfileRequest();
        // Without a user, every id is sent as 0, and the contact number and e-mail are sent as
        // empty strings.
        profileRequest.setUserId(activeUser == null ? 0 : activeUser.getUserId());
        profileRequest.setBillingAddress(billing_address.getText().toString().trim());
        profileRequest.setBillingCity(billing_city.getText().toString().trim());
        profileRequest.setBillingName(billing_name.getText().toString().trim());
        profileRequest.setBillingState(billing_state.getText().toString().trim());
        profileRequest.setBillingZip(billing_zipcode.getText().toString().trim());
        profileRequest.setContactNo(activeUser == null || activeUser.getContactNo() == null ? "" : activeUser.getContactNo().trim());
        profileRequest.setEmailId(activeUser == null || activeUser.getEmail() == null ? "" : activeUser.getEmail().trim());
        profileRequest.setStateId(activeUser == null ? 0 : activeUser.getStateId());
        profileRequest.setLanguageId(activeUser == null ? 0 : activeUser.getLanguageId());
        profileRequest.setGradeId(activeUser == null ? 0 : activeUser.getGradeId());
        profileRequest.setSubjectId(activeUser == null ? 0 : activeUser.getSubjectId());
    }

    @Background
    public void callProfileService() {
        // Built inside the background call, just before sending, from the current field contents.
        setProfileRequest();
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setProfileParams(profileRequest);
        profileResponse = lgRestClient.getProfileResponse();
        getProfileResponseProcessFinish();
    }

    @UiThread
    public void getProfileResponseProcessFinish() {
        // As in the test flow the profile call only saves the address; its answer is not read.
        activeUser.setBillingAddress(billing_address.getText().toString().trim());
        activeUser.setBillingCity(billing_city.getText().toString().trim());
        activeUser.setBillingName(billing_name.getText().toString().trim());
        activeUser.setBillingState(billing_state.getText().toString().trim());
        activeUser.setBillingZip(billing_zipcode.getText().toString().trim());
        activeUser.setPayment_mode(billingMode);
        // setPaymentMode reads the mode from the user's saved position, not from
        // billingMode_position, so the position must be copied here first.
        activeUser.setPayment_mode_position(billingMode_position);
        // Stored as JSON under "ActiveUser" in preferences, the same key other screens save the
        // user under.
        LGPreferences.save("ActiveUser", gson.toJson(activeUser));

        // The HUD starts only now, because the profile call ran without one;
        // subscriptionPurchaseInitiateProcessFinish closes it.
        LGTools.StartProgressHUD(this, getString(R.string.fetching_page));
        setSubscriptionPurchaseInitiateRequest();
        subscriptionPurchaseInitiate();
    }

    /**
     * The plan's actual price is always sent; the tier the list showed is sent in its own field:
     * offer_amount when the shown price is the offer price, special_offer_amount when it is the
     * special price (the amounts SubscriptionListAdapter picks from the user's subscriptions).
     * The period runs noOfDays from now.
     */
    private void setSubscriptionPurchaseInitiateRequest() {
        subscriptionPurchaseInitiateRequest = new SubscriptionPurchaseInitiateRequest();
        subscriptionPurchaseInitiateRequest.setActual_amount(userSubscriptionData.getActualPrice());
        // Example: offer price 499 and special price 399. A displayPrice of 499 sends offer 499
        // and special 0; 399 sends offer 0 and special 399; 599 matches neither and sends 0 for
        // both. When offer and special are equal, only offer_amount gets the price.
        subscriptionPurchaseInitiateRequest.setOffer_amount(displayPrice == userSubscriptionData.getOfferPrice() ? displayPrice : 0);
        subscriptionPurchaseInitiateRequest.setSpecial_offer_amount(displayPrice != userSubscriptionData.getOfferPrice()
                && displayPrice == userSubscriptionData.getSpecialPrice() ? displayPrice : 0);
        // The plan's user subscription type id goes into the request's test subscription type
        // field.
        subscriptionPurchaseInitiateRequest.setTestSubscriptionTypeId(userSubscriptionData.getUserSubscriptionTypeId());
        // The start time comes from the device clock in epoch milliseconds.
        long startDate = System.currentTimeMillis();
        subscriptionPurchaseInitiateRequest.setTestSubscriptionStartDate(startDate);
        // Days are converted with TimeUnit; for example, noOfDays 30 puts the end 2,592,000,000 ms
        // after the start.
        subscriptionPurchaseInitiateRequest.setTestSubscriptionEndDate(startDate + TimeUnit.DAYS.toMillis(userSubscriptionData.getNoOfDays()));
        subscriptionPurchaseInitiateRequest.setGradeId(activeUser.getGradeId());
        subscriptionPurchaseInitiateRequest.setUserId(activeUser.getUserId());
        // The country code is fixed rather than taken from the user.
        subscriptionPurchaseInitiateRequest.setCountry("IN");
        // SubscriptionCcAvenueWebViewActivity watches for these two names in the gateway's redirect.
        subscriptionPurchaseInitiateRequest.setRedirect_url("https://rest.example/app/subscription_payment_submit");
        subscriptionPurchaseInitiateRequest.setCancel_url("https://rest.example/app/subscription_payment_cancelled");
        setPaymentMode();
    }

    private void setPaymentMode() {
        // Positions 0 to 5 follow the array's order; any other position leaves payment_mode unset
        // on the request.
        switch (activeUser.getPayment_mode_position()) {
            case 0:
                subscriptionPurchaseInitiateRequest.setPayment_mode(EPaymentMode.Credit_Card.getCode());
                break;
            case 1:
                subscriptionPurchaseInitiateRequest.setPayment_mode(EPaymentMode.Debit_Cards.getCode());
                break;
            case 2:
                subscriptionPurchaseInitiateRequest.setPayment_mode(EPaymentMode.Net_Banking.getCode());
                break;
            case 3:
                subscriptionPurchaseInitiateRequest.setPayment_mode(EPaymentMode.Mobile_Payments.getCode());
                break;
            case 4:
                subscriptionPurchaseInitiateRequest.setPayment_mode(EPaymentMode.Wallet.getCode());
                break;
            case 5:
                subscriptionPurchaseInitiateRequest.setPayment_mode(EPaymentMode.UPI.getCode());
                break;
            default:
                break;
        }
    }

    @Background
    public void subscriptionPurchaseInitiate() {
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setSubscriptionPurchaseInitiateParams(subscriptionPurchaseInitiateRequest);
        // Kept in a field and also passed on explicitly to the UI-thread handler.
        subscriptionPurchaseInitiateResponse = lgRestClient.getSubscriptionPurchaseInitiateResponse();
        subscriptionPurchaseInitiateProcessFinish(subscriptionPurchaseInitiateResponse);
    }

    @UiThread
    public void subscriptionPurchaseInitiateProcessFinish(SubscriptionPurchaseInitiateResponse subscriptionPurchaseInitiateResponse) {
        // Closes the HUD started after the profile call, whatever the answer.
        LGTools.StopProgressHUD();
        if (subscriptionPurchaseInitiateResponse != null) {
            if (subscriptionPurchaseInitiateResponse.getStatus().isSuccess()) {
                Intent intent = new Intent(this, SubscriptionCcAvenueWebViewActivity_.class);
                // The web view loads the request URL returned by the purchase service.
                intent.putExtra("request_url", subscriptionPurchaseInitiateResponse.getData().getRequestURL());
                intent.putExtra("ActiveUser", gson.toJson(activeUser));
                intent.putExtra("userSubscriptionData", gson.toJson(userSubscriptionData));
                // The purchase order entity from the response is passed on as JSON, together with
                // the user, the plan and both prices.
                intent.putExtra("userPurchaseOrderData", gson.toJson(subscriptionPurchaseInitiateResponse.getData().getLgpurchaseorderEntity()));
                intent.putExtra("displayPrice", displayPrice);
                intent.putExtra("reductionPrice", reductionPrice);
                // This screen is not finished, so it stays below the web view.
                startActivity(intent);
            } else {
                Toast.makeText(this, subscriptionPurchaseInitiateResponse.getStatus().getDescription(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens a fresh list screen with the current user only when online; offline, back
        // does nothing, and super.onBackPressed is not called, so this screen is not closed here.
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(getApplicationContext(), SubscriptionListActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }
}
