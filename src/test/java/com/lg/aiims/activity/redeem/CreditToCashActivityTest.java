/*
 * Opens the gems wallet with an intent built the way the dashboard's wallet entry builds it, for a
 * user who joined with a referral code. It checks the totals, the earning hint, the list of ways
 * to earn, and that going back starts the dashboard.
 */
package com.lg.aiims.activity.redeem;

import static com.lg.aiims.activity.Screens.facebookDashboard;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.registered;
import static com.lg.aiims.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.libraries.utils.LGPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gems wallet, started the way LandingActivity.gotoLGCash starts it. */
@RunWith(RobolectricTestRunner.class)
public class CreditToCashActivityTest extends JobTest {

    @Test
    public void theWalletShowsMyGemsAndHowToEarnMore() throws Exception {
        // Meera joined with Asha's referral code: 25 gems.
        registered("fb-meera-wallet", "Meera", "Iyer", "meera.wallet@example.com", "ASHA1");
        // Signing in through the dashboard leaves the active user in preferences for the next
        // step.
        Activity landing = facebookDashboard("fb-meera-wallet", "Meera Iyer", "meera.wallet@example.com");

        // gotoLGCash: the dashboard's user (as the profile call left it) goes along as "ActiveUser".
        Intent intent = new Intent(landing.getApplicationContext(), CreditToCashActivity_.class);
        // The stored user is passed as the ActiveUser extra, and the wallet reads its gems from
        // it.
        intent.putExtra("ActiveUser", LGPreferences.get("ActiveUser"));
        Activity wallet = open(intent);
        assertEquals("You have 25 gems available", text(wallet, R.id.lgCashText));
        assertEquals("25 gems\nAvailable", text(wallet, R.id.lgAvailableCashText));
        // Nothing has been spent yet, so the 25 gems are all available and none are used.
        assertEquals("0 gems\nUsed", text(wallet, R.id.lgUsedCashText));
        assertEquals("Earn gems by referring friends and completing practice. \nUse gems to buy tests.", text(wallet, R.id.earn_how));

        RecyclerView ways = wallet.findViewById(R.id.earnBonus_listView);
        // The earn list holds 13 entries, so 12 is the index of the last one.
        assertEquals(13, ways.getAdapter().getItemCount());
        RecyclerView.ViewHolder last = ways.getAdapter().createViewHolder(ways, 0);
        // The holder is created with view type 0 and bound directly, so the last row can be
        // checked without scrolling or layout.
        ways.getAdapter().bindViewHolder(last, 12);
        assertEquals("Referral reward", ((TextView) last.itemView.findViewById(R.id.actionText)).getText().toString());
        assertEquals("300 gems", ((TextView) last.itemView.findViewById(R.id.bonusCash)).getText().toString());

        wallet.onBackPressed();
        // Going back starts the dashboard anew rather than only finishing the wallet.
        assertEquals(LandingActivity_.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
