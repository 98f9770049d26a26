/*
 * Scan-engine callback that drives the virus scan screen. It turns progress counts into the
 * progress bar value and package label. On completion or error it fills the bar and opens the
 * result page no sooner than getDuration() milliseconds after startTime. Completion also stores
 * appList as JSON in preferences, while an error opens the page with null results.
 */
package app.ui.listeners;

import app.referrer.Strings;
import app.popup.frequency.PrefsHelper;
import app.util.LogUtils;
import app.device.UiThread;
import app.scan.engine.core.ScanCallback;
import app.scan.engine.model.ScanResult2;

import com.dalvevan.cleaner.ui.activitys.VirusScanActivity;

import java.util.ArrayList;
import java.util.List;

public class VirusScanCallback extends ScanCallback {
    public final VirusScanActivity activity;
    /**
     * Wall-clock start of the scan in milliseconds, subtracted from System.currentTimeMillis() to
     * get elapsed time.
     */
    public final long startTime;
    /**
     * Serialized to JSON in preferences when the scan completes; onError does not store it.
     */
    public final List appList;

    public VirusScanCallback(VirusScanActivity virusScanActivity, long j, List list) {
        this.activity = virusScanActivity;
        this.startTime = j;
        this.appList = list;
    }

    @Override
    public void onStart() {
        LogUtils.debug(VirusScanActivity.getTag(), Strings.decode(""));
    }

    @Override
    public void onProgress(int i, int i2, ScanResult2 scanResult2) {
        // Float division keeps small ratios from truncating to zero, so 3 of 8 gives 37.5, shown
        // as 37. A zero total gives NaN for 0/0, cast to 0, or Infinity otherwise, cast to
        // Integer.MAX_VALUE and clamped to 100.
        VirusScanActivity.getProgressBar(this.activity).setProgress(Math.min((int) ((((float) i) / ((float) i2)) * 100.0f), 100));
        // With ten or fewer items, label changes are staggered i*500 ms from this call, so item 3
        // shows after 1500 ms.
        if (i2 <= 10) {
            VirusScanActivity.getPackageNameView(this.activity).postDelayed(new ScanTextUpdater(this, scanResult2), i * 500L);
        } else if (scanResult2 != null && !this.activity.isDestroyed()) {
            VirusScanActivity.getPackageNameView(this.activity).setText(scanResult2.getAppName());
        }
    }

    @Override
    public void onComplete(List<ScanResult2> list) {
        LogUtils.debug(VirusScanActivity.getTag(), Strings.decode(""));
        PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
        prefsHelper.checkInit();
        prefsHelper.putString(Strings.decode(""), VirusScanActivity.getGson(this.activity).toJson(this.appList));
        VirusScanActivity.getProgressBar(this.activity).setProgress(100);
        // The wait below is getDuration() minus this elapsed time, floored at 0. With a 3000 ms
        // duration, 1200 ms elapsed waits 1800 ms, and 3500 ms elapsed posts with no delay.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        LogUtils.debug(VirusScanActivity.getTag(), Strings.decode("") + (VirusScanActivity.getDuration(this.activity) - currentTimeMillis));
        UiThread.postOnUiThread(() -> {
            // The check is repeated inside the task because the activity can be destroyed during
            // the wait.
            if (!this.activity.isDestroyed()) {
                // The engine's list must be an ArrayList at runtime, or this cast throws
                // ClassCastException.
                VirusScanActivity.openResultPage(this.activity, (ArrayList) list);
            }
        }, currentTimeMillis > VirusScanActivity.getDuration(this.activity) ? 0 : VirusScanActivity.getDuration(this.activity) - currentTimeMillis);
    }

    @Override
    public void onError(int i, String str) {
        String str2;
        // Codes 1 to 9 and 11 each build a fixed message. Any other code, 10 included, logs the
        // engine's own text after the code and a space.
        if (i == 1) {
            str2 = Strings.decode("") + i + Strings.decode("");
        } else if (i == 2) {
            str2 = Strings.decode("") + i + Strings.decode("");
        } else if (i == 3) {
            str2 = Strings.decode("") + i + Strings.decode("");
        } else if (i == 4) {
            str2 = Strings.decode("") + i + Strings.decode("");
        } else if (i == 5) {
            str2 = Strings.decode("") + i + Strings.decode("");
        } else if (i == 6) {
            str2 = Strings.decode("") + i + Strings.decode("");
        } else if (i == 7) {
            str2 = Strings.decode("") + i + Strings.decode("");
        } else if (i == 8) {
            str2 = Strings.decode("") + i + Strings.decode("");
        } else if (i == 9) {
            str2 = Strings.decode("") + i + Strings.decode("");
        } else if (i != 11) {
            str2 = Strings.decode("") + i + " " + str;
        } else {
            str2 = Strings.decode("") + i + Strings.decode("");
        }
        LogUtils.debug(VirusScanActivity.getTag(), Strings.decode("") + str2);
        // Errors finish with the same delay rule as completion, but the page opens with null and
        // appList is not stored.
        VirusScanActivity.getProgressBar(this.activity).setProgress(100);
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        LogUtils.debug(VirusScanActivity.getTag(), Strings.decode("") + (VirusScanActivity.getDuration(this.activity) - currentTimeMillis));
        UiThread.postOnUiThread(() -> {
            if (!this.activity.isDestroyed()) {
                VirusScanActivity.openResultPage(this.activity, null);
            }
        }, currentTimeMillis > VirusScanActivity.getDuration(this.activity) ? 0 : VirusScanActivity.getDuration(this.activity) - currentTimeMillis);
    }

    @Override
    public void onFinish() {
    }
}
