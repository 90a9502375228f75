/*
 * Shows a web page inside the app under a titled toolbar. init reads the address and a type code
 * from the calling intent and turns the code into a title with getTitleFor. It then loads the
 * address only when the connection check passes. A progress HUD opened before the load is closed
 * by the inner ClientWebView when the page finishes.
 */
package com.lg.aiims.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.libraries.tools.CommonWebViewType;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGTools;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In-app page for the policy and about-us addresses. "Description" is the address to load and
 * "FlowStatus" a CommonWebViewType code that picks the toolbar title.
 */
@Fullscreen
@EActivity(R.layout.screen_common_webview)
public class CommonWebViewActivity extends AnimationActivity {
    private static final String TAG = CommonWebViewActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(CommonWebViewActivity.class);

    @ViewById(R.id.webView)
    WebView webView;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    /**
     * The title is resolved before analytics, so an unknown code is reported with an empty page
     * name.
     */
    @AfterViews
    public void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        Intent callingIntent = getIntent();
        String description = callingIntent.getStringExtra("Description");
        // A missing extra reads as 0, which gets a title only if one of the four types uses code
        // 0.
        String title = getTitleFor(callingIntent.getIntExtra("FlowStatus", 0));
        toolBarTitle.setText(title);
        lgAnalyticsTools.reportPageViews(this, title);

        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is switched on for the pages loaded here.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new ClientWebView());
        // With no connection the page stays blank and no HUD is opened.
        if (LGTools.checkInternetStatus(this)) {
            LGTools.StartProgressHUD(this, getString(R.string.fetching_data));
            webView.loadUrl(description);
        }
    }

    /**
     * Compares the value with each type's code in turn and returns the first match. Any other
     * value gives an empty title.
     */
    private String getTitleFor(int flowStatus) {
        if (flowStatus == CommonWebViewType.aboutUs.getCode()) {
            return getString(R.string.about_us);
        } else if (flowStatus == CommonWebViewType.privacyPolicy.getCode()) {
            return getString(R.string.web_title_privacy_policy);
        } else if (flowStatus == CommonWebViewType.termsAndConditions.getCode()) {
            return getString(R.string.web_title_terms_and_conditions);
        } else if (flowStatus == CommonWebViewType.userPolicy.getCode()) {
            return getString(R.string.web_title_user_policy);
        }
        return "";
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

    /**
     * Keeps links inside this page and closes the loading HUD once a page has loaded.
     */
    private class ClientWebView extends WebViewClient {

        /**
         * Loading the address in this WebView and returning true stops the system from handing the
         * link to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Called for every page that finishes, including links followed later for which no new HUD
         * was started.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LGTools.StopProgressHUD();
        }
    }
}
