/*
 * Runs one scan off the handler thread and reports each stage to the engine as a message: start,
 * then either complete with results or an error code. When
 * RewardDislikeFilterClickListener.isActive holds for the engine's context, a response code must
 * be 200 before scanning begins.
 */
package app.scan.engine.core;

import java.util.List;

public class ScanRunnable implements Runnable {
    public final ScanEngine engine;
    public final ScanCallback callback;
    public final List items;

    public ScanRunnable(ScanEngine scanEngine, ScanCallback scanCallback, List list) {
        this.engine = scanEngine;
        this.callback = scanCallback;
        this.items = list;
    }

    @Override
    public void run() {
        try {
            // If the engine already holds a scan task, the run sends no messages and starts no
            // second scan.
            if (ScanEngine.getScanTask(this.engine) != null) {
                return;
            }
            ScanEngine.setCallback(this.engine, this.callback);
            ScanEngine.setRunning(this.engine, Boolean.FALSE);
            if (RewardDislikeFilterClickListener.isActive(ScanEngine.getContext(this.engine))) {
                // Reports 8 on HTTP 403 and 3 on any other non-200 response
                int responseCode = ScanEngine.getResponseCode(this.engine);
                if (responseCode == 403) {
                    ScanEngine.sendMessage(this.engine, 4, Integer.valueOf(8));
                    return;
                } else if (responseCode != 200) {
                    ScanEngine.sendMessage(this.engine, 4, Integer.valueOf(3));
                    return;
                }
            }
            ScanEngine.sendMessage(this.engine, 1, null);
            // A null item list is reported as error 2, after the start message has already been
            // sent.
            if (this.items == null) {
                ScanEngine.sendMessage(this.engine, 4, Integer.valueOf(2));
                return;
            }
            ScanEngine.setTotal(this.engine, this.items.size());
            ScanEngine.setProgress(this.engine, 0);
            List results = ScanEngine.scanItems(this.engine, this.items, false);
            ScanEngine.sendMessage(this.engine, 5, results);
            ScanEngine.finishScan(this.engine);
        } catch (Exception e) {
            int errorCode = ScanEngine.handleException(this.engine, e);
            // handleException maps the exception to a code. Code 0 means unmapped, so the
            // exception's text is sent instead, and the handler reports that text with code 0.
            if (errorCode == 0) {
                ScanEngine.sendMessage(this.engine, 4, (Object) e.getMessage());
            } else {
                ScanEngine.sendMessage(this.engine, 4, Integer.valueOf(errorCode));
            }
        }
    }
}
