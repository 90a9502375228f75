/*
 * Shows a full-screen prompt that offers the user a test purchase, then either dismisses itself or
 * moves on to the test screen. AndroidAnnotations injects the two tool beans and the three views,
 * then runs init. init registers the activity as the click listener and parses the active user
 * from the "ActiveUser" extra. onClick routes each view id: close finishes silently, "not now"
 * logs an analytics event and finishes, and the purchase button logs an event and calls
 * gotoTestPage. gotoTestPage relies on init having set gson and activeUser, because it serializes
 * the user back into the intent it builds.
 */
package com.lg.aiims.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.test.TestActivity_;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGGooglePlusTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.statusenums.ETestNavigationStatus;
import com.lg.aiims.pojos.LGActiveUser;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.force_test_purchase_popup)
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY })
@Fullscreen
public class ForceTestPurchaseActivity extends Activity implements View.OnClickListener  {

	private static final String TAG = ForceTestPurchaseActivity.class.getName();
	private final static Logger logger = LoggerFactory.getLogger(ForceTestPurchaseActivity.class);
	
	@Bean
	LGGooglePlusTools lgGooglePlusTools;
	@Bean
	LGAnalyticsTools lgAnalyticsTools;
	
	Intent CallingIntent;
	LGActiveUser activeUser;
	Gson gson;
	
	@ViewById(R.id.notNowButton)
	LinearLayout notNowButton;
	@ViewById(R.id.closeButton)
	ImageButton closeButton;
	@ViewById(R.id.forceTestPurchaseButton)
	RelativeLayout forceTestPurchaseButton;
	
	@AfterViews
	public void init(){
		gson = new GsonBuilder().create();
		forceTestPurchaseButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		notNowButton.setOnClickListener(this);
		CallingIntent = getIntent();

		String activeUserString = CallingIntent.getStringExtra("ActiveUser");
		activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
	}	
@Override
public void onBackPressed() {
	finish();
}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both the close button and the not-now button end the activity, but only not-now reports
		// an event.
		case R.id.closeButton:
			finish();
			break;
		case R.id.notNowButton:
				lgAnalyticsTools.reportEvents(this, getString(R.string.event_notNowButton), getString(R.string.action_ButtonClick), "not now button click");
				finish();
			break;
		case R.id.forceTestPurchaseButton:
			lgAnalyticsTools.reportEvents(this, getString(R.string.event_forceTestPurchaseButton), getString(R.string.action_ButtonClick), "force Test Purchase Button click");
			gotoTestPage();
			break;
			
		default:
			break;
		}
	}

	private void gotoTestPage() 
	{
		if(LGTools.checkInternetStatus(this)) 
	    {
			Intent intent = new Intent(getApplicationContext(), TestActivity_.class);
			intent.putExtra("ActiveUser", gson.toJson(activeUser));
			intent.putExtra("ETestNavigationStatus", ETestNavigationStatus. TEST_AVAILABLE.getCode());
	    	startActivity(intent);
	    	finish();
	     }
	}
}
