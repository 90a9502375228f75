/*
 * Displays a server-described alert, built from the Popup JSON in the "PopUp" extra, and turns its
 * buttons, close icon and back key into navigation or a background request. init parses the popup,
 * the user and the location, fills in the title and message, and calls setPopupButtonVisibility to
 * show a one- or two-button row. Primary clicks go through lgPopUpBasedOnCategory. ACTIONABLE
 * popups send the chosen button's request on a worker thread, which stores the outcome in
 * successMsg and signals PopupHandler on the UI thread; other categories branch on the popup type.
 * Many branches end in gotoLandingPage, which records login state and opens the landing screen
 * before finishing.
 */
package com.lg.aiims.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.appState.LGAppState;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.LearnerLandingViewType;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.LGLocation;
import com.lg.aiims.pojos.popup.LGPopupButton;
import com.lg.aiims.pojos.popup.LGPopupCategory;
import com.lg.aiims.pojos.popup.Popup;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.alertpopup)
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY })
public class PopupActivity extends Activity {
	private static final String TAG = PopupActivity.class.getName();
	private Button okbutton, btnCancel, btnOK;
	// Static, so it is shared by every instance of this activity and read by the worker thread in
	// doActionable; init overwrites it with the popup parsed from each launch intent.
	public static Popup lgPopup;
	// Result of the background action, read by PopupHandler
	private static final boolean[] successMsg = new boolean[1]; 
	Gson gson;
	LGActiveUser activeUser;
	int ResultView, flowStatus;
	LGLocation lgLocation;
	LinearLayout singleButtonLayout;
	RelativeLayout doubleButtonLayout;
	LGRestClient lgRestClient;
	
	// Created during construction on the main thread, so the handler is bound to the main looper,
	// and handleMessage runs there even when the worker thread sends the message.
	private PopupHandler messageHandler = new PopupHandler();

