/*
 * Helpers shared by the clean-flow tests. runUntil alternates fake-clock looper advances with
 * short real sleeps until a condition holds or a real-time limit passes. installApp registers a
 * minimal package with the shadow package manager so that later package queries return it.
 */
package com.dalvevan.cleaner.ui.activitys;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper (fake clock) while the app's real timers and threads do their work. */
final class CleanTestSupport {
    static boolean runUntil(BooleanSupplier done, long realMillis) {
        // The limit is three times the caller's figure, so runUntil(done, 8000) keeps trying for
        // up to 24 real seconds.
        long end = System.currentTimeMillis() + 3 * realMillis; // room for a loaded machine
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass moves fake time forward 100 ms and sleeps 20 ms of real time. Delays
            // posted to the main looper therefore elapse faster than in real time, while other
            // threads still get real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked because the method declares no checked
                // exceptions, and it fails the calling test.
                throw new RuntimeException(e);
            }
        }
        // The condition is checked once more, so one reached during the last pass still counts as
        // success.
        return done.getAsBoolean();
    }

    static void installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        // nonLocalizedLabel is set so a label lookup returns the given text without needing a
        // string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
