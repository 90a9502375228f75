/*
 * Feeds data messages straight into a freshly set-up push receiver service and checks the
 * notification it posts: the shown title and text, and which screen the tap intent opens. The
 * expected screen depends on the sign-in state stored at the time of the push. The first test
 * reads the saved tap intent without firing it. The second fires the pending intents and reads the
 * activity the application is asked to start.
 */
package com.lg.aiims.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.HomeActivity_;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.activity.Screens;
import com.lg.aiims.activity.choose.ChooseGradeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A push message becomes a notification; tapping it opens the screen the splash would open. */
@RunWith(RobolectricTestRunner.class)
public class FCMPushReceiverServiceTest extends JobTest {

    private static Notification push(String title, String message) {
        return push(title, message, "ANNOUNCEMENT");
    }

    /** Delivers a data message (a null type is left out) and returns the notification it posted last. */
    private static Notification push(String title, String message, String type) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("message", message);
        // Leaving the key out, rather than putting null, is what makes the untyped case reach the
        // service with no type entry at all.
        if (type != null) {
            data.put("type", type);
        }
        Robolectric.setupService(FCMPushReceiverService.class).onMessageReceived(new RemoteMessage(data));
        Screens.idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The newest notification is the last in the list; if the service posted none, the index
        // is -1 and get throws, failing the test.
        return shown.get(shown.size() - 1);
    }

    private static String tapTarget(Notification notification) {
        // Reads the intent stored in the pending intent without sending it, so nothing is started.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        return tap.getComponent().getClassName();
    }

    /** Taps the notification and returns the screen that opens. */
    private static String tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        // Unlike tapTarget, this sends the pending intent and reads the activity the application
        // was asked to start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aPushIsShownAndItsTapRoutesLikeTheSplash() throws Exception {
        Notification signedOut = push("New <b>mock</b> test", "A free mock opens today.");
        // The test expects the HTML tags in the pushed title to be gone from the shown title.
        assertEquals("New mock test", signedOut.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("A free mock opens today.", signedOut.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals(HomeActivity_.class.getName(), tapTarget(signedOut));

        // Each signedIn call changes the stored user, and the expected target follows it: signed
        // out goes home, false here goes to the grade chooser, true to the landing screen.
        Screens.signedIn("fb-901", "Dev", null, false);
        assertEquals(ChooseGradeActivity_.class.getName(), tapTarget(push("Choose", "Pick your course.")));

        Screens.signedIn("fb-902", "Dev", null, true);
        Notification onAGrade = push("News", "Entrance dates are out.");
        assertEquals(LandingActivity_.class.getName(), tapTarget(onAGrade));
        // The saved intent is also opened, checking that the landing screen it builds shows the
        // title AIIMS MBBS.
        Activity landing = Screens.open(shadowOf(onAGrade.contentIntent).getSavedIntent());
        assertEquals("AIIMS MBBS", ((TextView) landing.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aPushWithoutATypeIsShownAndEachOfTwoPushesOpensTheApp() throws Exception {
        Notification untyped = push("Untyped", "No type given.", null);
        assertEquals("Untyped", untyped.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        Notification second = push("News", "Entrance dates are out.");
        // Both pushes are posted before either is tapped, so the first notification's intent must
        // still start the home screen after the second one exists.
        assertEquals(HomeActivity_.class.getName(), tap(untyped));
        assertEquals(HomeActivity_.class.getName(), tap(second));
    }
}
