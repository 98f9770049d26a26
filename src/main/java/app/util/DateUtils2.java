/*
 * Date helpers: the hour of day of a Date in the default time zone, and the whole-day difference
 * between two millisecond timestamps.
 */
package app.util;

import app.referrer.Strings;

import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {
    public static String pattern0 = Strings.decode("");
    public static String pattern1 = Strings.decode("");
    public static String pattern2 = Strings.decode("");
    public static String pattern3 = Strings.decode("");
    public static String pattern4 = Strings.decode("");
    public static String pattern5 = Strings.decode("");

    public static int getHourOfDay(final Date date) {
        // Calendar.getInstance uses the default time zone, so the hour depends on device settings.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 算相差多少天
     *
     * @param before 较小的时间
     * @param after  较大的时间
     * @return 相差天数
     */
    public static int daysBetween(long before, long after) {
        // A day is 86,400,000 ms, which fits in int. Integer division truncates toward zero, so 36
        // hours gives 1, and an earlier after gives a negative count, for example -36 hours gives
        // -1.
        int betweenDays = (int) ((after - before) / (1000 * 3600 * 24));
        return betweenDays;
    }
}
