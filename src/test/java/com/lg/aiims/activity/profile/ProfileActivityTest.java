/*
 * Covers the profile page the dashboard's menu button opens and the pages its menu leads to:
 * subject news, feedback, contact, about, rating with and without a store app, and logout. Every
 * test gets its page through profile(), each with a different social login id. profile() launches
 * the app, takes the popup the dashboard starts first, then taps the menu button. Menu entries are
 * picked by their label with tapMenu. next checks that the given class is the next activity
 * started and opens it.
 */
package com.lg.aiims.activity.profile;

import static com.lg.aiims.activity.Screens.next;
import static com.lg.aiims.activity.Screens.tapMenu;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.CommonWebViewActivity_;
import com.lg.aiims.activity.FeedBackActivity_;
import com.lg.aiims.activity.HomeActivity_;
import com.lg.aiims.activity.PopupActivity_;
import com.lg.aiims.activity.RateUsAppActivity_;
import com.lg.aiims.activity.Screens;
import com.lg.aiims.activity.contactUs.ContactUsActivity_;
import com.lg.aiims.activity.subject.SubjectActivity_;
import com.lg.aiims.libraries.utils.LGPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile page the dashboard's menu button opens, and the pages of its menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends JobTest {

    /** A signed-in user on grade 1 starts the app and taps the dashboard's menu button. */
    private static Activity profile(String socialLoginId) throws Exception {
        // The signed-in user is stored before launching, so the app opens on the dashboard instead
        // of sign-in.
        Screens.signedIn(socialLoginId, "Priya", null, true);
        Activity landing = Screens.open(Screens.launchApp());
        // The popup has to be taken off first, because next reads started activities in order and
        // the profile page comes after it.
        next(landing, PopupActivity_.class); // the day's bonus offer
        landing.findViewById(R.id.menuBtn).performClick();
        return next(landing, ProfileActivity_.class);
    }

    @Test
    public void theSubjectPageListsTheGradesNews() throws Exception {
        Activity profile = profile("fb-801");
        // The display name shown combines the stored first name with a surname that is not passed
        // to signedIn.
        assertEquals("Priya Test", text(profile, R.id.userDisplayName));
        assertEquals("© Visit our website", text(profile, R.id.copyRight_TV));
        tapMenu(profile, "Subjects");
        Activity subject = next(profile, SubjectActivity_.class);
        final RecyclerView news = subject.findViewById(R.id.newsListView);
        // News rows arrive asynchronously, so the two children are read only after both are laid
        // out.
        waitFor(() -> news.getChildCount() == 2);
        assertEquals("New Biology mock added", ((TextView) news.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("AIIMS entrance dates announced", ((TextView) news.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndSendsAWrittenOne() throws Exception {
        Activity profile = profile("fb-802");
        tapMenu(profile, "Feedback");
        final Activity feedback = next(profile, FeedBackActivity_.class);
        // An empty message shows the feedback_empty toast and the page stays open.
        feedback.findViewById(R.id.submitButton).performClick();
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.feedbackText)).setText("The mock tests are great.");
        feedback.findViewById(R.id.submitButton).performClick();
        // The page finishes once the message is sent, and only then is the thanks toast shown.
        waitFor(feedback::isFinishing);
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsAboutUsAndRateTheApp() throws Exception {
        Activity profile = profile("fb-803");
        tapMenu(profile, "Contact Us");
        final Activity contact = next(profile, ContactUsActivity_.class);
        ((EditText) contact.findViewById(R.id.messageText)).setText("Please add more Physics tests.");
        contact.findViewById(R.id.submitButton).performClick();
        // A written message sends and closes the page, as feedback does.
        waitFor(contact::isFinishing);
        assertEquals(contact.getString(R.string.contact_us_sent), ShadowToast.getTextOfLatestToast());

        tapMenu(profile, "About Us");
        Activity about = next(profile, CommonWebViewActivity_.class);
        assertEquals("About Us", text(about, R.id.title));
        // About Us loads the URL kept in the aboutUs string resource.
        assertEquals(profile.getString(R.string.aboutUs), shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());

        tapMenu(profile, "Rate Us");
        Activity rate = next(profile, RateUsAppActivity_.class);
        assertEquals("Enjoying the app? Tap here to rate it on the store.", text(rate, R.id.ratingPart));
        assertEquals("Rate Us", text(rate, R.id.rateUsButton));
        assertEquals("Not now", text(rate, R.id.notNowButton));
        rate.findViewById(R.id.rateUsButton).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // With no activity checks, the market: link is started as is, pointing at the app's own
        // package.
        assertEquals("market://details?id=" + rate.getPackageName(), store.getDataString());
        // The rate page finishes itself after opening the store.
        assertTrue(rate.isFinishing());
    }

    @Test
    public void withoutAStoreAppRateUsOpensTheStoresWebPage() throws Exception {
        Activity profile = profile("fb-805");
        Application app = RuntimeEnvironment.getApplication();
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        // A browser that handles https VIEW intents is registered with the package manager.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checks on, Robolectric throws when no activity handles an intent. So the
        // market: link fails here and the page falls back to the https store address.
        shadowOf(app).checkActivities(true);

        tapMenu(profile, "Rate Us");
        Activity rate = next(profile, RateUsAppActivity_.class);
        rate.findViewById(R.id.rateUsButton).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + rate.getPackageName(),
                shadowOf(rate).getNextStartedActivity().getDataString());
        assertTrue(rate.isFinishing());
    }

    @Test
    public void logOutClearsTheUserAndTheNextStartGoesToSignIn() throws Exception {
        Activity profile = profile("fb-804");
        tapMenu(profile, "Logout");
        // Logout asks for confirmation in a dialog, and its yes button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        // After confirming, the user is sent to the home screen.
        next(profile, HomeActivity_.class);
        // Both the stored user and the login flag are removed.
        assertNull(LGPreferences.get("ActiveUser"));
        assertNull(LGPreferences.get("isLoggedIn"));
        // With the user cleared, a fresh launch resolves to the home screen instead of the
        // dashboard.
        assertEquals(HomeActivity_.class.getName(), Screens.launchApp().getComponent().getClassName());
    }
}
