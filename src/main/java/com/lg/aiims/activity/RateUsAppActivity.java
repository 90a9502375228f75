/*
 * Shows a full-screen rate-the-app prompt with a rate button, a rating area and a not-now link.
 * After view injection, initHome makes the activity the listener for all three views, and onClick
 * routes each click by id. Not-now reports an analytics event and closes. The rate button and the
 * rating area report the same rate-us event and call callRateUsAppPage, which saves the handled
 * flag before sending the user to the store.
 */
package com.lg.aiims.activity;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGGooglePlusTools;
import com.lg.aiims.libraries.utils.CommonUtils;
import com.lg.aiims.libraries.utils.LGPreferences;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.rate_us_popup)
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY })
@Fullscreen
public class RateUsAppActivity extends Activity implements View.OnClickListener  {

	private static final String TAG = RateUsAppActivity.class.getName();
	private final static Logger logger = LoggerFactory.getLogger(RateUsAppActivity.class);
	@Bean
	LGGooglePlusTools lgGooglePlusTools;
	@Bean
	LGAnalyticsTools lgAnalyticsTools;
	
	Gson gson;
	
	@ViewById(R.id.notNowButton)
	LinearLayout notNowButton;
	@ViewById(R.id.rateUsButton)
	RelativeLayout rateUsButton;
	@ViewById(R.id.ratingPart)
	LinearLayout ratingPart;
	
	@AfterViews
	public void initHome(){
		gson = new GsonBuilder().create();
		rateUsButton.setOnClickListener(this);
		ratingPart.setOnClickListener(this);
		notNowButton.setOnClickListener(this);
	}	
@Override
public void onBackPressed() {
	finish();
}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Not-now closes without saving the flag; only the rate path records the prompt as
		// handled.
		case R.id.notNowButton:
			lgAnalyticsTools.reportEvents(this, getString(R.string.event_notNowButton), getString(R.string.action_ButtonClick), "not now button click");
			finish();
			break;
		// The rating area and the rate button are two tap targets for the same action, so both
		// report the same rate-us event and take the same path.
		case R.id.ratingPart:
			lgAnalyticsTools.reportEvents(this, getString(R.string.event_rateUsButton), getString(R.string.action_ButtonClick), "rate us button click");
			callRateUsAppPage();
			break;
		case R.id.rateUsButton:
			lgAnalyticsTools.reportEvents(this, getString(R.string.event_rateUsButton), getString(R.string.action_ButtonClick), "rate us button click");
			callRateUsAppPage();
			break;
			
		default:
			break;
		}
	}

	// The flag is saved before leaving, which marks the prompt as handled. This app's page opens
	// in the installed store app, or in the browser when no app handles the market scheme.
	private void callRateUsAppPage() {
		LGPreferences.saveAppInstallVariable("showPopupStatus", true);
		CommonUtils.openAppInPlayStore(this);
		finish();
	}
}
