/*
 * Shows the user's gem balance, available and used, and a fixed table of ways to earn gems, then
 * hands the user back to the landing screen. After the views are bound, init reports a page view,
 * sets up the toolbar and the connectivity snackbar, decodes the user from the "ActiveUser" intent
 * extra, fills the texts, builds the earn list and attaches its adapter. The home arrow and the
 * back key take one shared path. That path serializes the user with the gson created in init, so
 * it depends on init having run.
 */
package com.lg.aiims.activity.redeem;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.libraries.adapters.cashbonus.EarnBonusAdapter;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.EarnBonusCash;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Fullscreen
@EActivity(R.layout.activity_lg_cash_redeem)
public class CreditToCashActivity extends AnimationActivity {

    private static final String TAG = CreditToCashActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(CreditToCashActivity.class);

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.lgCashText)
    TextView lgCashText;

    @ViewById(R.id.main_layout)
    LinearLayout main_layout;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.lgAvailableCashText)
    TextView lgAvailableCashText;

    @ViewById(R.id.lgUsedCashText)
    TextView lgUsedCashText;

    @ViewById(R.id.earn_how)
    TextView earn_how;

    @ViewById(R.id.earnBonus_listView)
    RecyclerView earnBonus_listView;

    /**
     * Decoded from the intent extra in init; its cash values fill the texts, and it is serialized
     * again when leaving.
     */
    LGActiveUser activeUser;
    /**
     * Built in init before the adapter is created, because the adapter receives this list.
     */
    List<EarnBonusCash> earnBonusCashList;
    EarnBonusAdapter earnBonusAdapter;
    String earnHowText;
    /**
     * Created in init; onBackPressed needs it to re-encode activeUser.
     */
    Gson gson;
    @Bean
    LGAnalyticsTools lgAnalyticsTools;
    @AfterViews
    public void init(){
        lgAnalyticsTools.reportPageViews(CreditToCashActivity.this, getString(R.string.pn_LGCash));
        gson = new GsonBuilder().create();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is blanked because the separate toolBarTitle TextView shows the page
        // name.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.pn_LGCash));
        LGTools.setSnackbarElements(main_layout, CreditToCashActivity.this);
        LGTools.checkInternetStatus(CreditToCashActivity.this);
        NetworkUtil.setOnNetworkChangeListener(CreditToCashActivity.this);

        String activeUserString=getIntent().getStringExtra("ActiveUser");
        activeUser= LGRestTools.getInstance().getActiveUserData(activeUserString);
        earnHowText=getString(R.string.earn_lg_cash);
        // The two-argument fromHtml exists from API 24 (N); older devices fall back to the
        // single-argument form, which parses with the same legacy rules.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            earn_how.setText(Html.fromHtml(earnHowText,Html.FROM_HTML_MODE_LEGACY));
        }else {
            earn_how.setText(Html.fromHtml(earnHowText));
        }
        // Fills the placeholder in the resource string; with availableCash 40, "{availableCash}"
        // becomes "40" before the HTML is parsed.
        String addCash=getString(R.string.cash_available).replace("{availableCash}",String.valueOf(activeUser.getAvailableCash()));
        lgCashText.setText(Html.fromHtml(addCash));
        // Builds a two-line label; with available cash 40 it reads "40 gems", a newline, then the
        // localized "available" word.
        lgAvailableCashText.setText("" + activeUser.getAvailableCash() + " gems" + "\n" + getString(R.string.available));
        lgUsedCashText.setText("" + activeUser.getUsedCash() + " gems" + "\n" + getString(R.string.used));
        // Must run before the adapter is constructed, or the adapter would get a null list.
        addContentInEarnBonusCashList();
        earnBonusAdapter=new EarnBonusAdapter(earnBonusCashList);
        // The list never changes size after init, so a fixed size holds.
        earnBonus_listView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        earnBonus_listView.setLayoutManager(linearLayoutManager);
        earnBonus_listView.setAdapter(earnBonusAdapter);

    }

    /**
     * Builds 13 entries in a fixed display order. Each explicit index equals the list's current
     * size, so every add appends. Bonus amounts are display strings like "25 gems", not numbers.
     */
    private void addContentInEarnBonusCashList() {
        earnBonusCashList=new ArrayList<EarnBonusCash>();
        EarnBonusCash earnBonusCash=new EarnBonusCash();
        earnBonusCash.setAction("Answered question in test");
        earnBonusCash.setBonusCash( "1 gems");
        earnBonusCashList.add(0,earnBonusCash);

        EarnBonusCash earnBonusCash1=new EarnBonusCash();
        earnBonusCash1.setAction("Daily bonus");
        earnBonusCash1.setBonusCash( "2 gems");
        earnBonusCashList.add(1,earnBonusCash1);

        EarnBonusCash earnBonusCash2=new EarnBonusCash();
        earnBonusCash2.setAction("Asked a question in thoughtBox");
        earnBonusCash2.setBonusCash( "3 gems");
        earnBonusCashList.add(2,earnBonusCash2);

        EarnBonusCash earnBonusCash3=new EarnBonusCash();
        earnBonusCash3.setAction("Answered question in thoughtBox");
        earnBonusCash3.setBonusCash( "4 gems");
        earnBonusCashList.add(3,earnBonusCash3);

        EarnBonusCash earnBonusCash4=new EarnBonusCash();
        earnBonusCash4.setAction("Test Purchase");
        earnBonusCash4.setBonusCash( "5 gems");
        earnBonusCashList.add(4,earnBonusCash4);

        EarnBonusCash earnBonusCash5=new EarnBonusCash();
        earnBonusCash5.setAction("All questions attended in test");
        earnBonusCash5.setBonusCash( "10 gems");
        earnBonusCashList.add(5,earnBonusCash5);

        EarnBonusCash earnBonusCash6=new EarnBonusCash();
        earnBonusCash6.setAction("All questions answered correctly");
        earnBonusCash6.setBonusCash( "15 gems");
        earnBonusCashList.add(6,earnBonusCash6);

        EarnBonusCash earnBonusCash7=new EarnBonusCash();
        earnBonusCash7.setAction("Submitted the test");
        earnBonusCash7.setBonusCash( "20 gems");
        earnBonusCashList.add(7,earnBonusCash7);

        EarnBonusCash earnBonusCash8=new EarnBonusCash();
        earnBonusCash8.setAction("Cash bonus");
        earnBonusCash8.setBonusCash( "25 gems");
        earnBonusCashList.add(8,earnBonusCash8);

        EarnBonusCash earnBonusCash9=new EarnBonusCash();
        earnBonusCash9.setAction("Referral third purchase");
        earnBonusCash9.setBonusCash( "75 gems");
        earnBonusCashList.add(9,earnBonusCash9);

        EarnBonusCash earnBonusCash10=new EarnBonusCash();
        earnBonusCash10.setAction("Referral second purchase");
        earnBonusCash10.setBonusCash( "100 gems");
        earnBonusCashList.add(10,earnBonusCash10);

        EarnBonusCash earnBonusCash11=new EarnBonusCash();
        earnBonusCash11.setAction("Referral first purchase");
        earnBonusCash11.setBonusCash( "200 gems");
        earnBonusCashList.add(11,earnBonusCash11);

        EarnBonusCash earnBonusCash12=new EarnBonusCash();
        earnBonusCash12.setAction("Referral reward");
        earnBonusCash12.setBonusCash( "300 gems");
        earnBonusCashList.add(12,earnBonusCash12);
    }

    /**
     * The toolbar home arrow logs an analytics event and then takes the same path as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(CreditToCashActivity.this,
                        getString(R.string.event_HomeButton), getString(R.string.action_BackPressed),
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
     * Navigation happens only when the connectivity check returns true; otherwise the press is
     * swallowed and this screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(getApplicationContext(), LandingActivity_.class);
            // The user is re-encoded under the same "ActiveUser" key this screen read it from, so
            // the landing screen gets a matching extra. finish then drops this screen from the
            // back stack.
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
