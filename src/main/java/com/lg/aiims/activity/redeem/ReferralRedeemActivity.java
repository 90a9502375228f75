/*
 * Lets a newly signed-up user redeem a referral code or skip that step, then continues to grade
 * selection. The redeem button builds a RedeemVoucherRequest from the typed code and the user id
 * and calls the server on a background thread. The result comes back on the UI thread; on success
 * it joins the "do it later" path. That path fetches region data in the background, saves the
 * region's state and grade entities to preferences, and opens the grade chooser. A progress HUD is
 * started before each background call and stopped first in its UI callback.
 */
package com.lg.aiims.activity.redeem;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.choose.ChooseGradeActivity_;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.GeneralRequest;
import com.lg.aiims.pojos.request.redeemCredit.RedeemVoucherRequest;
import com.lg.aiims.pojos.response.general.GeneralResponse;
import com.lg.aiims.pojos.response.redeemCredit.RedeemVoucherResponse;
import com.lg.aiims.pojos.response.signUp.SignUpResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Fullscreen
@EActivity(R.layout.activity_referral_redeem)
public class ReferralRedeemActivity extends AnimationActivity implements View.OnClickListener {

    private static final String TAG =ReferralRedeemActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(ReferralRedeemActivity.class);

    @ViewById(R.id.referralCodeTxt)
    TextView promocode;

    @ViewById(R.id.referralCode)
    EditText referralCode;

    @ViewById(R.id.main_layout)
    LinearLayout main_layout;

    @ViewById(R.id.redeem_btn)
    Button redeem_btn;

    @ViewById(R.id.doItLater)
    TextView doItLater;

    /**
     * activeUser supplies the user id for the voucher request and receives the state fields from
     * the region response.
     */
    LGActiveUser activeUser,activeUserPractice;
    SignUpResponse signUpResponse;
    RedeemVoucherRequest redeemVoucherRequest;
    GeneralRequest generalRequest;
    GeneralResponse generalResponse;
    Gson gson;
    int practiceFlow;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;



    @AfterViews
    public void init(){
        lgAnalyticsTools.reportPageViews(ReferralRedeemActivity.this, getResources().getString(R.string.pn_Referral));
        LGTools.setSnackbarElements(main_layout,ReferralRedeemActivity.this);
        LGTools.checkInternetStatus(ReferralRedeemActivity.this);
        NetworkUtil.setOnNetworkChangeListener(ReferralRedeemActivity.this);
        gson=new GsonBuilder().create();

        Intent CallingIntent=getIntent();

        // Defaults to 0 when the caller sends no "practiceFlow" extra.
        practiceFlow=CallingIntent.getIntExtra("practiceFlow",0);
        String activeUserString=CallingIntent.getStringExtra("ActiveUser");
        activeUser= LGRestTools.getInstance().getActiveUserData(activeUserString);

        String activeUserPracticeString=CallingIntent.getStringExtra("activeUserPractice");
        activeUserPractice= LGRestTools.getInstance().getActiveUserData(activeUserPracticeString);

        String signUpResponseString=CallingIntent.getStringExtra("signUpResponse");
        signUpResponse= LGRestTools.getInstance().getRegisterData(signUpResponseString);


        // Both views share this activity as listener; onClick tells them apart by view id.
        redeem_btn.setOnClickListener(this);
        doItLater.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(ReferralRedeemActivity.this,
                        getResources().getString(R.string.event_HomeButton), getResources().getString(R.string.action_BackPressed),
                        "home button clicked");
                onBackPressed();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }

