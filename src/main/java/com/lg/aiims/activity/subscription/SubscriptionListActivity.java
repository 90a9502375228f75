/*
 * Builds the subscription screen once its views are bound, then loads the plans in two steps. init
 * parses the user from the "ActiveUser" intent extra and, when online, starts a progress overlay
 * and calls getUserSubscription on a background thread. That method stores the response in a field
 * and hands off to getUserSubscriptionProcessFinish on the UI thread, which stops the overlay and
 * fills the list. The adapter calls back into the two button handlers, which reuse activeUser and
 * the Gson instance from init to pass JSON extras to the next screen.
 */
package com.lg.aiims.activity.subscription;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.test.TestActivity_;
import com.lg.aiims.libraries.adapters.subscription.SubscriptionListAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.statusenums.ETestNavigationStatus;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.subscription.UserSubscriptionData;
import com.lg.aiims.pojos.response.subscription.UserSubscriptionResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Lists the subscription plans of the user's grade. A plan not yet covered by the user's
 * subscription opens the billing form; a covered one opens the test list.
 */
@EActivity(R.layout.activity_subscription_list)
@Fullscreen
public class SubscriptionListActivity extends AnimationActivity {

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.subscriptionListView)
    ListView subscriptionListView;

    Gson gson;
    LGActiveUser activeUser;
    /**
     * Written by the background fetch and read in getUserSubscriptionProcessFinish after the
     * hand-off to the UI thread; it stays null until the first fetch returns.
     */
    UserSubscriptionResponse userSubscriptionResponse;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getString(R.string.subscription_list_title));
        // Created here because both button handlers serialize with it, and they can only be
        // reached through the adapter, which is set after init.
        gson = new GsonBuilder().create();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.subscription_list_title));

        activeUser = LGRestTools.getInstance().getActiveUserData(getIntent().getStringExtra("ActiveUser"));

        // When offline, no request is made and no overlay is started, so the list stays empty.
        if (LGTools.checkInternetStatus(this)) {
            LGTools.StartProgressHUD(this, getString(R.string.fetching_data));
            getUserSubscription();
        }
    }

    @Background
    public void getUserSubscription() {
        LGRestClient lgRestClient = new LGRestClient();
        // A missing user sends grade id 0.
        userSubscriptionResponse = lgRestClient.getUserSubscription(activeUser == null ? 0 : activeUser.getGradeId());
        getUserSubscriptionProcessFinish();
    }

    @UiThread
    public void getUserSubscriptionProcessFinish() {
        LGTools.StopProgressHUD();
        // A null response (any failure of the GET) shows nothing; a failed status shows its text.
        if (userSubscriptionResponse != null) {
            // A success status with null data also takes the toast branch.
            if (userSubscriptionResponse.getStatus().isSuccess() && userSubscriptionResponse.getData() != null) {
                subscriptionListView.setAdapter(new SubscriptionListAdapter(this, userSubscriptionResponse.getData(), activeUser));
            } else {
                Toast.makeText(this, userSubscriptionResponse.getStatus().getDescription(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called by SubscriptionListAdapter for a plan the user does not hold yet, with the price shown
     * on the row and the struck-through price above it (0 when none).
     */
    public void onSubscriptionNowButtonClick(UserSubscriptionData userSubscriptionData, int displayPrice, int reductionPrice) {
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(getApplicationContext(), SubscriptionBillingInfoActivity_.class);
            // The user is passed as JSON under the same "ActiveUser" key that init reads; the two
            // prices go as plain ints.
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            intent.putExtra("userSubscriptionData", gson.toJson(userSubscriptionData));
            intent.putExtra("displayPrice", displayPrice);
            intent.putExtra("reductionPrice", reductionPrice);
            startActivity(intent);
        }
    }

    /**
     * Called by SubscriptionListAdapter for a plan the user already holds: the subscribed user
     * enrolls from the available tests.
     */
    public void onViewSubscribedTestButtonClick() {
        // As with the billing button, a tap while offline opens nothing.
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(getApplicationContext(), TestActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            // The navigation status is passed as its int code from ETestNavigationStatus rather
            // than as the enum itself.
            intent.putExtra("ETestNavigationStatus", ETestNavigationStatus.TEST_AVAILABLE.getCode());
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow enabled in init arrives here; it is logged as an analytics event and
            // then acts like the back button.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
                onBackPressed();
                result = true;
                break;
            default:
                // Any other item keeps the default handling.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
