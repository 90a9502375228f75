/*
 * Shows the user's voucher code with a share action and lists the offers fetched for the user's
 * grade. init fills the code from the "ActiveUser" extra. Only when online does it start the HUD
 * and the background offer request, whose answer returns through getOffersProcessFinish on the UI
 * thread. Sharing builds a plain-text message from a string resource, replacing the {voucherCode}
 * placeholder with the displayed code, and hands it to the system chooser. The offer list gets an
 * adapter only when a successful, non-empty list comes back.
 */
package com.lg.aiims.activity.referral;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.libraries.adapters.offer.OfferAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.offer.OfferResponse;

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
 * Refer-a-friend page: the user's own voucher code with a share button, and the current offers of
 * the user's grade.
 */
@Fullscreen
@EActivity(R.layout.screen_referral)
public class ReferralActivity extends AnimationActivity implements View.OnClickListener {
    private static final String TAG = ReferralActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(ReferralActivity.class);

    @ViewById(R.id.main_layout)
    LinearLayout main_layout;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.voucherCodeText)
    TextView voucherCodeText;

    @ViewById(R.id.shareCodeButton)
    Button shareCodeButton;

    @ViewById(R.id.offerListView)
    ListView offerListView;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    LGActiveUser activeUser;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getString(R.string.pn_Referral));
        LGTools.setSnackbarElements(main_layout, this);
        NetworkUtil.setOnNetworkChangeListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.referral_title));

        activeUser = LGRestTools.getInstance().getActiveUserData(getIntent().getStringExtra("ActiveUser"));
        // A null code shows as empty, so the shared text later gets an empty code rather than
        // "null".
        voucherCodeText.setText(activeUser.getVoucherCode() == null ? "" : activeUser.getVoucherCode());
        shareCodeButton.setOnClickListener(this);

        // When offline, no request is made and no HUD is shown; the list stays empty and is not
        // retried here.
        if (LGTools.checkInternetStatus(this)) {
            LGTools.StartProgressHUD(this, getString(R.string.fetching_data));
            getOffers();
        }
    }

    @Background
    public void getOffers() {
        // The user's grade id chooses which offers the service returns.
        OfferResponse offerResponse = new LGRestClient().getOffer(activeUser.getGradeId());
        // The annotation hands every answer, including null, back to the UI thread.
        getOffersProcessFinish(offerResponse);
    }

    /**
     * A failed or empty answer leaves the offer list empty.
     */
    @UiThread
    public void getOffersProcessFinish(OfferResponse offerResponse) {
        // Closed before any check, so the HUD goes away on every outcome.
        LGTools.StopProgressHUD();
        // The checks run in order: null before getStatus, and null data before isEmpty.
        if (offerResponse != null && offerResponse.getStatus().isSuccess()
                && offerResponse.getData() != null && !offerResponse.getData().isEmpty()) {
            offerListView.setAdapter(new OfferAdapter(this, offerResponse.getData()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shareCodeButton) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.pn_Referral),
                    getString(R.string.action_ButtonClick), "share referral code button clicked");
            // Reads the code back from the TextView, so it is whatever init showed; String.replace
            // swaps every occurrence of the placeholder, and a resource without one is shared
            // unchanged.
            String shareText = getString(R.string.referral_share_text)
                    .replace("{voucherCode}", voucherCodeText.getText().toString());
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            // The chooser lets the user pick any app that accepts plain text.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.referral_share_chooser)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton),
                        getString(R.string.action_BackPressed), "home button clicked");
                // The up arrow behaves like the back key.
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
