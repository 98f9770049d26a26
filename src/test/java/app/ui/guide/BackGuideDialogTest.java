/*
 * Shows BackGuideDialog directly on a fresh MainActivity, with a slot name of the test's own, and
 * checks that its second button depends on whether a BackPressCallback is set. With a callback,
 * the button reads "Exit" and tapping it closes the dialog and moves the task to the back. Without
 * one, it reads "Later", and "Deal now" closes the dialog without leaving the app or starting an
 * activity.
 */
package app.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import app.R;
import app.device.ChannelUtil;
import app.ui.listeners.BackPressCallback;

import com.dalvevan.cleaner.ui.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The popup as PopupLimiter builds it on the main page. The limiter's own slots are hidden strings ("") with
 * which the dialog closes at once, so the tests name a slot of their own (it matches none of the hidden types).
 */
@RunWith(RobolectricTestRunner.class)
public class BackGuideDialogTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    private static Dialog show(MainActivity activity, BackPressCallback callback) {
        BackGuideDialog dialog = BackGuideDialog.Factory.newInstance("boost");
        // The callback is set before show, because the dialog picks its button text from it; null
        // leaves it unset.
        dialog.setListener$cleaner(callback);
        dialog.show(activity.getSupportFragmentManager(), "");
        idle();
        // getDialog only returns the dialog after the fragment transaction has run, which is why
        // it comes after idle.
        return dialog.getDialog();
    }

    private static MainActivity main() {
        ChannelUtil.cachedChannel = -1;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Drains the starts made during startup, so the last test can check that the dialog
        // started none.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        return activity;
    }

    @Test
    public void exitOnTheBackPopupClosesItAndSendsTheAppToTheBack() {
        MainActivity activity = main();
        Dialog dialog = show(activity, new BackPressCallback(activity));
        assertTrue(dialog.isShowing());
        assertEquals("Deal now", ((TextView) dialog.findViewById(R.id.btn_optimize)).getText().toString());
        TextView exit = dialog.findViewById(R.id.tv_exit);
        assertEquals("Exit", exit.getText().toString());

        exit.performClick();
        idle();
        assertTrue(!dialog.isShowing());
        // Moving the task to the back is the callback's part; without a callback, the second test
        // sees no such move.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void withoutACallbackThePopupOffersLaterAndDealNowClosesIt() {
        MainActivity activity = main();
        Dialog dialog = show(activity, null);
        assertEquals("Later", ((TextView) dialog.findViewById(R.id.tv_exit)).getText().toString());

        dialog.findViewById(R.id.btn_optimize).performClick();
        idle();
        assertTrue(!dialog.isShowing());
        assertTrue(!shadowOf(activity).isTaskMovedToBack());
        // The test's slot matches no feature, so "Deal now" only closes the dialog.
        assertNull("no feature matches the slot", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
