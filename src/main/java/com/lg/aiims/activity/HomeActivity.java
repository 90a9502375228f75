/*
 * Drives the login screen: a tap on the Facebook or Google button checks connectivity and the
 * GET_ACCOUNTS permission, signs the user in with that provider, asks the backend whether the
 * social account already has a user, and then either stores the returned user or registers a new
 * one. AndroidAnnotations splits the work: @Background methods make the blocking LGRestClient
 * calls off the main thread and hand their results to @UiThread methods, which touch preferences,
 * dialogs and navigation. The steps pass data through instance fields rather than parameters, so
 * currentPerson or facebookUserprofile must be filled before the matching request builder runs,
 * and checkUserResponse or a sign-up reply must exist before the finishing step. Existing users go
 * on to region loading and the grade chooser; new users go to the referral redeem screen, a popup
 * or the grade chooser, depending on their voucher and the sign-up reply.
 */
package com.lg.aiims.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.internal.ImageRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.choose.ChooseGradeActivity_;
import com.lg.aiims.activity.redeem.ReferralRedeemActivity_;
import com.lg.aiims.appState.LGAppState;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.CommonWebViewType;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGGooglePlusTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.LoginType;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.tools.OnNetworkChangeListener;
import com.lg.aiims.libraries.tools.PopupType;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.LGLocation;
import com.lg.aiims.pojos.popup.Popup;
import com.lg.aiims.pojos.request.CheckUserRequest;
import com.lg.aiims.pojos.request.GeneralRequest;
import com.lg.aiims.pojos.request.SignUpRequest;
import com.lg.aiims.pojos.response.checkUser.CheckUserResponse;
import com.lg.aiims.pojos.response.common.LguserinfoEntity;
import com.lg.aiims.pojos.response.general.GeneralResponse;
import com.lg.aiims.pojos.response.signUp.SignUpResponse;
import com.lg.aiims.pojos.social.FacebookUserprofile;

