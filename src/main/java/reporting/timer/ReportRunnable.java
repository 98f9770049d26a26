/*
 * Background task for a retention report: it records the given time under a decoded preference
 * key, writes a debug log and sends the analytics event named by message.
 */
package reporting.timer;

import app.analytics.AppsFlyerTracker;
import app.popup.frequency.PrefsHelper;
import app.referrer.Strings;
import app.util.LogUtils;

public final class ReportRunnable implements Runnable {
    public final long timeMillis;
    public final String message;

    public ReportRunnable(long timeMillis, String message) {
        this.timeMillis = timeMillis;
        this.message = message;
    }

    @Override
    public void run() {
        PrefsHelper prefs = PrefsHelper.INSTANCE;
        prefs.ensureInit();
        // The stored time is the moment report() ran, not the moment this task executes.
        prefs.putLong(Strings.decode(""), timeMillis);
        LogUtils.debug(Strings.decode(""), Strings.decode(""));
        AppsFlyerTracker.Companion.getInstance().trackEvent(message, null);
    }
}
