/*
 * Shows one answer to a question passed in through intent extras, lets the user rate it with one
 * of four feedback buttons, and sends that rating to the server. init reads the active user, the
 * question and the answer index from the intent. setCommonViewData then fills the question header,
 * the answer body and both avatars, and decides from the feedback already in the question data
 * whether the buttons are live. A button click stores a BBFeedbackRequest in a field and starts
 * feedbackQuestion on a background thread. Its UI-thread handler swaps the button row for a toggle
 * button, which fetches the answer's current counts in the background when opened.
 * bbQuestionEntities, answerPosition and activeUser are set once in init and read by most later
 * methods, so init must run before anything else touches them.
 */
package com.lg.aiims.activity.blackboard;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.libraries.utils.UITagHandler;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.blackboard.BBFeedbackRequest;
import com.lg.aiims.pojos.response.blackboard.BBGetFeedBackResponse;
import com.lg.aiims.pojos.response.blackboard.BBQuestionEntities;
import com.lg.aiims.pojos.response.blackboard.UpdateBBAnswerFeedbackResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.activity_blackboardviewanswer)
@Fullscreen
public class BlackBoardViewAnswerActivity extends AnimationActivity implements View.OnClickListener {
    private static final String TAG = BlackBoardViewAnswerActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(BlackBoardViewAnswerActivity.class);
    /**
     * Passed to LGTools.setSnackbarElements in init as the host view for snackbar messages.
     */
    @ViewById(R.id.mainlanding_layout)
    LinearLayout mainlanding_layout;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.txtUserAvatar)
    TextView txtUserAvatar;

    @ViewById(R.id.txtAskedOn)
    TextView txtAskedOn;

    @ViewById(R.id.profileImage)
    ImageView profileImage;

    @ViewById(R.id.txtQuestion)
    TextView txtQuestion;

    //Show Feedback Button
    @ViewById(R.id.showFeedbackButton)
    Button showFeedbackButton;

    //Feedback Button Layout
    @ViewById(R.id.feedbackButtonLayout)
    RelativeLayout feedbackButtonLayout;

    //Feedback Layout
    @ViewById(R.id.feedbackLayout)
    RelativeLayout feedbackLayout;

    //TextViews with Answer View
    @ViewById(R.id.txtAnswer)
    TextView txtAnswer;

    @ViewById(R.id.txtAnsweredBy)
    TextView txtAnsweredBy;

    @ViewById(R.id.txtAnsweredMemberAvatar)
    TextView txtAnsweredMemberAvatar;

    @ViewById(R.id.answeredProfileImage)
    ImageView answeredProfileImage;

    /**
     * The four count views below are made visible only when their count is nonzero, and nothing
     * here hides them again.
     */
    @ViewById(R.id.txtLikeCount)
    TextView txtLikeCount;

    @ViewById(R.id.txtInAppropriateCount)
    TextView txtInAppropriateCount;

    @ViewById(R.id.txtIncorrectCount)
    TextView txtIncorrectCount;

    @ViewById(R.id.txtInCompleteCount)
    TextView txtInCompleteCount;

    //ImageButtons with Answer View
    @ViewById(R.id.btnLike)
    ImageButton btnLike;
    /**
     * The four feedback buttons are always enabled, disabled and re-imaged together by the two
     * IsFeedbackButtonEnable overloads.
     */
    @ViewById(R.id.btnInAppropriate)
    ImageButton btnInAppropriate;
    @ViewById(R.id.btnInCorrect)
    ImageButton btnInCorrect;
    @ViewById(R.id.btnInComplete)
    ImageButton btnInComplete;

    /**
     * Assigned only in showAlertBox and not read by any method here.
     */
    Activity activity;

    //UnLike Popup
    PopupWindow unLikePopUp;
    Button submitButton;
    ImageButton closeButton;

    /**
     * Built in init and used by gotoBlackBoard to turn activeUser back into the JSON extra the
     * next screen expects.
     */
    Gson gson;
    /**
     * Read from the "Flow Status" extra, defaulting to 0 when the extra is absent.
     */
    int flowStatus;
    /**
     * Overwritten on every call to checkUserAlreadyAnswered, so it reflects only the latest scan.
     */
    Boolean isAnswered;
    /**
     * Index into the question's answer array, defaulting to 0. Every answer lookup in this class
     * uses it, so it must be in bounds or those lookups throw ArrayIndexOutOfBoundsException.
     */
    int answerPosition;
    LGActiveUser activeUser;
    BBQuestionEntities bbQuestionEntities;
    /**
     * Replaced by each feedback click before feedbackQuestion runs. The background thread reads
     * whichever request is current when it starts.
     */
    BBFeedbackRequest bbFeedbackRequest;
    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs once the views are bound. The intent data must be parsed here before setCommonViewData,
     * because every view setter reads bbQuestionEntities and answerPosition.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, "ThoughtBox View Answer");

        gson = new GsonBuilder().create();

        // The action bar title is blanked so that only the custom toolBarTitle text shows next to
        // the up arrow.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.pn_BlackBoard));

        LGTools.setSnackbarElements(mainlanding_layout, this);
        LGTools.checkInternetStatus(this);

        NetworkUtil.setOnNetworkChangeListener(this);

        // The extra keys read here must match the ones the launching screen writes. "ActiveUser"
        // is also the key gotoBlackBoard writes when leaving.
        final Intent intent = getIntent();
        flowStatus = intent.getIntExtra("Flow Status", 0);
        answerPosition = intent.getIntExtra("SelectedPosition", 0);

        final String activeUserString = intent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);

        String bbGetQuestionResponseString = intent.getStringExtra("bbGetQuestionResponse");
        bbQuestionEntities = LGRestTools.getInstance().getSingleQuestion(bbGetQuestionResponseString);

        setCommonViewData();

        // The feedback button row starts visible and the show-feedback toggle row starts hidden.
        // getFeedbackProcessFinish swaps them after a successful submission.
        feedbackLayout.setVisibility(View.VISIBLE);
        feedbackButtonLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the question and answer parts of the screen. The click listeners are attached even
     * when the buttons are disabled, because disabled buttons do not deliver clicks.
     */
    private void setCommonViewData() {
        // A null question shows as empty text instead of throwing.
        txtQuestion.setText(bbQuestionEntities.getQuestion() == null ? "" : bbQuestionEntities.getQuestion());

        //AskedOn
        setAskedOnTextView();

        //AnsweredBy
        setAnsweredByTextView();

        // Set User ProfileImage
        setUserAvatarImage();

        // Set FeedBack Button Images
        setFeedBackButtonImage();

        // Set Answered User ProfileImage
        setAnsweredMemberAvatarImage();

        // The answer is stored as HTML and rendered through Html.fromHtml, with UITagHandler
        // handling tags the platform parser does not know. A null answer shows as empty text.
        txtAnswer.setText(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getAnswer() == null ? "" : Html.fromHtml(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getAnswer(), null, new UITagHandler()));

        btnLike.setOnClickListener(this);
        btnInAppropriate.setOnClickListener(this);
        btnInCorrect.setOnClickListener(this);
        btnInComplete.setOnClickListener(this);
    }

    /**
     * Chooses between two string templates depending on whether the active user wrote this answer.
     * The "{1}", "{2}" and "{3}" placeholders are replaced with first name, last name and creation
     * date. Only the first name falls back to ""; the last name must be non-null, because
     * String.replace throws NullPointerException on a null replacement.
     */
    private void setAnsweredByTextView() {
        final Boolean isAnsweredBy = bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getAnsweredBy() == activeUser.getUserId();
        if (isAnsweredBy == true) {
            String answeredByYou = getString(R.string.answered_by_you).replace("{1}", TimeUtils.getDateOnlyAsString(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getDateCreated()));
            txtAnsweredBy.setText(answeredByYou);
        } else if (isAnsweredBy == false) {
            String answeredByOther = getString(R.string.answered_by).replace("{1}", bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getLguserinfoEntity().getfName() == null ? "" : bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getLguserinfoEntity().getfName()).replace("{2}", bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getLguserinfoEntity().getlName()).replace("{3}", TimeUtils.getDateOnlyAsString(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getDateCreated()));
            txtAnsweredBy.setText(answeredByOther);
        }
    }

    /**
     * Same template logic as setAskedOnTextView's answer counterpart, applied to the question's
     * author and date, and it uses the same two string resources.
     */
    private void setAskedOnTextView() {
        final Boolean isAskedBy = bbQuestionEntities.getAskedBy() == activeUser.getUserId();
        if (isAskedBy == true) {
            String askedByYou = getString(R.string.answered_by_you).replace("{1}", TimeUtils.getDateOnlyAsString(bbQuestionEntities.getDateCreated()));
            txtAskedOn.setText(askedByYou);
        } else if (isAskedBy == false) {
            String askedByOther = getString(R.string.answered_by).replace("{1}", bbQuestionEntities.getLguserinfoEntity().getfName() == null ? "" : bbQuestionEntities.getLguserinfoEntity().getfName()).replace("{2}", bbQuestionEntities.getLguserinfoEntity().getlName()).replace("{3}", TimeUtils.getDateOnlyAsString(bbQuestionEntities.getDateCreated()));
            txtAskedOn.setText(askedByOther);
        }
    }

    /**
     * The buttons go dim and disabled, and existing counts are shown, in two cases: the user
     * already gave feedback on this answer, or the user wrote the answer. Otherwise the buttons
     * stay bright and enabled, and the count views keep their layout state.
     */
    private void setFeedBackButtonImage() {
        if (checkUserAlreadyAnswered()) {
            IsFeedbackButtonEnable(false);
            setFeedbackCountTextView();
            IsFeedbackButtonEnable(R.drawable.dim_like, R.drawable.dim_inappropriate, R.drawable.dim_incorrect, R.drawable.dim_incomplete);
        } else {
            final Boolean isAnswerByUser = bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getAnsweredBy() == activeUser.getUserId();
            if (isAnswerByUser == true) {
                IsFeedbackButtonEnable(false);
                setFeedbackCountTextView();
                IsFeedbackButtonEnable(R.drawable.dim_like, R.drawable.dim_inappropriate, R.drawable.dim_incorrect, R.drawable.dim_incomplete);
            } else {
                IsFeedbackButtonEnable(true);
                IsFeedbackButtonEnable(R.drawable.like, R.drawable.inappropriate, R.drawable.incorrect, R.drawable.incomplete);
            }
        }
    }

    /**
     * Only nonzero counts are written. For example, a like count of 3 with all other counts at 0
     * makes just txtLikeCount visible with "3".
     */
    private void setFeedbackCountTextView() {
        if (bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getInAppropriateCount() != 0) {
            txtInAppropriateCount.setVisibility(View.VISIBLE);
            txtInAppropriateCount.setText(String.valueOf(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getInAppropriateCount()));
        }
        if (bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getInCompleteCount() != 0) {
            txtInCompleteCount.setVisibility(View.VISIBLE);
            txtInCompleteCount.setText(String.valueOf(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getInCompleteCount()));
        }
        if (bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getLikeCount() != 0) {
            txtLikeCount.setVisibility(View.VISIBLE);
            txtLikeCount.setText(String.valueOf(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getLikeCount()));
        }
        if (bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getInCorrectCount() != 0) {
            txtIncorrectCount.setVisibility(View.VISIBLE);
            txtIncorrectCount.setText(String.valueOf(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getInCorrectCount()));
        }
    }

    /**
     * Scans this answer's feedback entries for one whose author is the active user, stopping at
     * the first match. A null feedback array counts as no feedback given.
     */
    private Boolean checkUserAlreadyAnswered() {
        isAnswered = false;
        if (bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getLgbbanswerfeedbackEntities() != null)
            for (int i = 0; i < bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getLgbbanswerfeedbackEntities().length; i++) {
                if (bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getLgbbanswerfeedbackEntities()[i].getFeedbackBy() == activeUser.getUserId()) {
                    isAnswered = true;
                    break;
                }
            }
        return isAnswered;
    }

    /**
     * Sets only the images. Callers pair it with the boolean overload so that appearance and
     * enabled state agree.
     */
    private void IsFeedbackButtonEnable(int like, int InAppropriate, int InCorrect, int InComplete) {
        btnLike.setImageResource(like);
        btnInAppropriate.setImageResource(InAppropriate);
        btnInCorrect.setImageResource(InCorrect);
        btnInComplete.setImageResource(InComplete);
    }

    /**
     * Sets only the enabled state of all four buttons. The images are left to the other overload.
     */
    private void IsFeedbackButtonEnable(boolean isEnable) {
        btnLike.setEnabled(isEnable);
        btnInAppropriate.setEnabled(isEnable);
        btnInCorrect.setEnabled(isEnable);
        btnInComplete.setEnabled(isEnable);
    }

    /**
     * Passes the uppercased first name, or "" when it is null, along with the profile image to
     * LGTools.checkAndSetImage, which fills either the ImageView or the text avatar.
     */
    private void setUserAvatarImage() {
        LGTools.checkAndSetImage(profileImage, txtUserAvatar, bbQuestionEntities.getLguserinfoEntity().getProfileImage(), (bbQuestionEntities.getLguserinfoEntity().getfName() == null ? "" : bbQuestionEntities.getLguserinfoEntity().getfName().toUpperCase()), this);
    }

    /**
     * Same as setUserAvatarImage, but for the author of the selected answer.
     */
    private void setAnsweredMemberAvatarImage() {
        LGTools.checkAndSetImage(answeredProfileImage, txtAnsweredMemberAvatar, bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getLguserinfoEntity().getProfileImage(), (bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getLguserinfoEntity().getfName() == null ? "" : bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getLguserinfoEntity().getfName().toUpperCase()), this);
    }

    /**
     * The up arrow logs an analytics event and then takes the same path as the system back button.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
                onBackPressed();
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed is not called. Instead this opens the blackboard list only when
     * checkInternetStatus reports a connection; otherwise the press does nothing. This activity is
     * not finished here.
     */
    @Override
    public void onBackPressed() {
        if (LGTools.checkInternetStatus(this) == true) {
            gotoBlackBoard();
        }
    }

    /**
     * Passes the active user as JSON under "ActiveUser", the same key init reads.
     */
    private void gotoBlackBoard() {
        Intent intent = new Intent(this, BlackBoardActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        startActivity(intent);
    }

    /**
     * Runs off the UI thread with a fresh client per call and hands the response, which may be
     * null, to getFeedbackProcessFinish on the UI thread. It reads bbFeedbackRequest, so onClick
     * must set that field first.
     */
    @Background
    public void feedbackQuestion(){
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setFeedbackParams(bbFeedbackRequest);
        BBGetFeedBackResponse bbGetFeedBackResponse = lgRestClient.getFeedback();
        getFeedbackProcessFinish(bbGetFeedBackResponse);
    }

    /**
     * Always stops the progress HUD that onClick started. A null response does nothing more,
     * leaving the buttons enabled. On success, the button row is replaced by the show-feedback
     * toggle; on failure, the server's status description is shown in an alert.
     */
    @UiThread
    public void getFeedbackProcessFinish(BBGetFeedBackResponse bbGetFeedBackResponse){
        LGTools.StopProgressHUD();
        if (bbGetFeedBackResponse != null) {
            if (bbGetFeedBackResponse.getStatus().isSuccess()) {
                Toast.makeText(this, R.string.feedback_thanks, Toast.LENGTH_SHORT).show();

                feedbackLayout.setVisibility(View.GONE);
                feedbackButtonLayout.setVisibility(View.VISIBLE);
                showFeedbackButton.setText(R.string.show_feedback);
                // The toggle hides the feedback row when it is showing. Otherwise it starts a HUD
                // and asks the server for current counts; the row is shown again later in
                // getUpdatedBBAnswerFeedbackResponse, not here.
                showFeedbackButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (feedbackLayout.getVisibility() == View.VISIBLE) {
                            showFeedbackButton.setText(R.string.show_feedback);
                            feedbackLayout.setVisibility(View.GONE);
                        } else {
                            LGTools.StartProgressHUD(BlackBoardViewAnswerActivity.this, "");
                            IsAlreadyBBAnswerFeedbackGiven();
                        }
                    }
                });
            } else {
                showAlertBox(getString(R.string.pn_BlackBoard), bbGetFeedBackResponse.getStatus().getDescription(), getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    /**
     * Looks up feedback by user id, question id and answer id on a background thread, then passes
     * the result, possibly null, to the UI-thread handler.
     */
    @Background
    public void IsAlreadyBBAnswerFeedbackGiven() {
        LGRestClient lgRestClient = new LGRestClient();
        UpdateBBAnswerFeedbackResponse updateBBAnswerFeedbackResponse = lgRestClient.getAlreadyGivenBBAnswerFeedback(activeUser.getUserId(), bbQuestionEntities.getQuestionId(), bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getAnswerId());
        getUpdatedBBAnswerFeedbackResponse(updateBBAnswerFeedbackResponse);
    }

    /**
     * Always stops the HUD and brings back the feedback row. With a successful response it shows
     * the returned counts and locks the buttons. With a null or failed response it re-enables
     * bright buttons, so the user can rate again.
     */
    @UiThread
    public void getUpdatedBBAnswerFeedbackResponse(UpdateBBAnswerFeedbackResponse updateBBAnswerFeedbackResponse) {
        LGTools.StopProgressHUD();
        feedbackButtonLayout.setVisibility(View.GONE);
        feedbackLayout.setVisibility(View.VISIBLE);
        if (updateBBAnswerFeedbackResponse != null && updateBBAnswerFeedbackResponse.getStatus().isSuccess()) {
            setUpdatedFeedbackCountTextView(updateBBAnswerFeedbackResponse);
            IsFeedbackButtonEnable(R.drawable.dim_like, R.drawable.dim_inappropriate, R.drawable.dim_incorrect, R.drawable.dim_incomplete);
            IsFeedbackButtonEnable(false);
        } else {
            IsFeedbackButtonEnable(R.drawable.like, R.drawable.inappropriate, R.drawable.incorrect, R.drawable.incomplete);
            IsFeedbackButtonEnable(true);
        }
    }

    /**
     * Only the first entry of the returned feedback list is read. A null or empty list leaves all count
     * views unchanged.
     */
    private void setUpdatedFeedbackCountTextView(UpdateBBAnswerFeedbackResponse updateBBAnswerFeedbackResponse) {
        if (updateBBAnswerFeedbackResponse.getData().getLgbbanswerfeedbackEntities() != null && !updateBBAnswerFeedbackResponse.getData().getLgbbanswerfeedbackEntities().isEmpty()) {
            if (updateBBAnswerFeedbackResponse.getData().getLgbbanswerfeedbackEntities().get(0).getInappropriate() != 0) {
                txtInAppropriateCount.setVisibility(View.VISIBLE);
                txtInAppropriateCount.setText("" + updateBBAnswerFeedbackResponse.getData().getLgbbanswerfeedbackEntities().get(0).getInappropriate());
            }
            if (updateBBAnswerFeedbackResponse.getData().getLgbbanswerfeedbackEntities().get(0).getIncomplete() != 0) {
                txtInCompleteCount.setVisibility(View.VISIBLE);
                txtInCompleteCount.setText("" + updateBBAnswerFeedbackResponse.getData().getLgbbanswerfeedbackEntities().get(0).getIncomplete());
            }
            // The server's favourite value is what fills the like count view.
            if (updateBBAnswerFeedbackResponse.getData().getLgbbanswerfeedbackEntities().get(0).getFavourite() != 0) {
                txtLikeCount.setVisibility(View.VISIBLE);
                txtLikeCount.setText("" + updateBBAnswerFeedbackResponse.getData().getLgbbanswerfeedbackEntities().get(0).getFavourite());
            }
            if (updateBBAnswerFeedbackResponse.getData().getLgbbanswerfeedbackEntities().get(0).getIncorrect() != 0) {
                txtIncorrectCount.setVisibility(View.VISIBLE);
                txtIncorrectCount.setText("" + updateBBAnswerFeedbackResponse.getData().getLgbbanswerfeedbackEntities().get(0).getIncorrect());
            }
        }
    }

    /**
     * Wraps LGTools.setAlertDialogContentWB so it can be called from any thread.
     */
    @UiThread
    public void showAlertBoxWB(String title, String message, int color) {
        LGTools.setAlertDialogContentWB(this, title, message, color);
    }

    /**
     * Runs on the UI thread, so callbacks from a background path can show the dialog directly.
     */
    @UiThread
    public void showAlertBox(String title, String content, int color) {
        activity = this;
        LGTools.setAlertDialogContent(this, title, content, color);
    }

    /**
     * All four cases follow the same steps and differ only in the analytics label and which flag
     * of the request is set to 1. When checkInternetStatus reports no connection, the click does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLike:
                if (LGTools.checkInternetStatus(this)) {
                    lgAnalyticsTools.reportEvents(this, getString(R.string.event_LikeButton), getString(R.string.action_ButtonClick), "Like  button clicked");
                    LGTools.StartProgressHUD(this, "Submitting your report...");
                    // A new request per click means only the flag for the tapped button is set.
                    // The question id is taken from the answer entity rather than from the
                    // question.
                    bbFeedbackRequest = new BBFeedbackRequest();
                    bbFeedbackRequest.setQuestionId(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getQuestionId());
                    bbFeedbackRequest.setFeedbackBy(activeUser.getUserId());
                    bbFeedbackRequest.setAnswerId(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getAnswerId());
                    bbFeedbackRequest.setLike(1);
                    // Returns at once because the call runs in the background. The HUD started
                    // above stays up until getFeedbackProcessFinish stops it.
                    feedbackQuestion();
                }
                break;
            case R.id.btnInAppropriate:
                if (LGTools.checkInternetStatus(this)) {
                    lgAnalyticsTools.reportEvents(this, getString(R.string.event_InAppropriateButton), getString(R.string.action_ButtonClick), "InAppropriate  button clicked");
                    LGTools.StartProgressHUD(this, "Submitting your report...");
                    bbFeedbackRequest = new BBFeedbackRequest();
                    bbFeedbackRequest.setQuestionId(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getQuestionId());
                    bbFeedbackRequest.setFeedbackBy(activeUser.getUserId());
                    bbFeedbackRequest.setAnswerId(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getAnswerId());
                    bbFeedbackRequest.setInappropriate(1);
                    // Same submission path as the like case, with the inappropriate flag set
                    // instead.
                    feedbackQuestion();
                }
                break;
            case R.id.btnInCorrect:
                if (LGTools.checkInternetStatus(this)) {
                    lgAnalyticsTools.reportEvents(this, getString(R.string.event_InCorrectButton), getString(R.string.action_ButtonClick), "InCorrect  button clicked");
                    LGTools.StartProgressHUD(this, "Submitting your report...");
                    bbFeedbackRequest = new BBFeedbackRequest();
                    bbFeedbackRequest.setQuestionId(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getQuestionId());
                    bbFeedbackRequest.setFeedbackBy(activeUser.getUserId());
                    bbFeedbackRequest.setAnswerId(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getAnswerId());
                    bbFeedbackRequest.setIncorrect(1);
                    // Same submission path as the like case, with the incorrect flag set instead.
                    feedbackQuestion();
                }
                break;
            case R.id.btnInComplete:
                if (LGTools.checkInternetStatus(this)) {
                    lgAnalyticsTools.reportEvents(this, getString(R.string.event_InCompleteButton), getString(R.string.action_ButtonClick), "InComplete  button clicked");
                    LGTools.StartProgressHUD(this, "Submitting your report...");
                    bbFeedbackRequest = new BBFeedbackRequest();
                    bbFeedbackRequest.setQuestionId(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getQuestionId());
                    bbFeedbackRequest.setFeedbackBy(activeUser.getUserId());
                    bbFeedbackRequest.setAnswerId(bbQuestionEntities.getLgbbanswerEntities()[answerPosition].getAnswerId());
                    bbFeedbackRequest.setIncomplete(1);
                    // Same submission path as the like case, with the incomplete flag set instead.
                    feedbackQuestion();
                }
                break;
        }
    }
}
