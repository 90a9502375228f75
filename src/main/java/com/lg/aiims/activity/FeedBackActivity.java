/*
 * Collects a free-text message and sends it to the server with the user's id and email, then
 * closes on success. init parses the user from the JSON "ActiveUser" extra. A submit tap trims and
 * checks the text, fills the shared feedBackRequest field and calls sendFeedback, which
 * AndroidAnnotations runs on a background thread. sendFeedbackProcessFinish receives the reply on
 * the UI thread and closes the HUD started in onClick. It finishes the screen only on success and
 * otherwise keeps the text.
 */
package com.lg.aiims.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lg.aiims.R;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.FeedBackRequest;
import com.lg.aiims.pojos.response.SendFeedBackResponse;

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
 * Sends the user's feedback about the app, then closes.
 */
@Fullscreen
@EActivity(R.layout.screen_feedback)
public class FeedBackActivity extends AnimationActivity implements View.OnClickListener {
    private static final String TAG = FeedBackActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(FeedBackActivity.class);

    @ViewById(R.id.main_layout)
    LinearLayout main_layout;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.feedbackText)
    EditText feedbackText;

    @ViewById(R.id.submitButton)
    Button submitButton;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    /**
     * Parsed in init. It supplies the id and email for each request.
     */
    LGActiveUser activeUser;
    /**
     * Written on the UI thread by setFeedBackRequest just before sendFeedback reads it in the
     * background.
     */
    FeedBackRequest feedBackRequest;

    /**
     * Runs after views are injected, so the view fields are usable here.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getString(R.string.question_feedback));
        LGTools.setSnackbarElements(main_layout, this);
        // The result is ignored here; onClick checks the connection again before sending.
        LGTools.checkInternetStatus(this);
        NetworkUtil.setOnNetworkChangeListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.question_feedback));

        activeUser = LGRestTools.getInstance().getActiveUserData(getIntent().getStringExtra("ActiveUser"));
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.question_feedback),
                    getString(R.string.action_ButtonClick), "send feedback button clicked");
            // Trimming means a message of only spaces becomes "" and is refused with a toast
            // instead of being sent.
            String feedback = feedbackText.getText().toString().trim();
            if (feedback.isEmpty()) {
                Toast.makeText(this, getString(R.string.feedback_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            // Without a connection nothing is sent and no HUD appears.
            if (LGTools.checkInternetStatus(this)) {
                LGTools.StartProgressHUD(this, getString(R.string.sending_message));
                setFeedBackRequest(feedback);
                sendFeedback();
            }
        }
    }

    /**
     * Rebuilt on each submit. Only the user id, the email and the trimmed text go into it.
     */
    private void setFeedBackRequest(String feedback) {
        feedBackRequest = new FeedBackRequest();
        feedBackRequest.setUserId(activeUser.getUserId());
        feedBackRequest.setEmailId(activeUser.getEmail());
        feedBackRequest.setFeedback(feedback);
    }

    /**
     * AndroidAnnotations runs this on a background thread. The reply, which may be null, is
     * forwarded to the UI-thread method.
     */
    @Background
    public void sendFeedback() {
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setSendFeedBackParams(feedBackRequest);
        SendFeedBackResponse sendFeedBackResponse = lgRestClient.sendFeedback();
        sendFeedbackProcessFinish(sendFeedBackResponse);
    }

    @UiThread
    public void sendFeedbackProcessFinish(SendFeedBackResponse sendFeedBackResponse) {
        LGTools.StopProgressHUD();
        // A null reply shows the generic error and leaves the message in place to resend.
        if (sendFeedBackResponse == null) {
            Toast.makeText(this, getString(R.string.errorResponse), Toast.LENGTH_SHORT).show();
        } else if (sendFeedBackResponse.getStatus().isSuccess()) {
            Toast.makeText(this, getString(R.string.feedback_thanks), Toast.LENGTH_SHORT).show();
            // Returns to whichever screen started this one; no result is passed back.
            finish();
        } else {
            // The server's failure description is shown as given.
            Toast.makeText(this, sendFeedBackResponse.getStatus().getDescription(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The home arrow behaves like back, after logging the click.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton),
                        getString(R.string.action_BackPressed), "home button clicked");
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
