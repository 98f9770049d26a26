package app.shared.core.util;

public class TimeUtil {
    /** True when the time lies less than 24 hours before now. */
    public static boolean isWithinOneDay(long timeMillis) {
        long diff = System.currentTimeMillis() - timeMillis;
        return diff >= 0 && diff < 24 * 60 * 60 * 1000L;
    }
}
