/*
 * Covers the loan popups and their countdown timer. TriggerActivity takes an EXTRA_TYPE: type 0
 * has a clean button that leads to OptimizeActivity and, after 2 seconds of looper time, to
 * ResultActivity; type 7 shows the phone buttons; type 11 closes at once. ApkActivity, built by
 * apkPopupFor from a package name under EXTRA_PATH, is expected to show the installed app's label
 * and open OptimizeActivity from its button. ApkCountdownCallback's onFinish is expected to act
 * only while the device is interactive. The last test runs one IntervalTimer twice to check that
 * it ends on a zero tick and can be started again.
 */
package com.dalvevan.cleaner.ui.activitys.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.PowerManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.loan.click.ApkCountdownCallback;
import app.popup.frequency.prefs.PrefsStore;
import app.timer.core.IntervalTimer;
import app.timer.core.TimerListener;
import com.dalvevan.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    @Test
    public void theTriggerCleanButtonOpensOptimizeWhichLeadsToTheResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TriggerActivity.class);
        // Type 0 is the clean popup: its btnClean is visible and leads to OptimizeActivity.
        intent.putExtra(TriggerActivity.EXTRA_TYPE, 0);
        TriggerActivity trigger = Robolectric.buildActivity(TriggerActivity.class, intent).setup().get();
        // One click is expected both to start OptimizeActivity and to finish the trigger popup.
        trigger.findViewById(R.id.btnClean).performClick();
        Intent optimizeIntent = shadowOf(trigger).getNextStartedActivity();
        assertEquals(OptimizeActivity.class.getName(), optimizeIntent.getComponent().getClassName());
        assertTrue(trigger.isFinishing());

        OptimizeActivity optimize = Robolectric.buildActivity(OptimizeActivity.class, optimizeIntent).setup().get();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cleaning),
                ((TextView) optimize.findViewById(R.id.tvTitle)).getText().toString());
        // Two seconds of looper time let Optimize's cleaning run to its end; it is then expected
        // to start ResultActivity with the junk-files-cleaned text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent resultIntent = shadowOf(optimize).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), resultIntent.getComponent().getClassName());

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, resultIntent).setup().get();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.junk_files_cleaned),
                ((TextView) result.findViewById(R.id.tvInfo)).getText().toString());
    }

    @Test
    public void theCallPopupShowsThePhoneButtonsAndAnUnknownTypeCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TriggerActivity.class);
        intent.putExtra(TriggerActivity.EXTRA_TYPE, 7);
        TriggerActivity call = Robolectric.buildActivity(TriggerActivity.class, intent).setup().get();
        // Type 7 is the call popup: the phone container shows and the clean button is gone
        // entirely, not just hidden.
        assertEquals(View.VISIBLE, call.findViewById(R.id.phoneContainer).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.btnClean).getVisibility());

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), TriggerActivity.class);
        // 11 is a type the popup is expected not to handle, so it finishes during setup.
        unknown.putExtra(TriggerActivity.EXTRA_TYPE, 11);
        assertTrue(Robolectric.buildActivity(TriggerActivity.class, unknown).setup().get().isFinishing());
    }

    private static ApkActivity apkPopupFor(String packageName) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ApkActivity.class).putExtra(ApkActivity.Companion.getEXTRA_PATH(), packageName);
        return Robolectric.buildActivity(ApkActivity.class, intent).setup().get();
    }

    @Test
    public void theApkPopupNamesTheInstalledAppAndItsButtonOpensOptimize() {
        // nonLocalizedLabel becomes the label the package manager reports for the package, so the
        // popup's title is expected to read "Notes".
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.notes";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        pi.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);

        ApkActivity apk = apkPopupFor("com.example.notes");
        assertEquals("Notes", ((TextView) apk.findViewById(R.id.tvTitle)).getText().toString());
        // As with the trigger, the button is expected to start OptimizeActivity and close the
        // popup.
        apk.findViewById(R.id.btnClean).performClick();
        Intent next = shadowOf(apk).getNextStartedActivity();
        assertEquals(OptimizeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(apk.isFinishing());
    }

    // The popup's timer cannot start here (offset and daily count share one hidden key), so the
    // test finishes the countdown as the timer does.
    @Test
    public void theApkCountdownOpensOptimizeOnlyWithTheScreenOn() {
        // No package of this name is installed; the countdown checks below do not depend on the
        // app's label.
        ApkActivity apk = apkPopupFor("com.example.gone");
        PowerManager pm = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        // With the screen not interactive, onFinish is expected to start nothing and leave the
        // popup open.
        shadowOf(pm).setIsInteractive(false);
        new ApkCountdownCallback(apk, 2).onFinish();
        assertNull(shadowOf(apk).getNextStartedActivity());
        assertTrue(!apk.isFinishing());

        shadowOf(pm).setIsInteractive(true);
        // Once the screen is interactive, the same call is expected to open OptimizeActivity and
        // leave the daily count at 3.
        new ApkCountdownCallback(apk, 2).onFinish();
        assertEquals(OptimizeActivity.class.getName(), shadowOf(apk).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, PrefsStore.INSTANCE.getDailyCount());
    }

    @Test
    public void theCountdownEndsOnZeroAndRunsAgainAfterItFinished() throws InterruptedException {
        List<Long> ticks = new ArrayList<>();
        // A one-element array lets the anonymous listener change the finish count.
        int[] finished = {0};
        IntervalTimer timer = new IntervalTimer(300, 100);
        timer.setListener(new TimerListener() {
            public void onTick(long millisUntilFinished) { ticks.add(millisUntilFinished); }
            public void onFinish() { finished[0]++; }
        });
        // Two runs on the same timer: the second start, made after onFinish, must tick again and
        // finish a second time.
        for (int run = 1; run <= 2; run++) {
            ticks.clear();
            timer.start();
            // A real 10-second deadline keeps a timer that never finishes from hanging the test;
            // each pass sleeps 20 ms of real time and then idles the main looper so the timer's
            // posted ticks run.
            long deadline = System.currentTimeMillis() + 10_000;
            while (finished[0] < run && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(run, finished[0]);
            // The last recorded tick must report 0 remaining, so the countdown ends on zero rather
            // than stopping one step short.
            assertEquals(Long.valueOf(0), ticks.get(ticks.size() - 1));
        }
    }
}