        return b;
    }

    /**
     * finishAffinity closes this activity and every activity below it in the same task, so back
     * leaves the sign-up flow instead of returning to an earlier step.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.redeem_btn:
                lgAnalyticsTools.reportEvents(ReferralRedeemActivity.this,
                        getResources().getString(R.string.event_redeem), getResources().getString(R.string.action_ButtonClick),
                        "redeem button clicked");

                // The HUD stays up until redeemVoucherProcessFinish stops it.
                LGTools.StartProgressHUD(ReferralRedeemActivity.this, "Submitting Request...");
                // The request must be built before redeemVoucher runs, because the background
                // method reads the redeemVoucherRequest field.
                setRedeemVoucherRequest();
                redeemVoucher();

                break;
            case R.id.doItLater:
                lgAnalyticsTools.reportEvents(ReferralRedeemActivity.this,
                        getResources().getString(R.string.event_doItLater), getResources().getString(R.string.action_ButtonClick),
                        "doItLater button clicked");
                navigate();
                break;
        }
    }

    /**
     * Shared by the "do it later" button and a successful redeem; each call opens its own HUD,
     * which getRegionProcessFinish stops.
     */
    private void navigate() {

        LGTools.StartProgressHUD(ReferralRedeemActivity.this, "Fetching Data... ");
        setGeneralRequest();
        getRegions("signUpProcessFinish");


    }

    private void setGeneralRequest() {
        generalRequest=new GeneralRequest();
        generalRequest.setCountry("");
        generalRequest.setState("");
    }

    /**
     * Runs on the AndroidAnnotations background executor, so the blocking REST call stays off the
     * main thread; the argument 24 is passed to getGeneral unchanged.
     */
    @Background
    public void getRegions(String navigation) {
        generalResponse=new LGRestClient().getGeneral(24);

        // Calling a @UiThread method from here makes the generated subclass post the call to the
        // main thread.
        getRegionProcessFinish(generalResponse,navigation);
    }

    /**
     * The HUD is stopped before any check, so it closes on every outcome. A null response, a
     * failed status or a missing region leaves the user on this screen with no message.
     */
    @UiThread
    public void getRegionProcessFinish(GeneralResponse
                                               regionResponse, String navigation) {

        LGTools.StopProgressHUD();
        if(regionResponse!=null){
            if (regionResponse.getStatus().isSuccess()) {
                if (regionResponse.getStates().isRegionExist()) {
                    // Each region overwrites the user's state and the saved grade entities, so the
                    // last region's data is what stays saved; then ChooseGradeActivity is started once.
                    for (int i=0;i<regionResponse.getStates().getLgregionEntities().length;i++) {
                        activeUser.setStateId(regionResponse.getStates().getLgregionEntities()[i].getStateId());
                        activeUser.setState(regionResponse.getStates().getLgregionEntities()[i].getState());
                        LGPreferences.save("LgGradeEntities", gson.toJson(regionResponse.getStates().getLgregionEntities()[i].getLggradeEntities()));
                        LGPreferences.save("ActiveUser",gson.toJson(activeUser));

                    }
                    // This activity is not finished here, so going back from the grade chooser
                    // returns to this screen.
                    gotoGrade();
                }
            }

        }

    }


    private void gotoGrade() {
        Intent intent=new Intent(getApplicationContext(), ChooseGradeActivity_.class);
        intent.putExtra("ActiveUser",gson.toJson(activeUser));
        startActivity(intent);

    }

    /**
     * The code is trimmed of surrounding whitespace and sent as typed; an empty field still
     * produces a request.
     */
    private void setRedeemVoucherRequest() {
        redeemVoucherRequest=new RedeemVoucherRequest();
        redeemVoucherRequest.setUserId(activeUser.getUserId());
        redeemVoucherRequest.setVoucherCode(referralCode.getText().toString().trim());
    }

    /**
     * Creates a new client for each call; the blocking redeem request runs on the background
     * executor.
     */
    @Background
    public void redeemVoucher() {
        LGRestClient lgRestClient=new LGRestClient();
        lgRestClient.setRedeemVoucherParams(redeemVoucherRequest);
        RedeemVoucherResponse redeemVoucherResponse=lgRestClient.redeemVoucher();

        redeemVoucherProcessFinish(redeemVoucherResponse);
    }

    /**
     * Success shows a toast and continues to region loading. A failed status shows the server's
     * description and keeps the user here to retry. A null response only closes the HUD.
     */
    @UiThread
    public void redeemVoucherProcessFinish(RedeemVoucherResponse redeemVoucherResponse) {

        LGTools.StopProgressHUD();
        if(redeemVoucherResponse!=null){
            if (redeemVoucherResponse.getStatus().isSuccess()) {
                Toast.makeText(ReferralRedeemActivity.this,"Redeemed",Toast.LENGTH_SHORT).show();
                navigate();
            }else {
                Toast.makeText(ReferralRedeemActivity.this,redeemVoucherResponse.getStatus().getDescription(),Toast.LENGTH_SHORT).show();
            }

        }

    }

}
