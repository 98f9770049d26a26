/*
 * Drives the reward video ad end to end under Robolectric against a local HttpServer. setUp resets
 * SDK singletons and static holders and starts a loopback server on a free port. The server
 * returns a tiny PNG for /end.png, the current verifyAnswer for /verify and 2048 zero bytes for
 * any other path. setUp also points AdServer.rewardVerifyUrl at that server and initializes the
 * SDK. Most tests build an in-bid ad with slot(), load it and open TTRewardVideoActivity through
 * loadAndShow(). They then advance the main looper clock to move the countdown, reading
 * interaction events, server hits and labels counted in e.events. Others build RewardVideoAdImpl
 * or AdLoadCallback directly to reach a single path.
 */
package ad.reward.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import ad.base.net.request.HttpCall;
import ad.base.util.text.StringDecoder;
import ads.fullscreen.endcard.AdListenerWrapper;
import ads.fullscreen.endcard.CleanTaskHolder;
import ads.sdk.core.base.util.ResourceHelper;
import adsdk.core.base.stats.env.BuildInfo;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.AdServer;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoPageTest {
    HttpServer server;
    String base;
    /**
     * The body served at /verify. Each test that reaches the reward sets it first; the server
     * thread reads it.
     */
    String verifyAnswer;
    /**
     * Stays null unless the VAST test sets it; JSONObject.put with a null value leaves the "vast"
     * key out of the ad.
     */
    String vast;
    /**
     * These lists are copy-on-write because the server thread and SDK callbacks append to them
     * while the test thread reads them.
     */
    final List<String> hits = new CopyOnWriteArrayList<>();
    final List<String> verifyRequests = new CopyOnWriteArrayList<>();
    final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * A one-element array lets the anonymous load listener hand the ad back to the test.
     */
    final TTRewardVideoAd[] loaded = new TTRewardVideoAd[1];
    Activity host;

    final TTRewardVideoAd.RewardAdInteractionListener interaction = new TTRewardVideoAd.RewardAdInteractionListener() {
        public void onAdShow() { events.add("show"); }
        public void onAdVideoBarClick() { events.add("click"); }
        public void onAdClose() { events.add("close"); }
        public void onVideoComplete() { events.add("complete"); }
        public void onVideoError() { events.add("video_error"); }
        // Joins the four values with spaces, so an empty name produces two spaces in a row, as in
        // "reward false 0  200".
        public void onRewardVerify(boolean verify, int amount, String name, int code, String msg) {
            events.add("reward " + verify + " " + amount + " " + name + " " + code);
        }
        public void onSkippedVideo() { events.add("skip"); }
    };

    @Before
    public void setUp() throws Exception {
        BuildInfo.testMode = true;
        AdRuntime.resetInstances();
        CleanTaskHolder.instance = null;
        AdListenerWrapper.instance = null;
        AdCallbackManager.instance = null;
        // Static holders and recorded labels are cleared so that count() and listener checks start
        // from zero in every test.
        e.events.clear();
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // A real 4×4 PNG is encoded so the companion image served at /end.png can be decoded.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, image);
        byte[] png = image.toByteArray();
        // Port 0 lets the system choose a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            byte[] body;
            // Every path is recorded so tests can check that tracker URLs were requested.
            hits.add(ex.getRequestURI().getPath());
            if (ex.getRequestURI().getPath().equals("/end.png")) {
                body = png;
            } else if (ex.getRequestURI().getPath().equals("/verify")) {
                verifyRequests.add(read(ex.getRequestBody()));
                body = verifyAnswer.getBytes("UTF-8");
            } else {
                // 2048 bytes matches the "size" of 2048 that slot() declares for the video.
                body = new byte[2048];
            }
            // The length is sent before the body, and close() ends the exchange.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        AdServer.rewardVerifyUrl = base + "/verify";
        host = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.init(host, new TTAdConfig.Builder().appId("5001").build(), null);
    }

    @After
    public void tearDown() {
        // Cleared so the static URL does not point at a stopped server in later tests.
        AdServer.rewardVerifyUrl = null;
        server.stop(0);
    }

    static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    /**
     * Polls for up to 5 seconds, draining the main looper every 20 ms. On timeout it returns
     * silently, so the assertion that follows reports the failure.
     */
    void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    AdSlot slot(String code) throws Exception {
        // The app name, score 4.0 and comment count 120 are the values the end card test expects
        // to see. The video URL differs per code so each ad fetches its own file.
        JSONObject ad = new JSONObject().put("ad_id", code + "_1").put("title", "Reward game").put("interaction_type", 3)
                .put("target_url", base + "/landing").put("vast", vast)
                .put("app", new JSONObject().put("app_name", "Game").put("score", 4.0).put("comment_num", 120))
                .put("video", new JSONObject().put("video_url", base + "/v" + code + ".mp4").put("size", 2048));
        // The single creative is wrapped with status_code 20000 and passed to the slot through
        // withBid.
        String adm = new JSONObject().put("status_code", 20000).put("creatives", new JSONArray().put(ad)).toString();
        // The slot asks for 5 coins, but the verify answer can differ. In the first test the
        // request carries "coins" while the callback reports 10 gems.
        return new AdSlot.Builder().setCodeId(code).setRewardName("coins").setRewardAmount(5).withBid(adm).build();
    }

    // loads through the SDK entry, shows the ad and opens the page the ad starts
    ActivityController<TTRewardVideoActivity> loadAndShow(String code) throws Exception {
        TTAdSdk.getAdManager().createAdNative(host).loadRewardVideoAd(slot(code), new TTAdNative.RewardVideoAdListener() {
            public void onError(int c, String message) { events.add("error " + c); }
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) { loaded[0] = ad; events.add("loaded"); }
            public void onRewardVideoCached() { events.add("cached"); }
        });
        // The cached callback comes after loaded, so waiting for it covers both.
        await(() -> events.contains("cached"));
        assertEquals("loaded", events.get(0));
        // Load-phase entries are dropped so later assertions see only events from showing the ad.
        events.clear();
        loaded[0].setRewardAdInteractionListener(interaction);
        loaded[0].showRewardVideoAd(host);
        // Under Robolectric, showRewardVideoAd only records the intent on the host, so the page is
        // built from that intent here.
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(TTRewardVideoActivity.class, started).setup();
    }

    void tap(View view) {
        // Down and up with the same time and point form a tap on the view at (10, 10).
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void rewardAdLoadsShowsIsClickedAndTheServerVerifiesTheReward() throws Exception {
        verifyAnswer = new JSONObject().put("verify", true).put("reward_amount", 10).put("reward_name", "gems").toString();
        TTRewardVideoActivity page = loadAndShow("701").get();
        assertEquals("[show]", events.toString());
        // Running the root view report again must not add a second show, either to the labels or
        // to the listener events.
        new ad.landing.ui.RootViewReportTask(page, null, page.getWindow().getDecorView()).run();
        assertEquals(1, count("show"));
        assertEquals("[show]", events.toString());

        int clicksBefore = count("click");
        // The tap must give exactly one click callback and one more click label.
        tap(page.videoLayout.videoContainer);
        assertEquals("[show, click]", events.toString());
        assertEquals(clicksBefore + 1, count("click"));

        // 31 seconds of looper time carries the countdown past its end. await then waits for the
        // verify response to arrive over the network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        await(() -> events.size() >= 4);
        // Amount and name come from verifyAnswer, not from the slot's 5 coins.
        assertEquals("[show, click, complete, reward true 10 gems 0]", events.toString());
        JSONObject request = new JSONObject(verifyRequests.get(0));
        // The verify request body carries the ad id built in slot() and the slot's reward name.
        assertEquals("701_1", request.getString("ad_id"));
        assertEquals("coins", request.getString("reward_name"));

        // The close entry must be last, and the page must be finishing.
        page.closeView.performClick();
        assertEquals("close", events.get(events.size() - 1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void endCardShowsTheAppAndItsButtonAndLogoAreClicked() throws Exception {
        verifyAnswer = "{\"verify\":true}";
        TTRewardVideoActivity page = loadAndShow("702").get();
        // The backup end card stays hidden while the video is playing.
        View card = page.findViewById(ResourceHelper.getId(page, "tt_reward_full_endcard_backup"));
        assertEquals(View.GONE, card.getVisibility());

        // Once the video ends, the end card replaces the video container and the countdown is
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.GONE, page.videoLayout.videoContainer.getVisibility());
        assertEquals("Game", ((TextView) page.findViewById(ResourceHelper.getId(page, "tt_reward_ad_appname_backup"))).getText().toString());
        // The comment count of 120 is shown in parentheses.
        assertEquals("(120)", ((TextView) page.findViewById(ResourceHelper.getId(page, "tt_comment_backup"))).getText().toString());
        // A score of 4.0 gives a star count of 4.
        assertEquals(4, page.endcard.ratingBar.starCount);
        assertEquals(1, count("endcard_render_success"));
        assertEquals(View.GONE, page.countdownView.getVisibility());

        // The download button counts as a click and opens the ad's target_url.
        page.endcard.downloadView.performClick();
        assertTrue(events.contains("click"));
        Intent landing = shadowOf(page).getNextStartedActivity();
        assertEquals(base + "/landing", landing.getDataString());

        // The logo opens TTWebsiteActivity rather than the landing URL.
        page.endcard.logoView.performClick();
        assertEquals(TTWebsiteActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedVerificationIsReportedAndTheListenerIsNotKeptForTheNextAd() throws Exception {
        // A body that is not JSON makes verification fail.
        verifyAnswer = "not json";
        ActivityController<TTRewardVideoActivity> controller = loadAndShow("703");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        await(() -> events.size() >= 3);
        // A failed verify gives false, amount 0, an empty name and code 200, and no click entry
        // because nothing was tapped.
        assertEquals("[show, complete, reward false 0  200]", events.toString());

        // After the page is destroyed, the reward listener must be released so the next ad does
        // not receive it.
        controller.pause().stop().destroy();
        assertNull(AdCallbackManager.getInstance().getRewardListener());
    }

    @Test
    public void loadBeforeInitIsRefused() throws Exception {
        // With initSuccess cleared, AdLoader must refuse the load.
        TTAdSdk.initSuccess = false;
        final List<Integer> codes = new CopyOnWriteArrayList<>();
        new AdLoader(host).loadRewardVideoAd(slot("704"), new TTAdNative.RewardVideoAdListener() {
            public void onError(int c, String message) { codes.add(c); }
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) { codes.add(0); }
            public void onRewardVideoCached() { }
        });
        await(() -> !codes.isEmpty());
        // Exactly one error with code 4000, and onRewardVideoAdLoad is never called.
        assertEquals("[4000]", codes.toString());
    }

    @Test
    public void barsShownBySwipeAreHiddenAgainAfterADelay() throws Exception {
        new ads.fullscreen.endcard.RewardVideoAdImpl(host, new ads.sdk.core.ad.model.AdData(new JSONObject().put("ad_id", "s1")),
                new AdSlot.Builder().setCodeId("705").build()).showRewardVideoAd(host);
        TTRewardVideoActivity page = Robolectric.buildActivity(TTRewardVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View decor = page.getWindow().getDecorView();
        // Clearing all flags and dispatching the change simulates a swipe that reveals the system
        // bars.
        decor.setSystemUiVisibility(0);
        decor.dispatchSystemUiVisibilityChanged(0);
        // After 2000 ms the fullscreen flag is still clear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        // By 2600 ms in total it is set again, so the hide delay falls between these two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Test
    public void withTheSdkInSeveralProcessesTheRewardGoesThroughTheRemoteCallbackOnce() throws Exception {
        verifyAnswer = new JSONObject().put("verify", true).put("reward_amount", 3).put("reward_name", "stars").toString();
        loadAndShow("706");
        // The gate is turned on only after the page is shown, so just the reward path runs in
        // multi-process mode. finally turns it back off even if await fails.
        ad.openad.sdk.core.multiprocess.SpGate.enabled = true;
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            await(() -> events.size() >= 3);
            // The extra sleep and drain give a duplicate reward time to arrive before the exact
            // list is compared.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ad.openad.sdk.core.multiprocess.SpGate.enabled = false;
        }
        assertEquals("[show, complete, reward true 3 stars 0]", events.toString());
    }

    @Test
    public void aRefusedConnectionIsALoadErrorAndATimeoutIsReportedAsSuchOnce() {
        List<Integer> codes = new CopyOnWriteArrayList<>();
        CleanDelayTask.LoadListener listener = new CleanDelayTask.LoadListener() {
            public void onError(int code, String message) { codes.add(code); }
            public void onLoaded(ad.reward.sdk.core.view.AdGroup group) { }
        };
        HttpCall call = new HttpCall("ad_request");
        call.getExtras().put(StringDecoder.decode(""), System.currentTimeMillis());
        AdLoadCallback answer = new AdLoadCallback(AdRuntime.getAdManager(), new AtomicLong(), listener,
                new AdSlot.Builder().setCodeId("708").build(), 7, new CachedAd(), new AtomicLong(), System.currentTimeMillis());
        // A connect refusal wrapped in an IOException is expected to map to 601, and a wrapped
        // timeout to 602.
        answer.onFailure(call, new IOException(new ConnectException("refused")));
        answer.onFailure(call, new IOException(new SocketTimeoutException("timeout")));
        // Exactly one code for each failure, in call order.
        assertEquals(List.of(601, 602), codes);
    }

    @Test
    public void skipAsksFirstContinueKeepsTheVideoAndSkipClosesWithoutReward() throws Exception {
        verifyAnswer = "{\"verify\":true}";
        TTRewardVideoActivity page = loadAndShow("707").get();
        // The countdown is first advanced 5 seconds so remainingSeconds has a settled value to
        // compare against.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int left = page.remainingSeconds;
        // Skip asks for confirmation through a dialog instead of closing the page.
        page.skipView.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog is open, 5 more seconds must not change the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(left, page.remainingSeconds);

        page.skipDialog.continueButton.performClick();
        assertTrue(!dialog.isShowing());
        // 2100 ms covers two one-second ticks with margin, so the countdown drops by exactly 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(left - 2, page.remainingSeconds);

        page.skipView.performClick();
        // Confirming the skip fires skip then close, finishes the page, and never sends a verify
        // request.
        page.skipDialog.skipButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals("[show, skip, close]", events.toString());
        assertTrue(page.isFinishing());
        assertTrue(verifyRequests.isEmpty());
    }

    @Test
    public void dislikePausesTheVideoAndAReasonIsReportedOnce() throws Exception {
        JSONObject ad = new JSONObject().put("ad_id", "d1").put("filter_words", new JSONArray()
                .put(new JSONObject().put("id", "1").put("name", "Seen it")).put(new JSONObject().put("id", "2").put("name", "Boring")));
        new ads.fullscreen.endcard.RewardVideoAdImpl(host, new ads.sdk.core.ad.model.AdData(ad),
                new AdSlot.Builder().setCodeId("708").build()).showRewardVideoAd(host);
        TTRewardVideoActivity page = Robolectric.buildActivity(TTRewardVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        int left = page.remainingSeconds;
        // The dislike button shows the dialog and sets O000O0OO_2.
        page.dislikeView.performClick();
        assertEquals(View.VISIBLE, page.dislikeDialog.getVisibility());
        assertTrue(page.O000O0OO_2.get());
        // The countdown stays frozen for 3 seconds while the dialog is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, page.remainingSeconds);

        // Two different reasons are picked, but only one dislike label may be recorded.
        page.dislikeDialog.reasonList.performItemClick(null, 0, 0);
        page.dislikeDialog.reasonList.performItemClick(null, 1, 1);
        assertEquals(1, count("dislike"));
        page.dislikeDialog.closeButton.performClick();
        assertEquals(View.GONE, page.dislikeDialog.getVisibility());
        // After the dialog closes, 1100 ms moves the countdown down by exactly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(left - 1, page.remainingSeconds);
    }

    @Test
    public void endCardPageEventsPauseAndResumeTheVideoAndClickItsButtonOnceItHasFadedIn() throws Exception {
        verifyAnswer = "{\"verify\":true}";
        TTRewardVideoActivity page = loadAndShow("709").get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int left = page.remainingSeconds;
        // The pauseVideo page event freezes the countdown.
        page.jsEvents.onJsEvent("pauseVideo", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, page.remainingSeconds);
        // playerAction with action 3 resumes it, and 2100 ms brings it down by 2.
        page.jsEvents.onJsEvent("playerAction", new JSONObject().put("action", 3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(left - 2, page.remainingSeconds);

        // After showEndCard, the skip button does not finish the page, and the download button
        // stays disabled until it fades in.
        page.jsEvents.onJsEvent("showEndCard", null);
        page.skipDialog.skipButton.performClick();
        assertTrue(!page.isFinishing());
        assertTrue(!page.endcard.downloadView.isEnabled());
        // By 400 ms the download button is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(page.endcard.downloadView.isEnabled());
        events.clear();
        int clicks = count("click");
        // The clickEndCardButton event counts as a single click and opens the landing URL.
        page.jsEvents.onJsEvent("clickEndCardButton", null);
        assertEquals("[click]", events.toString());
        assertEquals(clicks + 1, count("click"));
        assertEquals(base + "/landing", shadowOf(page).getNextStartedActivity().getDataString());

        // A reward bar event on the download view adds a click, but the same event on the skip
        // view adds nothing.
        page.jsEvents.onRewardBarEvent(page.endcard.downloadView, 1, 2, 3, 4, new android.util.SparseArray<>(), 0, 0, 0);
        assertEquals("[click, click]", events.toString());
        page.jsEvents.onRewardBarEvent(page.skipView, 1, 2, 3, 4, new android.util.SparseArray<>(), 0, 0, 0);
        assertEquals("[click, click]", events.toString());
    }

    @Test
    public void soundButtonMutesTheAdAndTheMediaVolumeAndUnmuteRestoresIt() throws Exception {
        // sync_volume 1 makes the mute button also change the system music volume.
        new ads.fullscreen.endcard.RewardVideoAdImpl(host, new ads.sdk.core.ad.model.AdData(new JSONObject().put("ad_id", "m1").put("sync_volume", 1)),
                new AdSlot.Builder().setCodeId("710").build()).showRewardVideoAd(host);
        TTRewardVideoActivity page = Robolectric.buildActivity(TTRewardVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        android.media.AudioManager audio = (android.media.AudioManager) page.getSystemService(android.content.Context.AUDIO_SERVICE);
        // A nonzero starting volume of 7 shows whether unmute restores the earlier level.
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 7, 0);
        View mute = page.findViewById(ResourceHelper.getId(page, "tt_reward_mute"));
        // Muting sets O0000oo0, selects the button, sets the music stream to 0 and records one
        // mute label.
        mute.performClick();
        assertTrue(page.O0000oo0);
        assertTrue(mute.isSelected());
        assertEquals(0, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
        assertEquals(1, count("mute"));
        // Unmuting deselects the button, brings the volume back to 7 and records one unmute label.
        mute.performClick();
        assertTrue(!mute.isSelected());
        assertEquals(7, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
        assertEquals(1, count("unmute"));
    }

    @Test
    public void theVideoProgressAndEndReachThePlayCallbacks() throws Exception {
        verifyAnswer = "{\"verify\":true}";
        TTRewardVideoActivity page = loadAndShow("711").get();
        int total = page.remainingSeconds;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 seconds the position is 3000 ms, and the countdown field and text both show
        // total - 3.
        assertEquals(3000, page.O0000o.getLastPosition());
        assertEquals(total - 3, page.O0000oo_2);
        assertEquals(3, page.O0000o00.playedSeconds);
        assertEquals(String.valueOf(total - 3), page.countdownView.getText().toString());
        assertTrue(!page.O000OoOO.get());

        // Advancing by the full remaining time reaches the end: the completion flags are set and
        // the close button appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(total));
        assertTrue(page.O000OoOO.get());
        assertTrue(page.O000o0oo > 0);
        assertTrue(page.completed);
        assertEquals(View.VISIBLE, page.closeView.getVisibility());
        // complete is the second event, right after show.
        assertEquals("complete", events.get(1));
    }

    @Test
    public void theTemplatePageShowsTheTimeInItsTemplateViewAndEndsTheVideoThroughItsCallbacks() throws Exception {
        verifyAnswer = "{\"verify\":true}";
        TTAdSdk.getAdManager().createAdNative(host).loadRewardVideoAd(slot("712"), new TTAdNative.RewardVideoAdListener() {
            public void onError(int c, String message) { }
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) { loaded[0] = ad; }
            public void onRewardVideoCached() { events.add("cached"); }
        });
        await(() -> events.contains("cached"));
        events.clear();
        loaded[0].setRewardAdInteractionListener(interaction);
        loaded[0].showRewardVideoAd(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        // The started intent is redirected to the template page class, which keeps the same
        // extras.
        started.setClassName(host, com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity.class.getName());
        com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity page =
                Robolectric.buildActivity(com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity.class, started).setup().get();
        int total = page.remainingSeconds;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The template page shows the time in its express view: after 2 seconds, the remaining
        // text is total - 2 and played seconds is 2.
        assertEquals(String.valueOf(total - 2), page.O0000o0o_2.getExpressView().remainingTime);
        assertEquals(2, page.O0000o0o_2.getExpressView().playedSeconds);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(total));
        assertTrue(page.O0000o0o_2.videoComplete);
        assertEquals("[show, complete]", events.subList(0, 2).toString());
    }

    @Test
    public void vastAdFiresItsTrackersOpensItsClickThroughAndEndsOnItsCompanionImage() throws Exception {
        verifyAnswer = "{\"verify\":true}";
        // The VAST inline ad has an impression URL, a click-through and click tracker, a media
        // file, and a companion PNG served at /end.png.
        vast = "<VAST><Ad><InLine><Impression>" + base + "/imp</Impression><Creatives><Creative><Linear><VideoClicks>"
                + "<ClickThrough>" + base + "/through</ClickThrough><ClickTracking>" + base + "/click</ClickTracking></VideoClicks>"
                + "<MediaFiles><MediaFile>" + base + "/v.mp4</MediaFile></MediaFiles></Linear></Creative><Creative><CompanionAds>"
                + "<Companion width=\"320\" height=\"480\"><StaticResource creativeType=\"image/png\">" + base + "/end.png</StaticResource>"
                + "</Companion></CompanionAds></Creative></Creatives></InLine></Ad></VAST>";
        TTRewardVideoActivity page = loadAndShow("713").get();
        // A tap opens the VAST ClickThrough rather than the slot's target_url.
        tap(page.videoLayout.videoContainer);
        assertEquals("[show, click]", events.toString());
        assertEquals(base + "/through", shadowOf(page).getNextStartedActivity().getDataString());
        // The trackers are requested over the network and the companion image loads off the test
        // thread, so the test waits for all three.
        await(() -> hits.contains("/imp") && hits.contains("/click") && page.vastEndCard.useImage);
        assertTrue(hits.contains("/imp") && hits.contains("/click"));
        // The end card download button also opens the ClickThrough.
        page.endcard.downloadView.performClick();
        assertEquals(base + "/through", shadowOf(page).getNextStartedActivity().getDataString());

        // After the video ends, the VAST image end card is shown and the backup container is
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, page.findViewById(ResourceHelper.getId(page, "tt_reward_full_endcard_vast_image")).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(ResourceHelper.getId(page, "tt_reward_full_endcard_vast")).getVisibility());
        assertEquals(View.GONE, page.endcard.backupContainer.getVisibility());
    }

    /**
     * Counts the JSON objects in e.events whose "label" equals the argument; objects without a
     * label never match.
     */
    int count(String label) {
        int n = 0;
        for (JSONObject event : e.events) if (label.equals(event.optString("label"))) n++;
        return n;
    }
}
