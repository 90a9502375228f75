/*
 * Lets the user type a question and posts it to the server under the user's state, language, grade
 * and subject, then reopens the ThoughtBox. init parses the user once from the JSON "ActiveUser"
 * extra. A submit tap validates the text, fills the shared bbAddQuestionRequest field and hands
 * off to addQuestion, which AndroidAnnotations runs on a background thread. The reply comes back
 * through addQuestionProcessFinish on the UI thread, which closes the progress HUD opened in
 * onClick and either leaves or keeps the screen for another try. The request field must be set
 * before addQuestion runs, because the background call reads the field and takes no argument.
 */
package com.lg.aiims.activity;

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
import com.lg.aiims.activity.blackboard.BlackBoardActivity_;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.blackboard.BBAddQuestionRequest;
import com.lg.aiims.pojos.response.blackboard.BBAddQuestionResponse;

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
 * Posts a ThoughtBox question for the user's state, language, grade and subject, then returns to
 * the ThoughtBox.
 */
@Fullscreen
@EActivity(R.layout.screen_ask_question)
public class AskQuestionActivity extends AnimationActivity implements View.OnClickListener {
    private static final String TAG = AskQuestionActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(AskQuestionActivity.class);

    @ViewById(R.id.main_layout)
    LinearLayout main_layout;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.subjectName)
    TextView subjectName;

    @ViewById(R.id.questionText)
    EditText questionText;

    @ViewById(R.id.submitButton)
    Button submitButton;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    /**
     * Parsed from the intent in init. Its ids fill every request, and it is written back to JSON
     * when returning to the ThoughtBox.
     */
    LGActiveUser activeUser;
    /**
     * Built on the UI thread by setAddQuestionRequest just before addQuestion reads it on the
     * background thread.
     */
    BBAddQuestionRequest bbAddQuestionRequest;
    Gson gson;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getString(R.string.askQuestionButton));
        LGTools.setSnackbarElements(main_layout, this);
        // The result is not used here; onClick checks the connection again before posting.
        LGTools.checkInternetStatus(this);
        NetworkUtil.setOnNetworkChangeListener(this);
        gson = new GsonBuilder().create();

        // The toolbar becomes the action bar so the home arrow reaches onOptionsItemSelected. The
        // built-in title is blanked because the layout's own title view shows the text.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.askQuestionButton));

        activeUser = LGRestTools.getInstance().getActiveUserData(getIntent().getStringExtra("ActiveUser"));
        // A user whose JSON has no subject gets an empty label rather than the word "null".
        subjectName.setText(activeUser.getSubject() == null ? "" : activeUser.getSubject());
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.askQuestionButton),
                    getString(R.string.action_ButtonClick), "submit question button clicked");
            // Surrounding spaces are dropped, so "  What is mitosis?  " is sent as "What is
            // mitosis?", and a field of only spaces becomes "" and is refused below.
            String question = questionText.getText().toString().trim();
            if (question.isEmpty()) {
                Toast.makeText(this, getString(R.string.ask_question_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            // With no connection nothing is posted and no HUD is shown, so the user can simply tap
            // again later.
            if (LGTools.checkInternetStatus(this)) {
                // The HUD stays up until addQuestionProcessFinish closes it, which it does on
                // every outcome.
                LGTools.StartProgressHUD(this, getString(R.string.ask_question_posting));
                // The request has to exist before addQuestion starts, since the background method
                // reads the field.
                setAddQuestionRequest(question);
                addQuestion();
            }
        }
    }

    /**
     * A fresh request is made for each submit, so nothing from an earlier attempt carries over.
     * The question arrives already trimmed and non-empty.
     */
    private void setAddQuestionRequest(String question) {
        bbAddQuestionRequest = new BBAddQuestionRequest();
        bbAddQuestionRequest.setAskedBy(activeUser.getUserId());
        bbAddQuestionRequest.setStateId(activeUser.getStateId());
        bbAddQuestionRequest.setLanguageId(activeUser.getLanguageId());
        bbAddQuestionRequest.setGradeId(activeUser.getGradeId());
        bbAddQuestionRequest.setSubjectId(activeUser.getSubjectId());
        bbAddQuestionRequest.setQuestion(question);
    }

    /**
     * AndroidAnnotations runs this off the UI thread so the blocking network call does not freeze
     * the screen. The reply, possibly null, is passed straight on to the UI-thread callback.
     */
    @Background
    public void addQuestion() {
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setAddQuestionParams(bbAddQuestionRequest);
        BBAddQuestionResponse bbAddQuestionResponse = lgRestClient.addQuestion();
        addQuestionProcessFinish(bbAddQuestionResponse);
    }

    /**
     * A posted question returns to the ThoughtBox; a failure keeps the text here to retry.
     */
    @UiThread
    public void addQuestionProcessFinish(BBAddQuestionResponse bbAddQuestionResponse) {
        LGTools.StopProgressHUD();
        // A null reply means nothing usable came back, so the generic error is shown and the typed
        // question stays in the field.
        if (bbAddQuestionResponse == null) {
            Toast.makeText(this, getString(R.string.errorResponse), Toast.LENGTH_SHORT).show();
        } else if (bbAddQuestionResponse.getStatus().isSuccess()) {
            Toast.makeText(this, getString(R.string.ask_question_posted), Toast.LENGTH_SHORT).show();
            gotoBlackBoard();
        } else {
            // Otherwise the server's own description of the failure is shown.
            Toast.makeText(this, bbAddQuestionResponse.getStatus().getDescription(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a new ThoughtBox with the user as JSON and finishes this screen, so pressing back
     * from there does not come back here.
     */
    private void gotoBlackBoard() {
        Intent intent = new Intent(getApplicationContext(), BlackBoardActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        startActivity(intent);
        finish();
    }

    /**
     * The home arrow behaves like the back button, after logging the click.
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
