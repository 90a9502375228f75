/*
 * Shows the instructions for a subscribed test, with its question count, time and marks filled
 * into a template, and lets the user start the test. The user and test data arrive as JSON intent
 * extras and are parsed in init. Go opens either the regular quiz screen or the Firebase-backed
 * one, chosen by a flag on the user's grade. Back returns to the test screen, and both paths pass
 * the user as JSON and finish this screen.
 */
package com.lg.aiims.activity.test;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.statusenums.ETestNavigationStatus;
import com.lg.aiims.libraries.utils.UITagHandler;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.test.LgtestquizsubscriptionEntity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.activity_go)
@Fullscreen
public class TestInstructionActivity extends AnimationActivity implements View.OnClickListener {
    private static final String TAG = TestInstructionActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(TestInstructionActivity.class);

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    /**
     * Gson object to Hold the data and to be passed between activities
     */
    Gson gson;
    LGActiveUser activeUser;
    LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    /**
     * TextView showing the test instructions
     */
    @ViewById(R.id.instructionTxt)
    TextView instructionTxt;
    @ViewById(R.id.goButton)
    Button readyToGo;


    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, "Go page");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        gson = new GsonBuilder().create();

        Intent CallingIntent = getIntent();
        String activeUserGet = CallingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);
        String getTestDetailsDataString = CallingIntent.getStringExtra("TestDetailsData");
        lgtestquizsubscriptionEntity = LGRestTools.getInstance().getLgtestquizsubscriptionEntityResponse(getTestDetailsDataString);

        // Falls back to the generic instructions title when the test has no title.
        toolBarTitle.setText(lgtestquizsubscriptionEntity.getLgtestquizEntity().getTitle() == null ? getString(R.string.instructions) : lgtestquizsubscriptionEntity.getLgtestquizEntity().getTitle());

        readyToGo.setOnClickListener(this);

        setViewData();
    }

    private void setViewData() {
        // The template holds the placeholders {1}, {2} and {3}, replaced by question count, total
        // time and total marks; a count of 50 turns {1} into 50.
        String instructionsString = getString(R.string.instruction_content);
        String questionCount = String.valueOf(lgtestquizsubscriptionEntity.getLgtestquizEntity().getQuestionCount());
        String timeMinutes = String.valueOf(lgtestquizsubscriptionEntity.getLgtestquizEntity().getTotalTime());
        String marks = String.valueOf(lgtestquizsubscriptionEntity.getLgtestquizEntity().getTotalMarks());

        instructionsString = instructionsString.replace("{1}", questionCount);
        instructionsString = instructionsString.replace("{2}",timeMinutes);
        instructionsString = instructionsString.replace("{3}",marks);

        // Rendered as HTML, with UITagHandler handling tags the standard parser does not; the
        // scrolling movement method lets long instructions scroll inside the TextView.
        instructionTxt.setText(Html.fromHtml(instructionsString, null, new UITagHandler()));

        instructionTxt.setMovementMethod(new ScrollingMovementMethod());
        readyToGo.setText(getString(R.string.goTestButton));
    }

    @Override
    public void onBackPressed() {
        // Back only navigates when the connectivity check passes; otherwise the press is ignored,
        // since the default back behaviour is never called.
        if( LGTools.checkInternetStatus(this) ) {
            gotoTestPage();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Returns to the test screen with status TEST_ENROLLED and passes only the user; finishing
     * removes this screen from the back stack.
     */
    private void gotoTestPage() {
        Intent intent = new Intent(getApplicationContext(), TestActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("ETestNavigationStatus", ETestNavigationStatus.TEST_ENROLLED.getCode());
        startActivity(intent);
        finish();
    }


    /**
     * Implementing the click events
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goButton:
                // Defaults to the regular quiz screen; only a user whose grade has the Firebase
                // flag equal to 1 gets the Firebase variant, and a missing user keeps the default.
                Intent intent = new Intent(getApplicationContext(), TestQuizActivity_.class);
                if(activeUser != null) {
                    if(activeUser.getLggradeEntity().getFireBaseEnabled() == 1){
                        intent = new Intent(getApplicationContext(), TestQuizFireBaseActivity_.class);
                    }
                }
                intent.putExtra("ActiveUser", gson.toJson(activeUser));
                // The test data is sent on as JSON under the same key it arrived with, so the quiz
                // screen parses it the same way init does.
                intent.putExtra("TestDetailsData", gson.toJson(lgtestquizsubscriptionEntity));
                startActivity(intent);
                finish();
                break;
        }
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
