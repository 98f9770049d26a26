/*
 * Watches for screen-on, screen-off and keyguard-unlock changes and passes each change to the
 * registered listener pairs. Two sources feed the main-thread MonitorHandler. One is a
 * ScreenReceiver for the system screen broadcasts; the other is a self-rescheduling poll (message
 * 1) that compares current keyguard and screen state with the last-seen values. Changes are posted
 * as messages 2 (off), 3 (user present) and 4 (on). The handler uses three dispatched flags to
 * drop repeats, so a change seen by both the broadcast and the poll reaches listeners once.
 * Polling and broadcast registration start with the first added listener and stop when none
 * remain.
 */
package alive.screen;

import alive.util.Timing;
import app.common.util.SystemUtils;
import app.core.BaseApplication2;
import app.tracker.DeviceBrandReporter;
import app.tracker.EventParams;
import app.tracker.TrackerListener;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class ScreenMonitor {
    @SuppressLint({"StaticFieldLeak"})
    public static ScreenMonitor instance;
    public static final String TAG = ("ALIVE2." + ScreenMonitor.class.getSimpleName());
    public Context context;
    public MonitorHandler handler = new MonitorHandler();
    public KeyguardManager keyguardManager;
    /**
     * Timestamps for rate-limited tracker events. Each is checked with Timing.isExpired against a
     * 300000 ms window before its event is sent, and then reset to the current time.
     */
    public long lastChkPlexpTime = 0;
    public long lastChkPlfnshTime = 0;
    public long lastChkPlnexpTime = 0;
    public long lastCheckTime;
    public long lastDtctFail3Time = 0;
    public long lastDtctFailTime = 0;
    public long lastHandlerAlertTime = 0;
    /**
     * Last observed screen and unlock states; the poll compares against them, and ScreenReceiver
     * also writes them directly.
     */
    public boolean lastScreenOn;
    public boolean lastUnlocked;
    /**
     * Kept in step with receivers; each entry gets onReceive with a synthetic intent whose action
     * is "sof", "usp" or "son".
     */
    public final List<BroadcastReceiver> broadcastReceivers = new ArrayList(4);
    public long checkCount = 0;
    /**
     * Delay between polls; half of it (250 ms at the default) is the minimum gap before a poll
     * looks for changes.
     */
    public int checkIntervalMs = 500;
    public final List<ScreenListener> receivers = new ArrayList(4);
    /**
     * Dispatch flags that decide which of messages 2, 3 and 4 may still reach listeners; only the
     * handler and the constructor set them.
     */
    public boolean screenOffDispatched;
    public boolean screenOnDispatched;
    /**
     * Holds 2, 3 or 4, matching the last handled message or the state computed in start.
     */
    public int screenState = 0;
    public ScreenReceiver screenReceiver;
    public boolean userPresentDispatched;

    public interface ScreenListener {
        void onScreenOff();

        void onScreenOn();

        void onUserPresent();
    }

    /**
     * Message 1 runs the periodic check; 2, 3 and 4 dispatch screen off, user present and screen on.
     */
    @SuppressLint({"HandlerLeak"})
    public class MonitorHandler extends Handler {
        public MonitorHandler() {
            super(Looper.getMainLooper());
        }

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            // Message 1 is the poll tick; every other code is a state change to deliver.
            int i = msg.what;
            if (i != 1) {
                BaseApplication2.instance.getTracker().onEvent("ev_scrmnt_hdlmsg2");
                boolean disp = true;
                if (i == 2) {
                    // Screen-off is delivered unless it was already delivered and nothing has been
                    // delivered since. With off=true, on=false and present=false, a second
                    // screen-off is dropped.
                    if (!getScreenOffDispatched(ScreenMonitor.this) || getScreenOnDispatched(ScreenMonitor.this) || getUserPresentDispatched(ScreenMonitor.this)) {
                        TrackerListener invTracker = BaseApplication2.instance.getTracker();
                        EventParams invParams = new EventParams();
                        invParams.setReason("sof");
                        DeviceBrandReporter.INSTANCE.reportEvent(invTracker, "ev_scrmnt_inv", invParams);
                        TrackerListener dlvTracker = BaseApplication2.instance.getTracker();
                        EventParams dlvParams = new EventParams();
                        dlvParams.setReason("sof");
                        DeviceBrandReporter.INSTANCE.reportEvent(dlvTracker, "ev_scrmnt_dlv", dlvParams);
                        // Listeners are called first, then the broadcast receivers, each in
                        // registration order; null entries are skipped. The live lists are
                        // iterated, so a callback that adds or removes a listener here would raise
                        // ConcurrentModificationException.
                        for (ScreenListener receiver : (List<ScreenListener>) getReceivers(ScreenMonitor.this)) {
                            if (receiver != null) {
                                receiver.onScreenOff();
                            }
                        }
                        for (BroadcastReceiver receiver2 : (List<BroadcastReceiver>) getBroadcastReceivers(ScreenMonitor.this)) {
                            if (receiver2 != null) {
                                receiver2.onReceive(ScreenMonitor.this.context, new Intent("sof"));
                            }
                        }
                        // Clearing the on and present flags lets the next screen-on and unlock be
                        // delivered again.
                        ScreenMonitor.setScreenOffDispatched(ScreenMonitor.this, true);
                        ScreenMonitor.setScreenOnDispatched(ScreenMonitor.this, false);
                        ScreenMonitor.setUserPresentDispatched(ScreenMonitor.this, false);
                    }
                    // The state is recorded even when delivery was dropped as a repeat.
                    ScreenMonitor.setScreenState(ScreenMonitor.this, msg.what);
                } else if (i == 3) {
                    // User-present is delivered at most once until a screen-off delivery clears
                    // the flag.
                    if (!getUserPresentDispatched(ScreenMonitor.this)) {
                        TrackerListener invTracker = BaseApplication2.instance.getTracker();
                        EventParams invParams = new EventParams();
                        invParams.setReason("usp");
                        DeviceBrandReporter.INSTANCE.reportEvent(invTracker, "ev_scrmnt_inv", invParams);
                        TrackerListener dlvTracker = BaseApplication2.instance.getTracker();
                        EventParams dlvParams = new EventParams();
                        dlvParams.setReason("usp");
                        DeviceBrandReporter.INSTANCE.reportEvent(dlvTracker, "ev_scrmnt_dlv", dlvParams);
                        for (ScreenListener receiver3 : (List<ScreenListener>) getReceivers(ScreenMonitor.this)) {
                            if (receiver3 != null) {
                                receiver3.onUserPresent();
                            }
                        }
                        for (BroadcastReceiver receiver4 : (List<BroadcastReceiver>) getBroadcastReceivers(ScreenMonitor.this)) {
                            if (receiver4 != null) {
                                receiver4.onReceive(ScreenMonitor.this.context, new Intent("usp"));
                            }
                        }
                        // Screen-on stays marked as delivered, so an unlock does not allow a
                        // second screen-on.
                        ScreenMonitor.setScreenOffDispatched(ScreenMonitor.this, false);
                        ScreenMonitor.setUserPresentDispatched(ScreenMonitor.this, true);
                    }
                    ScreenMonitor.setScreenState(ScreenMonitor.this, msg.what);
                } else if (i == 4) {
                    // Screen-on is dropped while already delivered; only a screen-off delivery
                    // clears that flag.
                    if (getScreenOnDispatched(ScreenMonitor.this)) {
                        disp = false;
                    }
                    if (disp) {
                        TrackerListener invTracker = BaseApplication2.instance.getTracker();
                        EventParams invParams = new EventParams();
                        invParams.setReason("son");
                        DeviceBrandReporter.INSTANCE.reportEvent(invTracker, "ev_scrmnt_inv", invParams);
                        TrackerListener dlvTracker = BaseApplication2.instance.getTracker();
                        EventParams dlvParams = new EventParams();
                        dlvParams.setReason("son");
                        DeviceBrandReporter.INSTANCE.reportEvent(dlvTracker, "ev_scrmnt_dlv", dlvParams);
                        for (ScreenListener receiver5 : (List<ScreenListener>) getReceivers(ScreenMonitor.this)) {
                            if (receiver5 != null) {
                                receiver5.onScreenOn();
                            }
                        }
                        for (BroadcastReceiver receiver6 : (List<BroadcastReceiver>) getBroadcastReceivers(ScreenMonitor.this)) {
                            if (receiver6 != null) {
                                receiver6.onReceive(ScreenMonitor.this.context, new Intent("son"));
                            }
                        }
                        ScreenMonitor.setScreenOffDispatched(ScreenMonitor.this, false);
                        ScreenMonitor.setScreenOnDispatched(ScreenMonitor.this, true);
                    }
                    ScreenMonitor.setScreenState(ScreenMonitor.this, msg.what);
                }
            } else {
                // The alert event is sent at most once per 300000 ms window, however often the
                // poll runs.
                if (Timing.INSTANCE.isExpired(getLastHandlerAlertTime(ScreenMonitor.this), 300000L)) {
                    setLastHandlerAlertTime(ScreenMonitor.this, System.currentTimeMillis());
                    BaseApplication2.instance.getTracker().onEvent("ev_scrmnt_hdlmsg");
                }
                ScreenMonitor.this.checkScreenState();
                // The poll re-posts itself after each check, so it keeps running until stop
                // removes the pending message 1.
                sendEmptyMessageDelayed(1, (long) ScreenMonitor.this.checkIntervalMs);
            }
        }
    }

    /**
     * Not synchronized; it builds the instance from BaseApplication2.instance on the first call.
     */
    public static ScreenMonitor getInstance() {
        if (instance == null) {
            instance = new ScreenMonitor(BaseApplication2.instance);
        }
        return instance;
    }

    public ScreenMonitor(Context context) {
        this.context = context;
        // If the keyguard lookup or query throws, the device is treated as unlocked and the
        // failure is reported, with "na" when the exception has no message.
        try {
            keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
            this.lastUnlocked = !keyguardManager.isKeyguardLocked();
        } catch (Exception e) {
            this.lastUnlocked = true;
            TrackerListener tracker = BaseApplication2.instance.getTracker();
            EventParams reason = new EventParams();
            reason.setReason(e.getMessage() == null ? "na" : e.getMessage());
            tracker.onEventWithParams("ev_scrmnt_init_fail", reason);
        }
        this.lastScreenOn = isScreenOn(context);
        // The initial flags match the current state. With the screen off, all three are false, so
        // any change is delivered. With the screen on and unlocked, all three are true, so only a
        // screen-off is delivered. With the screen on but locked, only user-present is still open.
        if (!this.lastScreenOn) {
            this.screenOffDispatched = false;
            this.screenOnDispatched = false;
            this.userPresentDispatched = false;
        } else if (this.lastUnlocked) {
            this.screenOffDispatched = true;
            this.screenOnDispatched = true;
            this.userPresentDispatched = true;
        } else {
            this.screenOffDispatched = true;
            this.screenOnDispatched = true;
            this.userPresentDispatched = false;
        }
        this.lastCheckTime = System.currentTimeMillis();
    }

    /**
     * Pairs are appended together and duplicates are kept. Polling starts only when the listener
     * list grows to exactly one.
     */
    public void addReceiver(ScreenListener receiver, BroadcastReceiver broadcastReceiver) {
        SystemUtils.INSTANCE.noOp();
        DeviceBrandReporter.INSTANCE.reportEvent(BaseApplication2.instance.getTracker(), "ev_scrmnt_init", new EventParams());
        this.receivers.add(receiver);
        this.broadcastReceivers.add(broadcastReceiver);
        if (this.receivers.size() == 1) {
            start();
        }
    }

    /**
     * List.remove drops the first equal entry only; removing the last listener stops polling and
     * the broadcast receiver.
     */
    public void removeReceiver(ScreenListener receiver, BroadcastReceiver broadcastReceiver) {
        SystemUtils.INSTANCE.noOp();
        this.receivers.remove(receiver);
        this.broadcastReceivers.remove(broadcastReceiver);
        if (this.receivers.size() < 1) {
            stop();
        }
    }

    public final void start() {
        registerScreenReceiver();
        // Initial state example: screen on and keyguard locked gives state 4. Screen off gives 2
        // whatever the lock state.
        boolean userPresent = !this.keyguardManager.isKeyguardLocked();
        boolean screenOn = false;
        if (SystemUtils.INSTANCE.isScreenOn3(this.context) == Boolean.TRUE) {
            screenOn = true;
        }
        if (!screenOn) {
            this.screenState = 2;
        } else if (userPresent) {
            this.screenState = 3;
        } else {
            this.screenState = 4;
        }
        BaseApplication2.instance.getTracker().onEvent("ev_scrmnt_init2");
        // Posts the first poll tick at once; later ticks are scheduled by the handler.
        this.handler.sendEmptyMessage(1);
    }

    public final void stop() {
        unregisterScreenReceiver();
        // Only pending poll ticks are removed; messages 2 to 4 already queued are still handled.
        this.handler.removeMessages(1);
    }

    public final void registerScreenReceiver() {
        this.screenReceiver = new ScreenReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.USER_PRESENT");
        this.context.registerReceiver(this.screenReceiver, filter);
    }

    public final void unregisterScreenReceiver() {
        ScreenReceiver screenReceiver2 = this.screenReceiver;
        // The null check lets stop run safely when no receiver is registered, and clearing the
        // field makes a second stop do nothing.
        if (screenReceiver2 != null) {
            this.context.unregisterReceiver(screenReceiver2);
            this.screenReceiver = null;
        }
    }

    public final boolean isScreenOn(Context context2) {
        // A null or FALSE result from isScreenOn3 counts as screen off.
        Boolean isScreenOn = SystemUtils.INSTANCE.isScreenOn3(context2);
        if (isScreenOn == Boolean.TRUE) {
            return true;
        }
        return false;
    }

    public void checkScreenState() {
        // The counter wraps back to 0 once it reaches 100.
        long j = this.checkCount + 1;
        this.checkCount = j;
        try {
            long now = System.currentTimeMillis();
            boolean curUnlocked = this.lastUnlocked;
            // If the keyguard query throws, the previous unlock state is kept, so no unlock change
            // is seen this tick.
            try {
                curUnlocked = !this.keyguardManager.isKeyguardLocked();
            } catch (Exception e) {
            }
            try {
                this.keyguardManager.isKeyguardLocked();
            } catch (Exception e2) {
            }
            boolean curScreenOn = isScreenOn(this.context);
            // Changes are checked only when at least half the interval has passed since the last
            // check. In a shorter gap, the last-seen values below are still overwritten, so a
            // change in that gap posts no message.
            if (now - this.lastCheckTime >= ((long) (this.checkIntervalMs / 2))) {
                if (Timing.INSTANCE.isExpired(this.lastChkPlexpTime, 300000L)) {
                    this.lastChkPlexpTime = System.currentTimeMillis();
                    BaseApplication2.instance.getTracker().onEvent("ev_scrmnt_chk_plexp");
                }
                int dispatched = 0;
                boolean triggered = false;
                // Example: last check had the screen off, now on, giving message 4 and dispatched
                // = 1. Screen-off together with an unlock posts 2 and then 3, which the handler
                // runs in that order.
                if (!this.lastScreenOn && curScreenOn) {
                    dispatched++;
                    triggered = true;
                    BaseApplication2.instance.getTracker().onEvent("ev_scrmnt_dtct");
                    this.handler.sendEmptyMessage(4);
                }
                if (this.lastScreenOn && !curScreenOn) {
                    dispatched++;
                    triggered = true;
                    BaseApplication2.instance.getTracker().onEvent("ev_scrmnt_dtct");
                    this.handler.sendEmptyMessage(2);
                }
                if (!this.lastUnlocked && curUnlocked) {
                    dispatched++;
                    triggered = true;
                    BaseApplication2.instance.getTracker().onEvent("ev_scrmnt_dtct");
                    this.handler.sendEmptyMessage(3);
                }
                // This screen-change event fires alongside the dtct event already sent for the
                // same change.
                if (this.lastScreenOn != curScreenOn) {
                    triggered = true;
                    BaseApplication2.instance.getTracker().onEvent("ev_scrmnt_dtct2");
                }
                // No change this tick; reported at most once per window.
                if (dispatched == 0 && Timing.INSTANCE.isExpired(this.lastDtctFailTime, 300000L)) {
                    this.lastDtctFailTime = System.currentTimeMillis();
                    BaseApplication2.instance.getTracker().onEvent("ev_scrmnt_dtct_fail");
                }
                if (!triggered && Timing.INSTANCE.isExpired(this.lastDtctFail3Time, 300000L)) {
                    this.lastDtctFail3Time = System.currentTimeMillis();
                    BaseApplication2.instance.getTracker().onEvent("ev_scrmnt_dtct_fail3");
                }
            } else if (Timing.INSTANCE.isExpired(this.lastChkPlnexpTime, 300000L)) {
                this.lastChkPlnexpTime = System.currentTimeMillis();
                BaseApplication2.instance.getTracker().onEvent("ev_scrmnt_chk_plnexp");
            }
            if (this.checkCount >= 100) {
                this.checkCount = 0;
            }
            // Saving the current values after comparing makes the next tick compare against this
            // one.
            this.lastUnlocked = curUnlocked;
            this.lastScreenOn = curScreenOn;
            this.lastCheckTime = now;
            if (Timing.INSTANCE.isExpired(this.lastChkPlfnshTime, 300000L)) {
                this.lastChkPlfnshTime = System.currentTimeMillis();
                BaseApplication2.instance.getTracker().onEvent("ev_scrmnt_chk_plfnsh");
            }
        } catch (Exception e3) {
            TrackerListener tracker = BaseApplication2.instance.getTracker();
            EventParams reason = new EventParams();
            reason.setReason(e3.getMessage() == null ? "na" : e3.getMessage());
            tracker.onEventWithParams("ev_scrmnt_dtct_fail2", reason);
        }
    }

    /**
     * Static accessors used by MonitorHandler to read and write the outer fields. Each setter
     * returns the value it stored, and the list getters return the live lists, not copies.
     */
    public static int setScreenState(ScreenMonitor monitor, int value) {
        monitor.screenState = value;
        return value;
    }

    public static long setLastHandlerAlertTime(ScreenMonitor monitor, long value) {
        monitor.lastHandlerAlertTime = value;
        return value;
    }

    public static boolean setScreenOffDispatched(ScreenMonitor monitor, boolean value) {
        monitor.screenOffDispatched = value;
        return value;
    }

    public static boolean setUserPresentDispatched(ScreenMonitor monitor, boolean value) {
        monitor.userPresentDispatched = value;
        return value;
    }

    public static boolean setScreenOnDispatched(ScreenMonitor monitor, boolean value) {
        monitor.screenOnDispatched = value;
        return value;
    }

    public static List getReceivers(ScreenMonitor monitor) {
        return monitor.receivers;
    }

    public static List getBroadcastReceivers(ScreenMonitor monitor) {
        return monitor.broadcastReceivers;
    }

    public static boolean getScreenOffDispatched(ScreenMonitor monitor) {
        return monitor.screenOffDispatched;
    }

    public static boolean getUserPresentDispatched(ScreenMonitor monitor) {
        return monitor.userPresentDispatched;
    }

    public static boolean getScreenOnDispatched(ScreenMonitor monitor) {
        return monitor.screenOnDispatched;
    }

    public static long getLastHandlerAlertTime(ScreenMonitor monitor) {
        return monitor.lastHandlerAlertTime;
    }
}
