/*
 * Builds the user's profile screen: a header with name, picture and grade, an optional app-update
 * banner, and a menu of six rows created at runtime. init runs once the views are bound and
 * decodes the user passed in the "ActiveUser" extra. For a "GoogleApp" login it builds and
 * connects a GoogleApiClient shared through lgGooglePlusTools, then draws the header, body and
 * footer in that order. Each menu row's title id is replaced by a number from 1 to 6, and
 * setOnClickForAllViews maps that number to a screen or to a logout confirmation. Navigation to
 * another screen happens only when the internet check passes, and the user is forwarded as Gson
 * JSON.
 */
package com.lg.aiims.activity.profile;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.CommonWebViewActivity_;
import com.lg.aiims.activity.FeedBackActivity_;
import com.lg.aiims.activity.HomeActivity_;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.activity.RateUsAppActivity_;
import com.lg.aiims.activity.contactUs.ContactUsActivity_;
import com.lg.aiims.activity.subject.SubjectActivity_;
import com.lg.aiims.fcm.FCMRegistrationIntentService;
import com.lg.aiims.libraries.tools.CommonWebViewType;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGGooglePlusTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.utils.CommonUtils;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.pojos.LGActiveUser;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.text.WordUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.activity_profile)
@Fullscreen
public class ProfileActivity extends AnimationActivity implements  GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,View.OnClickListener {
    /**
     * Used only as the tag for the debug log in the logout sheet, which prints only while
     * LogFlag.bLogOn is set.
     */
    private static final String TAG = ProfileActivity.class.getName();
    /**
     * Stays null unless init saw a "GoogleApp" login; onLogout reads it only on that same branch.
     */
    GoogleApiClient mGoogleApiClient;
    private static final Logger logger = LoggerFactory.getLogger(ProfileActivity.class);
    @Bean
    LGGooglePlusTools lgGooglePlusTools;

