/*
 * Taps the junk-clean card on HomeFragment (channel -1) until the denied-permission AlertDialog
 * shows, then checks each of its two buttons. The positive button starts an intent whose data ends
 * with the app's package name and closes the dialog. The negative button only closes it: nothing
 * is started and the activity does not finish. deniedOnTheHomePage idles and drains the starts
 * made during startup first, so next() reflects only what the card and the buttons did.
 */
package app.toolkit.dialog.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import app.device.ChannelUtil;
import app.toolkit.dialog.HomeFragment;

import com.dalvevan.cleaner.ui.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The junk-clean card asks for the storage permission (a hidden string, so never declared and always denied):
 * the permission dialog is shown instead of the speed-boost screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogFragmentTest {

    private static void idle() {
        // Moves the main looper 700 ms ahead to run startup work and the results of clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static AlertDialog deniedOnTheHomePage(MainActivity activity) {
        idle();
        // Drains the starts made during startup, so the assertions that follow see only new ones.
        while (next() != null) { }
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        home.getContent().junkCleanView.performClick();
        idle();
        // No start proves the card held back the speed-boost screen.
        assertNull("the speed-boost screen is not opened", next());
        // The latest dialog is cast to AlertDialog; a dialog of any other type would fail the cast
        // here.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theDeniedDialogsSettingsButtonOpensTheAppsSettingsPage() {
        ChannelUtil.cachedChannel = -1;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = deniedOnTheHomePage(activity);
        assertTrue(dialog.isShowing());
        assertEquals("Please allow the Storage permission in Settings.",
                ((ShadowAlertDialog) shadowOf(dialog)).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = next();
        // The settings intent names this app through its data string.
        assertTrue(settings.getDataString().endsWith(activity.getPackageName()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelOnlyClosesTheDialog() {
        ChannelUtil.cachedChannel = -1;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = deniedOnTheHomePage(activity);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancel starts nothing, unlike the positive button.
        assertNull(next());
        assertFalse(activity.isFinishing());
    }
}
