/*
 * Checks full-screen video loading through AppContext and the SDK entry point against a loopback
 * server that answers every path with a 2048-byte body. Each test builds a bid slot whose one
 * creative points at "<code>.mp4", loads or preloads it, and then pumps the main looper. It waits
 * for listener events or for the slot code to appear in the saved preferences. setUp clears both
 * singletons so a cached or saved ad from an earlier test cannot satisfy a later one.
 */
package ads.fullscreen.endcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import ad.reward.view.AdRuntime;
import adsdk.core.base.stats.runtime.config.ConfigHolder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity;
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

public class FullScreenVideoLoadTest {
    HttpServer server;
    final List<String> hits = new CopyOnWriteArrayList<>();
    final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * A one-element array lets the anonymous listener hand the loaded ad back to the test.
     */
    final TTFullScreenVideoAd[] loaded = new TTFullScreenVideoAd[1];
    /**
     * Holds the 802 download open until the test has cancelled its loader.
     */
    final java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(1);
    String base;
    Context context;

    /**
     * Each callback is logged as a short string so tests can assert both which callbacks came and
     * their order through toString.
     */
    final TTAdNative.FullScreenVideoAdListener listener = new TTAdNative.FullScreenVideoAdListener() {
        public void onError(int code, String message) { events.add("error " + code); }
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) { loaded[0] = ad; events.add("loaded"); }
        public void onFullScreenVideoCached() { events.add("cached"); }
    };

    @Before
    public void setUp() throws Exception {
        AppContext.instance = null;
        FullRewardExpressShowTask.instance = null;
        context = RuntimeEnvironment.getApplication();
        byte[] video = new byte[2048];
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // Only the path is kept, so hits can be compared to "/code.mp4" regardless of query.
            hits.add(ex.getRequestURI().getPath());
            if (ex.getRequestURI().getPath().equals("/802.mp4")) {
                try {
                    gate.await(5, java.util.concurrent.TimeUnit.SECONDS); // 802's video comes after the cancel
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            ex.sendResponseHeaders(200, video.length);
            ex.getResponseBody().write(video);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    AdSlot slot(String code) throws Exception {
        // The bid carries status_code 20000 and a single creative whose ad id is "<code>_1" and
        // whose video URL points at this server.
        JSONObject ad = new JSONObject().put("ad_id", code + "_1").put("video", new JSONObject().put("video_url", base + "/" + code + ".mp4"));
        return new AdSlot.Builder().setCodeId(code)
                .withBid(new JSONObject().put("status_code", 20000).put("creatives", new JSONArray().put(ad)).toString()).build();
    }

    /**
     * Idling the main looper on each pass delivers callbacks the loader posted to the main thread.
     * After 5 s it gives up silently and leaves the failure to the following assertion.
     */
    void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * True once an ad for the slot code has been written to the show task's preferences.
     */
    boolean saved(String code) {
        return FullRewardExpressShowTask.getInstance(context).prefs.contains(code);
    }

    @Test
    public void loadCachesTheVideoAndACancelledLoadKeepsItForTheSlot() throws Exception {
        AppContext.getInstance(context).load(slot("801"), listener);
        await(() -> events.contains("cached"));
        assertEquals("[loaded, cached]", events.toString());

        events.clear();
        // The returned loader is cancelled after "loaded" but while the server is still holding
        // the video. Releasing the gate afterwards lets the download finish, and the test waits
        // for it to be saved under the slot code.
        FullScreenVideoLoader loader = AppContext.getInstance(context).load(slot("802"), listener);
        await(() -> events.contains("loaded"));
        loader.cancel();
        gate.countDown();
        await(() -> saved("802"));
        // No "cached" arrives for 802, so the cancel stops the cached callback even though the
        // video is still saved.
        assertEquals("[loaded]", events.toString());

        // This slot has no bid, so an ad can only come from the entry saved for 802.
        AppContext.getInstance(context).load(new AdSlot.Builder().setCodeId("802").build(), listener);
        await(() -> events.contains("cached"));
        assertEquals("[loaded, loaded, cached]", events.toString());
        // One request for 801 and one for 802 show the second load of 802 reused the saved video
        // instead of downloading it again.
        assertEquals(2, hits.size());
    }

    @Test
    public void theSdkEntryLoadsAfterInitAndTheAdOpensItsPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Before init succeeds, the entry point answers with error 4000 and makes no load.
        TTAdSdk.initSuccess = false;
        TTAdSdk.getAdManager().createAdNative(host).loadFullScreenVideoAd(slot("804"), listener);
        await(() -> !events.isEmpty());
        assertEquals("[error 4000]", events.toString());

        events.clear();
        TTAdSdk.init(host, new TTAdConfig.Builder().appId("5001").build(), null);
        TTAdSdk.getAdManager().createAdNative(host).loadFullScreenVideoAd(slot("804"), listener);
        await(() -> events.contains("cached"));
        assertEquals("[loaded, cached]", events.toString());
        loaded[0].setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdVideoBarClick() { }
            public void onAdClose() { events.add("close"); }
            public void onVideoComplete() { }
            public void onSkippedVideo() { }
        });
        loaded[0].showFullScreenVideoAd(host);
        // Robolectric does not launch the started activity, so it is built by hand from the intent
        // the ad sent.
        TTFullScreenVideoActivity page = Robolectric.buildActivity(TTFullScreenVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        page.closeView.performClick();
        // Show is reported once the page is set up, and close once its close view is clicked.
        assertEquals("[loaded, cached, show, close]", events.toString());
    }

    @Test
    public void wifiOnlyPreloadWaitsForTheNetwork() throws Exception {
        ConfigHolder.SlotConfig config = new ConfigHolder.SlotConfig();
        // preloadMode 1 makes this slot's preload wait for Wi-Fi, so on the mobile network set
        // below it is only queued.
        config.preloadMode = 1;
        AdRuntime.getConfigHolder().slotConfigs.put("803", config);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
        AppContext manager = AppContext.getInstance(context);
        manager.preload(slot("803"));
        // Waits for the queued task, then confirms no request was made while the network was
        // mobile.
        await(() -> !manager.pendingTasks.isEmpty());
        assertTrue(hits.isEmpty());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The connectivity broadcast after switching to Wi-Fi is what lets the queued preload run.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> saved("803"));
        assertTrue(manager.pendingTasks.isEmpty());
        assertEquals(1, hits.size());
        // A preload has no listener, so nothing reaches events even though the video is saved.
        assertTrue(events.isEmpty());
    }
}