    @ViewById(R.id.main_layout)
    LinearLayout main_layout;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.menusList)
    LinearLayout menusList;
    @ViewById(R.id.chosenGradeName)
    TextView chosenGradeName;
    @ViewById(R.id.userDisplayName)
    TextView userDisplayName;
    @ViewById(R.id.userProfilePic)
    ImageView userProfilePic;
    @ViewById(R.id.userIconText)
    TextView userIconText;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    /**
     * May be null, in which case the header shows "Learner" and the grade is left blank.
     */
    LGActiveUser activeUser;
    /**
     * Created in init and used by every navigation method to serialize activeUser, so clicks rely
     * on init having run first.
     */
    Gson gson;

    @ViewById(R.id.updateLayout)
    LinearLayout updateLayout;
    @ViewById(R.id.updateInfoTitle)
    TextView updateInfoTitle;
    @ViewById(R.id.appUpdateButton)
    Button appUpdateButton;
    @ViewById(R.id.copyRight_TV)
    TextView copyRight_TV;
    @Bean
    LGAnalyticsTools lgAnalyticsTools;
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getResources().getString(R.string.pn_Referral));
        LGTools.setSnackbarElements(main_layout,this);
        LGTools.checkInternetStatus(this);
        NetworkUtil.setOnNetworkChangeListener(this);

        gson=new GsonBuilder().create();
        String activeUserString = getIntent().getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
        // The same preference is read again at logout to pick the provider sign-out.
        String loginType = LGPreferences.get("loginType");
        if(loginType != null && loginType.equalsIgnoreCase("GoogleApp")) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(Plus.API)
                    .addScope(Plus.SCOPE_PLUS_LOGIN)
                    .addScope(Plus.SCOPE_PLUS_PROFILE)
                    .build();
            // The client is stored on the shared bean and then connected through it; connection
            // results arrive in onConnected or onConnectionFailed.
            lgGooglePlusTools.setmGoogleApiClient(mGoogleApiClient);
            lgGooglePlusTools.getmGoogleApiClient().connect();
        }
        // Drawing does not wait for the Google connection to finish.
        setInitView();
    }

    private void setInitView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setHeaderView();
        setBodyView();
        setFooterView();
    }

    private void setHeaderView() {
        String displayName;
        // Name fallback: with no user the name is "Learner"; a user without a display name gets an
        // empty string.
        if (activeUser != null) {
            if (activeUser.getUserDisplayName() == null) {
                displayName = "";
            } else {
                displayName = activeUser.getUserDisplayName();
            }
        } else {
            displayName = "Learner";
        }
        // Lower-casing first makes capitalizeFully normalise mixed case, e.g. "jOHN doE" becomes
        // "john doe" and then "John Doe".
        userDisplayName.setText(WordUtils.capitalizeFully(displayName.toLowerCase()));
        // With no user a null picture is passed, together with the upper-cased name and the icon
        // text view.
        LGTools.checkAndSetImage(userProfilePic, userIconText, activeUser == null ? null : activeUser.getProfilePicture(), displayName.toUpperCase(),this);
        chosenGradeName.setText(activeUser == null ? "" : activeUser.getGrade());
    }

    private void setBodyView(){
        updateInfoTitle.setText(getResources().getString(R.string.upgrade_text));
        try{
            // The listener is attached and the banner shown only when the static update flag is
            // true; any exception is swallowed so the rest of the screen still draws.
            if(CommonUtils.isUpdateAvailable){
                appUpdateButton.setOnClickListener(this);
                updateLayout.setVisibility(View.VISIBLE);
            }
        }catch(Exception e){

        }
    }
    private void setFooterView(){
        // The numbers given here must match the cases in setOnClickForAllViews, and the call order
        // sets the order of the rows from top to bottom.
        addView(getString(R.string.subjectText),1);
        addView(getString(R.string.question_feedback),2);
        addView(getString(R.string.about_us),3);
        addView(getString(R.string.contact_us),4);
        // Only this label is capitalised, e.g. "rate us" becomes "Rate Us".
        addView(WordUtils.capitalizeFully(getString(R.string.rate_us)),5);
        addView(getString(R.string.txtLogoutButton),6);
        copyRight_TV.setOnClickListener(this);
    }

    private void addView(String text,int id){
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against menusList for layout params but not attached; addView at the end
        // attaches it.
        final View view = inflater.inflate(R.layout.profile_item, menusList, false);
        final TextView txtTitle=view.findViewById(R.id.title);
        // Every row inflates its own R.id.title, so the menu number replaces that id to tell the
        // rows apart when clicked.
        txtTitle.setId(id);
        txtTitle.setTextColor(getResources().getColor(R.color.quiz_page_text_color));
        txtTitle.setText(text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The id is read back from the captured TextView at click time, not from the
               // clicked row view.
               setOnClickForAllViews(txtTitle.getId());
            }
        });
        menusList.addView(view);
    }

    private void setOnClickForAllViews(int id) {
         // Ids outside 1 to 6 fall through and do nothing.
         switch (id){
            case 1:
                gotoSubject();
                break;
            case 2:
                goToFeedBack();
                break;
            case 3:
                gotoCommonWeb(getString(R.string.aboutUs), CommonWebViewType.aboutUs.getCode());
                break;
            case 4:
                goToContactUs();
                break;
            case 5:
                gotoRateUs();
                break;
             case 6:
                 // Logout is not immediate; it runs only after the user accepts the bottom sheet.
                 confirmationDialog(getResources().getString(R.string.logout_confirmation_msg));
                 break;
        }
    }

    private void confirmationDialog(String title){
        // Final so the button listeners below can cancel the same sheet.
        final BottomSheetDialog cofirmationDialog_Sheet = new BottomSheetDialog(this);
        // Inflated with no parent because the sheet supplies the container through setContentView.
        View view = getLayoutInflater().inflate(R.layout.confirmation_bottom_sheet_layout, null);
        final TextView message =(TextView) view.findViewById(R.id.title);
        final Button noButton=(Button) view.findViewById(R.id.noButton);
        Button yesButton=(Button) view.findViewById(R.id.yesButton);
        message.setText(title);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cofirmationDialog_Sheet.cancel();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is cancelled only after onLogout returns; if onLogout throws, the
                // sheet stays open and the error is logged only when logging is on.
                try {
                    onLogout();
                    cofirmationDialog_Sheet.cancel();
                }catch (Exception ne){
                    if(LogFlag.bLogOn)
                        Log.d(TAG, "NullPointerException: "+ne.getMessage());
                }
            }
        });
        cofirmationDialog_Sheet.setContentView(view);
        cofirmationDialog_Sheet.show();

    }

    /**
     * Runs only after the user confirms in the bottom sheet. A null user is reported as "Learner",
     * matching the header.
     */
    public void onLogout() {
        /*Analytic events Functions*/
        lgAnalyticsTools.reportEvents(this, getString(R.string.event_SideMenu), getString(R.string.action_Exit), activeUser == null ? "Learner" : activeUser.getUserDisplayName());
        // Read before the keys are cleared; "loginType" itself is not among the cleared keys.
        String loginType = LGPreferences.get("loginType");

        LGPreferences.clear("isLoggedIn");
        LGPreferences.clear("ActiveUser");
        LGPreferences.clear("LgLanguageEntities");
        LGPreferences.clear("PurchaseDataList");
        LGPreferences.clear("profileResponse");
        // Token removal runs on its own thread, so it may still be running when the next screen
        // opens.
        unRegisterGcm();
        // With a null login type, or one that is neither "GoogleApp" nor "FacebookApp", the keys
        // are cleared but callingHomePage is not called here.
        if(loginType != null) {
            if(loginType.equalsIgnoreCase("GoogleApp")) {
                // Puts this activity's client back on the shared bean before using it; the home
                // screen is opened only if that client is connected.
                lgGooglePlusTools.setmGoogleApiClient(mGoogleApiClient);
                if (mGoogleApiClient.isConnected()) {
                    Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
                    lgGooglePlusTools.getmGoogleApiClient().disconnect();
                    callingHomePage();
                }
            }
            if(loginType.equalsIgnoreCase("FacebookApp")) {
                // Initialises the Facebook SDK before LoginManager is used in this process.
                FacebookSdk.sdkInitialize(this);
                LoginManager.getInstance().logOut();
                callingHomePage();
            }
        }
    }

    public void unRegisterGcm (){
       // deleteInstanceId is a blocking network call, so it runs off the main thread.
       new Thread(new Runnable() {
           @Override
           public void run() {
               try {
                   LGPreferences.clear("deviceToken");
                   FirebaseInstanceId.getInstance().deleteInstanceId();
                    FCMRegistrationIntentService myFirebaseInstanceIdService = new FCMRegistrationIntentService();
                   // The service instance is created only to get its class for the Intent.
                   Intent itent = new Intent(getApplicationContext(), myFirebaseInstanceIdService.getClass());
                   startService(itent);
               } catch (IOException e) {
                   // If the delete fails, the registration service is not started.
                   e.printStackTrace();
               }
           }
       }).start();

    }

    private void callingHomePage(){
        if(LGTools.checkInternetStatus(this)){
            // finishAffinity closes this task's activities before Home starts, so going back
            // cannot return to the logged-out profile; offline, nothing happens.
            finishAffinity();
            Intent intent =new Intent(getApplicationContext(),HomeActivity_.class);
            startActivity(intent);
        }
    }

    private void goToFeedBack() {
        if(LGTools.checkInternetStatus(this)){
            Intent intent =new Intent(getApplicationContext(),FeedBackActivity_.class);
            // Gson writes a null user as the string "null", so the next screen still receives an
            // extra.
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    private void goToContactUs() {
        if(LGTools.checkInternetStatus(this)){
            Intent intent =new Intent(getApplicationContext(),ContactUsActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }
    private void gotoRateUs() {
        if(LGTools.checkInternetStatus(this)){
            Intent intent=new Intent(getApplicationContext(),RateUsAppActivity_.class);
            startActivity(intent);
        }
    }

    private void gotoCommonWeb(String description,int code) {
        if(LGTools.checkInternetStatus(this)){
            Intent intent=new Intent(getApplicationContext(),CommonWebViewActivity_.class);
            // The next screen gets the page title and the aboutUs type code, used here as the flow
            // status.
            intent.putExtra("Description",description);
            intent.putExtra("FlowStatus",code);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    private void gotoSubject() {
        if(LGTools.checkInternetStatus(this)){
            Intent intent =new Intent(getApplicationContext(),SubjectActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Becomes true when the toolbar home button is handled here; other items defer to the
        // superclass.
        boolean isProfileHeaderClick = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.event_HomeButton), getResources().getString(R.string.action_BackPressed), "home button clicked");
                // Calls the override below, so the home arrow opens the landing screen instead of
                // finishing this one.
                onBackPressed();
                isProfileHeaderClick = true;
                break;
            default:
                isProfileHeaderClick = super.onOptionsItemSelected(item);
        }

        return isProfileHeaderClick;

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: online it opens LandingActivity_ with the user,
        // offline back does nothing, and super is never called, so this screen is not finished.
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(getApplicationContext(), LandingActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Failures without a resolution are ignored; otherwise a resolution flow is started with
        // request code 1.
        if(connectionResult.hasResolution()){
            try {
                connectionResult.startResolutionForResult(this, 1);
            } catch (IntentSender.SendIntentException e) {
                // If the resolution intent cannot be sent, it simply tries to connect again.
                mGoogleApiClient.connect();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.copyRight_TV:
                LGTools.openWebPage(this, getResources().getString(R.string.learnerGuru_site_url));
                break;
            case R.id.appUpdateButton:
                CommonUtils.openAppInPlayStore(this);
                break;
        }
    }
}
