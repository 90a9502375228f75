/*
 * Shows the mini-quiz instructions and gates the Go button behind the user's next allowed quiz
 * time. The instruction text is a string resource whose {1}, {2} and {3} placeholders are filled
 * with the question count, time and marks resources and then rendered as HTML. If
 * getLastMiniQuizDate() holds a timestamp still in the future, the button is disabled and shows
 * the time left. A Handler re-checks this every second until the time has passed. callbackPresent
 * records whether that one-second loop was started. Every exit path, pause, stop and destroy
 * cancels the loop and clears the flag, and onResume restarts the check only while the flag is
 * false.
 */
package com.lg.aiims.activity.miniquiz;

import android.content.Intent;
import android.os.Handler;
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
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.libraries.utils.UITagHandler;
import com.lg.aiims.pojos.LGActiveUser;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.activity_miniquiz_go)
@Fullscreen
public class MiniQuizInstructionActivity extends AnimationActivity implements View.OnClickListener{

    private static final String TAG = MiniQuizInstructionActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(MiniQuizInstructionActivity.class);

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.instructionTxt)
    TextView instructionTxt;
    @ViewById(R.id.goButton)
    Button readyToGo;
    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    LGActiveUser activeUser;
    Gson gson;
    /**
     * Created on the main thread with the activity, so the runnable posted to it runs on the UI
     * thread and may touch the button.
     */
    private Handler handler = new Handler();
    boolean callbackPresent = false;

    /**
     * Rebuilds the user from the "ActiveUser" JSON extra before setViewData reads the user's last
     * mini-quiz date.
     */
    @AfterViews
    public void init(){
        lgAnalyticsTools.reportPageViews(MiniQuizInstructionActivity.this, "Go mini quiz page");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        gson = new GsonBuilder().create();

        Intent CallingIntent = getIntent();
        String activeUserGet = CallingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);
        CallingIntent.getStringExtra("TestDetailsData");

        toolBarTitle.setText(getString(R.string.instructions));
        readyToGo.setOnClickListener(this);
        setViewData();
    }

    /**
     * The order of the replace calls does not matter, because each one targets a distinct
     * placeholder. ScrollingMovementMethod lets long instructions scroll inside the TextView.
     */
    private void setViewData(){
        String str = getString(R.string.mini_quiz_instruction_content).replace("{1}",getString(R.string.miniQuizTotalQuestions))
                .replace("{2}",getString(R.string.miniQuizTotalTime))
                .replace("{3}",getString(R.string.miniQuizTotalMarks));

        instructionTxt.setText(Html.fromHtml(str, null, new UITagHandler()));
        instructionTxt.setMovementMethod(new ScrollingMovementMethod());
        // A zero date means there is no wait. For example, a date 60,000 ms ahead disables the
        // button, and after about 60 one-second ticks the button is enabled again.
        if(activeUser.getLastMiniQuizDate() != 0 && (activeUser.getLastMiniQuizDate() > System.currentTimeMillis())) {
            disableGo();
            callbackPresent = true;
        }else{
            enableGo();
            callbackPresent = false;
        }
    }

    private void enableGo(){
        readyToGo.setText(getString(R.string.goTestButton));
        readyToGo.setEnabled(true);
    }

    /**
     * Each call re-posts the runnable one second later, so the countdown loop continues only as
     * long as the wait is still active.
     */
    private void disableGo(){
        readyToGo.setText(TimeUtils.getTimeLeft(activeUser.getLastMiniQuizDate()));
        readyToGo.setEnabled(false);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Re-checks the same condition as setViewData. Reaching enableGo ends the loop, because
     * enableGo posts nothing further.
     */
    private Runnable runnable = new Runnable() {
        public void run() {

            if(activeUser.getLastMiniQuizDate() != 0 && (activeUser.getLastMiniQuizDate() > System.currentTimeMillis())) {
                disableGo();
            }
            else {
                enableGo();
            }
        }
    };

    /**
     * The countdown is cancelled only when a connection is present and the screen actually leaves.
     * Offline, the press does nothing.
     */
    @Override
    public void onBackPressed() {
        boolean isInternetPresent = LGTools.checkInternetStatus(MiniQuizInstructionActivity.this);
        if(isInternetPresent) {
            handler.removeCallbacks(runnable);
            callbackPresent = false;
            gotoLandingPage();
        }
    }

    /**
     * Both branches cancel the countdown. The up arrow then goes through onBackPressed and its
     * connection check.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId())
        {
            case android.R.id.home:
                handler.removeCallbacks(runnable);
                callbackPresent = false;
                lgAnalyticsTools.reportEvents(MiniQuizInstructionActivity.this,getString(R.string.event_HomeButton),getString(R.string.action_BackPressed),"home button clicked");
                onBackPressed();
                handled = true;
                break;
            default:
                handler.removeCallbacks(runnable);
                callbackPresent = false;
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    private void gotoLandingPage(){
        handler.removeCallbacks(runnable);
        callbackPresent = false;
        Intent intent = new Intent(getApplicationContext(), LandingActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        startActivity(intent);
        finish();
    }

    /**
     * Go is only clickable once the wait is over. It stops the countdown, opens the mini quiz with
     * the user as JSON and closes this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.goButton :
                handler.removeCallbacks(runnable);
                callbackPresent = false;
                Intent intent = new Intent(getApplicationContext(), MiniQuizActivity_.class);
                intent.putExtra("ActiveUser", gson.toJson(activeUser));
                startActivity(intent);
                finish();
                break;
            default: break;
        }
    }

    /**
     * onPause always clears callbackPresent, so returning to the screen re-evaluates the wait and
     * restarts the countdown if needed.
     */
    @Override
    public void onResume() {
        if(!callbackPresent)
            setViewData();
        super.onResume();
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(runnable);
        callbackPresent = false;
        super.onPause();
    }

    @Override
    public void onStop() {
        handler.removeCallbacks(runnable);
        callbackPresent = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(runnable);
        callbackPresent = false;
        super.onDestroy();
    }
}
