/*
 * Hosts the practice home's three tab fragments and routes their callbacks to the next screen.
 * init reads the user from the intent and gives each fragment an argument bundle that carries the
 * user as JSON. The pager adapter keeps fragments and titles in two parallel lists, filled in tab
 * order. The fragments call back into this activity to switch tabs or to open a practice session
 * or a bookmarked subject. Those paths serialize their payloads with the gson created in init, so
 * they rely on init having run first.
 */
package com.lg.aiims.activity.practice;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.fragment.practice.PracticeAnalyticsFragment_;
import com.lg.aiims.fragment.practice.PracticeBookMarkFragment_;
import com.lg.aiims.fragment.practice.PracticeSubjectChapterListFragment_;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.practice.PracticeRequest;
import com.lg.aiims.pojos.response.practice.analytics.BookMarkedSubjectData;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

/**
 * Practice home with three tabs: subjects and chapters (0), analytics (1) and bookmarked
 * subjects (2). A chapter starts PracticeFireBaseActivity and a bookmarked subject starts
 * BookMarkViewActivity; both come back here with a new instance, so this one finishes.
 */
@EActivity(R.layout.activity_practice_analytics)
@Fullscreen
public class PracticeAnalyticsActivity extends AnimationActivity {

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_tabs)
    TabLayout tabLayout;
    @ViewById(R.id.tabanim_viewpager)
    ViewPager viewPager;

    /**
     * Decoded once in init, then serialized again for the tabs and for the bookmark screen.
     */
    LGActiveUser activeUser;
    Gson gson;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getString(R.string.practice_home_page_name));
        gson = new GsonBuilder().create();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.txt_practice));

        activeUser = LGRestTools.getInstance().getActiveUserData(getIntent().getStringExtra("ActiveUser"));

        // Every tab reads the user from its "ActiveUser" argument.
        Bundle bundle = new Bundle();
        // One Bundle instance is attached to all three fragments rather than a copy for each.
        bundle.putString("ActiveUser", gson.toJson(activeUser));
        PracticeTabAdapter adapter = new PracticeTabAdapter(getSupportFragmentManager());
        // The order of these calls fixes the tab positions: 0 chapters, 1 analytics, 2 bookmarks;
        // gotoSelectedTab callers depend on this.
        adapter.addFragment(new PracticeSubjectChapterListFragment_(), getString(R.string.practice_home_tab_chapters), bundle);
        adapter.addFragment(new PracticeAnalyticsFragment_(), getString(R.string.practice_home_tab_analytics), bundle);
        adapter.addFragment(new PracticeBookMarkFragment_(), getString(R.string.practice_home_tab_bookmarks), bundle);
        viewPager.setAdapter(adapter);
        // The tab labels are taken from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Called by PracticeSubjectChapterListFragment for the tapped chapter. PracticeFireBaseActivity
     * reads the user from preferences, where the fragment has just saved it.
     */
    public void gotoPractice(PracticeRequest practiceRequest, LGActiveUser activeUser, int questionCount) {
        // Sends the activeUser passed in by the fragment, not this activity's field.
        Intent intent = new Intent(this, PracticeFireBaseActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("practiceRequest", gson.toJson(practiceRequest));
        // The question count travels as a plain int extra.
        intent.putExtra("QuestionCount", questionCount);
        startActivity(intent);
        finish();
    }

    /**
     * Called by PracticeBookMarkFragment's "go to practice" button with tab 0.
     */
    public void gotoSelectedTab(int position) {
        // An out-of-range position is clamped by ViewPager to the first or last tab.
        viewPager.setCurrentItem(position);
    }

    /**
     * Called by PracticeBookMarkedSubjectAdapter for the tapped subject.
     */
    public void onBookMarkedSubjectClick(BookMarkedSubjectData bookMarkedSubjectData) {
        // When offline, nothing is started or finished, so the user stays on the tabs.
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(this, BookMarkViewActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            // The tapped subject is passed on as JSON for the bookmark screen to decode.
            intent.putExtra("BookMarkedSubjectData", gson.toJson(bookMarkedSubjectData));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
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
     * Static, so it holds no reference to the activity; all fragments are created up front and
     * returned as they are, not built on demand.
     */
    private static class PracticeTabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        PracticeTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Arguments are set here, before the adapter reaches the pager and before any fragment is
         * attached.
         */
        void addFragment(Fragment fragment, String title, Bundle arguments) {
            fragment.setArguments(arguments);
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions index both parallel lists, so the fragment and the title at the same index
            // always belong together.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The tab count is however many fragments were added, three here.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
