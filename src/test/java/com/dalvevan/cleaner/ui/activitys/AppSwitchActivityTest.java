/*
 * Drives the app-lock pattern screen with synthetic touch events and checks how it moves between
 * drawing and confirming a pattern. draw finds each dot by id inside the gesture view, sends DOWN
 * on the first dot and MOVE through the centres of the rest, then UP, and lets 300 ms of fake time
 * pass. The test reads getLockState and the lock preference after each draw.
 */
package com.dalvevan.cleaner.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.referrer.IdRes;
import app.ui.applock.LockPrefs;

import com.dalvevan.cleaner.ui.activitys.appswitch.AppSwitchActivity;
import com.dalvevan.cleaner.ui.widgets.applock.GestureViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppSwitchActivityTest {

    /** Touches down on the first dot, moves across the others and lifts (ids 1..9 row by row). */
    static void draw(GestureViewGroup view, int... ids) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ids.length; i++) {
            android.view.View dot = view.findViewById(ids[i]);
            // The centre comes from the dot's layout bounds in the gesture view's coordinates.
            // These bounds are all zero until the view has been laid out, which is why the test
            // relays out before drawing.
            float x = (dot.getLeft() + dot.getRight()) / 2f;
            float y = (dot.getTop() + dot.getBottom()) / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Every event uses t as both down time and event time; the trailing 0 is the meta
            // state.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
        // UP at (0, 0) ends the gesture after the last dot has been crossed.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        // 300 ms of fake time let anything the view or activity posts after the gesture run before
        // the caller checks the state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void aNewPatternOfFourDotsIsConfirmedAndSaved() {
        ActivityController<AppSwitchActivity> controller = Robolectric.buildActivity(AppSwitchActivity.class).setup();
        AppSwitchActivity activity = controller.get();
        GestureViewGroup gesture = activity.findViewById(IdRes.gestureLockViewGroup);
        gesture.requestLayout(); // the dots are added while measuring; lay them out as a second pass would
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(9, gesture.dots.length);

        // Three dots leave the state at 0. Four dots move it to 1, the confirm step, while the
        // lock is still not enabled.
        draw(gesture, 1, 2, 3);
        assertEquals("three dots are too few", 0, activity.getLockState());
        draw(gesture, 1, 5, 9, 6);
        assertEquals(1, activity.getLockState());
        assertFalse(LockPrefs.INSTANCE.isEnabled(activity));

        // 1-5-9-8 differs from the pending 1-5-9-6 and resets the state to 0. 1-5-9-6 must then be
        // drawn twice more, once to set and once to confirm, before LockPrefs reports the lock as
        // enabled.
        draw(gesture, 1, 5, 9, 8);
        assertEquals("a different confirmation starts over", 0, activity.getLockState());
        draw(gesture, 1, 5, 9, 6);
        draw(gesture, 1, 5, 9, 6);
        assertTrue(LockPrefs.INSTANCE.isEnabled(activity));

        // The back icon must finish the activity.
        activity.findViewById(IdRes.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
