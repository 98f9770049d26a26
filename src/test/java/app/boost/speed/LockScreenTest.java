/*
 * Runs the app's lock screen under Robolectric. Screen broadcasts sent to the application reach a
 * shared ScreenMonitor, which starts LockScreenHost, and each test builds that activity from the
 * intent it recorded. setUp keeps the monitor only if it is bound to the current application;
 * otherwise it rebuilds it through the app's main-process init. tearDown stops and clears the
 * monitor so the next test starts fresh. Helpers set the power manager's interactive flag, post
 * broadcasts and drain the main looper, and send raw touch events at a fixed x. Tests cover tap
 * and swipe unlocks, the charging background, event-bus exit codes, delegate forwarding, cleanup
 * on destroy, and how the monitor filters repeats and polls for changes.
 */
package app.boost.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import alive.screen.ScreenMonitor;
import app.common.bus.BusEvent;
import app.component.ActivityDelegate;
import app.core.BaseApplication2;
import boost.speed.referrer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The monitor is a static: one left by an earlier app would not hear this app's broadcasts.
        if (ScreenMonitor.getInstance().context != app) {
            // Clearing the static first lets the init below install a monitor for this app instead
            // of keeping the stale one.
            ScreenMonitor.instance = null;
            ((BaseApplication2) app).initIfMainProcess();
        }
    }

    @After
    public void tearDown() {
        // The monitor is stopped before the static is cleared, so the instance that served this
        // test is the one stopped.
        ScreenMonitor.getInstance().stop();
        ScreenMonitor.instance = null;
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Receivers run on the main looper in Robolectric; idling it delivers the broadcast before
        // the helper returns, so the lines after a call already see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void screen(boolean on) {
        // The shadow's interactive flag is set before the broadcast goes out, so a receiver that
        // asks PowerManager sees a state that matches the action.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(on);
        broadcast(on ? Intent.ACTION_SCREEN_ON : Intent.ACTION_SCREEN_OFF);
    }

    /** Turns the screen off and on, as the user does, and builds the screen the app starts. */
    private ActivityController<LockScreenHost> lockScreenFromScreenOn() {
        // The monitor reports screen-on only after an off (see
        // eachTransitionReachesTheListenersOncePerOffCycle), so the pair makes one full cycle, and
        // that cycle starts the lock screen.
        screen(false);
        screen(true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LockScreenHost.class.getName(), started.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the caller gets a resumed
        // activity.
        return Robolectric.buildActivity(LockScreenHost.class, started).setup();
    }

    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same and x is always 10, so the action and y are the
        // only values that differ between events.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0));
    }

    @Test
    public void screenOnShowsTheLockScreenWithTheClockAndATapUnlocks() {
        LockScreenHost activity = lockScreenFromScreenOn().get();
        // The expected text uses the same resource pattern and the default locale, so it matches
        // whatever locale the test runs in.
        String date = new SimpleDateFormat(app.getString(R.string.dd_date_fmt), Locale.getDefault()).format(new Date());
        assertEquals(date, ((TextView) activity.findViewById(R.id.ddDateText)).getText().toString());
        assertFalse(((TextView) activity.findViewById(R.id.ddTimeText)).getText().toString().isEmpty());
        assertFalse(activity.isFinishing());

        View root = activity.findViewById(R.id.root);
        // A down and an up at the same y with no move counts as a tap, and the tap finishes the
        // activity.
        touch(root, MotionEvent.ACTION_DOWN, 400f);
        touch(root, MotionEvent.ACTION_UP, 400f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDelegateSavesItsStateWhenTheScreenIsRecreated() {
        ActivityController<LockScreenHost> controller = lockScreenFromScreenOn();
        List<String> calls = new ArrayList<>();
        // The delegate is replaced after setup, so only the later saveInstanceState and postCreate
        // calls reach it; each callback appends its name, which keeps their order.
        controller.get().setDelegate(new ActivityDelegate(controller.get()) {
            public boolean isEnabled() { return true; }
            public void onSaveInstanceState(Bundle outState) { calls.add("save"); }
            public void onPostCreate(Bundle saved, PersistableBundle persistent) { calls.add("postCreate"); }
        });
        controller.saveInstanceState(new Bundle()).postCreate(null);
        // The recorded order shows that save is forwarded before postCreate, the same order the
        // controller used.
        assertEquals(List.of("save", "postCreate"), calls);
    }

    @Test
    public void aShortSwipeKeepsTheLockScreenAndALongOneUnlocks() {
        LockScreenHost activity = lockScreenFromScreenOn().get();
        View root = activity.findViewById(R.id.root);
        // Layout gives the root a height of 900 pixels before the swipes; without it, its height
        // would stay zero.
        root.layout(0, 0, 480, 900);
        // An upward drag from 800 to 700 covers 100 pixels. That is too short: the screen stays
        // open, and the foreground's scaleX is back at 1 after release.
        touch(root, MotionEvent.ACTION_DOWN, 800f);
        touch(root, MotionEvent.ACTION_MOVE, 700f);
        touch(root, MotionEvent.ACTION_UP, 700f);
        assertFalse(activity.isFinishing());
        assertEquals(1f, activity.findViewById(R.id.ddForeground).getScaleX(), 0f);

        // A drag from 800 to 300 covers 500 pixels, which is far enough to finish the activity.
        touch(root, MotionEvent.ACTION_DOWN, 800f);
        touch(root, MotionEvent.ACTION_MOVE, 300f);
        touch(root, MotionEvent.ACTION_UP, 300f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whilePluggedInTheLockScreenShowsTheChargeBackground() {
        // The sticky battery intent, with EXTRA_PLUGGED set to 1, is sent before the lock screen
        // is built, so registering for it during creation returns this intent as the current
        // state.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 1);
        app.sendStickyBroadcast(battery);
        LockScreenHost activity = lockScreenFromScreenOn().get();
        Drawable background = activity.getWindow().getDecorView().getBackground();
        // getCreatedFromResId identifies the window background by its resource; the foreground has
        // no background of its own, so the charge drawable shows through.
        assertEquals(R.drawable.dd_bg_win_charge, shadowOf(background).getCreatedFromResId());
        assertNull("nothing covers it", activity.findViewById(R.id.ddForeground).getBackground());
    }

    @Test
    public void theRomButtonOpensTheCleanScreenAndLeavesTheLockScreen() {
        LockScreenHost activity = lockScreenFromScreenOn().get();
        // The rom button starts the clean screen, matched here by class name, and finishes the
        // lock screen.
        activity.findViewById(R.id.img_func_rom).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dalvevan.cleaner.ui.activitys.OneCleanActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theExitEventsCloseTheLockScreenAndOtherEventsDoNot() {
        LockScreenHost first = lockScreenFromScreenOn().get();
        // Of the three codes, the first leaves the screen open and each of the other two finishes
        // it; a second screen is built because the first is already finishing.
        BaseApplication2.instance.getEventBus().post(BusEvent.create(8670002));
        assertFalse(first.isFinishing());
        BaseApplication2.instance.getEventBus().post(BusEvent.create(8670003));
        assertTrue(first.isFinishing());

        LockScreenHost second = lockScreenFromScreenOn().get();
        BaseApplication2.instance.getEventBus().post(BusEvent.create(8670004));
        assertTrue(second.isFinishing());
    }

    @Test
    public void aClosedLockScreenLeavesTheMonitorAndTheBus() {
        ActivityController<LockScreenHost> c = lockScreenFromScreenOn();
        Object component = c.get().getDelegate();
        // The delegate sits in the monitor's receivers while the screen lives and is removed by
        // the destroy path.
        assertTrue(ScreenMonitor.getInstance().receivers.contains(component));
        c.pause().stop().destroy();
        assertFalse(ScreenMonitor.getInstance().receivers.contains(component));
        // An exit event after destroy reaches no one: the destroyed screen is not finished again.
        BaseApplication2.instance.getEventBus().post(BusEvent.create(8670003));
        assertFalse(c.get().isFinishing());
    }

    /**
     * Appends one label per callback, so a test can compare the exact sequence of calls.
     */
    static class Recorder implements ScreenMonitor.ScreenListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onScreenOff() {
            calls.add("off");
        }

        @Override
        public void onScreenOn() {
            calls.add("on");
        }

        @Override
        public void onUserPresent() {
            calls.add("present");
        }
    }

    @Test
    public void eachTransitionReachesTheListenersOncePerOffCycle() {
        Recorder recorder = new Recorder();
        ScreenMonitor.getInstance().addReceiver(recorder, null);
        screen(false);
        screen(true);
        screen(true);
        broadcast(Intent.ACTION_USER_PRESENT);
        broadcast(Intent.ACTION_USER_PRESENT);
        broadcast("some.other.ACTION");
        screen(false);
        screen(false);
        // Trace: off; on; the repeated on is dropped; present; the repeated present is dropped;
        // the unknown action is ignored; off; the repeated off is dropped. That leaves off, on,
        // present, off.
        assertEquals(java.util.Arrays.asList("off", "on", "present", "off"), recorder.calls);
    }

    @Test
    public void thePollDispatchesAChangeNoBroadcastReported() throws InterruptedException {
        Recorder recorder = new Recorder();
        ScreenMonitor.getInstance().addReceiver(recorder, null);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        // The interactive flag changes without any broadcast, so the only way the listener can
        // hear of it is through the poll.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        // The monitor measures the poll gap on the wall clock: a check within 250 ms detects nothing.
        Thread.sleep(300);
        // After the real sleep, another 600 ms of looper time lets a poll run, which finds the
        // change and dispatches off once.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertEquals(java.util.Arrays.asList("off"), recorder.calls);
    }
}
