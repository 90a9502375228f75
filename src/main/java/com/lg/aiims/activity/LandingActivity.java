/*
 * Home screen for a signed-in learner. It reads the user stored as JSON in preferences, fills in
 * the name, picture, grade and cash labels, shows or hides feature entries, and sends each tap to
 * another screen with the user passed as a JSON extra. Each resume reloads that user, logs out
 * when there is no user or no grade, and starts a profile fetch. The profile callback merges the
 * returned counts, cash, subscription and billing fields into the user, saves it, may show a
 * popup, and then fetches news. News and announcements fill the same list and empty-state label,
 * so the response that arrives last decides what is shown. Methods marked Background run off the
 * main thread and hand their results to methods marked UiThread, through fields of this activity.
 */
package com.lg.aiims.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.blackboard.BlackBoardActivity_;
import com.lg.aiims.activity.choose.ChooseSubjectActivity_;
import com.lg.aiims.activity.content.ContentListActivity_;
import com.lg.aiims.activity.dailycurrentaffair.DailyCurrentAffairActivity_;
import com.lg.aiims.activity.miniquiz.MiniQuizInstructionActivity_;
import com.lg.aiims.activity.practice.PracticeAnalyticsActivity_;
import com.lg.aiims.activity.profile.ProfileActivity_;
import com.lg.aiims.activity.redeem.CreditToCashActivity_;
import com.lg.aiims.activity.referral.ReferralActivity_;
import com.lg.aiims.activity.subscription.SubscriptionListActivity_;
import com.lg.aiims.activity.test.TestActivity_;
import com.lg.aiims.activity.transaction.TransactionActivity_;
import com.lg.aiims.appState.LGAppState;
import com.lg.aiims.fcm.FCMRegistrationIntentService;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.ChooseSubjectType;
import com.lg.aiims.libraries.tools.ContentType;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGGooglePlusTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.OnNetworkChangeListener;
import com.lg.aiims.libraries.tools.PopupType;
import com.lg.aiims.libraries.tools.statusenums.ETestNavigationStatus;
import com.lg.aiims.libraries.utils.CommonUtils;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.libraries.utils.VersionChecker;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.popup.Popup;
import com.lg.aiims.pojos.request.ProfileRequest;
import com.lg.aiims.pojos.request.announcement.FetchAnnouncementRequest;
import com.lg.aiims.pojos.request.news.NewsListRequest;
import com.lg.aiims.pojos.response.announcement.AnnouncementResponse;
import com.lg.aiims.pojos.response.announcement.LgannouncementsEntity;
import com.lg.aiims.pojos.response.general.LgsubjectEntity;
import com.lg.aiims.pojos.response.news.LgnewsEntity;
import com.lg.aiims.pojos.response.profile.ProfileResponse;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.text.WordUtils;

/**
 * Landing page activity - main act .In onResume() method main components are initialized like textboxes,toolbar,datamodels
 */

@EActivity(R.layout.landing_main)
public class LandingActivity extends AnimationActivity implements OnNetworkChangeListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {
    /**
     * Log tag. The count logs in onResume append a suffix to it, so each count gets its own tag.
     */
    static final private String TAG = LandingActivity.class.getName();

    /**
     * Injected analytics helper. Button clicks and the logout exit event are reported through it.
     */
    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    /**
     * Injected helper that shares the Google API client. It is given the client in initLanding and
     * again in onLogout.
     */
    @Bean
    LGGooglePlusTools lgGooglePlusTools;

    /**
     * Root layout. initLanding hands it to LGTools so snackbars have a parent view.
     */
    @ViewById(R.id.mainlanding_layout)
    LinearLayout mainlanding_layout;

    @ViewById(R.id.toolbarLanding)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView title;

    @ViewById(R.id.userDisplayName)
    TextView userDisplayName;

    /**
     * Tappable current-affairs strip. onResume hides it when the grade's current-affairs status is
     * 0.
     */
    @ViewById(R.id.currentAffairQuizPart)
    RelativeLayout currentAffairQuizPart;

    @ViewById(R.id.currentAffairQuizText)
    TextView currentAffairQuizText;

    /**
     * Label for available cash. updateCreditValues fills it from the active user.
     */
    @ViewById(R.id.lgCashAmount)
    TextView lgCashAmount;

    @ViewById(R.id.lgCashUsed)
    TextView lgCashUsed;

    /**
     * The button fields below and the three clickable layouts route to this activity's onClick,
     * wired on every resume.
     */
    @ViewById(R.id.miniQuizBtn)
    Button miniQuizBtn;

    @ViewById(R.id.testBtn)
    Button testBtn;

    @ViewById(R.id.menuBtn)
    ImageButton menuBtn;

    @ViewById(R.id.viewSubscriptions)
    RelativeLayout viewSubscriptions;

    @ViewById(R.id.practiceBtn)
    Button practiceBtn;

    /**
     * Shown together with userIconText: LGTools.checkAndSetImage receives both views, the picture
     * URL and the upper-cased name.
     */
    @ViewById(R.id.userProfilePic)
    ImageView userProfilePic;

    @ViewById(R.id.userIconText)
    TextView userIconText;


    /**
     * News and announcements act as a two-way toggle over the same list.
     * setBackgroundForAllButtons styles whichever one is selected.
     */
    @ViewById(R.id.newsBtn)
    Button newsBtn;

