/*
 * Checks reward video loading through TTC3Proxy and CleanTaskHolder against a loopback server that
 * returns a 4096-byte body for "/v.mp4" and 404 for every other path. Each test builds a bid slot
 * with an optional video creative, loads, preloads or shows it, and pumps the main looper while
 * waiting. It then checks the listener events, the requests the server received and what was saved
 * in AdListenerWrapper's preferences. setUp clears both singletons so state from one test cannot
 * leak into the next.
 */
package ads.fullscreen.endcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import ad.reward.view.AdRuntime;
import ads.sdk.core.ad.model.AdData;
import adsdk.core.base.stats.runtime.config.ConfigHolder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTC3Proxy;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)

public class RewardVideoLoadTest {
    HttpServer server;
    final List<String> hits = new CopyOnWriteArrayList<>();
    final List<String> events = new CopyOnWriteArrayList<>();
    final TTRewardVideoAd[] loaded = new TTRewardVideoAd[1];
    String base;
    Context context;

    final TTAdNative.RewardVideoAdListener listener = new TTAdNative.RewardVideoAdListener() {
        // The message is included so tests can tell the two errors apart by text as well as code.
        public void onError(int code, String message) { events.add("error " + code + " " + message); }
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) { loaded[0] = ad; events.add("loaded"); }
        public void onRewardVideoCached() { events.add("cached"); }
    };

    @Before
    public void setUp() throws Exception {
        CleanTaskHolder.instance = null;
        AdListenerWrapper.instance = null;
        context = RuntimeEnvironment.getApplication();
        byte[] video = new byte[4096];
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().getPath());
            if (ex.getRequestURI().getPath().equals("/v.mp4")) {
                ex.sendResponseHeaders(200, video.length);
                ex.getResponseBody().write(video);
            } else {
                ex.sendResponseHeaders(404, -1);
            }
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * A null videoPath leaves the creatives array empty, which gives a bid that returns no ad. The
     * declared size matches the body length the server sends.
     */
    AdSlot slot(String code, String videoPath) throws Exception {
        JSONArray creatives = new JSONArray();
        if (videoPath != null) {
            creatives.put(new JSONObject().put("ad_id", code + "_1").put("title", "Reward")
                    .put("video", new JSONObject().put("video_url", base + videoPath).put("size", 4096)));
        }
        String adm = new JSONObject().put("status_code", 20000).put("creatives", creatives).toString();
        return new AdSlot.Builder().setCodeId(code).withBid(adm).build();
    }

    /**
     * Each pass idles the main looper so callbacks posted there run. The loop ends silently after
     * 5 s, and the caller's assertions decide the outcome.
     */
    void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadAnswersTheAdThenCachesItsVideoAndShowOpensThePageOnce() throws Exception {
        TTC3Proxy.loadReward(context, slot("901", "/v.mp4"), listener);
        await(() -> events.contains("cached"));
        assertEquals("loaded", events.get(0)); // then cached (the preload query may report it too)
        // A single request shows the video was downloaded once.
        assertEquals(1, hits.size());
        RewardVideoAdImpl ad = (RewardVideoAdImpl) loaded[0];
        assertTrue(AdData.AdHelper.isCached(ad.adData));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Showing twice should start the reward page only once, which the final null check
        // confirms.
        ad.showRewardVideoAd(host);
        ad.showRewardVideoAd(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RewardVideoAdImpl.ACTIVITY, started.getComponent().getClassName());
        // The page receives the ad as a serialized string under "ad", and parsing it back gives
        // the creative's id "901_1".
        assertEquals("901_1", AdData.fromString(started.getStringExtra("ad")).getId());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void preloadedAdIsSavedAndTheNextLoadUsesItWithoutDownloadingAgain() throws Exception {
        // The preload reports nothing to any listener but saves the ad under the slot code after
        // one download.
        CleanTaskHolder.getInstance(context).preload(slot("902", "/v.mp4"));
        await(() -> AdListenerWrapper.getInstance(context).prefs.contains("902"));
        assertTrue(events.isEmpty());
        assertEquals(1, hits.size());

        // The slot has no bid, so the ad must come from the preloaded entry. The request count
        // stays at one.
        CleanTaskHolder.getInstance(context).load(new AdSlot.Builder().setCodeId("902").build(), listener);
        await(() -> events.contains("cached"));
        assertEquals("[loaded, cached]", events.toString());
        assertEquals(1, hits.size());
        // The saved entry is gone once a load has used it, so a second load would not reuse the
        // same ad.
        assertFalse(AdListenerWrapper.getInstance(context).prefs.contains("902"));
    }

    @Test
    public void wifiOnlyPreloadWaitsForTheNetworkChange() throws Exception {
        ConfigHolder.SlotConfig config = new ConfigHolder.SlotConfig();
        // preloadMode 1 holds this slot's preload until Wi-Fi, so with the mobile network set
        // below the task is only queued in holder.tasks.
        config.preloadMode = 1;
        AdRuntime.getConfigHolder().slotConfigs.put("903", config);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
        CleanTaskHolder holder = CleanTaskHolder.getInstance(context);
        holder.preload(slot("903", "/v.mp4"));
        await(() -> !holder.tasks.isEmpty());
        assertEquals(1, holder.tasks.size());
        assertTrue(hits.isEmpty());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // After the switch to Wi-Fi, this connectivity broadcast releases the queued task, which
        // downloads once, saves the ad and leaves the task list empty.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> AdListenerWrapper.getInstance(context).prefs.contains("903"));
        assertTrue(holder.tasks.isEmpty());
        assertEquals(1, hits.size());
    }

    @Test
    public void errorsReachTheListenerAndAFailedVideoIsNotReportedCached() throws Exception {
        // A slot with no code id is rejected with 40006. A bid whose creatives array is empty ends
        // with -3.
        TTC3Proxy.loadReward(context, new AdSlot.Builder().build(), listener);
        TTC3Proxy.loadReward(context, slot("904", null), listener);
        await(() -> events.size() >= 2);
        assertTrue(events.contains("error 40006 invalid slot id"));
        assertTrue(events.contains("error -3 No ad returned"));

        events.clear();
        // The server answers this path with 404, so the ad loads but its video download fails.
        TTC3Proxy.loadReward(context, slot("905", "/missing.mp4"), listener);
        await(() -> hits.contains("/missing.mp4"));
        // About 300 ms of extra looper pumping gives a late "cached" time to appear before the
        // test asserts that it never did.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[loaded]", events.toString());
        assertNotNull(loaded[0]);
        // The failed download leaves the ad marked as not cached.
        assertFalse(AdData.AdHelper.isCached(((RewardVideoAdImpl) loaded[0]).adData));
    }
}
