/*
 * Shows the daily current-affair quizzes for the active user's grade as a two-column grid, and
 * opens a quiz when one is chosen. The user arrives as a JSON "ActiveUser" extra and is passed on
 * in that form to the landing and quiz screens. Each load is a chain of three calls: a refresh
 * trigger calls callCurrentAffairQuizList, getDailyCurrentAffairQuiz fetches on a background
 * thread, and getDailyCurrentAffairProcessFinish updates the views on the UI thread. The first two
 * share their result through the dailyCurrentAffairQuizResponse field. Leaving the screen, back or
 * into a quiz, needs a connection; offline the request is ignored and the activity stays open.
 */
package com.lg.aiims.activity.dailycurrentaffair;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.libraries.adapters.dailycurrentaffair.DailyCurrentAffairQuizAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.LearnerLandingViewType;
import com.lg.aiims.libraries.utils.GridSpacingItemDecoration;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.dailycurrectaffair.CurrentAffairData;
import com.lg.aiims.pojos.response.dailycurrectaffair.DailyCurrentAffairQuizResponse;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.activity_currentaffairquiz_list)
@Fullscreen
public class DailyCurrentAffairActivity extends AnimationActivity {

    private static final String TAG = DailyCurrentAffairActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(DailyCurrentAffairActivity.class);
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.currentAffairQuiz_RecyclerView)
    RecyclerView currentAffairQuiz_RecyclerView;
    @ViewById(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @ViewById(R.id.no_currentAffairQuiz)
    TextView no_currentAffairQuiz;
    @Bean
    LGAnalyticsTools lgAnalyticsTools;
    LGActiveUser activeUser;
    Intent CallingIntent;
    Gson gson;
    DailyCurrentAffairQuizResponse dailyCurrentAffairQuizResponse;

    @AfterViews
    public void init(){
        lgAnalyticsTools.reportPageViews(DailyCurrentAffairActivity.this, getString(R.string.pn_CurrentAffair));

        gson = new GsonBuilder().create();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        CallingIntent = getIntent();
        String activeUserString = CallingIntent.getStringExtra("ActiveUser");
        // The rest of the screen depends on activeUser: the title, each fetch (through its grade
        // id) and every outgoing intent.
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);

        // Uses the user's grade as the title when there is one, otherwise the generic
        // current-affairs text.
        toolBarTitle.setText((activeUser.getGrade() == null) ? getString(R.string.currentAffairText) : activeUser.getGrade());
        setListView();

        // Without a connection the refresh request is dropped and the spinner is stopped at once.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                boolean isInternetPresent = LGTools.checkInternetStatus(DailyCurrentAffairActivity.this);
                if(isInternetPresent)
                    callCurrentAffairQuizList();
                else
                    swipeContainer.setRefreshing(false);
            }
        });

        // The progress HUD is started only here. Every finished load stops it, whatever it returned.
        LGTools.StartProgressHUD(DailyCurrentAffairActivity.this,getString(R.string.fetching_data));
        callCurrentAffairQuizList();
    }

    /**
     * Routes the toolbar up arrow through onBackPressed, so both ways out follow the same
     * landing-page rules.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId())
        {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(DailyCurrentAffairActivity.this,getString(R.string.event_HomeButton),getString(R.string.action_BackPressed),"home button clicked");
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        gotoLanding();
    }

    /**
     * Sends the user to the landing page in its choose-grade state and closes this screen. With no
     * connection nothing happens, so back presses are swallowed while offline.
     */
    private void gotoLanding() {
        boolean isInternetPresent = LGTools.checkInternetStatus(DailyCurrentAffairActivity.this);
        if (isInternetPresent) {
            Intent intent = new Intent(getApplicationContext(), LandingActivity_.class);
            intent.putExtra("Flow Status", LearnerLandingViewType.chooseGrade.getCode());
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Reloads the list whenever the activity comes back to the front, so a finished quiz or a new
     * day's data shows without a manual refresh.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        callCurrentAffairQuizList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        callCurrentAffairQuizList();
    }

    /**
     * Single entry point for every reload: first load, swipe, restart and resume.
     */
    private void callCurrentAffairQuizList() {
        getDailyCurrentAffairQuiz();
    }

    /**
     * Two-column grid with spacing between cells. setHasFixedSize is allowed because the list's
     * size does not depend on its item contents.
     */
    private void setListView() {
        currentAffairQuiz_RecyclerView.setHasFixedSize(true);
        currentAffairQuiz_RecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        currentAffairQuiz_RecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        currentAffairQuiz_RecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Runs off the UI thread, so the network call does not block the screen. The result is handed
     * over through the field, not passed as an argument.
     */
    @Background
    public void getDailyCurrentAffairQuiz() {
        LGRestClient lgRestClient = new LGRestClient();
        dailyCurrentAffairQuizResponse = lgRestClient.getDailyCurrentAffairQuizResponse(activeUser.getGradeId());

        getDailyCurrentAffairProcessFinish();
    }

    /**
     * Posted back to the UI thread. It first stops both the swipe spinner and the progress HUD, so
     * every outcome ends the loading state.
     */
    @UiThread
    public void getDailyCurrentAffairProcessFinish() {
        swipeContainer.setRefreshing(false);
        LGTools.StopProgressHUD();
        // A null response, a failed status, null data or an empty list all lead to the same "no
        // quiz found" text instead of an error.
        if (dailyCurrentAffairQuizResponse == null) {
            setVisibilityForNoContentText();
        } else if (!dailyCurrentAffairQuizResponse.getStatus().isSuccess()) {
            setVisibilityForNoContentText();
        } else if (dailyCurrentAffairQuizResponse.getData() == null) {
            setVisibilityForNoContentText();
        } else {
            currentAffairQuiz_RecyclerView.setVisibility(View.VISIBLE);
            no_currentAffairQuiz.setVisibility(View.GONE);
            // Copies the response data into a new list, so the adapter does not hold the
            // response's own list.
            List<CurrentAffairData> currentAffairDataArrayList = new ArrayList<>();
            currentAffairDataArrayList.addAll(dailyCurrentAffairQuizResponse.getData());
            if(currentAffairDataArrayList.size() != 0) {
                setAdapterData(currentAffairDataArrayList);
            }else{
                setVisibilityForNoContentText();
            }
        }
    }

    /**
     * Builds a new adapter on each load and replaces the previous one, so the grid always shows
     * only the latest result.
     */
    @UiThread
    public void setAdapterData(List<CurrentAffairData> currentAffairDataArrayList) {
        no_currentAffairQuiz.setVisibility(View.GONE);
        currentAffairQuiz_RecyclerView.setVisibility(View.VISIBLE);
        DailyCurrentAffairQuizAdapter adapter = new DailyCurrentAffairQuizAdapter(this, currentAffairDataArrayList, activeUser);
        currentAffairQuiz_RecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the grid and shows the fallback text in its place. The grid and the text are never
     * shown together.
     */
    private void setVisibilityForNoContentText(){
        currentAffairQuiz_RecyclerView.setVisibility(View.GONE);
        no_currentAffairQuiz.setVisibility(View.VISIBLE);
        no_currentAffairQuiz.setText(R.string.no_currentAffairQuiz_found);
    }

    /**
     * Public hook for a chosen quiz item. It opens that quiz and closes this list.
     */
    public void onStartNowClick(CurrentAffairData currentAffairData) {
        gotoCurrentAffairQuizPage(currentAffairData);
    }

    /**
     * Passes the chosen item and the user as JSON extras. Offline the tap does nothing.
     */
    private void gotoCurrentAffairQuizPage(CurrentAffairData currentAffairData) {
        boolean isInternetPresent = LGTools.checkInternetStatus(DailyCurrentAffairActivity.this);
        if (isInternetPresent) {
            Intent intent = new Intent(getApplicationContext(), CurrentAffairQuizActivity_.class);
            intent.putExtra("currentAffairData", gson.toJson(currentAffairData));
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
            finish();
        }
    }
}
