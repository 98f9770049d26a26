/*
 * Tests PopupLimiter's rules against preference values the test writes itself through PrefsHelper,
 * with WallClock fixing the minute of the day. Each limiter test seeds the last-shown time and the
 * day's count with store, calls tryShow or pickSlot, then reads the stored int back with count to
 * see whether the limiter moved it. The singleton limiter keeps its state in preferences, so every
 * test seeds what it needs. tearDown puts back the default time zone that WallClock.at replaced,
 * so later tests see the real zone.
 */
package app.popup.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.widget.NestedScrollView;

import app.device.ChannelUtil;

import com.dalvevan.cleaner.ui.activitys.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The limiter's keys are hidden strings ("" each): the slot and the daily count share one int, the last-shown
 * time and the slots' feature time share one long. The tests read them through the same keys.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupLimiterTest {
    /**
     * Milliseconds in one minute, used to place the last popup a given number of minutes before
     * now.
     */
    private static final long MINUTE = 60_000L;
    /**
     * One shared singleton for every test; its decisions come from the stored preferences, not
     * from fields of the test.
     */
    private final PopupLimiter limiter = PopupLimiter.Companion.getInstance();

    @After
    public void tearDown() {
        // WallClock.at changes the JVM-wide default time zone, which would otherwise leak into the
        // next test.
        WallClock.restore();
    }

    private static void store(long lastShown, int count) {
        PrefsHelper.getInstance().putLong("", lastShown);
        PrefsHelper.getInstance().putInt("", count);
    }

    private static int count() {
        // The default of -1 tells a missing value apart from a stored count of 0.
        return PrefsHelper.getInstance().getInt("", -1);
    }

    @Test
    public void backOnTheMainPageWithNoPopupDueSendsTheAppToTheBack() {
        // The channel is static and decides which home page MainActivity builds, so it is set
        // before the activity exists.
        ChannelUtil.cachedChannel = -1;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Runs the work the activity posted during setup, including delayed posts, by moving the
        // main looper 700 ms ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        NestedScrollView home = activity.findViewById(app.referrer.R.id.container);
        // Moves the page off its top so the last assertion can show that going to the background
        // scrolls it back.
        home.scrollTo(0, 100);
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof app.ui.guide.BackGuideDialog));
        // Pausing and stopping is what happens when the task goes to the back; the scroll reset is
        // checked after it.
        controller.pause().stop();
        assertEquals("the home page is back at its top when the app returns", 0, home.getScrollY());
    }

    @Test
    public void aPopupWithinTenMinutesOfTheLastIsRefusedEvenAcrossMidnight() {
        // At 00:02 a popup 5 minutes ago falls at 23:57 of the previous day, so a new day has
        // begun but the gap is only 5 minutes, under the 10 required.
        WallClock.at(2); // 00:02, the last popup 5 minutes ago was yesterday
        store(System.currentTimeMillis() - 5 * MINUTE, 3);
        assertFalse(limiter.tryShow(Robolectric.buildActivity(MainActivity.class).get(), null));
        // The count stays at 3, so the gap check refuses before any new-day reset of the count can
        // run.
        assertEquals("refused before the day's count is reset", 3, count());
    }

    @Test
    public void theEighthPopupOfADayIsRefused() {
        WallClock.at(12 * 60);
        // At noon, 20 minutes ago passes the gap check, but a count of 7 means seven popups today,
        // so the eighth is refused and the count stays at 7.
        store(System.currentTimeMillis() - 20 * MINUTE, 7);
        assertFalse(limiter.tryShow(Robolectric.buildActivity(MainActivity.class).get(), null));
        assertEquals(7, count());
    }

    @Test
    public void theRotationSkipsFeaturesRunTodayAndWrapsAround() {
        WallClock.at(12 * 60);
        // The shared long is also read as the slots' feature time, so 60 minutes ago at noon marks
        // every slot as run today.
        store(System.currentTimeMillis() - 60 * MINUTE, 4);
        // With nothing due, pickSlot returns the no-pick value and leaves the stored int at 4.
        assertEquals("every slot ran today: none is picked", "", limiter.pickSlot(4, 0));
        assertEquals(4, count());

        // 24 hours back is yesterday, so every slot is due again and slot 4 can be picked.
        store(System.currentTimeMillis() - 24 * 60 * MINUTE, 4);
        limiter.pickSlot(4, 0);
        // Picking slot 4 stores 5, the slot the next popup starts from.
        assertEquals("the next popup starts after the picked slot", 5, count());
        limiter.pickSlot(5, 0);
        // Picking slot 5 stores 0, so the rotation wraps to the first slot.
        assertEquals("after the last slot the rotation starts over", 0, count());
    }
}
