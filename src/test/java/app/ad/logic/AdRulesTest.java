/*
 * Checks the limits that BaseAdLogic subclasses apply before loading or handing out an ad. Loads
 * are driven through preload or fetch, and the main looper is then drained so that callbacks land
 * in results or mAdCacheList. Shared state lives in MmkvStore counters and timestamps and in the
 * config singletons. setUp zeroes the counters and tearDown nulls the singletons, so no limit
 * carries over from one method to the next.
 */
package app.ad.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.ads.core.cached.CachedAd;
import app.ads.core.listener.AdLoadListener;
import app.ads.core.listener.CacheableAd;
import app.cloud.config.CloudConfigManager;
import app.remote.config.client.ConfigClient;
import app.storage.mmkv.MmkvStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Rules the ad jobs rest on: cache expiry and single use, daily caps, preload throttle, listener window. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private static final long MINUTE = 60_000L;
    private Application app;
    private final List<Object> results = new ArrayList<>();
    /**
     * The loaded ad or the error code is appended in arrival order, so each check can read the
     * oldest outcome with remove(0).
     */
    private final AdLoadListener listener = new AdLoadListener() {
        @Override
        public void onAdLoaded(CacheableAd ad) {
            results.add(ad);
        }

        @Override
        public void onError(int code, String msg) {
            results.add(code);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Zeroing both counters keeps a cap reached in an earlier method from blocking loads here.
        MmkvStore.INSTANCE.putInt2("ad_show_times", 0);
        MmkvStore.INSTANCE.putInt2("ad_click_times", 0);
    }

    // The config singletons outlive a test; the next app start makes its own.
    @After
    public void tearDown() {
        CloudConfigManager.instance = null;
        ConfigClient.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "Today" as the framework's DateUtils sees it (Robolectric's clock). */
    private static long today() {
        return ShadowSystem.currentTimeMillis();
    }

    /**
     * Preloads, drains the looper and asserts that exactly one ad reached the cache. The ad is
     * returned so the caller can age it or mark it used.
     */
    private CacheableAd preloadOne(BaseAdLogic logic) {
        logic.preload(app);
        idle();
        assertEquals(1, logic.mAdCacheList.size());
        return logic.mAdCacheList.get(0);
    }

    private void cloudConfig(String json) throws IOException {
        // The JSON is written to cloud_config.json before fetchConfig runs, and the looper is
        // drained afterwards, so the new caps are in place when the caller continues.
        try (FileWriter w = new FileWriter(new File(app.getFilesDir(), "cloud_config.json"))) {
            w.write(json);
        }
        CloudConfigManager.getInstance().fetchConfig();
        idle();
    }

    @Test
    public void cachedAdsExpireAfterTheirLifetimeOrOneUse() {
        BaseAdLogic[] logics = {new ActivityAdLoader("splash_app_open"),
                new InterstitialLogic("result_page_interstitial"), new NativeLogic("result_page_native")};
        // The lifetimes in minutes for each logic, in order: 120 for the app-open loader, and 60
        // each for the interstitial and the native logic.
        long[] minutes = {120, 60, 60};
        for (int i = 0; i < logics.length; i++) {
            CachedAd ad = (CachedAd) preloadOne(logics[i]);
            long now = System.currentTimeMillis();
            // Backdating createTime by the lifetime minus 5 s keeps the ad fresh, and by the
            // lifetime plus 5 s expires it. For the interstitial, now - 3,595,000 ms is still
            // valid while now - 3,605,000 ms is expired.
            ad.createTime = now - minutes[i] * MINUTE + 5_000;
            assertFalse(ad.isExpired());
            ad.createTime = now - minutes[i] * MINUTE - 5_000;
            assertTrue(ad.isExpired());
            // An expired ad is dropped instead of handed out.
            assertNull(logics[i].fetch(app, null));
            assertTrue(logics[i].mAdCacheList.isEmpty());
        }
        CachedAd fresh = (CachedAd) preloadOne(new InterstitialLogic("splash_interstitial"));
        // A freshly loaded ad that has been marked used counts as expired whatever its age.
        fresh.markUsed();
        assertTrue(fresh.isExpired());
    }

    @Test
    public void dailyCapsFollowCloudConfig() throws IOException {
        // The config allows at most 2 shows and 3 clicks a day.
        cloudConfig("{\"ad_show_max\": 2, \"ad_click_max\": 3}");
        InterstitialLogic logic = new InterstitialLogic("result_page_interstitial");
        // Two shows with today's timestamp reach the cap, so fetch returns null and the listener
        // receives error 10020.
        MmkvStore.INSTANCE.putInt2("ad_show_times", 2);
        MmkvStore.INSTANCE.putLong2("ad_last_show_time", today());
        assertNull(logic.fetch(app, listener));
        idle();
        assertEquals(10020, results.remove(0));

        // Shows counted yesterday are reset on the next check.
        MmkvStore.INSTANCE.putLong2("ad_last_show_time", today() - 26 * 60 * MINUTE);
        // A last-show time 26 hours back is before today, so the counter is reset to 0 and the
        // fetch delivers an ad.
        logic.fetch(app, listener);
        idle();
        assertTrue(results.remove(0) instanceof CacheableAd);
        assertEquals(0, MmkvStore.INSTANCE.getInt2("ad_show_times", -1));

        // Three clicks today reach the click cap: the preload adds nothing, fetch reports 10020,
        // and the cache stays empty.
        MmkvStore.INSTANCE.putInt2("ad_click_times", 3);
        MmkvStore.INSTANCE.putLong2("ad_last_click_time", today());
        logic.preload(app);
        logic.fetch(app, listener);
        idle();
        assertEquals(10020, results.remove(0));
        assertTrue(logic.mAdCacheList.isEmpty());
    }

    @Test
    public void preloadsWaitTenSecondsAndLateListenersAreDropped() {
        InterstitialLogic logic = new InterstitialLogic("result_page_interstitial");
        // 9 s since the last load is inside the 10 s preload throttle, so nothing is loaded. 11 s,
        // set below, lets the load go through.
        logic.lastLoadTime = System.currentTimeMillis() - 9_000;
        logic.preload(app);
        idle();
        assertTrue(logic.mAdCacheList.isEmpty());
        logic.lastLoadTime = System.currentTimeMillis() - 11_000;
        logic.preload(app);
        idle();
        assertEquals(1, logic.mAdCacheList.size());

        // A listener waiting longer than 120 s no longer takes the ad: it goes to the cache.
        logic.mAdCacheList.clear();
        // With an empty cache, fetch returns null and registers the listener, with its wait start
        // stored in listenerTimes. Backdating that start to 121 s puts it past the 120 s window,
        // so when the load completes the ad is cached instead of delivered.
        assertNull(logic.fetch(app, listener));
        logic.listenerTimes.put(listener, System.currentTimeMillis() - 121_000);
        idle();
        assertTrue(results.isEmpty());
        assertEquals(1, logic.mAdCacheList.size());
        // A later fetch hands out that same cached instance.
        assertSame(logic.mAdCacheList.get(0), logic.fetch(app, listener));
    }
}
