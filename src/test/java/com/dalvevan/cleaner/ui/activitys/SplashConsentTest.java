/*
 * Drives the app's launch path under Robolectric. startSplash builds the launcher activity and
 * drains the main looper. shownConsentDialog returns the latest dialog only when it is a
 * PrivacyDialog that is still showing. nextStarted steps the looper in 100 ms slices, closing any
 * ad activity the splash opens, until another activity starts. agreeOnFirstStart chains these into
 * a first run: the consent dialog must appear with its box ticked, Next must dismiss it, and the
 * next started intent is returned. The tests then expect that intent to lead to MainActivity's
 * home page, an unticked box to keep the dialog, and a second start in the same test to show no
 * dialog.
 */
package com.dalvevan.cleaner.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.referrer.IdRes;
import app.timer.ui.PrivacyDialog;
import app.toolkit.dialog.BaseViewFragment;

import com.google.android.gms.ads.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: consent dialog on the first run, then MainActivity; later runs skip the dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashConsentTest {
    /**
     * The shared application's shadow holds the queue of started-activity intents that nextStarted
     * reads from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity startSplash() {
        // The intent comes from the package manager, so the splash is started with the same launch
        // intent the launcher would use.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs the tasks setup already posted, so a dialog shown from a posted task exists before
        // the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static PrivacyDialog shownConsentDialog() {
        // getLatestDialog keeps returning the last dialog even after it is dismissed, so the
        // instanceof and isShowing checks turn a closed or foreign dialog into null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof PrivacyDialog && d.isShowing() ? (PrivacyDialog) d : null;
    }

    /** Runs the main looper until the app starts an activity past the splash ad, for at most the given seconds. */
    private Intent nextStarted(int seconds) throws InterruptedException {
        // Each round advances 100 ms of looper time: nextStarted(30) allows 300 rounds (30
        // simulated seconds), and nextStarted(3) allows 30 rounds.
        for (int i = 0; i < seconds * 10; i++) {
            // getNextStartedActivity removes the intent from the queue, so an ad intent handled
            // here is never returned, and each start is seen only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && AdActivity.class.getName().equals(next.getComponent().getClassName())) {
                // the splash ad: the user closes it, and the splash goes on
                Robolectric.buildActivity(AdActivity.class, next).setup().get().finish();
            } else if (next != null) {
                return next;
            }
            // The short real sleep gives background threads time to post their results to the main
            // looper before the next simulated slice runs.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One last read after the time runs out; null means nothing past the ad started, which the
        // unticked-box test relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * First-run steps shared by two tests: the dialog must show with a ticked box, and Next must
     * close it before the splash goes on.
     */
    private Intent agreeOnFirstStart() throws InterruptedException {
        startSplash();
        PrivacyDialog dialog = shownConsentDialog();
        assertNotNull("first start shows the consent dialog", dialog);
        assertTrue("the agree box starts ticked", ((CheckBox) dialog.findViewById(IdRes.tv_dialogper_checkbox)).isChecked());
        dialog.findViewById(IdRes.btn_dialogper_next).performClick();
        assertFalse(dialog.isShowing());
        return nextStarted(30);
    }

    @Test
    public void tickedBoxAndNextGoOnToMainActivityWithItsHomePage() throws InterruptedException {
        Intent next = agreeOnFirstStart();
        assertNotNull("the splash goes on by itself", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the intent the splash produced, so whatever extras the splash
        // put on it reach the activity as in a real start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pages = main.findViewById(IdRes.vp_content);
        // Item 0 of the ViewPager2 is the home page; its fragment is the first one in the fragment
        // manager and must have reached the resumed state.
        assertEquals(0, pages.getCurrentItem());
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof BaseViewFragment);
        assertTrue(home.isResumed());
    }

    @Test
    public void nextWithTheBoxUntickedStaysOnTheDialog() throws InterruptedException {
        startSplash();
        PrivacyDialog dialog = shownConsentDialog();
        assertNotNull(dialog);
        assertEquals("the tip is hidden while the box is ticked", View.INVISIBLE, dialog.getBackButton().getVisibility());
        // Clicking the box unticks it; the tip, reached through getBackButton, is then expected to
        // become visible.
        dialog.findViewById(IdRes.tv_dialogper_checkbox).performClick();
        assertFalse(dialog.isAgreed());
        assertEquals(View.VISIBLE, dialog.getBackButton().getVisibility());
        dialog.findViewById(IdRes.btn_dialogper_next).performClick();
        // With the box unticked, Next must start nothing for three simulated seconds, and the same
        // dialog instance must still be showing.
        assertNull(nextStarted(3));
        assertSame(dialog, shownConsentDialog());
    }

    @Test
    public void aStartAfterConsentSkipsTheDialogAndReachesMainActivity() throws InterruptedException {
        // First run with consent given; the dialog from this run is kept so the second start can
        // be compared against it.
        assertNotNull(agreeOnFirstStart());
        PrivacyDialog first = (PrivacyDialog) ShadowDialog.getLatestDialog();

        // A second start in the same test: the consent from the first run is expected to skip the
        // dialog, so the latest dialog is still the first run's.
        startSplash();
        assertSame("no new consent dialog", first, ShadowDialog.getLatestDialog());
        assertNull(shownConsentDialog());
        Intent next = nextStarted(30);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
