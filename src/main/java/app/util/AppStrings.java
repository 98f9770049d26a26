/*
 * Holds text constants that Strings.decode resolves once when the class loads, plus two time
 * helpers: one that splits a count of seconds into minutes and seconds text, and one that checks
 * whether a stored millisecond timestamp is older than a limit in minutes.
 */
package app.util;

import app.referrer.Strings;

public class AppStrings {

    public static String TEXT_1 = Strings.decode("");
    public static String TEXT_2 = Strings.decode("");
    public static String TEXT_3 = Strings.decode("");
    public static String TEXT_4 = Strings.decode("");
    public static String TEXT_5 = Strings.decode("");
    public static String TEXT_6 = Strings.decode("");
    public static String TEXT_7 = Strings.decode("");
    public static String TEXT_8 = Strings.decode("");
    public static String TEXT_9 = Strings.decode("");

    public static String formatMinutesSeconds(int totalSeconds) {
        // Integer division and remainder split the count, so 125 gives "2" and "5"; the seconds
        // are not zero-padded.
        String minStr = totalSeconds / 60 + "";
        String secStr = totalSeconds % 60 + "";
        return minStr + Strings.decode("") + secStr + Strings.decode("");
    }

    public static boolean isExpired(long time, int minutes) {
        // A zero timestamp counts as never set, so it is treated as expired.
        if (time == 0)
            return true;
        long totalDiff = System.currentTimeMillis() - time;
        // Truncates to whole minutes, so 2 min 59 s against a limit of 2 gives 2 > 2, which is
        // false.
        long diffMins = totalDiff / (1000 * 60);
        return diffMins > minutes;
    }

}
