package app.common.util.time;

import android.text.format.DateUtils;

public final class TimeUtil {
    // True when the time falls on today, so today's turn is used up
    public static boolean isExpired(long time) {
        return DateUtils.isToday(time);
    }
}