	@AfterViews
	public void init() {

		// The location comes from the saved "CurrentLocation" preference, not from the intent.
		String sLocation = LGPreferences.get("CurrentLocation");
		lgLocation = LGRestTools.getInstance().getLocationData(sLocation);

		Intent CallingIntent = getIntent();
		String str_lgPopup = CallingIntent.getStringExtra("PopUp");
		lgPopup = LGRestTools.getInstance().getPopupData(str_lgPopup);

		String activeUserString = CallingIntent.getStringExtra("ActiveUser");
		activeUser = LGRestTools.getInstance().getActiveUserData(
				activeUserString);

		// Both values fall back to 0 when the caller leaves out the extra.
		ResultView = CallingIntent.getIntExtra("ResultView", 0);
		flowStatus = CallingIntent.getIntExtra("flowStatus", 0);

		TextView headerDescription = (TextView) findViewById(R.id.headerescription);
		TextView contentDescription = (TextView) findViewById(R.id.alertDescription);
		okbutton = (Button) findViewById(R.id.btnAlert);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnOK = (Button) findViewById(R.id.btnOK);
		ImageButton closeBut = (ImageButton) findViewById(R.id.btnClose);		
		singleButtonLayout = (LinearLayout)findViewById(R.id.singleButtonLayout);
		doubleButtonLayout = (RelativeLayout)findViewById(R.id.doubleButtonLayout);

		gson = new GsonBuilder().create();

		// Must come after the findViewById calls above, because it writes to the button and layout
		// fields they assign.
		setPopupButtonVisibility();

		if (lgPopup.getCategory() == LGPopupCategory.NOACTION) {

		}

		// No Close Button for Alerts that are Modal. Have to take some action.
		if (lgPopup.isAlertModal()) {
			// Only the visibility changes; the listener below is still attached.
			closeBut.setVisibility(View.GONE);
		}
		closeBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null type skips the switch, which would otherwise throw NullPointerException,
				// and types not listed leave the popup open. SIGNIN first stores the active user
				// in app state and then, like NEW_USER_SIGNUP, opens the grade chooser; the other
				// listed types either finish or open a specific landing view.
				if(lgPopup.getType() != null){
					
					switch (lgPopup.getType()) 
					{
					case NEW_USER_SIGNUP  :
						gotoLandingPage(LearnerLandingViewType.chooseGrade.getCode());
						break;
					case SIGNIN  :
						LGAppState.getInstance().setActiveUser(LGTools.getActiveUserFromUserData(activeUser));
						gotoLandingPage(LearnerLandingViewType.chooseGrade.getCode());
						break;
					case GURU_REQUEST_EXISTS:
						finish();
						break;
					case ASSIGNMENT_PDF_CREATED:
						gotoLandingPage(LearnerLandingViewType.createAssignment.getCode());
						break;
					case CIRCLE_CLOSE:
						finish();
						break;
					case SUBSCRIPTION_UPGRADED:
						finish();
						break;
					case DAILY_APP_BONUS:
						finish();
						break;
					case PILOT_PDF_CREATED  :
						gotoLandingPage(LearnerLandingViewType.pilot.getCode());
						break;
					case QUESTION_MAIL_SEND:
						finish();
						break;
					case APP_UPGRADE:
						finish();
					default:
						break;
					}
				}
			}
		});
		
		// The title and message views are made visible only when their text exists, so a missing
		// one keeps whatever visibility the layout gives it.
		if (lgPopup.getTitle() != null) {
			headerDescription.setVisibility(View.VISIBLE);
			headerDescription.setMovementMethod(new ScrollingMovementMethod());
			headerDescription.setText(lgPopup.getTitle() == null ? "" : lgPopup.getTitle());

		}
		
		if (lgPopup.getMessage() != null) {
			contentDescription.setVisibility(View.VISIBLE);
			contentDescription.setText(lgPopup.getMessage() == null ? "" : lgPopup.getMessage());
		}
		// Pick Button 0, should be the Primary button
		if (lgPopup.getButtons() != null) {
			// An empty button list makes get(0) throw IndexOutOfBoundsException, which is caught
			// and logged only when LogFlag.bLogOn is set.
			try {
				LGPopupButton testBtn = lgPopup.getButtons().get(0);
			} catch (Exception e) {
				if (LogFlag.bLogOn) {
					Log.e(TAG, e.getMessage());
				}
			}
		}

	}

	@Override
	public void onBackPressed() {
		// The default back handling already finishes this activity; the type switch below can
		// still start the landing screen afterwards, with the same per-type outcomes as the close
		// button.
		super.onBackPressed();
		if(lgPopup.getType() != null){
			
			switch (lgPopup.getType()) 
			{
			case NEW_USER_SIGNUP  :
				gotoLandingPage(LearnerLandingViewType.chooseGrade.getCode());
				break;
			case SIGNIN  :
				LGAppState.getInstance().setActiveUser(LGTools.getActiveUserFromUserData(activeUser));
				gotoLandingPage(LearnerLandingViewType.chooseGrade.getCode());
				break;
			case GURU_REQUEST_EXISTS:
				finish();
				break;
			case ASSIGNMENT_PDF_CREATED:
				gotoLandingPage(LearnerLandingViewType.createAssignment.getCode());
				break;
			case CIRCLE_CLOSE:
				finish();
				break;
			case SUBSCRIPTION_UPGRADED:
				finish();
				break;
			case DAILY_APP_BONUS:
				finish();
				break;
			case PILOT_PDF_CREATED  :
				gotoLandingPage(LearnerLandingViewType.pilot.getCode());
				break;
			case QUESTION_MAIL_SEND:
				finish();
				break;
			case APP_UPGRADE:
				finish();
			default:
				break;
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
    protected void onPause() {
		try {
			super.onPause();
		} catch (Exception e) {
			if (LogFlag.bLogOn) {
				Log.e(TAG, e.getMessage());
			}
		}
	}
	
	@Override
	protected void onStart() {
		try {
			super.onStart();
		} catch (Exception e) {
			if (LogFlag.bLogOn) {
				Log.e(TAG, e.getMessage());
			}
		}
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
    }

	private void setPopupButtonVisibility() {
		
		// A count other than 1 or 2 attaches no button listeners and leaves both layouts as
		// inflated. The button list must hold at least as many entries as the count, or get
		// throws.
		switch (lgPopup.getButtonCount()) {
		/** Single button popup **/
		case 1 :
			doubleButtonLayout.setVisibility(View.GONE);
			singleButtonLayout.setVisibility(View.VISIBLE);
			
			okbutton.setText(lgPopup.getButtons().get(0).getText() == null ? "" : lgPopup.getButtons().get(0).getText());
			okbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					lgPopUpBasedOnCategory();
				}
			});
			break;
		/** Two button popup **/
		case 2 :
			doubleButtonLayout.setVisibility(View.VISIBLE);
			singleButtonLayout.setVisibility(View.GONE);
			
			// Button 0 labels the cancel button and button 1 the OK button, which matches
			// doActionable sending button 1's request for two-button popups.
			btnCancel.setText(lgPopup.getButtons().get(0).getText() == null ? "" : lgPopup.getButtons().get(0).getText());
			btnOK.setText(lgPopup.getButtons().get(1).getText() == null ? "" : lgPopup.getButtons().get(1).getText());
			
			// Listeners are attached only when the type is non-null, so the buttons of a
			// two-button popup without a type do nothing.
			if(lgPopup.getType() != null){
				switch (lgPopup.getType()) 
				{
				case APP_UPGRADE:
					break;

				default:
					break;
				}
				btnOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						lgPopUpBasedOnCategory();
					}
				});
				
				btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(lgPopup.getType() != null){
							switch (lgPopup.getType()) 
							{
							case APP_UPGRADE:
								// For APP_UPGRADE the cancel button opens button 0's action URI.
								// It then saves a value made by joining today's date string, the
								// package name and the user id with no separator.
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lgPopup.getButtons().get(0).getActionURI()));
								startActivity(intent);
								LGPreferences.saveUpgradeAppVariable("showUpgradePopup", TimeUtils.getCurrentDateOnlyAsString() + getPackageName() + activeUser.getUserId());
								break;
							default:
								break;
							}
						}
						// Every cancel path ends the popup, after any upgrade handling.
						finish();
					}
				});
			}
			break;
		}
	}
	
	@UiThread
	public void showPopup(Popup popup){
		LGTools.showPopup(popup, activeUser, this);
	}

	/**
	 * All the generic cases for the Alerts
	 */
	private void lgPopUpBasedOnCategory() {
		try {
			// REWARD is handled like NOACTION. A null category makes the switch throw
			// NullPointerException, which the catch below absorbs, so the click does nothing.
			switch (lgPopup.getCategory()) 
			{
			case ACTIONABLE:
				doActionable();
				break;
			case REDIRECT:
				doRedirection();
				break;
			case NOACTION:
				doNoAction();
				break;
			case REWARD:
				doNoAction();
				break;
			}

		} catch (Exception e) {
			if (LogFlag.bLogOn) {
				Log.e(TAG, e.getMessage());
			}
		}
	}

	public void doNoAction() {
		// Matches the close-button outcomes except that CIRCLE_CLOSE is not handled here.
		// APP_UPGRADE saves the same date, package and user id value as the cancel button before
		// finishing.
		if(lgPopup.getType() != null){
			switch (lgPopup.getType()) 
			{
			case NEW_USER_SIGNUP  :
				gotoLandingPage(LearnerLandingViewType.chooseGrade.getCode());
				break;
			case SIGNIN  :
				LGAppState.getInstance().setActiveUser(LGTools.getActiveUserFromUserData(activeUser));
				gotoLandingPage(LearnerLandingViewType.chooseGrade.getCode());
				break;
			case GURU_REQUEST_EXISTS:
				finish();
				break;
			case ASSIGNMENT_PDF_CREATED:
				gotoLandingPage(LearnerLandingViewType.createAssignment.getCode());
				break;
			case SUBSCRIPTION_UPGRADED:
				finish();
				break;
			case DAILY_APP_BONUS:
				finish();
				break;
			case PILOT_PDF_CREATED  :
				gotoLandingPage(LearnerLandingViewType.pilot.getCode());
				break;
			case QUESTION_MAIL_SEND:
				finish();
				break;
			case APP_UPGRADE:
				LGPreferences.saveUpgradeAppVariable("showUpgradePopup", TimeUtils.getCurrentDateOnlyAsString() + getPackageName() + activeUser.getUserId());
				finish();
			default:
				break;
			}
		}
	}

	public void doRedirection() {
	}

	public void doActionable() {
		final LGRestClient lgRestClient = new LGRestClient();
		// Only the null check uses buttonList; the button itself is read from lgPopup inside the
		// thread.
		final List<LGPopupButton> buttonList = lgPopup.getButtons();
		Thread popUpThread  = new Thread() {
			@Override
            public void run() {
				LGPopupButton lgBtnData = null;
				try {
					if (buttonList != null) {
						// With two buttons the second one, the OK button, supplies the request.
						// Any other count, or a null list, leaves lgBtnData null, so no request is
						// sent, no message is posted and the popup stays open.
						switch (lgPopup.getButtonCount()) {
						case 1 :
							lgBtnData = lgPopup.getButtons().get(0);
							break;
						case 2 :
							lgBtnData = lgPopup.getButtons().get(1);
							break;
						}
					}

					if (lgBtnData != null) {
						// The network call blocks this worker thread. Its boolean result goes into
						// successMsg before the message is posted, so the handler reads the
						// finished value. If doAction throws, the exception is only logged and the
						// handler never runs.
						successMsg[0] = lgRestClient.doAction(lgBtnData.getActionURI(), lgBtnData.getActionHttpMethod(),
								lgBtnData.getActionRequest());
						messageHandler.sendEmptyMessage(0);
					}
				} catch (Exception e) {
					if (LogFlag.bLogOn) {
						Log.e(TAG, e.getMessage());
					}
				}
			}
		};
		popUpThread.start();
	}

	private void showPlayActivity() {

	}

	public void showAlertDialog(final String title, final String msg) {
		// Passes the theme's primary colour along with the title and message.
		LGTools.setAlertDialogContent(this, title, msg,getResources().getColor(R.color.colorPrimary));
	}

	/**
	 * Handles the result of the background popup action
	 */
	class PopupHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {

			// Only CIRCLE_CLOSE builds a message; for every other type the toast receives an empty
			// string.
			String responseString = "";
			// A null type skips the switch, because switching on a null enum raises
			// NullPointerException.
			if (lgPopup.getType() != null) switch (lgPopup.getType()) {
				case CIRCLE_CLOSE:  
						if (successMsg[0]) {
							responseString = "Circle closed";
							// On success the landing screen opens on the circle view, and the
							// finish below is then called again on the already finishing activity.
							gotoLandingPage(LearnerLandingViewType.circle.getCode());
						} else
							responseString = "Circle close Failed";
					break;
				default  : break;
			}

			// The popup is closed whether or not the action succeeded.
			finish();
			LGTools.showToast(responseString);
		}
	}

	
	/**
	 * Marks the user as logged in and opens the landing page
	 * @param code
	 */
	private void gotoLandingPage(int code)
	{
		// Login state and login type are saved before the landing screen starts; activeUser must
		// be non-null here, because both this line and gotoLanding read it.
		LGPreferences.save("isLoggedIn", "true");
		LGPreferences.save("loginType", activeUser.getLoginType());
		gotoLanding(code);
	}

	private void gotoLanding(int code) {
		// The landing screen receives the view code under the "Flow Status" key and the user as
		// Gson JSON; finish then removes the popup from the back stack.
		Intent intent = new Intent(getApplicationContext(), LandingActivity_.class);
		intent.putExtra("Flow Status", code);
		intent.putExtra("ActiveUser", gson.toJson(activeUser));
		startActivity(intent);
		finish();
	}

}
