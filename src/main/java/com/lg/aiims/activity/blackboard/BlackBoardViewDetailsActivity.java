/*
 * Shows one blackboard question with its answers, and lets the asker close it while other users
 * add an answer or report feedback and spam. init parses the question and active user from JSON
 * intent extras into shared fields, then fills the header, answer list, feedback buttons and
 * action button in a fixed order. Each network action builds a request field on the UI thread,
 * runs an @Background method that calls LGRestClient, and passes the possibly null response to an
 * @UiThread method that stops the progress HUD and updates the views. Outgoing screens receive the
 * same question and user re-serialized with Gson under the keys init reads.
 */
package com.lg.aiims.activity.blackboard;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.libraries.adapters.blackboard.BlackBoardViewDetailsAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.popup.Popup;
import com.lg.aiims.pojos.request.blackboard.BBCloseQuestionRequest;
import com.lg.aiims.pojos.request.blackboard.BBQuestionFeedbackRequest;
import com.lg.aiims.pojos.request.blackboard.BBSpamQuestionRequest;
import com.lg.aiims.pojos.response.blackboard.BBCloseQuestionResponse;
import com.lg.aiims.pojos.response.blackboard.BBQuestionEntities;
import com.lg.aiims.pojos.response.blackboard.BBQuestionFeedbackResponse;
import com.lg.aiims.pojos.response.blackboard.BBSpamQuestionResponse;
import com.lg.aiims.pojos.response.blackboard.UpdateBBQuestionFeedbackResponse;
import com.lg.aiims.libraries.tools.statusenums.EQuestionStatus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Fullscreen
@EActivity(R.layout.activity_blackboardviewdetails)
public class BlackBoardViewDetailsActivity extends AnimationActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	private static final String TAG = BlackBoardViewDetailsActivity.class.getName();
	private static final Logger logger = LoggerFactory.getLogger(BlackBoardViewDetailsActivity.class);

	@ViewById(R.id.title)
	TextView toolBarTitle;

	@ViewById(R.id.tabanim_toolbar)
	Toolbar toolbar;

	@ViewById(R.id.txtQuestion)
	TextView txtQuestion;

	@ViewById(R.id.answerListView)
	ListView answerListView;

	@Bean
	LGAnalyticsTools lgAnalyticsTools;

	@ViewById(R.id.answerDisplayText)
	TextView answerDisplayText;

	@ViewById(R.id.txtAskedOn)
	TextView txtAskedOn;

	@ViewById(R.id.mainlanding_layout)
	LinearLayout mainlanding_layout;

	@ViewById(R.id.profileImage)
	ImageView profileImage;

	@ViewById(R.id.txtUserAvatar)
	TextView txtUserAvatar;

	@ViewById(R.id.addAnswerButton)
	Button addAnswerButton;

	@ViewById(R.id.feedbackButtonLayout)
	RelativeLayout feedbackButtonLayout;

	@ViewById(R.id.feedbackLayout)
	RelativeLayout feedbackLayout;

	@ViewById(R.id.btnLike)
	ImageButton btnLike;

	@ViewById(R.id.btnInAppropriate)
	ImageButton btnInAppropriate;

	@ViewById(R.id.btnInCorrect)
	ImageButton btnInCorrect;

	@ViewById(R.id.btnInComplete)
	ImageButton btnInComplete;

	@ViewById(R.id.btnMarkAsSpam)
	ImageButton btnMarkAsSpam;

	@ViewById(R.id.txtInAppropriateCount)
	TextView txtInAppropriateCount;

	@ViewById(R.id.txtInCompleteCount)
	TextView txtInCompleteCount;

	@ViewById(R.id.txtLikeCount)
	TextView txtLikeCount;

	@ViewById(R.id.txtIncorrectCount)
	TextView txtIncorrectCount;

	@ViewById(R.id.txtSpamCount)
	TextView txtSpamCount;

	@ViewById(R.id.showFeedbackButton)
	Button showFeedbackButton;

	/**
	 * Question being displayed, parsed once in init; every view, request and outgoing intent reads
	 * from it, and it is not refreshed after feedback calls.
	 */
	BBQuestionEntities bbQuestionEntities;
	/**
	 * Logged-in user; its user id decides whether the viewer is the asker, has already answered,
	 * or has already given feedback.
	 */
	LGActiveUser activeUser;
	Gson gson;
	Activity activity;

	BBCloseQuestionRequest bbCloseQuestionRequest;
	BBQuestionFeedbackRequest bbQuestionFeedbackRequest;
	BBSpamQuestionRequest bbSpamQuestionRequest;

	/**
	 * Written by checkUserAlreadyGiveFeedback as a side effect of its return value.
	 */
	Boolean isGivenFeedBack;
	/**
	 * Passed through unchanged to the answer-detail screen.
	 */
	int flowStatus;

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@AfterViews
	public void init() {

		lgAnalyticsTools.reportPageViews(this, "black board detail view");
		// Used only to turn the question and user back into JSON extras for the screens this one
		// starts.
		gson = new GsonBuilder().create();

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The action bar title is blanked so only the custom toolBarTitle text view shows the
		// screen name.
		getSupportActionBar().setTitle("");
		toolBarTitle.setText(getString(R.string.pn_BlackBoard));

		LGTools.setSnackbarElements(mainlanding_layout, this);
		LGTools.checkInternetStatus(this);
		NetworkUtil.setOnNetworkChangeListener(this);

		Intent intent = getIntent();
		// Defaults to 0 when the caller did not supply the extra.
		flowStatus = intent.getIntExtra("Flow Status", 0);
		String activeUserString = intent.getStringExtra("ActiveUser");
		activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);

		String bbGetQuestionResponseString = intent.getStringExtra("bbGetQuestionResponse");
		bbQuestionEntities = LGRestTools.getInstance().getSingleQuestion(bbGetQuestionResponseString);

		// Order matters: setCommonViewData fills the views and wires feedback listeners, then the
		// two button methods run last so their visibility and text choices for addAnswerButton
		// win.
		setCommonViewData();
		setAnswerButtonVisibility();
		setAddAnswerButtonView();
	}

	/**
	 * Hides the add-answer button for a closed question using getQuestionStatusId; with no status
	 * entity the button keeps its layout visibility.
	 */
	private void setAnswerButtonVisibility() {

		if (bbQuestionEntities.getLgbbquestionstatusEntity() != null) {

			if (bbQuestionEntities.getLgbbquestionstatusEntity().getQuestionStatusId() == EQuestionStatus.QUESTION_CLOSED.getCode()) {

				Toast.makeText(getApplicationContext(), getString(R.string.closedQuestion), Toast.LENGTH_SHORT).show();
				addAnswerButton.setVisibility(View.GONE);

			} else {

				addAnswerButton.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setCommonViewData() {

		txtQuestion.setText(bbQuestionEntities.getQuestion() == null ? "" : bbQuestionEntities.getQuestion());

		// The answer_count template has its "{1}" placeholder replaced by the array length, so 3
		// answers put "3" there; an empty array gives "0", the same as the other branch would. The
		// answers array must be non-null here.
		answerDisplayText.setText((bbQuestionEntities.getLgbbanswerEntities().length == 0) ? getString(R.string.answer_count).replace("{1}", "0") : getString(R.string.answer_count).replace("{1}", String.valueOf(bbQuestionEntities.getLgbbanswerEntities().length)));

		// The asked-on text, avatar, feedback icons and the five feedback click listeners are all
		// set only when user info is present; without it the feedback buttons get no listener.
		if (bbQuestionEntities.getLguserinfoEntity() != null) {

			// The viewer is the asker when the question's askedBy equals the active user's id.
			boolean isLoginUser = bbQuestionEntities.getAskedBy() == activeUser.getUserId() ? true : false;

			if (isLoginUser == true) {

				String askedByYou = getString(R.string.asked_by_you).replace("{1}", TimeUtils.getDateOnlyAsString(bbQuestionEntities.getDateCreated()));
				txtAskedOn.setText(askedByYou);

			} else if (isLoginUser == false) {


				String fName = bbQuestionEntities.getLguserinfoEntity().getfName() == null ? "" : bbQuestionEntities.getLguserinfoEntity().getfName();
				String lName = bbQuestionEntities.getLguserinfoEntity().getlName() == null ? "" : bbQuestionEntities.getLguserinfoEntity().getlName();

				// The asked_by template takes first name for "{1}", last name for "{2}" and the
				// creation date for "{3}"; null names become empty strings.
				String askedBy = getString(R.string.asked_by).replace("{1}", fName).replace("{2}", lName).replace("{3}", TimeUtils.getDateOnlyAsString(bbQuestionEntities.getDateCreated()));
				txtAskedOn.setText(askedBy);
			}

			setUserAvatarImage();
			this.setFeedBackButtonImage();

			btnLike.setOnClickListener(this);
			btnInAppropriate.setOnClickListener(this);
			btnInCorrect.setOnClickListener(this);
			btnInComplete.setOnClickListener(this);
			btnMarkAsSpam.setOnClickListener(this);
		}

		setAnswerListAdapterData();
	}

	private void setUserAvatarImage() {

		// Passes the asker's profile image and upper-cased first name (or "" when null) to
		// LGTools.checkAndSetImage, along with both the image view and the avatar text view.
		LGTools.checkAndSetImage(profileImage, txtUserAvatar, bbQuestionEntities.getLguserinfoEntity().getProfileImage(), bbQuestionEntities.getLguserinfoEntity().getfName() == null ? "" : bbQuestionEntities.getLguserinfoEntity().getfName().toUpperCase(), this);
	}

	public void setAnswerListAdapterData() {

		// The adapter receives the question's answer array and the active user; the list position
		// later indexes the same array.
		BlackBoardViewDetailsAdapter blackBoardViewDetailsAdapter = new BlackBoardViewDetailsAdapter(this, bbQuestionEntities.getLgbbanswerEntities(), activeUser);
		answerListView.setAdapter(blackBoardViewDetailsAdapter);
		answerListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		boolean isConnected = LGTools.checkInternetStatus(this);
		if (isConnected) {

			lgAnalyticsTools.reportEvents(this, getString(R.string.event_list_item), getString(R.string.action_ButtonClick), "onItemClick");
			goToBlackBoardAnswerViewDetails(position);
		}
	}

	private void goToBlackBoardAnswerViewDetails(int position) {

		Intent bbAnswerViewIntent = new Intent(BlackBoardViewDetailsActivity.this, BlackBoardViewAnswerActivity_.class);
		bbAnswerViewIntent.putExtra("bbGetQuestionResponse", gson.toJson(bbQuestionEntities));
		bbAnswerViewIntent.putExtra("ActiveUser", gson.toJson(activeUser));
		// The list position is sent as "SelectedPosition" so the next screen can pick the answer
		// from the serialized question's answer array.
		bbAnswerViewIntent.putExtra("SelectedPosition", position);
		bbAnswerViewIntent.putExtra("Flow Status", flowStatus);
		startActivity(bbAnswerViewIntent);
	}

	/**
	 * Picks the action button and feedback layout for an open question (no status entity, or
	 * getStatusId not the closed code): the asker gets a close-question button and the feedback
	 * toggle, anyone else gets the feedback buttons and possibly an add-answer button; a closed
	 * question shows a toast and hides the button.
	 */
	private void setAddAnswerButtonView() {

		if (bbQuestionEntities.getLgbbquestionstatusEntity() == null || bbQuestionEntities.getLgbbquestionstatusEntity().getStatusId() != EQuestionStatus.QUESTION_CLOSED.getCode()) {

			boolean isLoginUser = bbQuestionEntities.getAskedBy() == activeUser.getUserId() ? true : false;

			if (isLoginUser == true) {

				feedbackLayout.setVisibility(View.GONE);
				feedbackButtonLayout.setVisibility(View.VISIBLE);
				// The asker cannot give feedback, so only the show-feedback toggle is offered to
				// view existing counts.
				setShowButtonClick();

				addAnswerButton.setText(getString(R.string.closeQuestionBtn));
				addAnswerButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						goToCloseQuestion();
					}
				});

			} else if (isLoginUser == false) {

				if (bbQuestionEntities.getLgbbquestionstatusEntity() == null || bbQuestionEntities.getLgbbquestionstatusEntity().getStatusId()!= EQuestionStatus.QUESTION_CLOSED.getCode() ) {

					feedbackLayout.setVisibility(View.VISIBLE);

				} else {

					feedbackLayout.setVisibility(View.GONE);
					feedbackButtonLayout.setVisibility(View.GONE);
				}
				// Non-askers then get either the add-answer action or no button, depending on
				// whether they have already answered.
				checkQuestionStatus();
			}

		} else {

			Toast.makeText(getApplicationContext(), getString(R.string.closedQuestion), Toast.LENGTH_SHORT).show();
			addAnswerButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Allows one answer per user: the add-answer handler is installed only when the active user
	 * has no answer yet, otherwise the button is hidden.
	 */
	private void checkQuestionStatus() {

		if (checkAlreadyAnswered() == false) {

			addAnswerButton.setText(getString(R.string.addAnswerBtn));
			addAnswerButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					goToAddAnswer();
				}
			});

		} else {

			addAnswerButton.setVisibility(View.GONE);
		}
	}

	private Boolean checkAlreadyAnswered() {

		// Linear scan that returns true at the first answer whose answeredBy matches the active
		// user; an empty array returns false.
		for (int i = 0; i < bbQuestionEntities.getLgbbanswerEntities().length; i++) {

			if (bbQuestionEntities.getLgbbanswerEntities()[i].getAnsweredBy() == activeUser.getUserId()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {

			case android.R.id.home:

				// The toolbar home button goes through onBackPressed, so it gets the same
				// connectivity check and navigation.
				lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
				onBackPressed();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	/**
	 * Does not call super, so back never finishes this screen by itself: offline it does nothing,
	 * online it starts the blackboard list activity.
	 */
	@Override
	public void onBackPressed() {

		boolean isConnected = LGTools.checkInternetStatus(this);
		if (isConnected) {

			gotoBlackBoard();
		}
	}

	/**
	 * The HUD started here is stopped in closeQuestionProcessFinish; the request must be filled
	 * before closeQuestion reads it on the background thread.
	 */
	private void goToCloseQuestion() {

		LGTools.StartProgressHUD(this, getString(R.string.question_closed));
		setCloseQuestionRequestData();
		closeQuestion();
	}

	private void setCloseQuestionRequestData() {

		bbCloseQuestionRequest = new BBCloseQuestionRequest();

		bbCloseQuestionRequest.setQuestionId(bbQuestionEntities.getQuestionId());
		// The close request carries the active user as askedBy; this path is only reachable by the
		// asker.
		bbCloseQuestionRequest.setAskedBy(activeUser.getUserId());
	}

	/**
	 * Runs off the main thread, so it must not touch views; it only forwards the response.
	 */
	@Background
	public void closeQuestion() {

		LGRestClient lgRestClient = new LGRestClient();
		BBCloseQuestionResponse bbCloseQuestionResponse = lgRestClient.closeQuestion(bbCloseQuestionRequest);
		closeQuestionProcessFinish(bbCloseQuestionResponse);
	}

	@UiThread
	public void closeQuestionProcessFinish(BBCloseQuestionResponse bbCloseQuestionResponse) {

		LGTools.StopProgressHUD();

		// A null response and an unsuccessful status both end in a red failure alert; success
		// returns to the blackboard list.
		if (bbCloseQuestionResponse != null && bbCloseQuestionResponse.getStatus().isSuccess()) {

			gotoBlackBoard();

		} else {

			showAlertBox(getString(R.string.app_name), getString(R.string.closeQuestionUnSuccessful), getResources().getColor(R.color.Red));
		}
	}

	/**
	 * Opens the add-answer screen with the question and user as JSON, only when a connection is
	 * reported.
	 */
	private void goToAddAnswer() {

		boolean isConnected = LGTools.checkInternetStatus(this);
		if (isConnected) {

			Intent addAnswerIntent = new Intent(BlackBoardViewDetailsActivity.this, AddAnswerActivity_.class);
			addAnswerIntent.putExtra("bbGetQuestionResponse", gson.toJson(bbQuestionEntities));
			addAnswerIntent.putExtra("ActiveUser", gson.toJson(activeUser));
			startActivity(addAnswerIntent);
		}
	}

	/**
	 * Starts the blackboard list with the active user; nothing is started when offline, and this
	 * code does not finish the current activity.
	 */
	private void gotoBlackBoard() {

		boolean isConnected = LGTools.checkInternetStatus(this);
		if (isConnected) {
			Intent blackBoardIntent = new Intent(BlackBoardViewDetailsActivity.this, BlackBoardActivity_.class);
			blackBoardIntent.putExtra("ActiveUser", gson.toJson(activeUser));
			startActivity(blackBoardIntent);
		}
	}

	@UiThread
	public void showAlertBox(String title, String msg, int color) {

		activity = this;
		LGTools.setAlertDialogContent(activity, title, msg, color);
	}

	/**
	 * Three cases: a user who already gave feedback, and the asker, both get disabled dim icons
	 * plus the stored counts; anyone else gets enabled normal icons and no counts.
	 */
	private void setFeedBackButtonImage() {

		Boolean isAlreadyGivenFeedBack = this.checkUserAlreadyGiveFeedback();

		if (isAlreadyGivenFeedBack == true) {

			// Enabled state and icons are separate overloads, so both must be called to keep them
			// in step.
			IsFeedbackButtonEnable(false);
			setFeedbackCountTextView();
			IsFeedbackButtonEnable(R.drawable.dim_like, R.drawable.dim_inappropriate, R.drawable.dim_incorrect, R.drawable.dim_incomplete, R.drawable.dim_spam);

		} else {

			boolean isLoginUser = bbQuestionEntities.getAskedBy() == activeUser.getUserId() ? true : false;

			if (isLoginUser == true) {

				IsFeedbackButtonEnable(false);
				setFeedbackCountTextView();
				IsFeedbackButtonEnable(R.drawable.dim_like, R.drawable.dim_inappropriate, R.drawable.dim_incorrect, R.drawable.dim_incomplete, R.drawable.dim_spam);

			} else {

				IsFeedbackButtonEnable(true);
				IsFeedbackButtonEnable(R.drawable.like, R.drawable.inappropriate, R.drawable.incorrect, R.drawable.incomplete, R.drawable.spam);
			}
		}
	}

	/**
	 * Each count view is shown only for a nonzero count, e.g. a like count of 4 shows "4" while a
	 * zero leaves that view in its layout state.
	 */
	private void setFeedbackCountTextView() {

		if (bbQuestionEntities.getInAppropriateCount() != 0) {
			txtInAppropriateCount.setVisibility(View.VISIBLE);
			txtInAppropriateCount.setText(String.valueOf(bbQuestionEntities.getInAppropriateCount()));
		}

		if (bbQuestionEntities.getInCompleteCount() != 0) {
			txtInCompleteCount.setVisibility(View.VISIBLE);
			txtInCompleteCount.setText(String.valueOf(bbQuestionEntities.getInCompleteCount()));
		}

		if (bbQuestionEntities.getLikeCount() != 0) {
			txtLikeCount.setVisibility(View.VISIBLE);
			txtLikeCount.setText(String.valueOf(bbQuestionEntities.getLikeCount()));
		}

		if (bbQuestionEntities.getInCorrectCount() != 0) {
			txtIncorrectCount.setVisibility(View.VISIBLE);
			txtIncorrectCount.setText(String.valueOf(bbQuestionEntities.getInCorrectCount()));
		}

		if (bbQuestionEntities.getSpamCount() != 0) {
			txtSpamCount.setVisibility(View.VISIBLE);
			txtSpamCount.setText(String.valueOf(bbQuestionEntities.getSpamCount()));
		}
	}

	/**
	 * Returns true as soon as one stored feedback was made by the active user; a null feedback
	 * list counts as no feedback.
	 */
	private Boolean checkUserAlreadyGiveFeedback() {

		isGivenFeedBack = false;

		if (bbQuestionEntities.getLgbbquestionfeedbacks() != null) {

			for (int i = 0; i < bbQuestionEntities.getLgbbquestionfeedbacks().size(); i++) {

				if (bbQuestionEntities.getLgbbquestionfeedbacks().get(i).getFeedbackBy() == activeUser.getUserId()) {

					isGivenFeedBack = true;
					return isGivenFeedBack;
				}
			}
		}

		return isGivenFeedBack;
	}

	/**
	 * Sets the five feedback icons together; the other overload sets their enabled state.
	 */
	private void IsFeedbackButtonEnable(int like, int isappropriate, int incorrect, int incomplete, int spam) {

		btnLike.setImageResource(like);
		btnInAppropriate.setImageResource(isappropriate);
		btnInCorrect.setImageResource(incorrect);
		btnInComplete.setImageResource(incomplete);
		btnMarkAsSpam.setImageResource(spam);
	}

	private void IsFeedbackButtonEnable(boolean isEnable) {

		btnLike.setEnabled(isEnable);
		btnInAppropriate.setEnabled(isEnable);
		btnInCorrect.setEnabled(isEnable);
		btnInComplete.setEnabled(isEnable);
		btnMarkAsSpam.setEnabled(isEnable);
	}


	/**
	 * Each of the four feedback buttons, when online, logs an analytics event, starts the HUD and
	 * builds a fresh request with the question id, the user id and only its own flag set to 1;
	 * spam instead uses a separate request and endpoint. Offline clicks do nothing.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.btnLike:

				boolean isConnectedLike = LGTools.checkInternetStatus(this);
				if (isConnectedLike) {

					lgAnalyticsTools.reportEvents(this, getString(R.string.event_LikeButton), getString(R.string.action_ButtonClick), "Like  button clicked");
					LGTools.StartProgressHUD(this, "Submitting your report...");
					bbQuestionFeedbackRequest = new BBQuestionFeedbackRequest();
					bbQuestionFeedbackRequest.setQuestionId(bbQuestionEntities.getQuestionId());
					bbQuestionFeedbackRequest.setFeedbackBy(activeUser.getUserId());
					bbQuestionFeedbackRequest.setLike(1);
					feedbackBBQuestion();
				}
				break;

			case R.id.btnInAppropriate:

				boolean isConnectedInAppropriate = LGTools.checkInternetStatus(this);
				if (isConnectedInAppropriate) {

					lgAnalyticsTools.reportEvents(this, getString(R.string.event_InAppropriateButton), getString(R.string.action_ButtonClick), "InAppropriate  button clicked");
					LGTools.StartProgressHUD(this, "Submitting your report...");
					bbQuestionFeedbackRequest = new BBQuestionFeedbackRequest();
					bbQuestionFeedbackRequest.setQuestionId(bbQuestionEntities.getQuestionId());
					bbQuestionFeedbackRequest.setFeedbackBy(activeUser.getUserId());
					bbQuestionFeedbackRequest.setInappropriate(1);
					feedbackBBQuestion();
				}
				break;

			case R.id.btnInCorrect:

				boolean isConnectedInCorrect = LGTools.checkInternetStatus(this);
				if (isConnectedInCorrect) {

					lgAnalyticsTools.reportEvents(this, getString(R.string.event_InCorrectButton), getString(R.string.action_ButtonClick), "InCorrect  button clicked");
					LGTools.StartProgressHUD(this, "Submitting your report...");
					bbQuestionFeedbackRequest = new BBQuestionFeedbackRequest();
					bbQuestionFeedbackRequest.setQuestionId(bbQuestionEntities.getQuestionId());
					bbQuestionFeedbackRequest.setFeedbackBy(activeUser.getUserId());
					bbQuestionFeedbackRequest.setIncorrect(1);
					feedbackBBQuestion();
				}
				break;

			case R.id.btnInComplete:

				boolean isConnectedInComplete = LGTools.checkInternetStatus(this);
				if (isConnectedInComplete) {

					lgAnalyticsTools.reportEvents(this, getString(R.string.event_InCompleteButton), getString(R.string.action_ButtonClick), "InComplete  button clicked");
					LGTools.StartProgressHUD(this, "Submitting your report...");
					bbQuestionFeedbackRequest = new BBQuestionFeedbackRequest();
					bbQuestionFeedbackRequest.setQuestionId(bbQuestionEntities.getQuestionId());
					bbQuestionFeedbackRequest.setFeedbackBy(activeUser.getUserId());
					bbQuestionFeedbackRequest.setIncomplete(1);
					feedbackBBQuestion();
				}
				break;

			case R.id.btnMarkAsSpam:

				boolean isConnectedSpam = LGTools.checkInternetStatus(this);
				if (isConnectedSpam) {

					lgAnalyticsTools.reportEvents(this, getString(R.string.event_MarkAsSpamButton), getString(R.string.action_ButtonClick), "Mark as spam  button clicked");
					LGTools.StartProgressHUD(this, "Submitting your report...");
					bbSpamQuestionRequest = new BBSpamQuestionRequest();
					bbSpamQuestionRequest.setQuestionId(bbQuestionEntities.getQuestionId());
					bbSpamQuestionRequest.setReportedBy(activeUser.getUserId());
					markAsSpamBBQuestion();
				}
				break;
		}
	}

	@Background
	public void feedbackBBQuestion() {

		LGRestClient lgRestClient = new LGRestClient();
		// The client is used in two steps: parameters are set first, then the response call reads
		// them.
		lgRestClient.setFeedbackBBQuestionParams(bbQuestionFeedbackRequest);
		BBQuestionFeedbackResponse bbQuestionFeedbackResponse = lgRestClient.getBBQuestionFeedbackResponse();
		getBBQuestionFeedbackProcessFinish(bbQuestionFeedbackResponse);
	}

	@UiThread
	public void getBBQuestionFeedbackProcessFinish(BBQuestionFeedbackResponse bbQuestionFeedbackResponse) {

		LGTools.StopProgressHUD();

		// A null response only clears the HUD; no message is shown.
		if (bbQuestionFeedbackResponse != null) {

			if (bbQuestionFeedbackResponse.getStatus().isSuccess()) {

				// After a successful submission the feedback buttons are hidden and replaced by
				// the show-feedback toggle.
				feedbackLayout.setVisibility(View.GONE);
				feedbackButtonLayout.setVisibility(View.VISIBLE);
				setShowButtonClick();

			} else {

				// The server's status description is shown as the alert message.
				showAlertBox(getString(R.string.pn_BlackBoard), bbQuestionFeedbackResponse.getStatus().getDescription(), getResources().getColor(R.color.colorPrimary));
			}
		}
	}

	/**
	 * Installs a toggle: if the feedback layout is visible it is hidden, otherwise the current
	 * counts are fetched from the server and shown by getUpdatedBBQuestionFeedbackResponse.
	 */
	private void setShowButtonClick() {

		showFeedbackButton.setText(R.string.show_feedback);
		showFeedbackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (feedbackLayout.getVisibility() == View.VISIBLE) {

					showFeedbackButton.setText(R.string.show_feedback);
					feedbackLayout.setVisibility(View.GONE);

				} else {

					LGTools.StartProgressHUD(BlackBoardViewDetailsActivity.this, "");
					IsAlreadyQuizQuestionFeedbackGiven();
				}
			}
		});
	}

	@Background
	public void IsAlreadyQuizQuestionFeedbackGiven() {

		LGRestClient lgRestClient = new LGRestClient();
		// Looks up existing feedback by active user id and question id.
		UpdateBBQuestionFeedbackResponse updateBBQuestionFeedbackResponse = lgRestClient.getAlreadyGivenBBQuestionFeedback(activeUser.getUserId(), bbQuestionEntities.getQuestionId());
		getUpdatedBBQuestionFeedbackResponse(updateBBQuestionFeedbackResponse);
	}

	@UiThread
	public void getUpdatedBBQuestionFeedbackResponse(UpdateBBQuestionFeedbackResponse updateBBQuestionFeedbackResponse) {

		// The feedback layout is shown and the toggle layout hidden whatever the outcome, so the
		// stop of the HUD and the switch happen before the result is checked.
		LGTools.StopProgressHUD();
		feedbackButtonLayout.setVisibility(View.GONE);
		feedbackLayout.setVisibility(View.VISIBLE);

		// Success shows the server's counts with buttons dimmed and disabled; otherwise the
		// buttons are enabled only when the viewer is not the asker.
		if (updateBBQuestionFeedbackResponse != null && updateBBQuestionFeedbackResponse.getStatus().isSuccess()) {

			setUpdatedFeedbackCountTextView(updateBBQuestionFeedbackResponse);
			IsFeedbackButtonEnable(R.drawable.dim_like, R.drawable.dim_inappropriate, R.drawable.dim_incorrect, R.drawable.dim_incomplete, R.drawable.dim_spam);
			IsFeedbackButtonEnable(false);

		} else {

			if (bbQuestionEntities.getAskedBy() != activeUser.getUserId()) {

				IsFeedbackButtonEnable(R.drawable.like, R.drawable.inappropriate, R.drawable.incorrect, R.drawable.incomplete, R.drawable.spam);
				IsFeedbackButtonEnable(true);

			} else {

				IsFeedbackButtonEnable(R.drawable.dim_like, R.drawable.dim_inappropriate, R.drawable.dim_incorrect, R.drawable.dim_incomplete, R.drawable.dim_spam);
				IsFeedbackButtonEnable(false);
			}
		}
	}

	/**
	 * Reads only the first feedback entity, and its favourite value fills the like count; a null
	 * or empty list changes nothing, and zero values leave their views alone.
	 */
	private void setUpdatedFeedbackCountTextView(UpdateBBQuestionFeedbackResponse updateBBQuestionFeedbackResponse) {

		if (updateBBQuestionFeedbackResponse.getData().getLgbbquestionfeedbackEntities() != null && !updateBBQuestionFeedbackResponse.getData().getLgbbquestionfeedbackEntities().isEmpty()) {

			if (updateBBQuestionFeedbackResponse.getData().getLgbbquestionfeedbackEntities().get(0).getInappropriate() != 0) {
				txtInAppropriateCount.setVisibility(View.VISIBLE);
				txtInAppropriateCount.setText(String.valueOf(updateBBQuestionFeedbackResponse.getData().getLgbbquestionfeedbackEntities().get(0).getInappropriate()));
			}

			if (updateBBQuestionFeedbackResponse.getData().getLgbbquestionfeedbackEntities().get(0).getIncomplete() != 0) {
				txtInCompleteCount.setVisibility(View.VISIBLE);
				txtInCompleteCount.setText(String.valueOf(updateBBQuestionFeedbackResponse.getData().getLgbbquestionfeedbackEntities().get(0).getIncomplete()));
			}

			if (updateBBQuestionFeedbackResponse.getData().getLgbbquestionfeedbackEntities().get(0).getFavourite() != 0) {
				txtLikeCount.setVisibility(View.VISIBLE);
				txtLikeCount.setText(String.valueOf(updateBBQuestionFeedbackResponse.getData().getLgbbquestionfeedbackEntities().get(0).getFavourite()));
			}

			if (updateBBQuestionFeedbackResponse.getData().getLgbbquestionfeedbackEntities().get(0).getIncorrect() != 0) {
				txtIncorrectCount.setVisibility(View.VISIBLE);
				txtIncorrectCount.setText(String.valueOf(updateBBQuestionFeedbackResponse.getData().getLgbbquestionfeedbackEntities().get(0).getIncorrect()));
			}
		}
	}

	/**
	 * Stops the HUD before handing the popup and active user to LGTools.showQuizPopup.
	 */
	@UiThread
	public void showPopup(Popup popup) {

		LGTools.StopProgressHUD();
		LGTools.showQuizPopup(popup, activeUser, this);
	}

	@Background
	public void markAsSpamBBQuestion() {

		LGRestClient lgRestClient = new LGRestClient();
		// Sends the spam report built in onClick, then hands the possibly null response to the UI
		// thread.
		BBSpamQuestionResponse bbSpamQuestionResponse = lgRestClient.markAsSpam(bbSpamQuestionRequest);
		getBBSpamQuestionProcessFinish(bbSpamQuestionResponse);
	}

	@UiThread
	public void getBBSpamQuestionProcessFinish(BBSpamQuestionResponse bbSpamQuestionResponse) {

		LGTools.StopProgressHUD();

		if (bbSpamQuestionResponse != null) {

			// On success the user is thanked and the same show-feedback toggle as
			// setShowButtonClick is installed inline.
			if (bbSpamQuestionResponse.getStatus().isSuccess()) {

				Toast.makeText(this, R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
				feedbackLayout.setVisibility(View.GONE);
				feedbackButtonLayout.setVisibility(View.VISIBLE);

				showFeedbackButton.setText(R.string.show_feedback);
				showFeedbackButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (feedbackLayout.getVisibility() == View.VISIBLE) {

							showFeedbackButton.setText(R.string.show_feedback);
							feedbackLayout.setVisibility(View.GONE);

						} else {

							LGTools.StartProgressHUD(BlackBoardViewDetailsActivity.this, "");
							IsAlreadyQuizQuestionFeedbackGiven();
						}
					}
				});

			} else {

				// A failed status shows the server's description; a null response only clears the
				// HUD.
				showAlertBox(getString(R.string.pn_BlackBoard), bbSpamQuestionResponse.getStatus().getDescription(), getResources().getColor(R.color.colorPrimary));
			}
		}
	}
}
