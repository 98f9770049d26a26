/*
 * Background task for the first report: it stores the given time under two decoded preference
 * keys, writes a debug log and sends a fixed analytics event with no values.
 */
package reporting.timer;

import app.analytics.AppsFlyerTracker;
import app.popup.frequency.PrefsHelper;
import app.referrer.Strings;
import app.util.LogUtils;

public final class LongReportRunnable implements Runnable {
    public final long timeMillis;

    public LongReportRunnable(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        // ensureInit is called before each PrefsHelper access, as in every other use in this
        // package.
        PrefsHelper prefs = PrefsHelper.INSTANCE;
        prefs.ensureInit();
        prefs.putLong(Strings.decode(""), timeMillis);
        PrefsHelper prefs2 = PrefsHelper.INSTANCE;
        prefs2.ensureInit();
        prefs2.putLong(Strings.decode(""), timeMillis);
        LogUtils.debug(Strings.decode(""), Strings.decode(""));
        AppsFlyerTracker.Companion.getInstance().trackEvent(Strings.decode(""), null);
    }
}
