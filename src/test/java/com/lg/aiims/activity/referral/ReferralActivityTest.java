/*
 * Drives the dashboard's refer-a-friend button under Robolectric and checks the referral screen
 * from end to end. It checks the user's voucher code, the offer list that is read once its adapter
 * has arrived, and the share chooser that wraps a send intent with the code in its text.
 */
package com.lg.aiims.activity.referral;

import static com.lg.aiims.activity.Screens.click;
import static com.lg.aiims.activity.Screens.dashboard;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.aiims.JobTest;
import com.lg.aiims.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Refer a friend from the dashboard: my code, the grade's offers, sharing the code. */
@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest extends JobTest {

    @Test
    public void myVoucherCodeTheOffersAndSharingIt() throws Exception {
        Activity landing = dashboard();
        click(landing, R.id.referralButton);
        // The referral screen is opened from the intent the dashboard queued when the button was
        // clicked, not launched directly.
        Activity referral = open(shadowOf(landing).getNextStartedActivity());
        assertEquals("ASHA1", ((TextView) referral.findViewById(R.id.voucherCodeText)).getText().toString());

        // Grade 1 has one offer banner; the terms row follows it.
        ListView offers = referral.findViewById(R.id.offerListView);
        // The adapter is set only after loading, so reading the count before this wait would meet
        // a null adapter.
        waitFor(() -> offers.getAdapter() != null);
        assertEquals(2, offers.getAdapter().getCount());
        View banner = offers.getAdapter().getView(0, null, offers);
        assertEquals(View.VISIBLE, banner.findViewById(R.id.bannerShareLayout).getVisibility());
        View terms = offers.getAdapter().getView(1, null, offers);
        assertEquals(View.VISIBLE, terms.findViewById(R.id.termsAndCondn).getVisibility());

        click(referral, R.id.shareCodeButton);
        // Sharing goes through a chooser, and the send intent sits inside it under EXTRA_INTENT,
        // which is why the text is read one level down.
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Join me on the AIIMS preparation app and use my referral code ASHA1 when you sign up.",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
