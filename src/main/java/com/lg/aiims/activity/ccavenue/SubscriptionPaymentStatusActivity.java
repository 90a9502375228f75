/*
 * Shows the outcome of a subscription payment and, on success, a receipt filled from the server.
 * init reads the status flag, user, subscription data and purchase order from the Intent and
 * switches between the success and failure layouts. It then fetches transaction details on a
 * background thread using the user id and the order's transaction id. The response replaces the
 * stored purchase order, and on the UI thread its fields fill the receipt views only if the
 * payment succeeded. Back, the toolbar up arrow and the go-back button all lead to the landing
 * screen while online.
 */
package com.lg.aiims.activity.ccavenue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.subscription.LgpurchaseorderEntity;
import com.lg.aiims.pojos.response.subscription.UserSubscriptionData;
import com.lg.aiims.pojos.response.transaction.TransactionDetailsResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.activity_subscription_payment_status)
@Fullscreen
public class SubscriptionPaymentStatusActivity extends AnimationActivity implements View.OnClickListener{

    private static final String TAG = SubscriptionPaymentStatusActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(SubscriptionPaymentStatusActivity.class);


    /**
     * Shown on success; paymentCancelledLayoutPart takes its place on failure, and
     * setVisibilityOfTopPart always sets both.
     */
    @ViewById(R.id.paymentSuccessLayoutPart)
    RelativeLayout paymentSuccessLayoutPart;

    @ViewById(R.id.paymentCancelledLayoutPart)
    RelativeLayout paymentCancelledLayoutPart;

    @ViewById(R.id.goBackBtn)
    Button goBackBtn;

    @ViewById(R.id.paymentSuccessTitle)
    TextView paymentSuccessTitle;

    @ViewById(R.id.paymentSuccessDescription)
    TextView paymentSuccessDescription;

    @ViewById(R.id.thankYouTV)
    TextView thankYouTV;

    @ViewById(R.id.paymentFailedTitle)
    TextView paymentFailedTitle;


    @ViewById(R.id.mainlanding_layout)
    LinearLayout mainlanding_layout;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    /**
     * Holds the five receipt fields that showPaymentDetails fills; it is visible only in the
     * success case.
     */
    @ViewById(R.id.transction_details_view)
    LinearLayout transaction_details_view;

    @ViewById(R.id.transaction_date)
    TextView transaction_date;

    @ViewById(R.id.transaction_id)
    TextView transaction_id;

    @ViewById(R.id.transaction_amount)
    TextView transaction_amount;

    @ViewById(R.id.payment_mode)
    TextView payment_mode;

    @ViewById(R.id.bank_reference_id)
    TextView bank_reference_id;

    /**
     * Set from getBooleanExtra with a default of false before anything reads it, so it is not null
     * when used; a missing extra selects the failure layout.
     */
    Boolean paymentStatus;

    Gson gson;

    LGActiveUser activeUser;

    /**
     * Starts as the order passed in the Intent, whose transaction id drives the lookup, and is
     * then replaced by the server's copy that the receipt shows.
     */
    LgpurchaseorderEntity lgpurchaseorderEntity;

    com.lg.aiims.pojos.response.transaction.TransactionDetailsResponse transactionDetailsResponse;

    /**
     * Read from the Intent here but not used again by the code in this class.
     */
    UserSubscriptionData userSubscriptionData;
    /**
     * Called when an activity is resumed
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume, not only in init, so the snackbar setup is applied again
        // whenever the screen returns to the foreground.
        LGTools.setSnackbarElements(mainlanding_layout,this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /*
     * init - Initialize all things from beginning
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getString(R.string.pn_Test_Payment_Status));
        gson = new GsonBuilder().create();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        LGTools.setSnackbarElements(mainlanding_layout,this);
        // The returned connection status is discarded here.
        LGTools.checkInternetStatus(this);
        NetworkUtil.setOnNetworkChangeListener(this);
        // Order matters: setDatasFromIntent must fill paymentStatus, activeUser and
        // lgpurchaseorderEntity before setVisibilityOfTopPart reads the flag and
        // getTransactionDetails reads the ids.
        setDatasFromIntent();
        setVisibilityOfTopPart();
        getTransactionDetails();

    }

    /**
     * Runs off the UI thread, so the network call does not block the screen; it then hands off to
     * getTransactionProcessFinish, which touches views and therefore runs on the UI thread.
     */
    @Background
    public void getTransactionDetails() {
        LGRestClient lgRestClient = new LGRestClient();
        // The lookup uses the user id and the transaction id of the purchase order from the
        // Intent; both objects must already be decoded.
        TransactionDetailsResponse transactionDetailsResponse = lgRestClient.getTransactionDetailsResponse(activeUser.getUserId(),lgpurchaseorderEntity.getTransactionId());
        // Overwrites the Intent's order, so showPaymentDetails reads server values rather than
        // those sent by the gateway screen.
        lgpurchaseorderEntity = transactionDetailsResponse.getData();
        getTransactionProcessFinish();
    }

