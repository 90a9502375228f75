/*
 * Fetches a news list filtered by the user's state, language and grade and shows it in a vertical
 * RecyclerView, or a no-news message instead. init decodes the user and sets the layout manager.
 * When online, it builds the request and starts the background call; when offline, it goes
 * straight to the empty state. The background call passes its result to newsListProcessFinish on
 * the UI thread, which switches between the list and the message. The request lives in a field, so
 * setNewsListRequest has to run before callNewsListService.
 */
package com.lg.aiims.activity.subject;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.libraries.adapters.news.NewsListAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.news.NewsListRequest;
import com.lg.aiims.pojos.response.news.NewsListResponse;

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
 * The profile menu's subject page: the dated news list for the user's state, language and grade,
 * shown through NewsListAdapter.
 */
@Fullscreen
@EActivity(R.layout.screen_subject_news)
public class SubjectActivity extends AnimationActivity {
    private static final String TAG = SubjectActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(SubjectActivity.class);

    @ViewById(R.id.main_layout)
    LinearLayout main_layout;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.newsListView)
    RecyclerView newsListView;

    @ViewById(R.id.noContent)
    TextView noContent;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    LGActiveUser activeUser;
    /**
     * Written on the UI thread by setNewsListRequest and read on a background thread by
     * callNewsListService.
     */
    NewsListRequest newsListRequest;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getString(R.string.subjectText));
        LGTools.setSnackbarElements(main_layout, this);
        NetworkUtil.setOnNetworkChangeListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.subjectText));

        activeUser = LGRestTools.getInstance().getActiveUserData(getIntent().getStringExtra("ActiveUser"));
        // A RecyclerView lays out nothing without a layout manager, so one is set before any
        // adapter can arrive.
        newsListView.setLayoutManager(new LinearLayoutManager(this));

        if (LGTools.checkInternetStatus(this)) {
            LGTools.StartProgressHUD(this, getString(R.string.fetching_news));
            setNewsListRequest();
            callNewsListService();
        } else {
            showNoNews();
        }
    }

    private void setNewsListRequest() {
        newsListRequest = new NewsListRequest();
        newsListRequest.setStateId(activeUser.getStateId());
        newsListRequest.setLanguageId(activeUser.getLanguageId());
        newsListRequest.setGradeId(activeUser.getGradeId());
    }

    @Background
    public void callNewsListService() {
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setNewsRequestParams(newsListRequest);
        NewsListResponse newsListResponse = lgRestClient.getNewsListResponse();
        // Every result, including null, goes back to the UI thread.
        newsListProcessFinish(newsListResponse);
    }

    @UiThread
    public void newsListProcessFinish(NewsListResponse newsListResponse) {
        // Closed first, so the HUD goes away whatever the answer.
        LGTools.StopProgressHUD();
        // The checks run in order, so null responses and null data never reach getStatus or
        // isEmpty.
        if (newsListResponse != null && newsListResponse.getStatus().isSuccess()
                && newsListResponse.getData() != null && !newsListResponse.getData().isEmpty()) {
            // Both views are set explicitly, so this undoes any earlier showNoNews.
            noContent.setVisibility(View.GONE);
            newsListView.setVisibility(View.VISIBLE);
            newsListView.setAdapter(new NewsListAdapter(this, newsListResponse.getData()));
        } else {
            showNoNews();
        }
    }

    /**
     * One empty state covers three cases: starting offline, a failed or null response, and an
     * empty list.
     */
    private void showNoNews() {
        noContent.setText(getString(R.string.no_news_found));
        noContent.setVisibility(View.VISIBLE);
        newsListView.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton),
                        getString(R.string.action_BackPressed), "home button clicked");
                // The up arrow behaves like the back key.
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
