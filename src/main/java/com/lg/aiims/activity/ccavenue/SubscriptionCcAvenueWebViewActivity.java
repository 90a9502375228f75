/*
 * Shows the payment gateway page for a subscription purchase in a WebView and routes the user on
 * from the gateway's redirects. init reads the gateway URL, the display and reduction prices, and
 * JSON-encoded user, subscription and purchase order objects from the Intent, then shows a
 * progress indicator and loads the page. The inner WebViewClient watches every navigation; a
 * cancel or success marker opens the subscription payment status screen with the status flag and
 * the objects re-encoded as JSON. Back or the up arrow reopens subscription billing info with the
 * user, subscription data and both prices, only while online.
 */
package com.lg.aiims.activity.ccavenue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.subscription.SubscriptionBillingInfoActivity_;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.subscription.LgpurchaseorderEntity;
import com.lg.aiims.pojos.response.subscription.UserSubscriptionData;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.common_webview)
@Fullscreen
public class SubscriptionCcAvenueWebViewActivity extends AnimationActivity {

    private static final String TAG = SubscriptionCcAvenueWebViewActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(SubscriptionCcAvenueWebViewActivity.class);


    @ViewById(R.id.webView)
    WebView webView;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    /**
     * Holds the gateway URL from the request_url extra; it is loaded once by loadWebViewData at
     * the end of init.
     */
    String description;

    Gson gson;

    LGActiveUser activeUser;

    /**
     * Carried through this screen unchanged so billing info gets the same prices back if the user
     * leaves the gateway.
     */
    int displayPrice;

    int reductionPrice;

    UserSubscriptionData userSubscriptionData;

    LgpurchaseorderEntity lgpurchaseorderEntity;



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /*
     * init - Initialize all things from beginning
     */
    @AfterViews
    public void init() {
        gson = new GsonBuilder().create();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Intent callingIntent = getIntent();
        description = callingIntent.getStringExtra("request_url");
        // A missing extra yields 0; an int such as 499 becomes 499.0f and rounds back to 499, so
        // whole prices pass through as they were sent.
        displayPrice = Math.round((float) callingIntent.getIntExtra("displayPrice", 0));
        reductionPrice = Math.round((float) callingIntent.getIntExtra("reductionPrice", 0));
        String activeUserGet = callingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);
        String userSubscriptionDataString = callingIntent.getStringExtra("userSubscriptionData");
        // Parsed from JSON by LGRestTools and re-serialised with the same key for both the billing
        // info and status screens.
        userSubscriptionData = LGRestTools.getInstance().getUserSubscriptionData(userSubscriptionDataString);
        String userPurchaseOrderData = callingIntent.getStringExtra("userPurchaseOrderData");
        // Needed only when the status screen opens; billing info does not receive it.
        lgpurchaseorderEntity = LGRestTools.getInstance().getPurchaseOrderEntity(userPurchaseOrderData);

        lgAnalyticsTools.reportPageViews(this, getString(R.string.pn_CCAvenueTitle));
        // Cleared by onPageFinished or by a matched cancel or success redirect.
        LGTools.StartProgressHUD(this, "Loading payment page...");
        toolBarTitle.setText(getString(R.string.pn_CCAvenueTitle));
        // Installing the client before loadUrl puts the first page and every redirect through
        // ClientWebView.
        webView.setWebViewClient(new ClientWebView());
        loadWebViewData(description);
    }

    private void loadWebViewData(String description) {
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(description);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow is logged and then handled by the same path as the back key.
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
        // Without a call to super the screen never closes on back; offline, the press is ignored.
        if (LGTools.checkInternetStatus(this)) {
            gotoPaymentPageDetails();
        }
    }

    // Go to billing info activity
    private void gotoPaymentPageDetails() {
        // Prices go back as plain int extras under the keys init read them from, so billing info
        // sees the same values.
        Intent intent = new Intent(getApplicationContext(), SubscriptionBillingInfoActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("userSubscriptionData", gson.toJson(userSubscriptionData));
        intent.putExtra("displayPrice",  displayPrice);
        intent.putExtra("reductionPrice",  reductionPrice);
        startActivity(intent);
    }

    private void gotoPaymentStatusPage(boolean paymnentStatus) {
        // The PaymentStatus extra drives the status screen's success or failure layout;
        // userPurchaseOrderData supplies the transaction id it looks up.
        Intent intent = new Intent(getApplicationContext(), SubscriptionPaymentStatusActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("PaymentStatus", paymnentStatus);
        intent.putExtra("userPurchaseOrderData", gson.toJson(lgpurchaseorderEntity));
        intent.putExtra("userSubscriptionData", gson.toJson(userSubscriptionData));
        startActivity(intent);
    }

    private class ClientWebView extends WebViewClient {

        /**
         * Substring matching means any URL containing subscription_payment_cancelled counts as
         * cancelled; cancel is tested first, so a URL carrying both markers goes to the failure
         * screen.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The payment gateway redirects to a cancel or success URL when done
            if (url.contains("subscription_payment_cancelled")) {
                LGTools.StopProgressHUD();
                gotoPaymentStatusPage(false);

            }
            else if (url.contains("subscription_payment_success")) {
                LGTools.StopProgressHUD();
                gotoPaymentStatusPage(true);
            }

            // Each URL, including a matched redirect, is still loaded in this WebView and true is
            // returned so the page does not leave the app; this activity stays on the back stack.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the indicator started in init once each page in the gateway flow has loaded.
            LGTools.StopProgressHUD();

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    }



}
