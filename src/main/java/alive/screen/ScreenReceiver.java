/*
 * Turns system screen broadcasts into MonitorHandler messages and updates the monitor's last-seen
 * state, so the poll does not detect the same change again. Every call is reported first, with the
 * action, or "NA" when the intent is null or its action empty.
 */
package alive.screen;

import app.core.BaseApplication2;
import app.tracker.EventParams;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class ScreenReceiver extends BroadcastReceiver {
    public static final String TAG = "ALIVE2." + ScreenMonitor.class.getSimpleName();
    public final ScreenMonitor monitor;

    public ScreenReceiver(ScreenMonitor monitor) {
        this.monitor = monitor;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (TextUtils.isEmpty(action)) {
            action = "NA";
        }
        BaseApplication2.instance.getTracker().onEventWithParams("ev_scrmnt_rcv2", new EventParams("action", action));
        // Each string hash is confirmed with equals on the matching action. Any other action
        // leaves c at 65535 and sends nothing.
        char c = 65535;
        int hashCode = action.hashCode();
        if (hashCode != -2128145023) {
            if (hashCode != -1454123155) {
                if (hashCode == 823795052 && action.equals("android.intent.action.USER_PRESENT")) {
                    c = 2;
                }
            } else if (action.equals("android.intent.action.SCREEN_ON")) {
                c = 0;
            }
        } else if (action.equals("android.intent.action.SCREEN_OFF")) {
            c = 1;
        }
        if (c == 0) {
            this.monitor.handler.sendEmptyMessage(4);
            // Marking the screen on stops the next poll from posting a second message 4.
            this.monitor.lastScreenOn = true;
        } else if (c == 1) {
            // Screen-off also marks the device locked, so a later unlock is seen as a change by
            // both paths.
            this.monitor.lastUnlocked = false;
            this.monitor.lastScreenOn = false;
            this.monitor.handler.sendEmptyMessage(2);
        } else if (c == 2) {
            this.monitor.lastUnlocked = true;
            this.monitor.lastScreenOn = true;
            this.monitor.handler.sendEmptyMessage(3);
        }
    }
}
