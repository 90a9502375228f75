/*
 * Shows one ThoughtBox question and posts the user's answer to it. init parses both the user and
 * the question from JSON extras. A submit tap trims and checks the answer, builds
 * bbAddAnswerRequest from the question's id and the user's id, and calls addAnswer, which
 * AndroidAnnotations runs on a background thread. The reply returns on the UI thread to
 * addAnswerProcessFinish, which closes the HUD from onClick. On success it starts a new ThoughtBox
 * and finishes this screen.
 */
package com.lg.aiims.activity.blackboard;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.blackboard.BBAddAnswerRequest;
import com.lg.aiims.pojos.response.blackboard.BBAddAnswerResponse;
import com.lg.aiims.pojos.response.blackboard.BBQuestionEntities;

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
 * Answers a ThoughtBox question passed as "bbGetQuestionResponse" by BlackBoardViewDetailsActivity,
 * then returns to the ThoughtBox.
 */
@Fullscreen
@EActivity(R.layout.screen_add_answer)
public class AddAnswerActivity extends AnimationActivity implements View.OnClickListener {
    private static final String TAG = AddAnswerActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(AddAnswerActivity.class);

    @ViewById(R.id.main_layout)
    LinearLayout main_layout;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.txtQuestion)
    TextView txtQuestion;

    @ViewById(R.id.answerText)
    EditText answerText;

    @ViewById(R.id.submitButton)
    Button submitButton;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    /**
     * Parsed in init. Its id marks who answered, and it is written back to JSON for the
     * ThoughtBox.
     */
    LGActiveUser activeUser;
    /**
     * The question being answered. Only its text is shown, and only its id is sent.
     */
    BBQuestionEntities bbQuestionEntities;
    /**
     * Filled on the UI thread by setAddAnswerRequest right before addAnswer reads it in the
     * background.
     */
    BBAddAnswerRequest bbAddAnswerRequest;
    Gson gson;

    @AfterViews
    public void init() {
        // Runs after view injection, so every view field is bound.
        lgAnalyticsTools.reportPageViews(this, getString(R.string.addAnswerBtn));
        LGTools.setSnackbarElements(main_layout, this);
        // The returned status is not used here; onClick checks again before posting.
        LGTools.checkInternetStatus(this);
        NetworkUtil.setOnNetworkChangeListener(this);
        gson = new GsonBuilder().create();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.addAnswerBtn));

        Intent intent = getIntent();
        activeUser = LGRestTools.getInstance().getActiveUserData(intent.getStringExtra("ActiveUser"));
        // The question is read from its own extra, separate from the user. Its id is what ties the
        // answer to it on the server.
        bbQuestionEntities = LGRestTools.getInstance().getSingleQuestion(intent.getStringExtra("bbGetQuestionResponse"));
        // A question with no text shows an empty line instead of "null".
        txtQuestion.setText(bbQuestionEntities.getQuestion() == null ? "" : bbQuestionEntities.getQuestion());
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.addAnswerBtn),
                    getString(R.string.action_ButtonClick), "submit answer button clicked");
            // Spaces around the answer are dropped, and an all-space entry becomes "" and is
            // stopped by the check below.
            String answer = answerText.getText().toString().trim();
            if (answer.isEmpty()) {
                Toast.makeText(this, getString(R.string.add_answer_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            // No connection means no request and no HUD; the typed answer stays.
            if (LGTools.checkInternetStatus(this)) {
                // The HUD stays up until addAnswerProcessFinish closes it, whatever the outcome.
                LGTools.StartProgressHUD(this, getString(R.string.add_answer_posting));
                setAddAnswerRequest(answer);
                addAnswer();
            }
        }
    }

    /**
     * A new request per submit. It holds only the question id, the answering user's id and the
     * trimmed answer.
     */
    private void setAddAnswerRequest(String answer) {
        bbAddAnswerRequest = new BBAddAnswerRequest();
        bbAddAnswerRequest.setQuestionId(bbQuestionEntities.getQuestionId());
        bbAddAnswerRequest.setAnsweredBy(activeUser.getUserId());
        bbAddAnswerRequest.setAnswer(answer);
    }

    /**
     * Runs on a background thread so the network call does not block the UI. The reply, which may
     * be null, goes to the UI-thread method.
     */
    @Background
    public void addAnswer() {
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setAddAnswerParams(bbAddAnswerRequest);
        BBAddAnswerResponse bbAddAnswerResponse = lgRestClient.addAnswer();
        addAnswerProcessFinish(bbAddAnswerResponse);
    }

    /**
     * A posted answer returns to the ThoughtBox; a failure keeps the text here to retry.
     */
    @UiThread
    public void addAnswerProcessFinish(BBAddAnswerResponse bbAddAnswerResponse) {
        LGTools.StopProgressHUD();
        // A null reply gets the generic error, and the answer stays in the field for another try.
        if (bbAddAnswerResponse == null) {
            Toast.makeText(this, getString(R.string.errorResponse), Toast.LENGTH_SHORT).show();
        } else if (bbAddAnswerResponse.getStatus().isSuccess()) {
            Toast.makeText(this, getString(R.string.add_answer_posted), Toast.LENGTH_SHORT).show();
            gotoBlackBoard();
        } else {
            // A reply that reports failure shows the server's description.
            Toast.makeText(this, bbAddAnswerResponse.getStatus().getDescription(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a new ThoughtBox with the user as JSON and finishes this screen. Screens further back
     * on the stack are not closed here.
     */
    private void gotoBlackBoard() {
        Intent intent = new Intent(getApplicationContext(), BlackBoardActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        startActivity(intent);
        finish();
    }

    /**
     * The home arrow acts as back, after logging the click.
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
