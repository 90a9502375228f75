/*
 * Hosts the ThoughtBox's two tabs in a ViewPager and replaces the default back with a move to the
 * landing screen. init takes the user from the "ActiveUser" extra or, when that is absent, from
 * the stored preference. setupViewPager then gives that user as JSON to both tab fragments and to
 * the adapter. The tab strip is bound only after the pager has its adapter. The system back button
 * and the toolbar arrow both end in onBackPressed, which opens the landing screen only when the
 * connection check passes.
 */
package com.lg.aiims.activity.blackboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.fragment.blackboard.AvailableFragment_;
import com.lg.aiims.fragment.blackboard.MyBoardFragment_;
import com.lg.aiims.libraries.adapters.transaction.TransactionFragmentAdapter;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.LearnerLandingViewType;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ThoughtBox home: two tabs, the questions available to the user's subject and the user's own
 * board. Back leaves for the landing screen.
 */
@Fullscreen
@EActivity(R.layout.screen_blackboard)
public class BlackBoardActivity extends AnimationActivity {
    private static final String TAG = BlackBoardActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(BlackBoardActivity.class);

    @ViewById(R.id.mainlanding_layout)
    LinearLayout mainlanding_layout;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_tabs)
    TabLayout tabLayout;

    @ViewById(R.id.tabanim_viewpager)
    ViewPager viewPager;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    /**
     * Resolved once in init and written back to JSON for the fragments and the landing screen.
     */
    LGActiveUser activeUser;
    Gson gson;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getString(R.string.pn_BlackBoard));
        // Must be created before setupViewPager and onBackPressed, which both serialize the user
        // with it.
        gson = new GsonBuilder().create();
        LGTools.setSnackbarElements(mainlanding_layout, this);
        // The result is unused here; onBackPressed checks again before leaving.
        LGTools.checkInternetStatus(this);
        NetworkUtil.setOnNetworkChangeListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.pn_BlackBoard));

        // AskQuestionActivity and AddAnswerActivity pass the user as an extra. A start without it
        // falls back to the stored copy.
        String activeUserGet = getIntent().getStringExtra("ActiveUser");
        if (activeUserGet == null) {
            activeUserGet = LGPreferences.get("ActiveUser");
        }
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);

        // The pager gets its adapter first, and then the tab strip is attached to it.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Both fragments read the user from their "ActiveUser" argument.
     */
    private void setupViewPager(ViewPager viewPager) {
        AvailableFragment_ availableFragment = new AvailableFragment_();
        MyBoardFragment_ myBoardFragment = new MyBoardFragment_();
        // The same Bundle object is given to both fragments.
        Bundle bundle = new Bundle();
        bundle.putString("ActiveUser", gson.toJson(activeUser));
        availableFragment.setArguments(bundle);
        myBoardFragment.setArguments(bundle);

        // Tabs follow the order in which they are added: Available at index 0 and My Board at
        // index 1. setCurrentItem(0) therefore opens on Available.
        TransactionFragmentAdapter adapter = new TransactionFragmentAdapter(getSupportFragmentManager(), activeUser);
        adapter.addFragment(availableFragment, getString(R.string.blackboard_tab_available));
        adapter.addFragment(myBoardFragment, getString(R.string.blackboard_tab_my_board));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * The home arrow is routed through onBackPressed below, after logging the click.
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

    /**
     * Replaces the default back behaviour. With a connection it opens the landing screen at its
     * choose-grade view and finishes. Without one the press does nothing and the screen stays.
     */
    @Override
    public void onBackPressed() {
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(getApplicationContext(), LandingActivity_.class);
            // The key here is "Flow Status", with a space.
            intent.putExtra("Flow Status", LearnerLandingViewType.chooseGrade.getCode());
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
            finish();
        }
    }
}