import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.activity_home)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class HomeActivity extends Activity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, ActivityCompat.OnRequestPermissionsResultCallback, GoogleApiClient.OnConnectionFailedListener, OnNetworkChangeListener {

    // Used as the log tag for the Log.e calls, which only fire when LogFlag.bLogOn is set.
    private static final String TAG = HomeActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(HomeActivity.class); 
    // request permission statuses
    private static final int RC_PERM_GET_ACCOUNTS = 2;
    // Set by goGoogleLogin just before connecting, so that onConnectionFailed may start a sign-in
    // resolution. It is cleared in onActivityResult when that resolution does not return
    // RESULT_OK. @InstanceState keeps it across recreation, so a rotation during the resolution
    // does not lose it.
    @InstanceState
    boolean mShouldResolve = false;
    /* Request code used to invoke sign in user interactions. */
    private static final int RC_SIGN_IN = 1;
    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    // Recomputed by networkStatus on every click; onClick goes on only when it is true.
    boolean isNetworkAvailable = false;
    // Created in initFacebookLibs and fed every onActivityResult, so the Facebook SDK can deliver
    // login results to the callback registered there.
    CallbackManager callbackManager;
    ProgressDialog prog;
    // activeUser is rebuilt by setActiveUser after each successful check or sign-up, and it is the
    // object that gets saved and passed to later screens. activeUserPractice is parsed from the
    // launching intent and is only forwarded to the referral screen.
    LGActiveUser activeUser, activeUserPractice;
    String googleEmail;
    Gson gson;
    GeneralResponse generalResponse;
    AccessToken accessToken;
    Profile facebookProfile;
    ProfileTracker profileTracker;
    // Read from the PracticeFlow extra, defaulting to 0, and passed unchanged to the referral
    // redeem screen.
    int practiceFlow = 0;
    // Built in initHome with the Plus API and the login and profile scopes. It is not connected
    // until goGoogleLogin runs.
    private GoogleApiClient mGoogleApiClient;
    @ViewById(R.id.txtTermsAndConditions)
    TextView txtTermsAndConditions;

    @ViewById(R.id.txtPrivacyPolicy)
    TextView txtPrivacyPolicy;

    @ViewById(R.id.txtUserPolicy)
    TextView txtUserPolicy;

    @ViewById(R.id.version)
    TextView version;

    @ViewById(R.id.gLoginButton)
    Button gLoginButton;

    @ViewById(R.id.fbLoginButton)
    Button fbLoginButton;

    // True while a Google resolution activity is showing, so a second connection failure does not
    // launch another. It is reset in onActivityResult, or when the resolution intent cannot be
    // sent.
    @InstanceState
    boolean mIsResolving = false;

    // Filled by the Graph request callback in initFacebookLibs. It is then read by both Facebook
    // request builders and by checkFacebookStudentProcessFinish.
    FacebookUserprofile facebookUserprofile;

    private static final int RC_PERM_GET_LOCATION = 3;

    // These request and response fields carry data between a @Background step and the @UiThread
    // step that follows it.
    SignUpRequest signUpRequest;
    GeneralRequest generalRequest;
    CheckUserResponse checkUserResponse;
    Person currentPerson;
    CheckUserRequest checkUserRequest;
    String filePath;
    // Parsed from the CurrentLocation preference on every click. When it is null, the request
    // builders leave location and coordinates unset.
    LGLocation lgLocation;

    @Bean
    LGGooglePlusTools lgGooglePlusTools;

    // Runs once the views are injected, so the TextViews and buttons are non-null here. It reads
    // the launching intent's ActiveUser JSON and PracticeFlow extra, underlines the policy links,
    // registers this activity as the click listener, sets up the Facebook callbacks and builds the
    // Google client.
    @AfterViews
    public void initHome() {

        gson = new GsonBuilder().create();
        Intent CallingIntent = getIntent();
        String activeUserString = CallingIntent.getStringExtra("ActiveUser");
        activeUserPractice = LGRestTools.getInstance().getActiveUserData(activeUserString);
        practiceFlow = CallingIntent.getIntExtra("PracticeFlow", 0);


        // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds the underline and keeps any paint
        // flags that are already set.
        txtTermsAndConditions.setPaintFlags(txtTermsAndConditions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtPrivacyPolicy.setPaintFlags(txtPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        txtUserPolicy.setPaintFlags(txtPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //set all clicks
        allClickListener();

        //set version.
        String versionText = "version : 0.3.2";
        // The version label is this fixed string, not a value read from the package info.
        version.setText(versionText);
        initFacebookLibs();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .addScope(Plus.SCOPE_PLUS_PROFILE)
                .build();

        // Hands the same client object to the Plus tools bean.
        lgGooglePlusTools.setmGoogleApiClient(mGoogleApiClient);

    }

    // All five views share onClick, which picks the action by view id.
    private void allClickListener() {
        fbLoginButton.setOnClickListener(this);
        gLoginButton.setOnClickListener(this);
        txtTermsAndConditions.setOnClickListener(this);
        txtPrivacyPolicy.setOnClickListener(this);
        txtUserPolicy.setOnClickListener(this);
    }

    // Each tap runs two connectivity gates: networkStatus must see a known connected message, and
    // LGTools.checkInternetStatus must pass. If either fails, nothing happens apart from
    // networkStatus's toast. The progress HUD starts before the switch. A later step of the flow
    // stops it, or it is stopped here at once when a permission prompt is needed.
    @Override
    public void onClick(View v) {
        // The location is read at click time rather than in initHome, so a location saved after
        // the screen opened is still used by the request builders.
        String sLocation = LGPreferences.get("CurrentLocation");
        lgLocation = LGRestTools.getInstance().getLocationData(sLocation);
        networkStatus();
        if (isNetworkAvailable) {
            if (LGTools.checkInternetStatus(this)) {
                LGTools.StartProgressHUD(this, "Loading...");
                switch (v.getId()) {
                    case R.id.txtTermsAndConditions:
                        lgAnalyticsTools.reportEvents(this, getString(R.string.event_LoginScreen), "txtTermsAndConditions", "txtTermsAndConditions");

                        gotoCommonWeb(getString(R.string.termsAndConditions_website), CommonWebViewType.termsAndConditions.getCode());
                        break;

                    case R.id.txtPrivacyPolicy:
                        lgAnalyticsTools.reportEvents(this, getString(R.string.event_LoginScreen), "txtPrivacyPolicy", "txtPrivacyPolicy");

                        gotoCommonWeb(getString(R.string.privacyPolicy_website), CommonWebViewType.privacyPolicy.getCode());
                        break;

                    case R.id.txtUserPolicy:
                        lgAnalyticsTools.reportEvents(this, getString(R.string.event_LoginScreen), "txtUserPolicy", "txtUserPolicy");
                        gotoCommonWeb(getString(R.string.userPolicy_website), CommonWebViewType.userPolicy.getCode());
                        break;

                    case R.id.fbLoginButton:
                        // Both login buttons need GET_ACCOUNTS. Without it the HUD is stopped and
                        // a prompt is raised. The request code tells onRequestPermissionsResult
                        // which login to resume: RC_SIGN_IN for Facebook, RC_PERM_GET_ACCOUNTS for
                        // Google.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                            gotoFBLogin();
                        } else {
                            LGTools.StopProgressHUD();
                            LGTools.checkGooglePermission(this, RC_SIGN_IN);
                        }

                        break;

                    case R.id.gLoginButton:
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                            goGoogleLogin();
                        } else {
                            LGTools.StopProgressHUD();
                            LGTools.checkGooglePermission(this, RC_PERM_GET_ACCOUNTS);
                        }

                        break;
                    default:
                        break;
                }
            }
        }
    }

    // Resumes the login that asked for the permission. A denial falls through without action, and
    // the HUD stays stopped as onClick left it.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case RC_SIGN_IN: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoFBLogin();
                }
                break;
            }
            case RC_PERM_GET_ACCOUNTS: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goGoogleLogin();
                }
                break;
            }
        }
    }

    // Stops the HUD first, because this path shows no further progress. The web view screen gets
    // the trimmed string as Description, the CommonWebViewType code as FlowStatus, and activeUser
    // as JSON; before any login, activeUser is null and Gson writes it as the JSON null.
    private void gotoCommonWeb(String description, int code) {
        LGTools.StopProgressHUD();
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(getApplicationContext(), CommonWebViewActivity_.class);
            intent.putExtra("Description", description.trim());
            intent.putExtra("FlowStatus", code);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));

            startActivity(intent);
        }
    }

    // mShouldResolve is set before connect so that a resolvable failure makes onConnectionFailed
    // launch the sign-in resolution. A successful connect leads to onConnected.
    private void goGoogleLogin() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.event_LoginScreen), getString(R.string.action_GooglePlus), "Google User");
        mShouldResolve = true;
        mGoogleApiClient.connect();
    }

    // Opens the Facebook login UI asking for public_profile and email. The result comes back
    // through onActivityResult to callbackManager and then to the callback registered in
    // initFacebookLibs. A thrown exception is only shown as a toast.
    private void gotoFBLogin() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.event_LoginScreen), getString(R.string.action_FB), "Fb User");

        try {
            LoginManager.getInstance().logInWithReadPermissions(
                    this,
                    Arrays.asList("public_profile", "email"));
        } catch (Exception e) {
            LGTools.showToast(e.getMessage());
        }
    }

    // Maps NetworkUtil's status text onto isNetworkAvailable by exact string match. Only the
    // mobile-data and WIFI messages set it true; any other text is shown as a toast and sets it
    // false. A change in NetworkUtil's wording would therefore block every click.
    public void networkStatus() {
        String status = NetworkUtil.getConnectivityStatusString(this);
        switch (status) {
            case "Connected to Internet with Mobile Data":
                isNetworkAvailable = true;
                break;

            case "Connected to Internet with WIFI":
                isNetworkAvailable = true;
                break;

            default:
                LGTools.getInstance().showToast(status);
                isNetworkAvailable = false;
                break;
        }
    }

    // The client calls this after connect succeeds. The permission is checked again because it may
    // have been revoked since the click. When it is missing, the Google request code is used, so a
    // later grant restarts goGoogleLogin.
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
            googleSignInSuccess();
        } else {
            LGTools.StopProgressHUD();
            LGTools.checkGooglePermission(this, RC_PERM_GET_ACCOUNTS);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    // Acts only when a sign-in was asked for and no resolution is already showing. A resolvable
    // error launches the resolution activity under RC_SIGN_IN, and its result returns through
    // onActivityResult. If the intent cannot be sent, the client just reconnects; errors without a
    // resolution are ignored.
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (!mIsResolving && mShouldResolve) {
            if (connectionResult.hasResolution()) {
                try {
                    connectionResult.startResolutionForResult(this, RC_SIGN_IN);
                    mIsResolving = true;
                } catch (IntentSender.SendIntentException e) {
                    mIsResolving = false;
                    mGoogleApiClient.connect();
                }
            }
        }
    }

    @Override
    public void onChange(String status) {

    }

    // Every result goes to the Facebook callbackManager first, whatever its request code. For
    // RC_SIGN_IN, the result of the Google resolution decides whether later failures may still be
    // resolved. The client reconnects in both cases, so a success reaches onConnected. A
    // resultCode of 0, which is Activity.RESULT_CANCELED, stops the HUD for any request.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // If the error resolution was not successful we should not resolve further.
            if (resultCode != RESULT_OK) {
                mShouldResolve = false;
            }

            mIsResolving = false;
            mGoogleApiClient.connect();
        }

        if (resultCode == 0) {
            LGTools.StopProgressHUD();
        }
    }

    // Runs on the UI thread while the client is connected and reads the Plus profile and the
    // account name. With a profile it moves on to the background user check. Without one it stops
    // the HUD and disconnects, so the next tap starts a fresh connect.
    @UiThread
    public void googleSignInSuccess() {
        if (mGoogleApiClient.isConnected()) {
            currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
            googleEmail = Plus.AccountApi.getAccountName(mGoogleApiClient);
            if (currentPerson != null) {
                googleUserExists();
            } else {
                hideLoderGifImage();
                mGoogleApiClient.disconnect();
            }
        } else {
            hideLoderGifImage();
        }
    }

    // Builds checkUserRequest from currentPerson and googleEmail and sends it synchronously
    // through a new LGRestClient. The reply is stored in checkUserResponse before the UI-thread
    // finishing step is posted, because that step reads the field rather than taking a parameter.
    @Background
    public void googleUserExists() {
        setCheckGoogleStudentRequestData();
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setIsUserAvailable(checkUserRequest);
        checkUserResponse = lgRestClient.checkUser();
        checkGoogleStudentProcessFinish();
    }

    // Fills the check request from the Google profile and the device. A null given name, family
    // name or email becomes an empty string, and coordinates are added only when a location was
    // stored at click time. currentPerson and its name and image must be non-null.
    public void setCheckGoogleStudentRequestData() {
        checkUserRequest = new CheckUserRequest();
        checkUserRequest.setSocialLoginId(currentPerson.getId());
        checkUserRequest.setDevice_platform("Android");
        // ANDROID_ID from Settings.Secure serves as the device uuid in both check and sign-up
        // requests.
        checkUserRequest.setDevice_uuid(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        checkUserRequest.setDeviceToken(LGPreferences.get("deviceToken"));
        checkUserRequest.setDevice_model(getDeviceModel());
        checkUserRequest.setDevice_name(getDeviceName());
        checkUserRequest.setDevice_version("" + Build.VERSION.SDK_INT);

        if (currentPerson.getName().getGivenName() != null)
            checkUserRequest.setfName(currentPerson.getName().getGivenName());
        else
            checkUserRequest.setfName("");
        if (currentPerson.getName().getFamilyName() != null)
            checkUserRequest.setlName(currentPerson.getName().getFamilyName());
        else
            checkUserRequest.setlName("");
        if (googleEmail != null) {
            checkUserRequest.setEmailId(googleEmail);
        } else {
            checkUserRequest.setEmailId("");
        }
        checkUserRequest.setLoginType(LoginType.GoogleApp.getLoginTypeCode());
        if (lgLocation != null) {
            checkUserRequest.setLatitude("" + lgLocation.getLatitude());
            checkUserRequest.setLongitude("" + lgLocation.getLongitude());
        }
        // Replaces the last two characters of the Plus image URL with "450"; for example, a URL
        // ending in "sz=50" becomes one ending in "sz=450". The URL must be at least two
        // characters long, or substring throws.
        String personPhotoUrl = currentPerson.getImage().getUrl().substring(0, currentPerson.getImage().getUrl().length() - 2) + "450";

        checkUserRequest.setProfileImage(personPhotoUrl);
    }

    // A UI-thread wrapper, so background steps and SDK callbacks can stop the HUD.
    @UiThread
    public void hideLoderGifImage() {
        LGTools.StopProgressHUD();
    }

    // Saves the Google login type first. If the check returned user data, it marks the user logged
    // in, overwrites loginType with the server's value, builds and stores activeUser, sets it on
    // LGAppState and goes on to regions. A null response or null data counts as a new user and
    // starts registration, so a failed check request also leads to sign-up.
    @UiThread
    public void checkGoogleStudentProcessFinish() {
        LGPreferences.save("loginType", LoginType.GoogleApp.getLoginTypeCode());
        if (checkUserResponse != null && checkUserResponse.getData() != null) {
            LGPreferences.save("isLoggedIn", "true");
            LGPreferences.save("loginType", checkUserResponse.getData().getLoginType());
            setActiveUser(checkUserResponse.getData());
            LGPreferences.save("ActiveUser", gson.toJson(activeUser));
            LGAppState.getInstance().setActiveUser(LGTools.getActiveUserFromUserData(activeUser));
            gotoGradePage();
        } else {
            googleSocialRegister();
        }
    }

    // Resets generalRequest so that both country and state are empty strings.
    private void setGeneralRequest() {
        generalRequest = new GeneralRequest();
        generalRequest.setCountry("");
        generalRequest.setState("");
    }

    // Fetches the general data with the argument 24 through a new LGRestClient, then posts the
    // reply to getRegionProcessFinish on the UI thread.
    @Background
    public void getRegions() {
        LGRestClient lgRestClient = new LGRestClient();
        generalResponse = lgRestClient.getGeneral(24);
        getRegionProcessFinish(generalResponse);
    }

    // Always stops the HUD. Navigation happens only when the reply is non-null, its status is
    // success and regions exist; in any other case the user stays on this screen.
    @UiThread
    public void getRegionProcessFinish(GeneralResponse regionResponse) {
        LGTools.StopProgressHUD();
        // Every returned region is written in turn, then the grade screen is started once and
        // finish() is called. In practice the last region's values are the ones left in preferences.
        if (regionResponse != null && regionResponse.getStatus().isSuccess() && regionResponse.getStates().isRegionExist()) {
            for (int i = 0; i < regionResponse.getStates().getLgregionEntities().length; i++) {
                activeUser.setStateId(regionResponse.getStates().getLgregionEntities()[i].getStateId());
                activeUser.setState(regionResponse.getStates().getLgregionEntities()[i].getState());
                LGPreferences.save("LgGradeEntities", gson.toJson(regionResponse.getStates().getLgregionEntities()[i].getLggradeEntities()));
                LGPreferences.save("ActiveUser", gson.toJson(activeUser));
            }
            gotoGrade();
        }
    }

    // Initialises the Facebook SDK and registers the login callback. On success, a Graph "me"
    // request fetches the listed fields asynchronously, and its callback fills facebookUserprofile
    // and starts facebookUserExists. If the Graph result is null, nothing further runs.
    void initFacebookLibs() {
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        facebookUserprofile = new FacebookUserprofile();
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        if (object != null) {
                                            // Builds a 500 by 500 profile picture URI from the
                                            // Graph id.
                                            String img_value = ImageRequest.getProfilePictureUri(object.optString("id"), 500, 500).toString();
                                            facebookUserprofile.setFacebookImage(img_value);
                                            facebookUserprofile.setEmail(object.optString("email"));
                                            facebookUserprofile.setGender(object.optString("gender"));
                                            facebookUserprofile.setId(object.optString("id"));
                                            facebookUserprofile.setName(object.optString("name"));
                                            facebookUserprofile.setToken_for_business(object.optString("token_for_business"));
                                            // The full name is stored as the first name and the
                                            // last name is left empty. Check and sign-up requests
                                            // therefore send the whole name in fName.
                                            facebookUserprofile.setFirst_name(object.optString("name"));
                                            facebookUserprofile.setLast_name("");

                                            facebookUserExists();
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        // These fields are all the Graph callback can read; any field not listed
                        // comes back empty from optString.
                        parameters.putString("fields", "id,name,link,gender,birthday,email, token_for_business");
                        request.setParameters(parameters);
                        request.executeAsync();

                    }

                    @Override
                    public void onCancel() {
                        hideLoderGifImage();
                    }

                    @Override
                    public void onError(FacebookException exception) {

                        hideLoderGifImage();

                        // On an authorization error, any cached token is dropped with logOut, so
                        // the next tap starts a fresh login instead of reusing that token.
                        if (exception instanceof FacebookAuthorizationException) {

                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        }

                    }
                });
        /**
         * Save access token for later use
         */
        new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                accessToken = currentAccessToken;
            }
        };

        // Seeds the field with whatever token the SDK already holds, because the tracker above
        // only reports later changes.
        accessToken = AccessToken.getCurrentAccessToken();


        // Kept in a field so onDestroy can stop it. It copies each new Facebook profile into
        // facebookProfile.
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {

                facebookProfile = currentProfile;
            }

        };
    }

    // Stops profile tracking and any HUD so neither outlives this activity.
    @Override
    public void onDestroy() {
        super.onDestroy();
        profileTracker.stopTracking();
        LGTools.StopProgressHUD();
    }

    // The Facebook counterpart of googleUserExists, but it catches any exception. A caught error
    // is logged only when LogFlag.bLogOn is set, and the flow stops there without a UI-thread
    // step.
    @Background
    public void facebookUserExists() {
        try {
            setCheckFacebookStudentRequestData();
            LGRestClient lgRestClient = new LGRestClient();
            lgRestClient.setIsUserAvailable(checkUserRequest);
            checkUserResponse = lgRestClient.checkUser();
            checkFacebookStudentProcessFinish();
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, "Error facebookUserExists", e);
        }
    }

    // Builds the check request from facebookUserprofile. The social id sent is token_for_business,
    // not the Graph id, and the app source string is included. The HardwareIds suppression covers
    // the ANDROID_ID read.
    @SuppressLint("HardwareIds")
    public void setCheckFacebookStudentRequestData() {
        LGPreferences.save("loginType", LoginType.FacebookApp.getLoginTypeCode());
        checkUserRequest = new CheckUserRequest();
        checkUserRequest.setSocialLoginId(facebookUserprofile.getToken_for_business());
        checkUserRequest.setLoginType(LoginType.FacebookApp.getLoginTypeCode());
        if (facebookUserprofile.getEmail() != null) {
            checkUserRequest.setEmailId(facebookUserprofile.getEmail());
        } else {
            checkUserRequest.setEmailId("");
        }

        if (facebookUserprofile.getFirst_name() != null)
            checkUserRequest.setfName(facebookUserprofile.getFirst_name());
        else
            checkUserRequest.setfName("");
        if (facebookUserprofile.getLast_name() != null)
            checkUserRequest.setlName(facebookUserprofile.getLast_name());
        else
            checkUserRequest.setlName("");
        checkUserRequest.setDevice_platform("Android");
        checkUserRequest.setDevice_uuid(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        checkUserRequest.setDeviceToken(LGPreferences.get("deviceToken"));
        checkUserRequest.setDevice_model(getDeviceModel());
        checkUserRequest.setDevice_name(getDeviceName());
        checkUserRequest.setDevice_version("" + Build.VERSION.SDK_INT);

        if (lgLocation != null) {
            checkUserRequest.setLatitude("" + lgLocation.getLatitude());
            checkUserRequest.setLongitude("" + lgLocation.getLongitude());
        }
        checkUserRequest.setProfileImage(facebookUserprofile.getFacebookImage());
        checkUserRequest.setAppSource(getResources().getString(R.string.app_source));
    }

    // Mirrors the Google finishing step. An unknown user is registered with the profile's email
    // and the value 1 for isEmailVerify.
    @UiThread
    public void checkFacebookStudentProcessFinish() {
        LGPreferences.save("loginType", LoginType.FacebookApp.getLoginTypeCode());
        if (checkUserResponse != null && checkUserResponse.getData() != null) {
            LGPreferences.save("isLoggedIn", "true");
            LGPreferences.save("loginType", checkUserResponse.getData().getLoginType());
            setActiveUser(checkUserResponse.getData());
            LGPreferences.save("ActiveUser", gson.toJson(activeUser));
            LGAppState.getInstance().setActiveUser(LGTools.getActiveUserFromUserData(activeUser));
            gotoGradePage();
        } else {
            facebookSocialRegister(facebookUserprofile.getEmail(), 1);
        }
    }

    // Stores a known user from checkUserResponse and goes on to regions. Nothing is checked here,
    // so checkUserResponse and its data must be non-null. The local Gson shadows the field of the
    // same name.
    @UiThread
    public void lgFacebookLogin() {
        hideLoderGifImage();

        Gson gson = new GsonBuilder().create();
        LGPreferences.save("isLoggedIn", "true");
        LGPreferences.save("loginType", checkUserResponse.getData().getLoginType());

        setActiveUser(checkUserResponse.getData());
        Log.d("checkUserResponse==", checkUserResponse.toString());
        LGPreferences.save("ActiveUser", gson.toJson(activeUser));
        LGAppState.getInstance().setActiveUser(LGTools.getActiveUserFromUserData(activeUser));
        gotoGradePage();
    }

    // Builds signUpRequest from the Google fields and posts it synchronously. A non-null reply
    // goes to signUpProcessFinish with GoogleApp. A null reply stops the HUD and shows the generic
    // error response text.
    @Background
    void googleSocialRegister() {

        setGoogleRegisterRequestData();

        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setRegisterParams(signUpRequest);
        SignUpResponse signUpResponse = lgRestClient.signUp();
        if (signUpResponse != null)
            signUpProcessFinish(signUpResponse, LoginType.GoogleApp);
        else {
            hideLoderGifImage();
            showAlertDialog(getString(R.string.app_name), getString(R.string.errorResponse));
        }
    }

    // The Facebook version of the registration step, with the same handling of null replies.
    @Background
    void facebookSocialRegister(String email, int isEmailVerify) {

        setFacebookRegisterRequestData(email, isEmailVerify);

        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setRegisterParams(signUpRequest);
        SignUpResponse signUpResponse = lgRestClient.signUp();
        if (signUpResponse != null)
            signUpProcessFinish(signUpResponse, LoginType.FacebookApp);
        else {
            hideLoderGifImage();
            showAlertDialog(getString(R.string.app_name), getString(R.string.errorResponse));
        }
    }

    // The app version comes from the package info and stays empty if the lookup fails. The
    // password is empty for social sign-up, and a null or blank email is sent as empty. The login
    // type is sent as the enum name, while the check request sends getLoginTypeCode. A stored
    // referrer_code, trimmed, is sent as the voucher to redeem when it is non-blank.
    private void setFacebookRegisterRequestData(String email, int isEmailVerify) {

        String version = "";
        String deviceID;

        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException nnfe) {
            if (LogFlag.bLogOn) Log.e(TAG, nnfe.getMessage(), nnfe);

        }

        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        String password = "";

        signUpRequest = new SignUpRequest();

        signUpRequest.setDevice_platform("Android");
        signUpRequest.setDevice_uuid(deviceID);
        signUpRequest.setDeviceToken(LGPreferences.get("deviceToken"));
        signUpRequest.setDevice_model(getDeviceModel());
        signUpRequest.setDevice_name(getDeviceName());
        signUpRequest.setPassword(password);
        signUpRequest.setAppVersion(version);

        if (email == null || "".equals(email.trim()))
            signUpRequest.setEmailId("");
        else
            signUpRequest.setEmailId(email);

        signUpRequest.setLoginType(LoginType.FacebookApp.name());

        signUpRequest.setProfileImage(facebookUserprofile.getFacebookImage());
        signUpRequest.setfName(facebookUserprofile.getFirst_name());
        signUpRequest.setlName(facebookUserprofile.getLast_name());
        signUpRequest.setGender(facebookUserprofile.getGender());
        signUpRequest.setSocialLoginId(facebookUserprofile.getToken_for_business());
        if (LGPreferences.get("referrer_code") != null && !LGPreferences.get("referrer_code").trim().isEmpty())
            signUpRequest.setRedeemVoucher(LGPreferences.get("referrer_code").trim());
        if (lgLocation != null) {
            signUpRequest.setLocation(lgLocation.getLocation());
            signUpRequest.setCountry(lgLocation.getCountryCode());
            signUpRequest.setState(lgLocation.getState());
            signUpRequest.setCity(lgLocation.getLocation());
            signUpRequest.setLatitude(String.valueOf(lgLocation.getLatitude()));
            signUpRequest.setLongitude(String.valueOf(lgLocation.getLongitude()));
        }

        signUpRequest.setAppSource(getResources().getString(R.string.app_source));
    }

    // Reads the JSON string stored under key in the BranchPreference shared preferences (mode 0 is
    // MODE_PRIVATE) and parses it into modelClass with Gson. The caller must cast the returned
    // Object.
    public Object getBrandhResponsePreference(Class modelClass, String key) {
        Gson gsons = new Gson();
        String jsons = getSharedPreferences("BranchPreference", 0).getString(key, "");
        Object value = gsons.fromJson(jsons, modelClass);
        return value;
    }

    // The Google counterpart of the Facebook builder. Email, given name and family name are sent
    // as read, without swapping nulls for empty strings. Gender is the Plus gender value turned
    // into text, or empty when the profile has none. The photo URL gets the same two-character
    // "450" swap as the check request.
    void setGoogleRegisterRequestData() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException nnfe) {
            if (LogFlag.bLogOn) Log.e(TAG, nnfe.getMessage(), nnfe);
        }


        String version = pInfo.versionName;
        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        String password = "";

        signUpRequest = new SignUpRequest();

        signUpRequest.setDevice_platform("Android");
        signUpRequest.setDevice_uuid(deviceID);
        signUpRequest.setDeviceToken(LGPreferences.get("deviceToken"));
        signUpRequest.setDevice_model(getDeviceModel());
        signUpRequest.setDevice_name(getDeviceName());
        signUpRequest.setPassword(password);
        signUpRequest.setAppVersion(version);


        signUpRequest.setEmailId(googleEmail);

        signUpRequest.setLoginType(LoginType.GoogleApp.name());

        String personPhotoUrl = currentPerson.getImage().getUrl().substring(0, currentPerson.getImage().getUrl().length() - 2) + "450";
        signUpRequest.setProfileImage(personPhotoUrl);
        signUpRequest.setfName(currentPerson.getName().getGivenName());
        signUpRequest.setlName(currentPerson.getName().getFamilyName());

        if (LGPreferences.get("referrer_code") != null && !LGPreferences.get("referrer_code").trim().isEmpty())
            signUpRequest.setRedeemVoucher(LGPreferences.get("referrer_code").trim());

        if (currentPerson.hasGender())
            signUpRequest.setGender("" + currentPerson.getGender());
        else
            signUpRequest.setGender("");
        signUpRequest.setSocialLoginId(currentPerson.getId());

        if (lgLocation != null) {
            signUpRequest.setCountry(lgLocation.getCountryCode());
            signUpRequest.setState(lgLocation.getState());
            signUpRequest.setCity(lgLocation.getLocation());
            signUpRequest.setLocation(lgLocation.getLocation());

            signUpRequest.setLatitude(String.valueOf(lgLocation.getLatitude()));
            signUpRequest.setLongitude(String.valueOf(lgLocation.getLongitude()));

        }
        signUpRequest.setAppSource(getResources().getString(R.string.app_source));
    }

    // Runs on the UI thread, so background steps can show the dialog directly.
    @UiThread
    public void showAlertDialog(String title, String message) {
        LGTools.setAlertDialogContent(this, title, message, getResources().getColor(R.color.colorPrimary));
    }

    // Handles a sign-up reply on the UI thread. A missing status shows the generic error, and a
    // failure status shows the server's description. On success, activeUser is built and saved. A
    // user whose redeemed voucher is null or blank goes to the referral redeem screen. Otherwise a
    // popup from the reply is shown if there is one, or else the region fetch and grade screen
    // follow.
    @UiThread
    public void signUpProcessFinish(SignUpResponse signUpResponse, LoginType loginType) {
        if (signUpResponse.getStatus() != null) {
            if (signUpResponse.getStatus().isSuccess()) {
                setActiveUser(signUpResponse);
                LGPreferences.save("ActiveUser", gson.toJson(activeUser));
                if (activeUser.getRedeemedVoucherCode() == null || activeUser.getRedeemedVoucherCode().trim().isEmpty() || activeUser.getRedeemedVoucherCode().trim().equals("")) {
                    gotoReferralRedeemActivity(practiceFlow, signUpResponse);
                } else {
                    if (signUpResponse.getPopup() != null) {
                        showPopup(signUpResponse.getPopup());
                    } else {
                        gotoGradePage();
                    }
                }
            } else {
                hideLoderGifImage();
                showAlertDialog(getString(R.string.app_name), signUpResponse.getStatus().getDescription());
            }
        } else {
            hideLoderGifImage();
            showAlertDialog(getString(R.string.app_name), getString(R.string.errorResponse));
        }
    }

    // Passes activeUser, the practice flow, the whole sign-up reply and activeUserPractice as
    // extras, each object serialized as JSON. This screen is not finished here.
    private void gotoReferralRedeemActivity(int practiceFlow, SignUpResponse signUpResponse) {
        Intent intent = new Intent(getApplicationContext(), ReferralRedeemActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("practiceFlow", practiceFlow);
        intent.putExtra("signUpResponse", gson.toJson(signUpResponse));
        intent.putExtra("activeUserPractice", gson.toJson(activeUserPractice));
        startActivity(intent);
    }

    // Builds a new activeUser from the sign-up data. It carries over subject, grade, language,
    // state and chapter choices from any user already saved under ActiveUser, so logging in again
    // keeps earlier choices; with nothing saved, those become empty strings. When a Plus profile
    // is held, its photo takes the place of the server's image. The redeemed voucher is set only
    // when the server sends one.
    private void setActiveUser(SignUpResponse signUpResponse) {

        String userData = LGPreferences.get("ActiveUser");
        LGActiveUser userDataValues = LGRestTools.getInstance().getActiveUserData(userData);
        activeUser = new LGActiveUser();
        activeUser.setUserDisplayName(signUpResponse.getData().getfName() + " " + signUpResponse.getData().getlName());
        if (currentPerson != null) {
            String personPhotoUrl = currentPerson.getImage().getUrl().substring(0, currentPerson.getImage().getUrl().length() - 2) + "450";

            if (!personPhotoUrl.isEmpty()) {
                activeUser.setProfilePicture(personPhotoUrl);
            } else {
                activeUser.setProfilePicture(signUpResponse.getData().getProfileImage());
            }
        } else {
            activeUser.setProfilePicture(signUpResponse.getData().getProfileImage());
        }
        activeUser.setLoginType(signUpResponse.getData().getLoginType());
        activeUser.setEmail(signUpResponse.getData().getEmailId());
        activeUser.setGoogleStore("");

        if (userDataValues != null) {
            activeUser.setSubject(userDataValues.getSubject());
            activeUser.setSubjectId(userDataValues.getSubjectId());
            activeUser.setGrade(userDataValues.getGrade());
            activeUser.setGradeId(userDataValues.getGradeId());
            activeUser.setLanguage(userDataValues.getLanguage());
            activeUser.setSubjectUrl(userDataValues.getSubjectUrl());
            activeUser.setState(userDataValues.getState());
            activeUser.setStateId(userDataValues.getStateId());
            activeUser.setBlackBoardStatus(userDataValues.getBlackBoardStatus());
            activeUser.setChapterList(userDataValues.getChapterList());
            activeUser.setLggradeEntity(userDataValues.getLggradeEntity());
        } else {
            activeUser.setSubject("");
            activeUser.setGrade("");
            activeUser.setLanguage("");
            activeUser.setState("");
        }
        activeUser.setVoucherCode(signUpResponse.getData().getVoucherCode());
        if (signUpResponse.getData().getRedeemedVoucherCode() != null)
            activeUser.setRedeemedVoucherCode(signUpResponse.getData().getRedeemedVoucherCode());
        activeUser.setPopupType(PopupType.loginPopup.getCode());

        activeUser.setUserId(signUpResponse.getData().getUserId());
    }

    // The same assembly for an existing user taken from the check reply, which also copies
    // testPurchaseCount.
    private void setActiveUser(LguserinfoEntity lguserinfoEntity) {
        String userData = LGPreferences.get("ActiveUser");
        LGActiveUser userDataValues = LGRestTools.getInstance().getActiveUserData(userData);
        activeUser = new LGActiveUser();
        activeUser.setUserDisplayName(lguserinfoEntity.getfName() + " " + lguserinfoEntity.getlName());
        if (currentPerson != null) {
            String personPhotoUrl = currentPerson.getImage().getUrl().substring(0, currentPerson.getImage().getUrl().length() - 2) + "450";

            if (!personPhotoUrl.isEmpty()) {
                activeUser.setProfilePicture(personPhotoUrl);
            } else {
                activeUser.setProfilePicture(lguserinfoEntity.getProfileImage());
            }
        } else {
            activeUser.setProfilePicture(lguserinfoEntity.getProfileImage());
        }
        activeUser.setLoginType(lguserinfoEntity.getLoginType());
        activeUser.setEmail(lguserinfoEntity.getEmailId());
        activeUser.setGoogleStore("");

        if (userDataValues != null) {
            activeUser.setSubject(userDataValues.getSubject());
            activeUser.setSubjectId(userDataValues.getSubjectId());
            activeUser.setGrade(userDataValues.getGrade());
            activeUser.setGradeId(userDataValues.getGradeId());
            activeUser.setLanguage(userDataValues.getLanguage());
            activeUser.setSubjectUrl(userDataValues.getSubjectUrl());
            activeUser.setState(userDataValues.getState());
            activeUser.setStateId(userDataValues.getStateId());
            activeUser.setBlackBoardStatus(userDataValues.getBlackBoardStatus());
            activeUser.setChapterList(userDataValues.getChapterList());
            activeUser.setLggradeEntity(userDataValues.getLggradeEntity());
        } else {
            activeUser.setSubject("");
            activeUser.setGrade("");
            activeUser.setLanguage("");
            activeUser.setState("");
        }
        activeUser.setTestPurchaseCount(lguserinfoEntity.getTestPurchaseCount());
        activeUser.setPopupType(PopupType.loginPopup.getCode());
        activeUser.setVoucherCode(lguserinfoEntity.getVoucherCode());
        if (lguserinfoEntity.getRedeemedVoucherCode() != null)
            activeUser.setRedeemedVoucherCode(lguserinfoEntity.getRedeemedVoucherCode());
        activeUser.setUserId(lguserinfoEntity.getUserId());
    }

    // Hands the popup and the current activeUser to LGTools, which shows it over this activity.
    private void showPopup(Popup popup) {
        LGTools.showPopup(popup, activeUser, this);
    }

    // Opens the grade chooser without finishing this screen. Instead, shouldKillActivity makes
    // onResume finish it if it ever comes back to the front.
    private void gotoChooseGradePage() {
        LGPreferences.save("isLoggedIn", "true");

        shouldKillActivity = true;
        Intent intent = new Intent(getApplicationContext(), ChooseGradeActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        startActivity(intent);
    }

    // Read only by onResume, and set only by gotoChooseGradePage.
    private boolean shouldKillActivity = false;

    // Saves the login state and activeUser, then starts the background region fetch. The HUD stays
    // up until getRegionProcessFinish stops it.
    private void gotoGradePage() {
        LGPreferences.save("isLoggedIn", "true");
        LGPreferences.save("loginType", activeUser.getLoginType());
        LGPreferences.save("ActiveUser", gson.toJson(activeUser));
        setGeneralRequest();
        getRegions();
    }

    // Finishes right after starting the chooser, so pressing back there does not return to this
    // login screen.
    private void gotoGrade() {
        Intent intent = new Intent(getApplicationContext(), ChooseGradeActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldKillActivity) {
            finish();
        }
    }

    // Avoids repeating the maker, using a case-sensitive startsWith. With MANUFACTURER "maker" and
    // MODEL "Tab 7" the result is "Maker Tab 7". A model "maker tab" already starts with the
    // maker, so it is only capitalised, to "Maker tab".
    public String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    // Same rule as getDeviceModel, applied to Build.DEVICE instead of Build.MODEL.
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String device = Build.DEVICE;
        if (device.startsWith(manufacturer)) {
            return capitalize(device);
        } else {
            return capitalize(manufacturer) + " " + device;
        }
    }

    // Upper-cases only the first character, so "tab" gives "Tab". A null or empty input gives "",
    // and a string that already starts upper-case comes back unchanged.
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    // Finishes this activity directly instead of running the default back handling.
    @Override
    public void onBackPressed() {
        finish();
    }


}
