/*
 * Shows a two-tab transaction screen, with cash and payment pages, for the active user, and leaves
 * it for the landing screen on back or the up arrow. The AndroidAnnotations-generated subclass
 * injects the views and the analytics bean, then calls init. Init resolves the user, builds the
 * pager and tabs, and selects the first tab. The user is kept as an object but handed on as Gson
 * JSON, to the two fragments through their arguments and to the landing screen in the intent, so
 * gson must exist before either happens.
 */
package com.lg.aiims.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.fragment.transaction.CashFragment_;
import com.lg.aiims.fragment.transaction.PaymentFragment_;
import com.lg.aiims.libraries.adapters.transaction.TransactionFragmentAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.LearnerLandingViewType;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.pojos.LGActiveUser;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Fullscreen
@EActivity(R.layout.activity_transaction)
public class TransactionActivity extends AnimationActivity {
    private static final String TAG = TransactionActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(TransactionActivity.class);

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
     * Resolved once in init and read later by setupViewPager and gotoLanding; it is null until
     * init runs.
     */
    LGActiveUser activeUser;
    Gson gson;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Everything queued through LGRestClient is cancelled once the superclass teardown has
        // run.
        LGRestClient.cancelAllRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats init's setSnackbarElements call on every resume, not only at first creation.
        LGTools.setSnackbarElements(mainlanding_layout, this);
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, "Transaction");
        // Created before setupViewPager below, which serializes activeUser with it.
        gson = new GsonBuilder().create();
        LGTools.setSnackbarElements(mainlanding_layout, this);
        LGTools.checkInternetStatus(this);
        NetworkUtil.setOnNetworkChangeListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.pn_Transaction));

        Intent CallingIntent = getIntent();
        // A user passed in the launching intent wins; otherwise the JSON saved under "ActiveUser"
        // in preferences is parsed instead.
        if (CallingIntent.getStringExtra("ActiveUser") != null) {
            String activeUserGet = CallingIntent.getStringExtra("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);
        } else {
            String activeUserGet = LGPreferences.get("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);
        }

        // Must follow the user lookup, since the fragments and the adapter receive activeUser
        // here.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // The height is given in pixels, not dp.
        tabLayout.setSelectedTabIndicatorHeight(6);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the same index as the tab the user picks.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Index 0 is the Cash tab, the first page added in setupViewPager.
        gotoSelectedTab(0);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Despite the variable name, this is the payment page; both fragments share one Bundle
        // holding the user as JSON under "ActiveUser".
        PaymentFragment_ creditFragment = new PaymentFragment_();
        CashFragment_ cashFragment = new CashFragment_();
        Bundle bundle = new Bundle();
        bundle.putString("ActiveUser", gson.toJson(activeUser));
        creditFragment.setArguments(bundle);
        cashFragment.setArguments(bundle);

        TransactionFragmentAdapter adapter = new TransactionFragmentAdapter(getSupportFragmentManager(), activeUser);
        // The order of addFragment calls sets the tab order: Cash at index 0, Payment at index 1.
        adapter.addFragment(cashFragment, getString(R.string.cash));
        adapter.addFragment(creditFragment, getString(R.string.payment));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    public void gotoSelectedTab(int position) {
        try {
            // getTabAt returns null for a position outside the tab range; the resulting
            // NullPointerException is caught and logged only when LogFlag.bLogOn is set, so the
            // selection is skipped.
            tabLayout.getTabAt(position).select();
        } catch (NullPointerException ne) {
            if (LogFlag.bLogOn) {
                Log.e(TAG + "setSelectedTab===", ne.toString());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The toolbar up arrow reports an analytics event and then behaves exactly like
                // the back key.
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

    @Override
    public void onBackPressed() {
        // The superclass back handling is never called: the screen is left only when
        // checkInternetStatus returns true, and otherwise back does nothing.
        if (LGTools.checkInternetStatus(this))
            gotoLanding();
    }

    private void gotoLanding() {
        Intent intent = new Intent(getApplicationContext(), LandingActivity_.class);
        // Tells the landing screen which flow to show through the chooseGrade code, and passes the
        // same user JSON this screen received or loaded.
        intent.putExtra("Flow Status", LearnerLandingViewType.chooseGrade.getCode());
        intent.putExtra("ActiveUser",gson.toJson(activeUser));
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back on the landing screen does
        // not return here.
        finish();
    }
}
