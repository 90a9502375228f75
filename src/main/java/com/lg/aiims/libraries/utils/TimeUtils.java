package com.lg.aiims.libraries.utils;

import android.content.Context;

import com.lg.aiims.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date formatting and countdowns. All dates are epoch milliseconds, shown in the device time zone.
 */
public class TimeUtils {

    /**
     * Day-and-time format, e.g. "05 Mar 2019, 06:30 PM".
     */
    public static String getDateAsString(long milliseconds) {
        // hh is the 12-hour clock and pairs with the AM/PM marker "a". Month names follow the
        // device locale.
        return format("dd MMM yyyy, hh:mm a", milliseconds);
    }

    /**
     * Day only, e.g. "05 Mar 2019".
     */
    public static String getDateOnlyAsString(long milliseconds) {
        return format("dd MMM yyyy", milliseconds);
    }

    /**
     * Weekday, day and time, e.g. "Tue, 05 Mar 2019 06:30 PM".
     */
    public static String getDateAsStringFormat(long milliseconds) {
        return format("EEE, dd MMM yyyy hh:mm a", milliseconds);
    }

    /**
     * Today as "dd-MM-yyyy"; used as a once-a-day marker.
     */
    public static String getCurrentDateOnlyAsString() {
        // Callers compare this string for equality. It changes at local midnight.
        return format("dd-MM-yyyy", System.currentTimeMillis());
    }

    /**
     * True once the given moment has been reached (e.g. a test's start date has passed).
     */
    public static boolean dateExpired(long milliseconds) {
        // Exactly now already counts as reached.
        return milliseconds <= System.currentTimeMillis();
    }

    /**
     * Whole days from currentMilliseconds to dateMilliseconds, negative when the date is in the
     * past (e.g. 0 for anything less than a day ahead).
     */
    public static long calculateDateDifference(long dateMilliseconds, long currentMilliseconds) {
        // toDays truncates toward zero. 47 hours ahead gives 1, and 23 hours past gives 0, not -1.
        return TimeUnit.MILLISECONDS.toDays(dateMilliseconds - currentMilliseconds);
    }

    /**
     * Remaining time until the given moment as "HH:mm:ss" (hours not capped at 24), "00:00:00"
     * once it has passed. Callers refresh it every second.
     */
    public static String getTimeLeft(long milliseconds) {
        // A past moment is clamped to 0, so nothing negative is shown.
        long left = Math.max(0, milliseconds - System.currentTimeMillis());
        long hours = TimeUnit.MILLISECONDS.toHours(left);
        // Hours are not reduced modulo 24. For example, 30 h 5 min 9 s gives "30:05:09".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Remaining time until the given moment as e.g. "1d 05h 12m 09s" (the day part only when at
     * least one day is left), "00h 00m 00s" once it has passed.
     */
    public static String printDifference(long milliseconds) {
        long left = Math.max(0, milliseconds - System.currentTimeMillis());
        long days = TimeUnit.MILLISECONDS.toDays(left);
        long hours = TimeUnit.MILLISECONDS.toHours(left) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60;
        String time = String.format(Locale.US, "%02dh %02dm %02ds", hours, minutes, seconds);
        // Example: 90061000 ms is 1 day, 1 h, 1 min and 1 s, giving "1d 01h 01m 01s".
        return days > 0 ? days + "d " + time : time;
    }

    /**
     * The moment the given number of days from now (e.g. a subscription's end for its day count).
     */
    public static long getDateFromMilliseconds(int days) {
        // A negative days value gives a moment in the past.
        return System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days);
    }

    /**
     * Colour resource for an enrolled test's end date: red inside the last two days, the normal text
     * colour otherwise.
     */
    public static int testClosingDateTxtColor_enrolledComplted(long endDate, Context context) {
        long daysLeft = calculateDateDifference(endDate, System.currentTimeMillis());
        // Because of truncation, anything from just under 3 days ahead to just under 1 day past
        // counts. For example, 71 hours left gives 2, which is red.
        if (daysLeft >= 0 && daysLeft <= 2) {
            return R.color.Red;
        }
        return R.color.quiz_page_text_color;
    }

    private static String format(String pattern, long milliseconds) {
        // A new formatter on every call, because SimpleDateFormat must not be shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }
}
