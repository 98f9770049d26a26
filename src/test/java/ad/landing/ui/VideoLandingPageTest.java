/*
 * Tests the video landing pages end to end. A native video view is placed in a plain feed activity
 * and its detail control is clicked, and the page activity is then built from the intent that
 * click started. Ads are AdData objects whose video is a small cache file or a loopback URL, given
 * a duration through ShadowMediaPlayer. A loopback HTTP server serves the cover image when one is
 * needed. Tests drive the page's web clients, JavaScript bridge, back and skip controls,
 * connectivity broadcasts and timers through the main looper. They then check views, started
 * intents and reported event labels.
 */
package ad.landing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import ad.reward.view.AdRuntime;
import adsdk.core.base.component.video.AdData;
import adsdk.player.api.video.media.engine.view.bind.VideoConfig;
import app.ad.view.click.NativeVideoController;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageLink2Activity;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.y;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * Native graphics mode makes bitmap pixel reads return real colors, which the blurred cover check
 * depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoLandingPageTest {
    static final String PAGE = "http://127.0.0.1:8126/landing.html";
    Activity feed;
    /**
     * Created only by serveCover; tearDown stops it when present.
     */
    HttpServer server;

    @Before
    public void setUp() {
        feed = Robolectric.buildActivity(Activity.class).setup().get();
        AdRuntime.appContext = RuntimeEnvironment.getApplication();
        TTAdSdk.init(feed, new TTAdConfig.Builder().appId("5001").build(), null);
        network(ConnectivityManager.TYPE_WIFI, 0);
        // Cleared after init, so each test's counts start at zero.
        e.events.clear();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    void network(int type, int subtype) {
        ConnectivityManager cm = (ConnectivityManager) feed.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type means no active network at all. Any other type sets a connected network
        // of that type and subtype.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    static int count(String label) {
        // Counts every event in e.events whose label field equals label, duplicates included.
        int n = 0;
        for (JSONObject event : e.events) if (label.equals(event.optString("label"))) n++;
        return n;
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then, so countdowns and
     * delays are reached without real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Real-time polling, up to 5 seconds, for work that takes wall-clock time, such as the cover
     * download or an ad request. It returns quietly on timeout.
     */
    static void await(java.util.function.BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds an ad with interactionType 4, an Install button and the landing PAGE as target, whose
     * video plays from videoUrl.
     */
    AdData videoAd(String videoUrl, int duration) throws Exception {
        // The shadow player reports the duration in ms for this URL and takes 100 ms to prepare.
        // AdData keeps the duration in seconds, so 3000 becomes 3.0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videoUrl), new ShadowMediaPlayer.MediaInfo(duration, 100));
        AdData ad = new AdData();
        ad.title = "Video ad";
        ad.interactionType = 4;
        ad.buttonText = "Install";
        ad.targetUrl = PAGE;
        ad.videoInfo = new AdData.VideoInfo();
        ad.videoInfo.videoUrl = videoUrl;
        ad.videoInfo.duration = duration / 1000.0;
        return ad;
    }

    /**
     * Writes a few bytes to ad.mp4 in the cache dir so the path names an existing file. Its
     * playback length comes from the media info registered in videoAd.
     */
    String videoFile() throws Exception {
        File file = new File(feed.getCacheDir(), "ad.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        return file.getAbsolutePath();
    }

    // the cover image, left half red and right half blue, served on loopback
    String serveCover() throws Exception {
        Bitmap cover = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++) for (int yy = 0; yy < 20; yy++) cover.setPixel(x, yy, x < 10 ? Color.RED : Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        cover.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] body = png.toByteArray();
        // Port 0 picks a free port. The server is kept in the field so tearDown can stop it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png";
    }

    // the user taps the video's detail in the feed; the page opens with the intent it builds
    <T extends Activity> ActivityController<T> openFromFeed(AdData ad, Class<T> page) {
        NativeVideoTsView view = new NativeVideoTsView(feed, ad, new VideoConfig());
        ((FrameLayout) feed.findViewById(android.R.id.content)).addView(view);
        idle(300);
        NativeVideoController controller = (NativeVideoController) view.getNativeVideoController();
        // The detail control is found by its resource name through ResourceHelper. Clicking it
        // must pause the feed video and start the page class passed in.
        view.findViewById(ads.sdk.core.base.util.ResourceHelper.getId(feed, "tt_video_ad_detail")).performClick();
        assertFalse(controller.isVideoPlaying());
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // The page is built from the very intent the click started, then given 300 ms of looper
        // time before the test reads it.
        ActivityController<T> started = Robolectric.buildActivity(page, intent).setup();
        idle(300);
        return started;
    }

    static WebView web(TTVideoLandingPageActivity page) {
        return page.O000000o.getWebView();
    }

    @Test
    public void detailClickOpensTheVideoPageWithItsWebClientsBlurredCoverAndDownload() throws Exception {
        AdData ad = videoAd(videoFile(), 3000);
        ad.videoInfo.coverUrl = serveCover();
        TTVideoLandingPageActivity page = openFromFeed(ad, TTVideoLandingPageActivity.class).get();
        // Opening counts one click_detail. The web view then loads the target URL and the page
        // shows the ad's title while its own video plays.
        assertEquals(1, count("click_detail"));
        assertEquals(PAGE, shadowOf(web(page)).getLastLoadedUrl());
        assertEquals("Video ad", page.O000O00o.getText().toString());
        assertTrue(page.O0000o0.getNativeVideoController().isVideoPlaying());

        WebChromeClient chrome = shadowOf(web(page)).getWebChromeClient();
        // Progress below 100 is shown on the bar, and 100 hides it.
        chrome.onProgressChanged(web(page), 40);
        assertEquals(40, page.O000O0OO.getProgress());
        chrome.onProgressChanged(web(page), 100);
        assertEquals(View.GONE, page.O000O0OO.getVisibility());
        WebViewClient client = shadowOf(web(page)).getWebViewClient();
        client.onPageStarted(web(page), PAGE, null);
        client.onPageFinished(web(page), PAGE);
        assertEquals(1, count("load_finish"));

        // the cover comes blurred behind the video: both halves run together
        View videoRoot = ((NativeVideoController) page.O0000o0.getNativeVideoController()).layout.rootView;
        // The cover arrives over HTTP, so await polls in real time until the video root's
        // background is a bitmap.
        await(() -> videoRoot.getBackground() instanceof BitmapDrawable);
        // Pixel (0, 0) lies in the cover's all-red left half, so any blue there shows the halves
        // were blended.
        int mixed = ((BitmapDrawable) videoRoot.getBackground()).getBitmap().getPixel(0, 0);
        assertTrue(Color.red(mixed) > 0 && Color.blue(mixed) > 0);

        // the page asks for more ads through its JS bridge
        y bridge = (y) shadowOf(web(page)).getJavascriptInterface(y.JS_NAME);
        // With rit 777, the answer must contain 777_1 once the flag O000OOo0 reads false.
        bridge.invokeMethod("{\"func\":\"loadMoreAds\",\"params\":{\"rit\":\"777\"}}");
        await(() -> !page.O000OOo0.get());
        assertTrue(shadowOf(web(page)).getLastEvaluatedJavascript().contains("777_1"));

        ViewGroup root = (ViewGroup) page.findViewById(android.R.id.content);
        // Install is the fifth child of the layout under the content view.
        View install = ((ViewGroup) root.getChildAt(0)).getChildAt(4);
        // the video leaves the page its room and Install lies on screen
        assertTrue(page.O000000o.getHeight() > 0);
        assertTrue(install.getBottom() <= root.getHeight());
        // Both the Install click and a web download start an activity whose data is the page URL.
        // O000O0Oo_2.started then counts the two.
        install.performClick();
        assertEquals(PAGE, shadowOf(page).getNextStartedActivity().getDataString());
        shadowOf(web(page)).getDownloadListener().onDownloadStart(PAGE + "/app.apk", "ua", "", "application/vnd.android.package-archive", 10);
        assertEquals(PAGE, shadowOf(page).getNextStartedActivity().getDataString());
        assertEquals(2, page.O000O0Oo_2.started);
    }

    @Test
    public void backLeavesFullScreenThenThePagesHistoryThenThePageWithTheVideoWhereItStopped() throws Exception {
        ActivityController<TTVideoLandingPageActivity> controller = openFromFeed(videoAd(videoFile(), 3000), TTVideoLandingPageActivity.class);
        TTVideoLandingPageActivity page = controller.get();
        // Back is the first child of O0000OoO, and the skip test uses its third child.
        View back = ((ViewGroup) page.O0000OoO).getChildAt(0);
        // The original height is saved to check that leaving full screen restores it.
        int height = page.O0000Ooo.getLayoutParams().height;

        // Landscape hides O000000o and stretches O0000Ooo to MATCH_PARENT. The first back undoes
        // both without finishing the page.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, page.O000000o.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.O0000Ooo.getLayoutParams().height);
        back.performClick();
        assertEquals(View.VISIBLE, page.O000000o.getVisibility());
        assertEquals(height, page.O0000Ooo.getLayoutParams().height);
        assertFalse(page.isFinishing());

        // With two history entries, the second back goes back in the web view once and reports no
        // detail_back.
        shadowOf(web(page)).pushEntryToHistory(PAGE);
        shadowOf(web(page)).pushEntryToHistory(PAGE + "#more");
        back.performClick();
        assertEquals(1, shadowOf(web(page)).getGoBackInvocations());
        assertEquals(0, count("detail_back"));

        // After a second of playback, the third back leaves the page with one detail_back, and the
        // last recorded event must contain percent.
        idle(1000);
        back.performClick();
        assertTrue(page.isFinishing());
        assertEquals(1, count("detail_back"));
        JSONObject event = e.events.get(e.events.size() - 1);
        assertTrue(event.toString(), event.toString().contains("percent"));
    }

    @Test
    public void skipLeavesThePageAndReportsWhereTheVideoWas() throws Exception {
        TTVideoLandingPageActivity page = openFromFeed(videoAd(videoFile(), 3000), TTVideoLandingPageActivity.class).get();
        // After a second of playback, skip finishes the page with one detail_skip, and the last
        // event includes percent.
        idle(1000);
        ((ViewGroup) page.O0000OoO).getChildAt(2).performClick();
        assertTrue(page.isFinishing());
        assertEquals(1, count("detail_skip"));
        assertTrue(e.events.get(e.events.size() - 1).toString().contains("percent"));
    }

    @Test
    public void networkBackReloadsThePageAndMobileDataHoldsTheWebVideo() throws Exception {
        TTVideoLandingPageActivity page = openFromFeed(videoAd("http://127.0.0.1/ad.mp4", 3000), TTVideoLandingPageActivity.class).get();
        NativeVideoController video = (NativeVideoController) page.O0000o0.getNativeVideoController();
        assertTrue(video.isVideoPlaying());
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");

        // With no network, the broadcast leaves the about:blank URL loaded just before it in
        // place, and O000OO0o reads 0.
        network(-1, 0);
        page.O000000o.O000000o("about:blank");
        page.sendBroadcast(change);
        idle(100);
        assertEquals(0, page.O000OO0o);
        assertEquals("about:blank", shadowOf(web(page)).getLastLoadedUrl());

        // Once LTE mobile data is active, the broadcast reloads the target URL and pauses the
        // video with the traffic tip shown, and O000OO0o reads 5.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        page.sendBroadcast(change);
        idle(100);
        assertEquals(PAGE, shadowOf(web(page)).getLastLoadedUrl());
        assertFalse(video.isVideoPlaying());
        assertTrue(video.layout.isTrafficTipShown());
        assertEquals(5, page.O000OO0o);
    }

    @Test
    public void link2PageShowsTheWebOnceLoadedWithItsLinksAndCountdown() throws Exception {
        AdData ad = videoAd(videoFile(), 10000);
        // landingType 2 makes the detail click open the link2 page. That page starts with O000000o
        // hidden and the video stage showing.
        ad.landingType = 2;
        TTVideoLandingPageLink2Activity page = openFromFeed(ad, TTVideoLandingPageLink2Activity.class).get();
        assertEquals(View.GONE, page.O000000o.getVisibility());
        assertEquals(View.VISIBLE, page.videoStage.getVisibility());
        // With a 10 s video, 3.5 s more of looper time leaves the countdown at 6.
        idle(3500);
        assertEquals("6", page.countdown.getText().toString());

        // A touch down at (1, 1) on the view returned by NativeVideoTsView.O000000o counts one
        // click_video.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        NativeVideoTsView.O000000o(page.O0000o0).dispatchTouchEvent(down);
        assertEquals(1, count("click_video"));
        // The stage's third child holds three links. The first opens the website activity, the
        // second reports landing, and the third starts the delegate activity through the
        // application, so that intent is read from the application's shadow.
        ViewGroup links = (ViewGroup) ((ViewGroup) page.videoStage).getChildAt(2);
        links.getChildAt(0).performClick();
        assertEquals(TTWebsiteActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        links.getChildAt(1).performClick();
        assertEquals(1, count("landing"));
        links.getChildAt(2).performClick();
        Intent delegate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TTDelegateActivity.class.getName(), delegate.getComponent().getClassName());

        // A full load hides the loading view and the video stage and shows O000000o, with no
        // failure reported.
        WebViewClient client = shadowOf(web(page)).getWebViewClient();
        client.onPageStarted(web(page), PAGE, null);
        shadowOf(web(page)).getWebChromeClient().onProgressChanged(web(page), 100);
        client.onPageFinished(web(page), PAGE);
        idle(10);
        assertEquals(View.GONE, page.loading.getVisibility());
        assertEquals(View.VISIBLE, page.O000000o.getVisibility());
        assertEquals(View.GONE, page.videoStage.getVisibility());
        // the tracker's report and the link2 page's own load time
        assertEquals(2, count("load_finish"));
        assertEquals(0, count("load_fail"));
    }

    @Test
    public void link2PageThatNeverLoadsShowsWhenTheVideoEndsAndReportsTheFailure() throws Exception {
        // A 2 s video and a page that starts but never finishes: after 2.5 s, O000000o shows, the
        // countdown hides and one load_fail is reported.
        AdData ad = videoAd(videoFile(), 2000);
        ad.landingType = 2;
        TTVideoLandingPageLink2Activity page = openFromFeed(ad, TTVideoLandingPageLink2Activity.class).get();
        shadowOf(web(page)).getWebViewClient().onPageStarted(web(page), PAGE, null);
        idle(2500);
        assertEquals(View.VISIBLE, page.O000000o.getVisibility());
        assertEquals(View.GONE, page.countdown.getVisibility());
        assertEquals(1, count("load_fail"));
        // the page that finishes later keeps what shows and reports its time once more
        shadowOf(web(page)).getWebChromeClient().onProgressChanged(web(page), 100);
        assertEquals(View.VISIBLE, page.loading.getVisibility());
    }

    @Test
    public void pagesWithoutAnAdOrUrlCloseAndAFailedAdRequestAnswersNone() throws Exception {
        // The unknown ad_key none leaves the page without an ad, so it finishes during setup.
        Intent noAd = new Intent(feed, TTVideoLandingPageActivity.class).putExtra("ad_key", "none").putExtra("url", PAGE);
        assertTrue(Robolectric.buildActivity(TTVideoLandingPageActivity.class, noAd).setup().get().isFinishing());

        AdData ad = videoAd(videoFile(), 3000);
        // With no target URL, handleDetailClick still counts click_detail but starts no activity.
        ad.targetUrl = null;
        NativeVideoTsView view = new NativeVideoTsView(feed, ad, new VideoConfig());
        NativeVideoController controller = (NativeVideoController) view.getNativeVideoController();
        controller.handleDetailClick(controller.layout, view);
        assertNull(shadowOf(feed).getNextStartedActivity());
        assertEquals(1, count("click_detail"));

        TTVideoLandingPageActivity page = openFromFeed(videoAd(videoFile(), 3000), TTVideoLandingPageActivity.class).get();
        y bridge = (y) shadowOf(web(page)).getJavascriptInterface(y.JS_NAME);
        // An empty rit stands for a failed ad request. The answer has count 0, and the flag
        // O000OOo0 is back to false.
        bridge.invokeMethod("{\"func\":\"loadMoreAds\",\"params\":{\"rit\":\"\"}}");
        await(() -> page.answeredCount == 0);
        assertFalse(page.O000OOo0.get());
        assertTrue(shadowOf(web(page)).getLastEvaluatedJavascript().contains("\"count\":0"));
    }
}
