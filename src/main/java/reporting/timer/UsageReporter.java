/*
 * Decides from stored timestamps whether to send a day-based retention event. With no stored
 * last-report time it records the current time on a pool thread and stops, and within a day of the
 * first-open time it only logs. Otherwise the whole days since the last report select one event
 * for 1, 2, 6 or 13 days, which ReportRunnable sends and records off the calling thread.
 */
package reporting.timer;

import app.popup.frequency.PrefsHelper;
import app.referrer.Strings;
import app.util.DateUtils2;
import app.util.LogUtils;
import app.util.executor.ThreadPoolManager;

import app.shared.core.util.TimeUtil;

import android.text.TextUtils;

public class UsageReporter {
    public static void report() {

        PrefsHelper prefs = PrefsHelper.INSTANCE;
        prefs.ensureInit();
        long lastReportTime = prefs.getLong(Strings.decode(""), 0L);
        long currentTime = System.currentTimeMillis();
        // 0 is the default for an absent key, so the very first call takes this branch.
        if (lastReportTime == 0L) {
            ThreadPoolManager.getInstance().execute(new LongReportRunnable(currentTime));
            return;
        }

        PrefsHelper prefs2 = PrefsHelper.INSTANCE;
        prefs2.ensureInit();
        // An absent key defaults to the current time; a stored value of 0 or less also stops here.
        long firstOpenTime = prefs2.getLong(Strings.decode(""), currentTime);

        if (firstOpenTime <= 0L || TimeUtil.isWithinOneDay(firstOpenTime)) {
            LogUtils.debug(Strings.decode(""), Strings.decode(""));
            return;
        }

        // Example: if daysBetween returns 3, no case matches, the event stays empty and nothing is
        // sent; a result of 6 selects the third event.
        int interval = DateUtils2.daysBetween(lastReportTime, currentTime);
        LogUtils.debug(Strings.decode(""), Strings.decode("") + interval);

        String event;
        switch (interval) {
            case 1:
                event = Strings.decode("");
                break;
            case 2:
                event = Strings.decode("");
                break;
            case 6:
                event = Strings.decode("");
                break;
            case 13:
                event = Strings.decode("");
                break;
            default:
                event = "";
        }

        if (TextUtils.isEmpty(event)) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new ReportRunnable(currentTime, event));
    }
}