    @ViewById(R.id.thoughtBoxButton)
    LinearLayout thoughtBoxButton;

    @ViewById(R.id.transactionButton)
    LinearLayout transactionButton;

    @ViewById(R.id.referralButton)
    LinearLayout referralButton;

    @ViewById(R.id.announcementBtn)
    Button announcementBtn;

    /**
     * Shown only when the user has at least one article, audio or video item.
     */
    @ViewById(R.id.studyGuideButton)
    LinearLayout studyGuideButton;

    /**
     * Container for the shared list. Both response handlers make it visible before filling
     * chaptersLV or showing noNews.
     */
    @ViewById(R.id.chaptersView)
    LinearLayout chaptersView;

    @ViewById(R.id.noNews)
    TextView noNews;

    /**
     * Holds one inflated row per news or announcement entry. Its rows are removed before each
     * refill, so the two feeds never mix.
     */
    @ViewById(R.id.chaptersLV)
    LinearLayout chaptersLV;

    /**
     * Pull-to-refresh container. The profile callback always turns off its spinner.
     */
    @ViewById(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    /**
     * True for ten seconds after the first back press. A second press inside that window exits the
     * app. onResume clears it.
     */
    boolean isBackPressed;
    /**
     * Decoded from the ActiveUser preference in onCreate and onResume, or from the launching
     * intent in initLanding. The profile callback changes it and saves it back under the same key.
     */
    LGActiveUser activeUser;
    /**
     * Subject list decoded from the LgSubjectEntities preference on each resume.
     */
    LgsubjectEntity[] lgsubjectEntities;
    /**
     * Built in initLanding. It serializes the user and profile into preferences and into the
     * intent extras for the screens this one opens.
     */
    Gson gson;
    /**
     * Built only when the stored login type is GoogleApp and stays null otherwise. onLogout reads
     * it for GoogleApp logins.
     */
    GoogleApiClient mGoogleApiClient;

    /**
     * The two response fields are written by the background calls and read by the matching
     * UiThread callbacks.
     */
    AnnouncementResponse announcementResponse;
    ProfileResponse profileResponse;

    /**
     * The three request objects are rebuilt from the active user just before each network call
     * that sends them.
     */
    ProfileRequest profileRequest;

    FetchAnnouncementRequest fetchAnnouncementRequest;
    NewsListRequest newsListRequest;

    /**
     * To initialize default data model
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The parent's onCreate runs first, then the stored user is decoded to choose the window
        // title.
        super.onCreate(savedInstanceState);
        String activeUserGet = LGPreferences.get("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);
        // Title rule: no stored user gives the app name, a user without a grade gives an empty
        // title, otherwise the grade text is used. For example, a user whose grade is "Class 12"
        // gets the title "Class 12".
        final String latestTitle = activeUser == null ?
                getResources().getString(R.string.app_name) :
                activeUser.getGrade() == null ? "" : activeUser.getGrade();
        setTitle(latestTitle);
        // A version check starts on every creation of this activity. Any exception is only logged,
        // and only when LogFlag.bLogOn is set, so creation carries on.
        checkUpdateAvailable();
    }

    /**
     * Checking latest updated version
     */
    private void checkUpdateAvailable() {
        try {
            VersionChecker versionChecker = new VersionChecker();
            versionChecker.getLatestAppVersionHttp(LandingActivity.this);

        } catch (final Exception e) {
            if (LogFlag.bLogOn)
                Log.d(TAG, "Exception: " + e.toString());
        }
    }


    /**
     * Re-seting DataModel - Setting updated amount values
     */
    private void updateCreditValues() {
        // A missing user gives empty labels rather than "0". Otherwise each number is turned into
        // text as is, so an available cash of 150 shows as "150".
        final String cashAvailable = activeUser == null ? "" : String.valueOf(activeUser.getAvailableCash());
        final String cashUsed = activeUser == null ? "" : String.valueOf(activeUser.getUsedCash());
        lgCashAmount.setText(cashAvailable);
        lgCashUsed.setText(cashUsed);
    }

    /**
     * After component initialization calling initializer method
     */
    @AfterViews
    public void initLanding() {
        // The Gson instance is created here before the other work in this method.
        gson = new GsonBuilder().create();
        LGTools.setSnackbarElements(mainlanding_layout, LandingActivity.this);
        // The login type saved at sign-in decides whether a Google client is needed. The check
        // ignores case.
        final String loginType = LGPreferences.get("loginType");

        // To handle google plus login - set default values
        if (loginType != null && loginType.equalsIgnoreCase("GoogleApp")) {
            // The client asks for the Plus API with login and profile scopes and reports back to
            // this activity through onConnected and onConnectionFailed.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(Plus.API)
                    .addScope(Plus.SCOPE_PLUS_LOGIN)
                    .addScope(Plus.SCOPE_PLUS_PROFILE)
                    .build();

            // The helper gets the same client, and connect is called on it. connect returns at
            // once, and the outcome arrives later through the callbacks.
            lgGooglePlusTools.setmGoogleApiClient(mGoogleApiClient);
            lgGooglePlusTools.getmGoogleApiClient().connect();
        }

        // A user passed in the launching intent takes priority over the stored one. The preference
        // is only the fallback when no such extra is present.
        final Intent CallingIntent = getIntent();
        if (CallingIntent.getStringExtra("ActiveUser") != null) {
            final String activeUserGet = CallingIntent.getStringExtra("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);
        } else {
            String activeUserGet = LGPreferences.get("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);
        }
        // The toolbar title depends on the user, so it is set only after the user has been
        // resolved above.
        setupToolbar();
        // Pull to refresh only refetches the profile when a connection is available. The profile
        // callback stops the refresh spinner, or it is stopped at once when offline.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The connectivity check runs again on each pull.
                if (LGTools.checkInternetStatus(LandingActivity.this))
                    callProfileService();
                else
                    swipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Displaying DataModel updated values after interactions - TextBox, ItemList, Image
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Clears any pending first back press, so a press made before leaving this screen does
            // not count toward exit.
            isBackPressed = false;
            final DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Reloaded on every resume, so the screen always reflects whatever is currently stored
            // under ActiveUser.
            final String activeUserGet = LGPreferences.get("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);

            final String lgSubjectEntitiesGet = LGPreferences.get("LgSubjectEntities");
            lgsubjectEntities = LGRestTools.getInstance().getSubjectResponseData(lgSubjectEntitiesGet);

            // With no stored user the session is ended and the rest of the resume is skipped. If
            // logout throws a NullPointerException, it is logged and the method continues with the
            // fallback values below.
            if (activeUser == null) {
                try {
                    onLogout();
                    return;
                } catch (final NullPointerException ne) {
                    if (LogFlag.bLogOn)
                        Log.d(TAG, "NullPointerException: " + ne.getMessage());
                }
            }

            // Display-name rule: "Learner" when there is no user, an empty string when the user
            // has no display name. The name is then lower-cased and capitalized, so "SAMPLE NAME"
            // becomes "Sample Name".
            final String username = activeUser == null ? "Learner" :
                    activeUser.getUserDisplayName() == null ? "" : activeUser.getUserDisplayName();
            userDisplayName.setText(WordUtils.capitalizeFully(username.toLowerCase()));

            try {
                // Any exception from loading the picture is swallowed, so the remaining setup
                // still runs.
                LGTools.checkAndSetImage(userProfilePic, userIconText, activeUser.getProfilePicture(), username.toUpperCase(), LandingActivity.this);
            } catch (Exception ee) {
            }

            // Text scrolling
            currentAffairQuizText.setSelected(true);
            // The marquee only scrolls while the view is selected, which is why setSelected is
            // called first.
            currentAffairQuizText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            currentAffairQuizText.setVisibility(View.VISIBLE);

            // Setting button listener
            miniQuizBtn.setOnClickListener(this);
            // Listeners are registered again on every resume. All of them route to onClick.
            testBtn.setOnClickListener(this);
            thoughtBoxButton.setOnClickListener(this);
            transactionButton.setOnClickListener(this);
            referralButton.setOnClickListener(this);
            studyGuideButton.setOnClickListener(this);
            practiceBtn.setOnClickListener(this);
            newsBtn.setOnClickListener(this);
            announcementBtn.setOnClickListener(this);
            currentAffairQuizPart.setOnClickListener(this);
            menuBtn.setOnClickListener(this);
            viewSubscriptions.setOnClickListener(this);

            // A user whose grade entity is missing is logged out as well, under the same
            // NullPointerException handling as above.
            if (activeUser != null && activeUser.getLggradeEntity() == null) {
                try {
                    onLogout();
                    return;
                } catch (final NullPointerException ne) {
                    if (LogFlag.bLogOn)
                        Log.d(TAG, "NullPointerException: " + ne.getMessage());
                }
            }

            // A current-affairs status of 0 hides the strip. Any other value shows it.
            if (activeUser != null && activeUser.getLggradeEntity().getCurrentAffairsStatus() == 0) {
                currentAffairQuizPart.setVisibility(View.GONE);
            } else {
                currentAffairQuizPart.setVisibility(View.VISIBLE);
            }


            // Debug-only logs of the three content counts that decide the study guide entry's
            // visibility.
            if (LogFlag.bLogOn)
                Log.d(TAG + "getStudyGuideCount", String.valueOf(activeUser.getStudyGuideCount()));

            if (LogFlag.bLogOn)
                Log.d(TAG + "getAudioCount", String.valueOf(activeUser.getAudioCount()));

            if (LogFlag.bLogOn)
                Log.d(TAG + "getVideoCount", String.valueOf(activeUser.getVideoCount()));

            // Study guide visibility: hidden only when all three counts are zero. For example,
            // counts 0, 0 and 3 show it, and no user hides it.
            if (activeUser != null) {
                if (activeUser.getStudyGuideCount() == 0 && activeUser.getAudioCount() == 0 && activeUser.getVideoCount() == 0) {
                    studyGuideButton.setVisibility(View.GONE);
                } else {
                    studyGuideButton.setVisibility(View.VISIBLE);
                }
            } else {
                studyGuideButton.setVisibility(View.GONE);
            }

            // Refreshes the cash labels from the user just reloaded, before the network profile
            // arrives.
            updateCreditValues();

            // A news response kept from an earlier fetch is redrawn right away, so the list is not
            // empty while the fresh fetch runs.
            if (CommonUtils.newsListResponse != null) {
                getNewsListResponseProcessFinish();
            }

            // The connectivity check runs on a plain thread. callProfileService is itself a
            // Background method, so the request then runs on AndroidAnnotations' background
            // executor.
            final Runnable r = new Runnable() {
                public void run() {
                    if (LGTools.checkInternetStatus(LandingActivity.this))
                        callProfileService();
                }
            };

            new Thread(r).start();

        } catch (final Exception e) {
            if (LogFlag.bLogOn)
                Log.d(TAG, "Exception===" + e.toString());
        }
    }

    /**
     * Setting values of profile request
     */
    private void setProfileRequest() {
        // Every id falls back to 0 when there is no user. The device token is taken from
        // preferences as stored.
        profileRequest = new ProfileRequest();
        profileRequest.setUserId(activeUser == null ? 0 : activeUser.getUserId());
        profileRequest.setStateId(activeUser == null ? 0 : activeUser.getStateId());
        profileRequest.setLanguageId(activeUser == null ? 0 : activeUser.getLanguageId());
        profileRequest.setGradeId(activeUser == null ? 0 : activeUser.getGradeId());
        profileRequest.setSubjectId(activeUser == null ? 0 : activeUser.getSubjectId());
        profileRequest.setDeviceToken(LGPreferences.get("deviceToken"));
    }

    /**
     * Calling background service to call api call Profile  service
     */
    @Background
    public void callProfileService() {
        // The request is rebuilt from the current user, sent on the background thread, and the
        // result is passed to the UiThread callback. A failed call can leave profileResponse null,
        // and the callback checks for that.
        setProfileRequest();
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setProfileParams(profileRequest);
        profileResponse = lgRestClient.getProfileResponse();
        getProfileResponseProcessFinish();
    }

    /**
     * After getting Profile response from restClient and updating DataModel
     */
    @UiThread
    public void getProfileResponseProcessFinish() {
        // The refresh spinner stops whatever the outcome, so a failed pull still ends the
        // animation.
        swipeContainer.setRefreshing(false);

        // The user is only updated from a response whose status is success. On failure the code
        // skips to the news fetch further down.
        if (profileResponse != null && profileResponse.getStatus().isSuccess()) {
            // The raw successful response is saved under profileResponse as JSON. onLogout clears
            // that key.
            LGPreferences.save("profileResponse", gson.toJson(profileResponse));
            activeUser.setBlackBoardStatus(activeUser.getBlackBoardStatus());

            // Every field below follows the same fallback: a null data block, or a null user or
            // cash sub-object, gives 0 for numbers and an empty string for text. For example, with
            // data present but no cash sub-object, available, used and earned cash all become 0.
            activeUser.setOfferPercentage((
                    profileResponse.getData() == null) ? 0 :
                    ((profileResponse.getData().getUserResponse() == null ?
                            0 : profileResponse.getData().getUserResponse().getOfferPercentage())));

            activeUser.setStudyGuideCount((profileResponse.getData() == null) ? 0 : ((profileResponse.getData().getUserResponse() == null ?
                    0 : profileResponse.getData().getUserResponse().getArticleCount())));
            activeUser.setAudioCount((profileResponse.getData() == null) ? 0 : ((profileResponse.getData().getUserResponse() == null ?
                    0 : profileResponse.getData().getUserResponse().getAudioCount())));
            activeUser.setVideoCount((profileResponse.getData() == null) ? 0 : ((profileResponse.getData().getUserResponse() == null ?
                    0 : profileResponse.getData().getUserResponse().getVideoCount())));
            activeUser.setFireBaseEnabled((profileResponse.getData() == null) ? 0 : ((profileResponse.getData().getUserResponse() == null ?
                    0 : profileResponse.getData().getUserResponse().getFireBaseEnabled())));

            // The three cash values come from the separate cash sub-object, not from the user
            // sub-object.
            activeUser.setAvailableCash((profileResponse.getData() == null) ? 0 : ((profileResponse.getData().getUserCashResponse() == null ?
                    0 : profileResponse.getData().getUserCashResponse().getAvailableCash())));
            activeUser.setUsedCash((profileResponse.getData() == null) ? 0 : ((profileResponse.getData().getUserCashResponse() == null ? 0
                    : profileResponse.getData().getUserCashResponse().getUsedCash())));
            activeUser.setEarnedCash((profileResponse.getData() == null) ? 0 : ((profileResponse.getData().getUserCashResponse() == null ? 0
                    : profileResponse.getData().getUserCashResponse().getEarnedCash())));

            activeUser.setTestSubscriptionStatus((profileResponse.getData() == null) ? 0 : ((profileResponse.getData().getUserResponse() == null ? 0
                    : profileResponse.getData().getUserResponse().getTestSubscriptionStatus())));
            activeUser.setTestSubscriptionStartDate((profileResponse.getData() == null) ? 0 : ((profileResponse.getData().getUserResponse() == null ? 0
                    : profileResponse.getData().getUserResponse().getTestSubscriptionStartDate())));
            activeUser.setTestSubscriptionEndDate((profileResponse.getData() == null) ? 0 : ((profileResponse.getData().getUserResponse() == null ? 0
                    : profileResponse.getData().getUserResponse().getTestSubscriptionEndDate())));
            activeUser.setTestSubscriptionTypeId((profileResponse.getData() == null) ? 0 : ((profileResponse.getData().getUserResponse() == null ? 0
                    : profileResponse.getData().getUserResponse().getTestSubscriptionTypeId())));
            // The last mini quiz date uses a single combined null check but the same 0 fallback.
            activeUser.setLastMiniQuizDate(profileResponse.getData() == null || profileResponse.getData().getUserResponse() == null ? 0
                    : profileResponse.getData().getUserResponse().getLastMiniQuizDate());

            // Billing details fall back to empty strings under the same null rules.
            activeUser.setBillingAddress((profileResponse.getData() == null) ? "" : ((profileResponse.getData().getUserResponse() == null ? "" : profileResponse.getData().getUserResponse().getBillingAddress())));
            activeUser.setBillingCity((profileResponse.getData() == null) ? "" : ((profileResponse.getData().getUserResponse() == null ? "" : profileResponse.getData().getUserResponse().getBillingCity())));
            activeUser.setBillingName((profileResponse.getData() == null) ? "" : ((profileResponse.getData().getUserResponse() == null ? "" : profileResponse.getData().getUserResponse().getBillingName())));
            activeUser.setBillingState((profileResponse.getData() == null) ? "" : ((profileResponse.getData().getUserResponse() == null ? "" : profileResponse.getData().getUserResponse().getBillingState())));
            activeUser.setBillingZip((profileResponse.getData() == null) ? "" : ((profileResponse.getData().getUserResponse() == null ? "" : profileResponse.getData().getUserResponse().getBillingZip())));

            // The merged user is written back, so later resumes and other screens that read
            // ActiveUser see the new values.
            if (activeUser != null)
                LGPreferences.save("ActiveUser", gson.toJson(activeUser));

            updateCreditValues();
            // A popup is only considered after a successful profile refresh.
            showDailyBonusPopup();
        }

        // This part runs whether or not the profile succeeded. It stops any progress HUD, selects
        // the News toggle and fetches news, so news is the default list after each profile
        // refresh.
        LGTools.StopProgressHUD();
        setBackgroundForAllButtons(true, false);
        setNewsListRequest();
        callNewsListService();
    }

    /**
     * display daily bonus popup
     */
    private void showDailyBonusPopup() {
        // A profile without a popup does nothing. Otherwise the user's popup type is set to the
        // daily bonus code before the popup type is checked.
        if (profileResponse.getPopup() != null) {
            activeUser.setPopupType(PopupType.dailyBonus.getCode());
            // Upgrade popups are suppressed when the stored upgrade marker equals today's date
            // string, the package name and the user id joined together. That means the marker was
            // recorded today for this user. Every other popup type is always shown.
            switch (profileResponse.getPopup().getType()) {
                case APP_UPGRADE:
                    if (LGPreferences.getUpgradeAppVariable("showUpgradePopup").equals
                            (TimeUtils.getCurrentDateOnlyAsString() + (getPackageName() + activeUser.getUserId()))) {
                        Log.d("hide popup=====", "");
                        break;
                    } else {
                        showPopup(profileResponse.getPopup());
                    }
                    break;
                default:
                    showPopup(profileResponse.getPopup());
                    break;
            }
        }
    }

    /**
     * Displaying popup for user
     *
     * @param popup
     */
    private void showPopup(final Popup popup) {
        // The active user is passed along with the popup to LGTools.showPopup.
        LGTools.showPopup(popup, activeUser, LandingActivity.this);
    }

    /**
     * Display common web view page
     */
    private void gotoCommonWeb(final String description, final int code) {
        // Offline, nothing happens. Online, the web view screen gets the description, the flow
        // code under FlowStatus, and the user JSON.
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            final Intent intent = new Intent(getApplicationContext(), CommonWebViewActivity_.class);
            intent.putExtra("Description", description);
            intent.putExtra("FlowStatus", code);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * Display Referral Page
     */
    private void gotoReferral() {
        // Like the other goto methods, it does nothing when offline and otherwise passes the user
        // as JSON under ActiveUser.
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            final Intent intent = new Intent(getApplicationContext(), ReferralActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * setup default toolbar
     */
    void setupToolbar() {
        // The title uses the same grade rule as the window title in onCreate, except that a
        // missing user gives an empty string instead of the app name.
        title.setText(activeUser == null ? "" : activeUser.getGrade() == null ? "" : activeUser.getGrade());

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only failures with a resolution are handled: the resolution is started with request code
        // 1. If sending that intent fails, a plain reconnect is tried. Failures without a
        // resolution are left alone.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, 1);
            } catch (IntentSender.SendIntentException e) {
                mGoogleApiClient.connect();
            }
        }
    }

    @Override
    public void onChange(final String status) {
    }

    /**
     * logout from application
     */
    public void onLogout() {
        // The exit event is reported before anything is cleared, with the display name, or an
        // empty label when there is no user.
        lgAnalyticsTools.reportEvents(LandingActivity.this,
                getString(R.string.event_SideMenu), getString(R.string.action_Exit), activeUser == null ? "" : activeUser.getUserDisplayName());

        // The login type is read here and is not among the keys cleared below, so it is still
        // available for the checks that follow.
        final String loginType = LGPreferences.get("loginType");
        LGPreferences.clear("isLoggedIn");
        LGPreferences.clear("ActiveUser");
        LGPreferences.clear("LgLanguageEntities");
        LGPreferences.clear("PurchaseDataList");
        LGPreferences.clear("profileResponse");

        // Push-token removal runs on its own thread and does not hold up the rest of logout.
        unRegisterGcm();

        if (loginType != null) {
            // Google logout only goes on to the home screen when the client is connected.
            // Otherwise the stored keys are cleared but the screen stays.
            if (loginType.equalsIgnoreCase("GoogleApp")) {
                lgGooglePlusTools.setmGoogleApiClient(mGoogleApiClient);

                if (mGoogleApiClient.isConnected()) {
                    Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
                    lgGooglePlusTools.getmGoogleApiClient().disconnect();
                    callingHomePage();
                }
            }
            // The Facebook SDK is initialized before LoginManager is used to log out, and then the
            // home screen is opened.
            if (loginType.equalsIgnoreCase("FacebookApp")) {
                FacebookSdk.sdkInitialize(this);
                LoginManager.getInstance().logOut();
                callingHomePage();
            }
        }
    }

    /**
     * unregister fcm
     */
    public void unRegisterGcm() {
        // Deleting the Firebase instance id is a blocking call, so it runs on a separate thread.
        // The stored token is cleared before the deletion.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LGPreferences.clear("deviceToken");
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                    // The service object is created only to get its class for the intent that
                    // starts it. An IOException from the deletion is printed, and the service is
                    // then not started.
                    FCMRegistrationIntentService myFirebaseInstanceIdService = new FCMRegistrationIntentService();
                    Intent itent = new Intent(getApplicationContext(),
                            myFirebaseInstanceIdService.getClass());
                    startService(itent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Display Home Page
     */
    private void callingHomePage() {
        // Offline, nothing happens and the user stays on this screen. Online, finishAffinity
        // closes this task's activities before the home screen starts.
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            finishAffinity();
            final Intent intent = new Intent(getApplicationContext(), HomeActivity_.class);
            startActivity(intent);
        }
    }

    /**
     * Handle application back flow - Press back button twice to exit the application
     */
    @Override
    public void onBackPressed() {
        // Second press within the window: app state is cleared, the task's activities are finished
        // and the process exits.
        if (isBackPressed) {
            LGAppState.getInstance().clearAll();
            finishAffinity();
            System.exit(0);
        } else {
            isBackPressed = true;
            LGTools.showToast(getString(R.string.press_again_to_exit));
            // After 10000 ms the flag resets, so a later single press only shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isBackPressed = false;
                }
            }, 10000);
        }
    }

    /**
     * Display Test Page
     */
    private void gotoTestPage() {
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            final Intent intent = new Intent(getApplicationContext(), TestActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            // The test screen is told to open in its test-available mode through the
            // ETestNavigationStatus code.
            intent.putExtra("ETestNavigationStatus", ETestNavigationStatus.TEST_AVAILABLE.getCode());
            startActivity(intent);
        }
    }

    /**
     * Display Mini Quiz Page
     */
    private void gotoMiniQuizPage() {
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            final Intent intent = new Intent(getApplicationContext(), MiniQuizInstructionActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }


    /**
     * Display PracticeAnalytics Page
     */
    private void gotoPracticeAnalyticsPage() {
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            final Intent intent = new Intent(getApplicationContext(), PracticeAnalyticsActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * Display ChooseSubject Page
     */
    private void goToChooseSubject(int flowStatus) {
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            final Intent intent = new Intent(LandingActivity.this, ChooseSubjectActivity_.class);
            // The flow code goes under the key "Flow Status", with a space.
            intent.putExtra("Flow Status", flowStatus);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * Display LGCash Page
     */
    private void gotoLGCash() {
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            final Intent intent = new Intent(getApplicationContext(), CreditToCashActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * Display Blackboard Page
     */

    private void gotoBlackBoard() {
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            // With no user, or a subject id of 0, the subject chooser opens first with the
            // blackboard flow code instead of the blackboard itself.
            if (activeUser == null || activeUser.getSubjectId() == 0)
                goToChooseSubject(ChooseSubjectType.blackBoard.getCode());
            else {
                final Intent intent = new Intent(getApplicationContext(), BlackBoardActivity_.class);
                intent.putExtra("ActiveUser", gson.toJson(activeUser));
                startActivity(intent);
            }
        }
    }

    /**
     * Display Transaction Page
     */

    private void gotoTransaction() {
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            final Intent intent = new Intent(getApplicationContext(), TransactionActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * Display Content List Page
     */

    private void gotoContentListPage() {
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            final Intent intent = new Intent(getApplicationContext(), ContentListActivity_.class);
            // The content list opens in article mode through the LG_ARTICLE code.
            intent.putExtra("EcontentNavigationStatus", ContentType.LG_ARTICLE.getCode());
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * Handle item click
     *
     * @param view clicked item
     */
    @Override
    public void onClick(final View view) {
        // Offline, every tap is ignored. Each goto method also checks connectivity again before
        // starting its screen.
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            switch (view.getId()) {
                // Subscriptions, current affairs, transactions, referral, study guide and menu
                // taps are not reported to analytics. Practice, mini quiz, test and thought box
                // taps are.
                case R.id.viewSubscriptions:
                    gotoViewSubscriptionsPage();
                    break;
                case R.id.practiceBtn:
                    lgAnalyticsTools.reportEvents(LandingActivity.this,
                            getString(R.string.event_practiceButton), getString(R.string.action_ButtonClick), "practice Button click");

                    gotoPracticeAnalyticsPage();
                    break;
                case R.id.miniQuizBtn:
                    lgAnalyticsTools.reportEvents(LandingActivity.this,
                            getString(R.string.event_testButton), getString(R.string.action_ButtonClick), "mini quiz Button click");


                    gotoMiniQuizPage();
                    break;
                case R.id.testBtn:
                    lgAnalyticsTools.reportEvents(LandingActivity.this,
                            getString(R.string.event_testButton), getString(R.string.action_ButtonClick), "test Button click");

                    gotoTestPage();
                    break;
                case R.id.currentAffairQuizPart:
                    gotoDailyCurrentAffairPage();
                    break;
                case R.id.newsBtn:
                    // News tap: the News toggle is styled as selected, a progress HUD is shown,
                    // and the news request is rebuilt and sent. The response handler stops the
                    // HUD.
                    setBackgroundForAllButtons(true, false);
                    LGTools.StartProgressHUD(LandingActivity.this, getString(R.string.fetching_news));
                    setNewsListRequest();
                    callNewsListService();
                    break;
                case R.id.announcementBtn:
                    // Announcement tap: the request must be built before the background call,
                    // since calAnnouncementListService reads the field that setAnnouncementRequest
                    // fills.
                    setBackgroundForAllButtons(false, true);
                    LGTools.StartProgressHUD(LandingActivity.this, getString(R.string.fetching_annoucements));
                    setAnnouncementRequest();
                    calAnnouncementListService();
                    break;
                case R.id.thoughtBoxButton:
                    lgAnalyticsTools.reportEvents(LandingActivity.this,
                            getString(R.string.event_thoughtBoxButton), getString(R.string.action_ButtonClick), "thoughtBox Button click");

                    gotoBlackBoard();
                    break;
                case R.id.transactionButton:
                    gotoTransaction();
                    break;
                case R.id.referralButton:
                    gotoReferral();
                    break;
                case R.id.studyGuideButton:
                    gotoContentListPage();
                    break;
                // The menu button opens the profile screen.
                case R.id.menuBtn:
                    gotoProfilePage();
                    break;
                default:
                    //Do nothing
                    break;
            }
        }
    }

    /**
     * Display Profile Page
     */

    private void gotoProfilePage() {
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            final Intent intent = new Intent(getApplicationContext(), ProfileActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * Display View Subscriptions Page
     */

    private void gotoViewSubscriptionsPage() {
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            final Intent intent = new Intent(getApplicationContext(), SubscriptionListActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * Display Daily Current Affair Page
     */
    private void gotoDailyCurrentAffairPage() {
        if (LGTools.checkInternetStatus(LandingActivity.this)) {
            final Intent intent = new Intent(getApplicationContext(), DailyCurrentAffairActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * set default background for All Buttons
     */
    private void setBackgroundForAllButtons(final boolean newsSelected, final boolean announcementSelected) {
        // Each flag styles one button: selected means the ripple background with white text,
        // unselected means the transparent ripple with primary-colored text. For example, (true,
        // false) highlights News and dims Announcements.
        if (newsSelected) {
            newsBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
            newsBtn.setTextColor(getResources().getColor(R.color.White));
        } else {
            newsBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect_transparent));
            newsBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        if (announcementSelected) {
            announcementBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
            announcementBtn.setTextColor(getResources().getColor(R.color.White));
        } else {
            announcementBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect_transparent));
            announcementBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Fetching annowncemnts
     */
    @Background
    public void calAnnouncementListService() {
        // Sends whatever fetchAnnouncementRequest currently holds, so setAnnouncementRequest must
        // run first. The result is stored and then handed to the UiThread callback.
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setAnnouncementParams(fetchAnnouncementRequest);
        announcementResponse = lgRestClient.getAnnouncementList();
        getAnnouncementListProcessFinish();
    }

    /**
     * Setting values to fetch Annowncement
     */

    public void setAnnouncementRequest() {
        // The state, language and grade ids come from the user, or 0 when there is none. No user
        // or subject id is sent.
        fetchAnnouncementRequest = new FetchAnnouncementRequest();
        fetchAnnouncementRequest.setStateId(activeUser == null ? 0 : activeUser.getStateId());
        fetchAnnouncementRequest.setLanguageId(activeUser == null ? 0 : activeUser.getLanguageId());
        fetchAnnouncementRequest.setGradeId(activeUser == null ? 0 : activeUser.getGradeId());
    }

    /**
     * Response with announcement values
     */
    @UiThread
    public void getAnnouncementListProcessFinish() {
        // The HUD is stopped first, so it closes on every outcome, including a null response.
        LGTools.StopProgressHUD();
        if (announcementResponse != null) {
            chaptersView.setVisibility(View.VISIBLE);
            noNews.setVisibility(View.GONE);
            // Clears the rows already drawn, whether news or announcements, so only this
            // response's entries remain.
            chaptersLV.removeAllViews();
            // A response without success status shows the no-announcement text in place of the
            // list.
            if (!announcementResponse.getStatus().isSuccess()) {
                final String noAnnouncement = getString(R.string.no_announcement);
                noNews.setText(noAnnouncement);
                chaptersLV.setVisibility(View.GONE);
                noNews.setVisibility(View.VISIBLE);
            } else {
                chaptersLV.setVisibility(View.VISIBLE);
                final LayoutInflater inflater = LayoutInflater.from(this);
                // One row is inflated per announcement, without attaching it to the parent, and
                // then added explicitly. The icon area is hidden and the divider shown.
                for (final LgannouncementsEntity lgannouncementsEntity : announcementResponse.getData()) {
                    View view = inflater.inflate(R.layout.landing_chapter_list_item, chaptersLV, false);
                    final TextView landingLVChapterTitle = view.findViewById(R.id.landingLVChapterTitle);
                    final TextView landingLVChapterDescription = view.findViewById(R.id.landingLVChapterDescription);
                    final RelativeLayout iconPart = view.findViewById(R.id.iconPart);
                    final View chapterDivider = view.findViewById(R.id.chapterDivider);

                    iconPart.setVisibility(View.GONE);
                    chapterDivider.setVisibility(View.VISIBLE);
                    // A null title is shown as an empty string. Titles and descriptions are
                    // rendered as HTML.
                    landingLVChapterTitle.setText(lgannouncementsEntity.getTitle() == null ? "" : Html.fromHtml(lgannouncementsEntity.getTitle()));
                    landingLVChapterDescription.setVisibility(View.VISIBLE);
                    landingLVChapterDescription.setText(Html.fromHtml(lgannouncementsEntity.getDescription()));

                    // Tapping a row opens the announcement's link through LGTools.openWebPage.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            LGTools.openWebPage(LandingActivity.this, lgannouncementsEntity.getLinkUrl());
                        }
                    });
                    chaptersLV.addView(view);
                }
            }
        } else {
            // A null response, for example from a failed call, shows the same no-announcement
            // message and hides the list.
            noNews.setVisibility(View.VISIBLE);
            final String noAnnouncement = getString(R.string.no_announcement);
            noNews.setText(noAnnouncement);
            chaptersLV.setVisibility(View.GONE);
        }
    }

    /**
     * Setting values to fetch news
     */

    private void setNewsListRequest() {
        // Built like the announcement request: state, language and grade ids from the user, or 0
        // when there is none.
        newsListRequest = new NewsListRequest();
        newsListRequest.setStateId(activeUser == null ? 0 : activeUser.getStateId());
        newsListRequest.setLanguageId(activeUser == null ? 0 : activeUser.getLanguageId());
        newsListRequest.setGradeId(activeUser == null ? 0 : activeUser.getGradeId());
    }

    /**
     * Calling background service to call api news List Service
     */
    @Background
    public void callNewsListService() {
        final LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setNewsRequestParams(newsListRequest);
        // The response is kept in a static CommonUtils field rather than on this activity, so
        // onResume can redraw it before the next fetch completes.
        CommonUtils.newsListResponse = lgRestClient.getNewsListResponse();
        getNewsListResponseProcessFinish();
    }

    /**
     * Response with news List values
     */
    @UiThread
    public void getNewsListResponseProcessFinish() {
        // Also called straight from onResume for the cached response. Stopping a HUD there is part
        // of the same handler.
        LGTools.StopProgressHUD();
        if (CommonUtils.newsListResponse != null) {
            chaptersView.setVisibility(View.VISIBLE);
            noNews.setVisibility(View.GONE);
            chaptersLV.removeAllViews();
            // A response without success status shows the no-news text in place of the list.
            if (!CommonUtils.newsListResponse.getStatus().isSuccess()) {
                final String noNewsFound = getString(R.string.no_news_found);
                noNews.setText(noNewsFound);
                chaptersLV.setVisibility(View.GONE);
                noNews.setVisibility(View.VISIBLE);
            } else {
                chaptersLV.setVisibility(View.VISIBLE);
                noNews.setVisibility(View.GONE);
                final LayoutInflater inflater = LayoutInflater.from(this);
                // Each news entry becomes one row laid out like the announcement rows, and tapping
                // it opens the entry's link.
                for (final LgnewsEntity lgnewsEntity : CommonUtils.newsListResponse.getData()) {
                    View view = inflater.inflate(R.layout.landing_chapter_list_item, chaptersLV, false);
                    final TextView landingLVChapterTitle = view.findViewById(R.id.landingLVChapterTitle);
                    final TextView landingLVChapterDescription = view.findViewById(R.id.landingLVChapterDescription);
                    final RelativeLayout iconPart = view.findViewById(R.id.iconPart);
                    final View chapterDivider = view.findViewById(R.id.chapterDivider);

                    iconPart.setVisibility(View.GONE);
                    chapterDivider.setVisibility(View.VISIBLE);
                    landingLVChapterTitle.setText(lgnewsEntity.getTitle() == null ? "" : Html.fromHtml(lgnewsEntity.getTitle()));
                    landingLVChapterDescription.setVisibility(View.VISIBLE);
                    landingLVChapterDescription.setText(Html.fromHtml(lgnewsEntity.getDescription()));

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            LGTools.openWebPage(LandingActivity.this, lgnewsEntity.getLinkUrl());
                        }
                    });
                    chaptersLV.addView(view);
                }
            }
        } else {
            // With no response at all, the no-news message replaces the list.
            noNews.setVisibility(View.VISIBLE);
            final String noNewsFound = getString(R.string.no_news_found);
            noNews.setText(noNewsFound);
            chaptersLV.setVisibility(View.GONE);
        }
    }
}
