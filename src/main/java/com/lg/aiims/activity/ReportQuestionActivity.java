/*
 * Shows a popup where the user flags a question as inappropriate, incomplete or incorrect and
 * sends that flag to the server. init reads the active user, the question id and a navigation
 * status from the launching intent. A submit click builds a QuestionFeedbackRequest from the
 * checked radio button. callQnFeedbackService then sends it on a background thread through
 * LGRestClient, using the test or practice endpoint according to navigationStatus.
 * submitFeedbackProcessFinish shows the outcome as a toast on the UI thread, and the request and
 * status fields carry state between these steps.
 */
package com.lg.aiims.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGGooglePlusTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.common.LGApplication;
import com.lg.aiims.pojos.request.feedback.QuestionFeedbackRequest;
import com.lg.aiims.pojos.response.common.Status;
import com.lg.aiims.pojos.response.feedback.PracticeQuestionFeedbackResponse;
import com.lg.aiims.pojos.response.feedback.TestQuestionFeedbackResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Fullscreen
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY })
@EActivity(R.layout.question_feedback_popup)
public class ReportQuestionActivity extends Activity implements View.OnClickListener {

    private static final Logger logger = LoggerFactory.getLogger(ReportQuestionActivity.class);
    private static final String TAG = ReportQuestionActivity.class.getName();

    @ViewById(R.id.closeButton)
    ImageButton closeButton;

    @ViewById(R.id.notNowButton)
    LinearLayout notNowButton;

    @ViewById(R.id.submitButton)
    RelativeLayout submitButton;

    @ViewById(R.id.popupTitle)
    TextView popupTitle;

    @ViewById(R.id.selectionPart)
    RadioGroup selectionPart;


    @Bean
    LGGooglePlusTools lgGooglePlusTools;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    LGActiveUser activeUser;

    Status status;

    Gson gson;

    Intent CallingIntent;

    LGRestClient lgRestClient;

    QuestionFeedbackRequest questionFeedbackRequest;

    TestQuestionFeedbackResponse testQuestionFeedbackResponse;

    PracticeQuestionFeedbackResponse practiceQuestionFeedbackResponse;

    // Both come from intent extras and fall back to 0 when the extra is missing, so an intent
    // without a navigation status is sent down the test-feedback path.
    int questionId,navigationStatus;

    @AfterViews
    public void init() {

	// create gson
	gson = new GsonBuilder().create();

	// All three controls share onClick, which tells them apart by view id.
	submitButton.setOnClickListener(this);
	closeButton.setOnClickListener(this);
	notNowButton.setOnClickListener(this);

	CallingIntent = getIntent();
	String sActiveUser = CallingIntent.getStringExtra("ActiveUser");

	// The user arrives as a JSON string and is parsed here; setQuestionFeedbackRequest later reads
	// its user id and sends 0 when this yields null.
	activeUser = LGRestTools.getInstance().getActiveUserData(sActiveUser);
	navigationStatus=CallingIntent.getIntExtra("EQnFeedbackNavigationStatus",0);
	questionId=CallingIntent.getIntExtra("QuestionId", 0);

	popupTitle.setText(getResources().getString(R.string.qn_feedback_popup_title));

    }
    @Override
    public void onBackPressed() {
	finish();
    }

