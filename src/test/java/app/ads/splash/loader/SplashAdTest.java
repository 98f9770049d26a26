/*
 * Robolectric tests drive the splash ad loader through its callback, which logs each call as a
 * string in events. The tests advance the paused main looper with idleFor to step past the
 * loader's timing points. Each test builds an AdManager on a fresh activity, then checks three
 * paths: an interstitial shown after a delay, a cloud config value that switches to an app-open
 * ad, and a main ad slow enough that the 10 s timeout hands over to the backup native ad. setUp
 * and tearDown reset the static sState, the latency property, the config singletons and the
 * interstitial cache, so no test sees another test's state.
 */
package app.ads.splash.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ad.manager.AppOpenAdManager;
import app.ad.manager.InterstitialAdManager;
import app.ad.manager.NativeAdManager;
import app.ads.ids.AdPositionIds;
import app.cloud.config.CloudConfigManager;
import app.remote.config.client.ConfigClient;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.LocalAdSource;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Splash ad flow: the main ad shown after load, or the backup native ad when the 10 s timeout passes. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    /**
     * Callback names in arrival order; progress and failed append their type, so "progress1" means
     * onAdProgress(1).
     */
    private final List<String> events = new ArrayList<>();
    private View adView;
    private Activity host;

    /**
     * onViewReady also keeps the view, so the timeout test can inspect it and attach it to the
     * layout.
     */
    private final AdLoadCallback callback = new AdLoadCallback() {
        public void onAdProgress(int type) { events.add("progress" + type); }
        public void onAdFailed(int type) { events.add("failed" + type); }
        public void onAdReady() { events.add("ready"); }
        public void onViewReady(View view) { adView = view; events.add("view"); }
    };

    @Before
    public void setUp() {
        // sState is static and the AdManager constructor sets it (the tests expect 1 or 2), so it
        // is zeroed before each test.
        AdManager.sState = 0;
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The timeout test sets the latency property for the whole JVM, so it is cleared here and
        // later tests load at the default speed.
        System.clearProperty(LocalAdSource.LATENCY_PROPERTY);
        // The config singletons outlive a test; the next app start makes its own.
        CloudConfigManager.instance = null;
        ConfigClient.instance = null;
        AdManager.sState = 0;
        // A closed interstitial refills its cache; the next test's main ad is loaded afresh.
        InterstitialAdManager.getInstance().adsByPlace.clear();
    }

    /**
     * The main looper is paused, so a delayed task runs only when this moves the clock past its
     * due time.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void interstitialShowsAfterTheDelayAndClosingItGoesOn() {
        AdManager loader = new AdManager(host, false);
        // A false flag with no cloud config puts the loader on path 1, the interstitial path.
        assertEquals(1, AdManager.sState);
        loader.loadAd(host, false, callback);
        // After 400 ms the main ad has loaded and reported ready, but the next check shows that
        // nothing has been started yet.
        idleFor(400);
        assertEquals(List.of("ready"), events);
        assertEquals(null, shadowOf(host).peekNextStartedActivity());
        // The clock reaches 1600 ms in total, which is past the show delay, so the AdActivity
        // intent has now been started.
        idleFor(1200);
        Intent shown = shadowOf(host).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
        // Launching AdActivity from that intent counts as the ad being shown, so onAdProgress(1)
        // follows.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, shown).setup().get();
        assertEquals(List.of("ready", "progress1"), events);
        // Finishing the ad activity closes the ad; after idling, the flow reports it as failed1.
        ad.finish();
        idleFor(10_000);
        assertEquals(List.of("ready", "progress1", "failed1"), events);
    }

    @Test
    public void cloudKeyTwoShowsAnAppOpenAd() throws IOException {
        // The file is written before fetchConfig reads it, so the AdManager built next sees the
        // value 2.
        try (FileWriter w = new FileWriter(new File(host.getFilesDir(), "cloud_config.json"))) {
            w.write("{\"\": 2}");
        }
        CloudConfigManager.getInstance().fetchConfig();
        new AdManager(host, true).loadAd(host, true, callback);
        // With that config value the constructor puts the loader on path 2, the app-open path.
        assertEquals(2, AdManager.sState);
        idleFor(1_600);
        Intent shown = shadowOf(host).getNextStartedActivity();
        Robolectric.buildActivity(AdActivity.class, shown).setup().get().finish();
        // Closing the app-open ad leaves a new ad cached under the splash app-open id.
        assertTrue(AppOpenAdManager.getInstance().adsByPlace.containsKey(AdPositionIds.INSTANCE.getSplashAppOpenId()));
        assertEquals(List.of("ready", "progress1", "failed1"), events);
    }

    @Test
    public void slowMainAdTimesOutToTheBackupNativeAd() {
        // The backup native ad is preloaded and given 100 ms to finish, so it is already cached
        // when the main ad starts.
        NativeAdManager.getInstance().preloadAd(host, AdPositionIds.INSTANCE.getBackupNativeId());
        idleFor(100);
        // A latency of 15000 ms is longer than the 10 s timeout, so the main ad cannot finish
        // first.
        System.setProperty(LocalAdSource.LATENCY_PROPERTY, "15000");
        new AdManager(host, false).loadAd(host, false, callback);
        // At 9900 ms no callback has arrived; the next 200 ms cross 10000 ms, and the backup view
        // then comes through onViewReady.
        idleFor(9_900);
        assertTrue(events.isEmpty());
        idleFor(200);
        assertEquals(List.of("view"), events);
        assertTrue(adView instanceof NativeAdView);
        assertTrue(((TextView) ((NativeAdView) adView).getHeadlineView()).getText().length() > 0);
        ((FrameLayout) host.findViewById(android.R.id.content)).addView(adView);
        // Only adding the view to the content layout produces progress2; the 100 ms idle lets that
        // report run.
        idleFor(100);
        assertEquals(List.of("view", "progress2"), events);
    }
}
