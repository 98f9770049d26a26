/*
 * Tests the full-screen app-open ad activity by starting it from an intent that carries the ad as
 * JSON. Images are served by a loopback HTTP server that answers every path with one 8 by 8 PNG. A
 * listener registered under the ad id collects callback names in calls, while reported matches
 * labels in e.events. Tests click views and idle the main looper by fixed durations to run the
 * countdown. They then check the callbacks, the reported labels and whether the activity finishes.
 */
package ad.landing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import ad.sdk.core.component.settings.CallbackMode;

import com.bytedance.sdk.openadsdk.TTAppOpenAd;
import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;
import com.bytedance.sdk.openadsdk.c.e;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)

public class AppOpenAdTest {
    HttpServer server;
    String base;
    /**
     * A thread-safe list, so that await can read it while callbacks are being added.
     */
    final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        e.events.clear();
        // CallbackMode.legacy is static. It is reset here and in tearDown so the legacy test
        // cannot carry over into the others.
        CallbackMode.legacy = false;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The listener is keyed o1, the ad id that start writes into every ad, so each activity
        // the tests start reports to it.
        TTAppOpenAdActivity.LISTENERS.put("o1", new TTAppOpenAd.AppOpenAdInteractionListener() {
            public void onAdShow() { calls.add("show"); }
            public void onAdClicked() { calls.add("clicked"); }
            public void onAdSkip() { calls.add("skip"); }
            public void onAdCountdownToZero() { calls.add("timeOver"); }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
        CallbackMode.legacy = false;
    }

    TTAppOpenAdActivity start(JSONObject ad) throws Exception {
        // The ad travels as a JSON string in the ad extra. The put call also changes the caller's
        // object.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TTAppOpenAdActivity.class).putExtra("ad", ad.put("ad_id", "o1").toString());
        return Robolectric.buildActivity(TTAppOpenAdActivity.class, intent).setup().get();
    }

    void await(java.util.function.BooleanSupplier done) throws Exception {
        // Polls for up to 5 seconds in 20 ms steps, idling the main looper each time. It returns
        // quietly on timeout, so the assertion that follows is what fails.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    boolean reported(String label) {
        return e.events.stream().anyMatch(ev -> label.equals(ev.optString("label")));
    }

    @Test
    public void splashImageShowsClicksAndEndsWithTheCountdown() throws Exception {
        TTAppOpenAdActivity activity = start(new JSONObject().put("image_url", base + "/splash.png").put("countdown", 3));
        await(() -> calls.contains("show"));
        assertTrue(reported("show"));
        // A click on the image must produce both the clicked callback and a click report.
        activity.imageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.contains("clicked"));
        assertTrue(reported("click"));

        // With countdown 3, three seconds of looper time bring the skip label to "Skip 0", fire
        // timeOver and finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Skip 0", activity.skipView.getText().toString());
        assertTrue(calls.contains("timeOver"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dislikeHoldsTheCountdownAndAReasonClosesTheAd() throws Exception {
        TTAppOpenAdActivity activity = start(new JSONObject().put("countdown", 2));
        activity.dislikeView.performClick();
        assertEquals(View.VISIBLE, activity.dislikeDialog.getVisibility());
        // Five seconds is more than the 2 second countdown. An unfinished activity with no
        // timeOver therefore shows the countdown is held while the dislike dialog is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(activity.isFinishing());
        assertFalse(calls.contains("timeOver"));

        // Choosing the first reason reports dislike and closes the ad at once, with no further
        // idling.
        activity.dislikeDialog.listView.performItemClick(null, 0, 0);
        assertTrue(reported("dislike"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void legacyCallbacksDownloadAndFailedVideo() throws Exception {
        CallbackMode.legacy = true;
        TTAppOpenAdActivity activity = start(new JSONObject().put("countdown", 1)
                .put("app", new JSONObject().put("package_name", "com.example.game")));
        // The one-second countdown is idled through, then await gives timeOver more real time to
        // arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> calls.contains("timeOver"));
        assertTrue(calls.contains("timeOver"));

        TTAppOpenAdActivity second = start(new JSONObject());
        // This second ad has no app data, yet a click on its download button still finishes the
        // activity.
        second.downloadButton.performClick();
        assertTrue(e.events.toString().contains("com.example.game") || reported("click_start"));
        assertTrue(second.isFinishing());

        // A video with duration 0 ends straight away: right after setup the activity is finishing
        // and its ended flag is set.
        TTAppOpenAdActivity video = start(new JSONObject().put("video", new JSONObject().put("video_duration", 0)));
        assertTrue(video.isFinishing());
        assertTrue(video.ended);
    }
}