    @Override
    public void onClick(View eView) {
	switch (eView.getId()) {
	case R.id.closeButton:
	    finish();
	    break;
	    
	case R.id.notNowButton:
	    lgAnalyticsTools.reportEvents(this, getString(R.string.event_notNowButton), getString(R.string.action_ButtonClick), "not now button click");
	    finish();
	    break;
	case R.id.submitButton:
	    // The activity finishes before the request is built; the rest of this branch still runs,
	    // and the network call continues on a background thread.
	    finish();
	    questionFeedbackRequest=new QuestionFeedbackRequest();
	    int selectedId = selectionPart.getCheckedRadioButtonId();
	    // If no radio button is checked, getCheckedRadioButtonId returns -1, findViewById then
	    // yields null, and only the default flag below is sent.
	    RadioButton selectedReasonButton = (RadioButton) findViewById(selectedId);

	    // Inappropriate is the starting flag, so it is what gets sent when no button is checked or
	    // the checked text matches none of the three strings; picking incomplete, for example,
	    // resets inappropriate to 0 and sets incomplete to 1.
	    questionFeedbackRequest.setInappropriate(1);

	    // The reason is matched by the button's visible text against string resources, so the
	    // radio labels in the layout and these resources must stay identical.
	    if (selectedReasonButton != null && selectedReasonButton.getText().toString().equals(getResources().getString(R.string.inappropriate))){

		questionFeedbackRequest.setInappropriate(1);
	    }
	    if (selectedReasonButton != null && selectedReasonButton.getText().toString().equals(getResources().getString(R.string.incomplete))){

		questionFeedbackRequest.setInappropriate(0);
		questionFeedbackRequest.setIncomplete(1);
	    }
	    if (selectedReasonButton != null && selectedReasonButton.getText().toString().equals(getResources().getString(R.string.incorrect))){

		questionFeedbackRequest.setInappropriate(0);
		questionFeedbackRequest.setIncorrect(1);
	    }
	    callQnFeedbackService();
	    break;

	default:
	    break;
	}
    }
    @Background
    public void callQnFeedbackService() {
	// A fresh Status is built for each call, and it is the only way the result reaches
	// submitFeedbackProcessFinish.
	status = new Status();

	// 0 sends to the test-question feedback endpoint and 1 to the practice one; any other value
	// sends nothing and shows no toast.
	switch (navigationStatus) 
	{
	case 0:
	    // Must run before setQuestionFeedBackParams so the user and question ids are already in
	    // the request that is handed over.
	    setQuestionFeedbackRequest();

	    lgRestClient = new LGRestClient();
	    lgRestClient.setQuestionFeedBackParams(questionFeedbackRequest);
	    testQuestionFeedbackResponse = lgRestClient.getTestQuestionFeedbackResponse();

	    // A null response or a null status counts as failure with an empty description, so the
	    // failure toast then shows empty text.
	    status.setSuccess(testQuestionFeedbackResponse == null ? false : testQuestionFeedbackResponse.getStatus() == null ? false : testQuestionFeedbackResponse.getStatus()	.isSuccess());
	    status.setDescription(testQuestionFeedbackResponse == null ? "" : testQuestionFeedbackResponse.getStatus() == null ? "" : testQuestionFeedbackResponse.getStatus().getDescription());

	    submitFeedbackProcessFinish();
	    break;

	case 1:
	    setQuestionFeedbackRequest();

	    lgRestClient = new LGRestClient();
	    lgRestClient.setQuestionFeedBackParams(questionFeedbackRequest);
	    practiceQuestionFeedbackResponse = lgRestClient.getPracticeQuestionFeedbackResponse();

	    status.setSuccess(practiceQuestionFeedbackResponse == null ? false : practiceQuestionFeedbackResponse.getStatus() == null ? false : practiceQuestionFeedbackResponse.getStatus().isSuccess());
	    status.setDescription(practiceQuestionFeedbackResponse == null ? "" : practiceQuestionFeedbackResponse.getStatus() == null ? "" : practiceQuestionFeedbackResponse.getStatus().getDescription());

	    submitFeedbackProcessFinish();
	    break;
	}
    }

    @UiThread
    public void submitFeedbackProcessFinish() {

	// Runs on the UI thread because the toast needs it; on failure the server's description is
	// shown as received.
	if (status.isSuccess()) {

	    Toast.makeText(this, getResources().getString(R.string.thanks_msg_feedback), Toast.LENGTH_SHORT).show();

	} else {
	    Toast.makeText(this, status.getDescription(), Toast.LENGTH_SHORT).show();
	}
    }
    private void setQuestionFeedbackRequest() {
	// The question id is recorded in the shared static list before the request is sent, so it is
	// listed even if the call later fails.
	LGApplication.questionIdsListForQNFeedback.add(String.valueOf(questionId));

	questionFeedbackRequest.setUserId(activeUser == null ? 0 : activeUser.getUserId());
	questionFeedbackRequest.setQuestionId(questionId);
	// The favourite flag is always sent as 0 from this popup.
	questionFeedbackRequest.setFavourite(0);


    }

}
