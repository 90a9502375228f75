/*
 * Shows a splash screen, then after a fixed delay routes the user by stored preferences to the
 * tutorial, home, landing or grade selection screen. onStart starts a background location lookup.
 * onSplash logs the app's signing-key hashes, records a page view, and then either finishes at
 * once or schedules afterSplash, whose delayed runnable picks the target screen. The
 * shouldKillActivity flag lets routes that start a screen without finishing close the splash when
 * it is resumed.
 */
package com.lg.aiims.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Window;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.choose.ChooseGradeActivity_;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.LGLocation;
import com.lg.aiims.pojos.response.BranchResponse;
import com.lg.aiims.service.GEOLocationListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.WindowFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description  splash screen that routes the user to the welcome, home, landing or grade selection screen
 *
 */
@Fullscreen
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY })
@EActivity(R.layout.activity_splash)
public class SplashActivity extends AnimationActivity {
	private static final Logger logger = LoggerFactory.getLogger(SplashActivity.class);
	private static final String TAG = SplashActivity.class.getName();
	GEOLocationListener geoLocationListener;

	String userData;
	LGLocation lgLocation;

	LGActiveUser userDataValues;
	Gson gson;
	String PROJECT_NUMBER;

	@Bean
	LGAnalyticsTools lgAnalyticsTools;

	//splash delay of 2 sec
	int delay = 2000;

	// Set by gotoChooseGradePage and gotoMainPage, which start the next screen without finishing;
	// onResume then finishes the splash if the user comes back to it.
	private boolean shouldKillActivity;

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	public SplashActivity() {
		shouldKillActivity = false;
	}

	@Override
	public void onStart() {
		super.onStart();
		// A new listener is made on every start, so each return to the foreground triggers a fresh
		// lookup.
		geoLocationListener = new GEOLocationListener(this);
		getCurrentLocation();
	}


	@Override
	public void onNewIntent(Intent intent) {
		setIntent(intent);
	}

	@Background
	public void getCurrentLocation()
	{
		try
		{
			// The lookup runs only when a connection is present; any exception is swallowed and
			// logged only when LogFlag.bLogOn is set.
			boolean bNetworkState = LGTools.checkInternetStatus(this);
			if (bNetworkState) 
			{
				geoLocationListener.getLocation();
				geoLocationListener.getLGLocation();
			}
		}
		catch (Exception e)
		{
			if (LogFlag.bLogOn)
				Log.e(TAG, e.getMessage());
		}
	}

	@AfterViews
	public void onSplash()
	{
		try 
		{
			// Computes a SHA digest of each signing certificate and logs it Base64-encoded; any
			// failure here is only logged and does not stop the splash flow.
			PackageInfo info = getPackageManager().getPackageInfo("com.lg.aiims", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String keyHash = new String(Base64.encode(md.digest(), 0));
				Log.e("hash key", keyHash);
			}
		} 

		catch (PackageManager.NameNotFoundException e) 
		{

			Log.e("name not found", e.toString());
		} 
		catch (NoSuchAlgorithmException e) 
		{

			Log.e("no such an algorithm", e.toString());
		} 
		catch (Exception e) 
		{

			Log.e("exception", e.toString());
		}

		lgAnalyticsTools.reportPageViews(this, "onSplash");
		String sLocation = LGPreferences.get("CurrentLocation");
		lgLocation = LGRestTools.getInstance().getLocationData(sLocation);
		// When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, an existing task was brought
		// forward, so the splash closes without routing.
		if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0) {
			finish();

		} else {
			afterSplash();
		}
	}
	public void afterSplash() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// gson is created inside the runnable, and every goto method serialises
				// userDataValues with it, so those methods must run after this line.
				gson = new GsonBuilder().create();
				String preferences = LGPreferences.get("welcomeNote");
				// A missing welcomeNote preference sends the user to the tutorial; the remaining
				// routing applies only once it exists.
				if (preferences == null) {
					goToWelcomeScreen(SplashActivity.this);
				} else {				
					userData = LGPreferences.get("ActiveUser");

					userDataValues = LGRestTools.getInstance().getActiveUserData(userData);

					String userAlreadyLogin = LGPreferences.get("isLoggedIn");

					// A missing or empty login flag or stored user leads to HomeActivity_;
					// otherwise a non-zero grade id opens the landing screen and a grade id of 0
					// opens grade selection.
					if (userAlreadyLogin == null || userAlreadyLogin.isEmpty() || userData == null || userData.isEmpty()) {
						gotoMainPage();
					} else
					{
						if (userDataValues.getGradeId() != 0)
							gotoLandingPage();
						else
							gotoChooseGradePage();
					}
				}
			}
		}, delay);

	}
	private void gotoChooseGradePage() {
		// The login flag is stored as the text "true", the same value gotoLandingPage writes.
		LGPreferences.save("isLoggedIn",String.valueOf(true));
		shouldKillActivity = true;
		Intent goHome = new Intent(getApplicationContext(), ChooseGradeActivity_.class);
		goHome.putExtra("ActiveUser", gson.toJson(userDataValues));
		startActivity(goHome);
	}

	public void goToWelcomeScreen(Activity eActivity) {

		Intent goLogin = new Intent(eActivity, TutorialActivity.class);
		startActivity(goLogin);
		finish();
	}
	// Parses a JSON string into a BranchResponse with its own Gson instance, independent of the
	// gson field.
	public BranchResponse setBranchResponse(String response) {
		Gson gson = new Gson();
		return gson.fromJson(response, BranchResponse.class);
	}
	private void gotoMainPage() 
	{
		shouldKillActivity = true;
		Intent goHome = new Intent(getApplicationContext(), HomeActivity_.class);
		goHome.putExtra("ActiveUser", gson.toJson(userDataValues));
		startActivity(goHome);
	}

	private void gotoLandingPage() {
		LGPreferences.save("isLoggedIn", "true");
		// The login type is saved from the stored user before the landing screen opens.
		LGPreferences.save("loginType", userDataValues.getLoginType());
		gotoLanding();

	}
	private void gotoLanding() {
		Intent goHome = new Intent(getApplicationContext(), LandingActivity_.class);
		goHome.putExtra("ActiveUser", gson.toJson(userDataValues));
		startActivity(goHome);
		finish();
	}
	@Override
	protected void onResume()
	{	
		super.onResume();
		// Only the two routes that leave the splash open set the flag, so this closes the splash
		// once the user returns to it.
		if (shouldKillActivity) {
			finish();
		}
	}

}
