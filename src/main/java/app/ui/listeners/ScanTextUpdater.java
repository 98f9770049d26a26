/*
 * Delayed task that puts one scan result's app name into the scan screen's package label.
 * VirusScanCallback posts it for small scans, and it may run after the screen closes, so it skips
 * a null result or a destroyed activity.
 */
package app.ui.listeners;

import app.scan.engine.model.ScanResult2;

import com.dalvevan.cleaner.ui.activitys.VirusScanActivity;

public class ScanTextUpdater implements Runnable {
    public final VirusScanCallback callback;
    public final ScanResult2 item;

    public ScanTextUpdater(VirusScanCallback virusScanCallback, ScanResult2 scanResult2) {
        this.callback = virusScanCallback;
        this.item = scanResult2;
    }

    @Override
    public void run() {
        ScanResult2 scanResult2 = this.item;
        if (scanResult2 != null && !this.callback.activity.isDestroyed()) {
            VirusScanActivity.getPackageNameView(this.callback.activity).setText(this.item.getAppName());
        }
    }
}
