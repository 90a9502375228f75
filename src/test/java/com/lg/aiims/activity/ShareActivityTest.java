/*
 * Checks the share popup that ShareActivity shows for a picture handed over through the static
 * shareBitmap, and the referral explainer dialog. The share test registers one fake app that
 * accepts ACTION_SEND, so only that button resolves. It then opens a new copy of the screen for
 * each button in turn, because a successful share or a close finishes the screen. The dialog test
 * hosts ReferalDialog in a bare Activity and checks it through ShadowDialog.
 */
package com.lg.aiims.activity;

import static com.lg.aiims.activity.Screens.click;
import static com.lg.aiims.activity.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.libraries.tools.DialogHandler.ReferalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share popup given a result picture through shareBitmap, and the referral explainer dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest extends JobTest {

    @Test
    public void sharingAResultOpensTheChosenAppOrSaysItIsMissing() throws Exception {
        // Only com.whatsapp is registered, with a SEND filter for any data type. With
        // checkActivities on, the test expects an intent that no registered activity resolves to
        // reach the app as a failure, which is how the Instagram button ends in the missing-app
        // toast.
        Application app = RuntimeEnvironment.getApplication();
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("*/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, send);
        shadowOf(app).checkActivities(true);

        // The picture is handed over before the screen opens, because the intent opened below
        // carries no extras; the small 60×40 bitmap just gives the share something to attach.
        ShareActivity.shareBitmap(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        Activity share = open(new Intent(app, ShareActivity_.class));
        click(share, R.id.whatsappShare);
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/*", sent.getType());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.isFinishing());

        Activity again = open(new Intent(app, ShareActivity_.class));
        click(again, R.id.instagramShare);
        assertEquals("Instagram is not installed on this device", ShadowToast.getTextOfLatestToast());

        Activity mail = open(new Intent(app, ShareActivity_.class));
        // Activity checking is turned off so that the email chooser is recorded even though no
        // mail app is registered.
        shadowOf(app).checkActivities(false);
        click(mail, R.id.gmailShare);
        Intent chooser = shadowOf(mail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via email", chooser.getStringExtra(Intent.EXTRA_TITLE));

        Activity closing = open(new Intent(app, ShareActivity_.class));
        click(closing, R.id.closeButton);
        assertTrue(closing.isFinishing());
    }

    @Test
    public void theReferralDialogShowsAndCloses() throws Exception {
        // A bare Activity is enough to host the dialog, and the shown dialog is then fetched back
        // through ShadowDialog.
        Activity host = Robolectric.setupActivity(Activity.class);
        new ReferalDialog(host).show();
        Screens.idle();
        ReferalDialog dialog = (ReferalDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.circular_txt_referral).getBackground());
        // The dialog is closed through its own close_dialog view rather than dismiss(), so the
        // view's click handler is what gets checked.
        dialog.findViewById(R.id.close_dialog).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
    }
}