    @UiThread
    public void getTransactionProcessFinish() {
        // On failure nothing is written, because setVisibilityOfTopPart has already hidden
        // transaction_details_view.
        if (paymentStatus) {
            showPaymentDetails();
        }

    }


    /**
     * Copies the fetched order into the receipt views; numeric fields go through String.valueOf so
     * they are set as text.
     */
    public void showPaymentDetails() {
        transaction_amount.setText(String.valueOf(lgpurchaseorderEntity.getFinalAmount()));
        transaction_date.setText(lgpurchaseorderEntity.getTransDate());
        transaction_id.setText(String.valueOf(lgpurchaseorderEntity.getOrderId()));
        payment_mode.setText(lgpurchaseorderEntity.getPaymentMode());
        bank_reference_id.setText(lgpurchaseorderEntity.getBankRefNo());
    }

    private void setDatasFromIntent() {
        Intent callingIntent = getIntent();
        // The payment outcome comes from this flag alone; the rest of the screen follows it.
        paymentStatus = callingIntent.getBooleanExtra("PaymentStatus", false);
        String activeUserGet = callingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);
        String userSubscriptionDataString = callingIntent.getStringExtra("userSubscriptionData");
        userSubscriptionData = LGRestTools.getInstance().getUserSubscriptionData(userSubscriptionDataString);
        String userPurchaseOrderData = callingIntent.getStringExtra("userPurchaseOrderData");
        lgpurchaseorderEntity = LGRestTools.getInstance().getPurchaseOrderEntity(userPurchaseOrderData);

    }

    private void setVisibilityOfTopPart() {
        goBackBtn.setOnClickListener(this);
        // Both branches set every toggled view to opposite states, so each ends with a definite
        // visibility regardless of the layout defaults.
        if(paymentStatus) {
            toolBarTitle.setText(getString(R.string.payment_success));
            paymentSuccessTitle.setText(getString(R.string.receipt));
            paymentSuccessLayoutPart.setVisibility(View.VISIBLE);
            paymentCancelledLayoutPart.setVisibility(View.GONE);
            transaction_details_view.setVisibility(View.VISIBLE);
            thankYouTV.setVisibility(View.VISIBLE);
            thankYouTV.setText(getString(R.string.thankYou));
        }
        else {
            toolBarTitle.setText(getString(R.string.payment_fail));
            // The payment_failed resource is parsed as HTML so any markup in it is rendered rather
            // than shown literally.
            paymentFailedTitle.setText(Html.fromHtml(getString(R.string.payment_failed)));
            paymentSuccessLayoutPart.setVisibility(View.GONE);
            paymentCancelledLayoutPart.setVisibility(View.VISIBLE);
            transaction_details_view.setVisibility(View.GONE);
            thankYouTV.setVisibility(View.GONE);
        }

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
        // super.onBackPressed is never called, so this screen only closes through gotoLanding;
        // offline, back does nothing.
        if (LGTools.checkInternetStatus(this)) {
            gotoLanding();
        }
    }

    // Go to Landing activity
    private void gotoLanding() {
        Intent intent = new Intent(getApplicationContext(), LandingActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        startActivity(intent);
        // finish takes this screen off the back stack, so leaving the landing screen does not
        // return to the payment result.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only goBackBtn is registered with this listener, in setVisibilityOfTopPart; it behaves
        // like back and then falls through into the empty default.
        switch (v.getId()) {
            case R.id.goBackBtn:
                onBackPressed();
            default:
                break;
        }
    }
}
