/*
 * Drives the app under Robolectric from the launcher through the sign-in screen, with Facebook and
 * Google test accounts set on LoginManager and Plus. Each scenario reads back what the app stored
 * in LGPreferences (ActiveUser, loginType) and what the test REST server returns, so steps within
 * a test share both the preferences and the server's registered users. signInScreen seeds the
 * tutorial flag before launching. A user left signed in must first be logged out or cleared, or
 * the launch never reaches HomeActivity_.
 */
package com.lg.aiims.activity;

import static com.lg.aiims.activity.Screens.chooseGrade;
import static com.lg.aiims.activity.Screens.next;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.google.android.gms.plus.Plus;
import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.choose.ChooseGradeActivity_;
import com.lg.aiims.activity.profile.ProfileActivity_;
import com.lg.aiims.activity.redeem.ReferralRedeemActivity_;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.ProfileRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in (Facebook, Google), the policy pages and the referral redeem that follows a sign-up. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends JobTest {

    /**
     * LoginManager and Plus hold the test account through static calls, so it is cleared after
     * each test; otherwise a later test's sign-in click could log in as this test's user.
     */
    @After
    public void signOutAccounts() {
        LoginManager.clearTestAccount();
        Plus.clearTestAccount();
    }

    /** The sign-in screen as the splash opens it after the tutorial, with the accounts permission granted. */
    private static Activity signInScreen() throws Exception {
        // Marks the tutorial as seen; without it the launch would not reach HomeActivity_ and the
        // assertion below fails.
        LGPreferences.save("welcomeNote", "true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        Intent next = Screens.launchApp();
        assertEquals(HomeActivity_.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    /** What logging out leaves (ProfileActivity.onLogout). */
    private static void loggedOut() {
        // Only the local sign-in flag and stored user are removed; the server still knows the user
        // and welcomeNote stays set, so the next launch shows the sign-in screen.
        LGPreferences.clear("isLoggedIn");
        LGPreferences.clear("ActiveUser");
    }

    private static LGActiveUser storedUser() {
        // Parses the ActiveUser JSON afresh on each call, so it reflects the latest user the app
        // saved, such as the new id right after sign-up.
        return LGRestTools.getInstance().getActiveUserData(LGPreferences.get("ActiveUser"));
    }

    /**
     * A new user takes "do it later" and a course; the dashboard opens, and opens again on the next start until the
     * user logs out from its profile menu. Returns the first dashboard.
     */
    private static Activity laterACourseThenTheNextStartAndLogOut(Activity redeem) throws Exception {
        redeem.findViewById(R.id.doItLater).performClick();
        Activity chooser = next(redeem, ChooseGradeActivity_.class);
        chooseGrade(chooser, "AIIMS MBBS");
        Activity landing = next(chooser, LandingActivity_.class);
        assertEquals("AIIMS MBBS", text(landing, R.id.title));
        // Taking the popup intent here also keeps it from being mistaken for a later screen.
        next(landing, PopupActivity_.class); // the day's bonus offer of the dashboard's profile refresh

        // The user is still signed in with a course, so a fresh launch goes straight to the
        // dashboard; dashboardFrom asserts that and waits for its profile call.
        Activity again = Screens.dashboardFrom(Screens.launchApp());
        again.findViewById(R.id.menuBtn).performClick();
        Activity profile = next(again, ProfileActivity_.class);
        Screens.tapMenu(profile, "Logout");
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        next(profile, HomeActivity_.class);
        // After logout a new launch goes back to the sign-in screen instead of the dashboard.
        assertEquals(HomeActivity_.class.getName(), Screens.launchApp().getComponent().getClassName());
        return landing;
    }

    @Test
    public void facebookSignUpGoesThroughReferralAndGradeToTheDashboardAndAKnownUserIsFound() throws Exception {
        // The last argument is the token for business the user is registered under; the picture is
        // left null.
        LoginManager.setTestAccount("fb-501", "Kiran Rao", "kiran@example.com", null, "fb-biz-kiran");
        Activity home = signInScreen();
        home.findViewById(R.id.fbLoginButton).performClick();

        Activity redeem = next(home, ReferralRedeemActivity_.class);
        // Kept to show later that signing in again resolves to this same id instead of registering
        // anew.
        int newUserId = storedUser().getUserId();
        assertEquals("Have a referral code from a friend? Enter it to earn gems.", text(redeem, R.id.referralCodeTxt));
        assertEquals("Do it later", text(redeem, R.id.doItLater));
        Activity landing = laterACourseThenTheNextStartAndLogOut(redeem);
        assertEquals("Kiran Rao", text(landing, R.id.userDisplayName).trim());

        // Signing in again after logging out finds the same user by its social id: no second registration,
        // no referral offer.
        home = signInScreen();
        home.findViewById(R.id.fbLoginButton).performClick();
        // A known user skips ReferralRedeemActivity_ and goes to the grade chooser.
        next(home, ChooseGradeActivity_.class);
        assertEquals(newUserId, storedUser().getUserId());

        LoginManager.setTestAccount("fb-2", "Rohan Mehta", "rohan@example.com", null, "seed-facebook-rohan");
        // The previous sign-in left that user signed in, so it is cleared locally before the
        // launch can reach HomeActivity_.
        loggedOut();
        home = signInScreen();
        home.findViewById(R.id.fbLoginButton).performClick();
        next(home, ChooseGradeActivity_.class);
        // The token seed-facebook-rohan matches the server's seeded user 2, so the fb-2 account
        // resolves to that user and its display name.
        assertEquals(2, storedUser().getUserId());
        assertEquals("Rohan Mehta", storedUser().getUserDisplayName());
    }

    @Test
    public void googleSignUpGoesThroughReferralAndGradeToTheDashboardAndAKnownUserGoesToTheGrades() throws Exception {
        Plus.setTestAccount("g-601", "Neha", "Kapoor", "neha@example.com", "https://img.example/neha.jpg?sz=50");
        Activity home = signInScreen();
        home.findViewById(R.id.gLoginButton).performClick();
        Activity redeem = next(home, ReferralRedeemActivity_.class);
        LGActiveUser neha = storedUser();
        assertEquals("Neha Kapoor", neha.getUserDisplayName());
        // The account gave the picture with sz=50; the stored user holds the same URL with sz=450.
        assertEquals("https://img.example/neha.jpg?sz=450", neha.getProfilePicture());
        laterACourseThenTheNextStartAndLogOut(redeem);

        Plus.setTestAccount("seed-google-asha", "Asha", "Verma", "asha@example.com", "https://img.example/asha.jpg?sz=50");
        // No loggedOut call is needed here, since the helper above ended with a logout.
        home = signInScreen();
        home.findViewById(R.id.gLoginButton).performClick();
        Activity chooser = next(home, ChooseGradeActivity_.class);
        // seed-google-asha is the server's seeded user 1, and loginType records the provider as
        // GoogleApp.
        assertEquals(1, storedUser().getUserId());
        assertEquals("GoogleApp", LGPreferences.get("loginType"));
        assertNotNull(chooser.findViewById(R.id.gradeListView));
    }

    @Test
    public void policyLinksOpenTheirPagesInTheApp() throws Exception {
        Activity home = signInScreen();
        // Three parallel arrays: index i gives a link's view id, the string resource holding its
        // URL, and its expected title.
        int[] links = {R.id.txtTermsAndConditions, R.id.txtPrivacyPolicy, R.id.txtUserPolicy};
        int[] urls = {R.string.termsAndConditions_website, R.string.privacyPolicy_website, R.string.userPolicy_website};
        String[] titles = {"Terms and Conditions", "Privacy Policy", "User Policy"};
        for (int i = 0; i < links.length; i++) {
            assertEquals(titles[i], text(home, links[i]));
            home.findViewById(links[i]).performClick();
            // next takes the started intent off the queue, so each pass of the loop sees only the
            // page its own click opened.
            Activity page = next(home, CommonWebViewActivity_.class);
            assertEquals(titles[i], text(page, R.id.title));
            assertEquals(home.getString(urls[i]), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void aWrongReferralCodeGetsTheServersMessageAndAGoodOneEarnsGems() throws Exception {
        LoginManager.setTestAccount("fb-502", "Vikram Das", "vikram@example.com", null, "fb-biz-vikram");
        Activity home = signInScreen();
        home.findViewById(R.id.fbLoginButton).performClick();
        Activity redeem = next(home, ReferralRedeemActivity_.class);
        final int userId = storedUser().getUserId();
        EditText code = redeem.findViewById(R.id.referralCode);
        assertEquals("Referral code", code.getHint().toString());

        code.setText("NOSUCH9");
        redeem.findViewById(R.id.redeem_btn).performClick();
        // The redeem request runs off the main thread, so the test polls until its toast appears.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This referral code is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(redeem).peekNextStartedActivity());

        // The padded code is still accepted, so surrounding spaces do not stop the match with the
        // referrer's code.
        code.setText(" ROHA2 ");
        redeem.findViewById(R.id.redeem_btn).performClick();
        next(redeem, ChooseGradeActivity_.class);
        assertEquals("Redeemed", ShadowToast.getTextOfLatestToast());
        final ProfileRequest profile = new ProfileRequest();
        profile.setUserId(userId);
        // Read back from the server's profile on a worker thread because the REST client blocks;
        // 25 is the balance the redeemed code leaves for this new user.
        int gems = Screens.inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setProfileParams(profile);
            return client.getProfileResponse();
        }).getData().getUserCashResponse().getAvailableCash();
        assertEquals(25, gems);
    }
}
