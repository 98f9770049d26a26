/*
 * Robolectric checks for VastEndCardController. setUp starts a loopback HTTP server, clears
 * e.events and inflates the end-card layout, and tearDown stops the server. Each check builds a
 * VAST ad from inline XML whose URLs point at the server, then binds and shows it. The server
 * handler records every request path in hits, so the checks can confirm which tracking, click and
 * image URLs were fetched. The image, failed-image, HTML and empty-companion paths are each
 * covered.
 */
package ads.sdk.core.ad.fullscreen.endcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import ads.sdk.core.ad.model.AdData;
import ads.sdk.core.base.util.ResourceHelper;
import app.vast.tracker.EventTracker;

import com.bytedance.sdk.openadsdk.c.e;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class VastEndCardControllerTest {
    HttpServer server;
    /**
     * The server's handler thread appends to this list while the JUnit thread reads it, which is
     * why a CopyOnWriteArrayList is used.
     */
    final List<String> hits = new CopyOnWriteArrayList<>();
    String base;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        // A real 4x4 PNG is encoded once, so /end.png returns bytes the controller can decode as
        // an image.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        // Port 0 lets the OS choose a free port. A backlog of 0 makes HttpServer use the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().toString());
            if (ex.getRequestURI().getPath().equals("/end.png")) {
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
            } else {
                // A length of -1 sends headers with no body. /gone.png answers 404 so the
                // load-failure path can be reached, and every other path answers 200.
                ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/gone.png") ? 404 : 200, -1);
            }
            // Closing the exchange completes the response; the client would otherwise keep waiting
            // for it.
            ex.close();
        });
        server.start();
        // base is built from the bound port so that every URL in the generated VAST resolves back
        // to this server.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        e.events.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout is resolved by name at runtime; every view later found through view(...)
        // comes from this content view.
        activity.setContentView(activity.getResources().getIdentifier("tt_reward_full_endcard_vast_layout", "layout", activity.getPackageName()));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Wraps the companion XML in a minimal inline VAST ad with one linear creative and one
     * companion creative, and stores it under "vast" alongside a log_extra value.
     */
    AdData ad(String companion) throws Exception {
        String vast = "<VAST><Ad><InLine><Creatives><Creative><Linear><MediaFiles><MediaFile>" + base + "/v.mp4</MediaFile>"
                + "</MediaFiles></Linear></Creative><Creative><CompanionAds>" + companion + "</CompanionAds></Creative>"
                + "</Creatives></InLine></Ad></VAST>";
        return new AdData(new JSONObject().put("vast", vast).put("log_extra", "lx"));
    }

    /**
     * Polls for up to five seconds, sleeping 20 ms and draining the main looper each round so that
     * callbacks posted from background loads can run. On timeout it returns without failing, and
     * the following assertions report the problem.
     */
    void await(java.util.function.BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    View view(String name) {
        return activity.findViewById(ResourceHelper.getId(activity, name));
    }

    @Test
    public void imageEndCardShowsFiresTrackersAndOpensClickThrough() throws Exception {
        VastEndCardController controller = new VastEndCardController(activity);
        controller.bind(ad("<Companion width=\"1000\" height=\"2000\"><StaticResource creativeType=\"image/png\">" + base + "/end.png</StaticResource>"
                + "<TrackingEvents><Tracking event=\"creativeView\">" + base + "/view?t=[CONTENTPLAYHEAD]</Tracking></TrackingEvents>"
                + "<CompanionClickThrough>" + base + "/landing</CompanionClickThrough>"
                + "<CompanionClickTracking>" + base + "/click</CompanionClickTracking></Companion>"));
        // useImage becomes true only after the companion image has loaded.
        await(() -> controller.useImage);
        assertTrue(controller.useImage);
        // A tall image fills the screen height and keeps its aspect ratio
        View image = view("tt_reward_full_endcard_vast_image");
        int screenH = ads.sdk.core.ad.util.DensityUtils.getScreenHeight(activity);
        // The companion is 1000x2000, so the height is set to the screen height and the width to
        // half of it, rounded up. For example, a screen height of 480 gives a width of ceil(240) =
        // 240.
        assertEquals((int) Math.ceil(screenH * 0.5f), image.getLayoutParams().width);
        assertEquals(screenH, image.getLayoutParams().height);

        // The supplier returns 3000 ms as the play position. It replaces [CONTENTPLAYHEAD] in the
        // creativeView tracker, so the request below is expected as t=00:00:03.000.
        assertTrue(controller.show(() -> 3000L));
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.VISIBLE, view("tt_reward_full_endcard_vast").getVisibility());
        image.performClick();
        // Waiting on an empty job submitted to EventTracker.SENDER lets earlier queued tracking
        // sends get going before hits is polled.
        EventTracker.SENDER.submit(() -> { }).get(5, TimeUnit.SECONDS);
        // Three requests are expected: the image itself, the creativeView tracker and the click
        // tracker.
        await(() -> hits.size() >= 3);
        assertTrue(hits.contains("/view?t=00:00:03.000"));
        assertTrue(hits.contains("/click"));
        // The click-through must start an activity whose data is the CompanionClickThrough URL.
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(base + "/landing", opened.getDataString());
    }

    @Test
    public void failedImageIsReportedAndHtmlOrNothingFallsBack() throws Exception {
        VastEndCardController controller = new VastEndCardController(activity);
        controller.bind(ad("<Companion><StaticResource creativeType=\"image/png\">" + base + "/gone.png</StaticResource></Companion>"));
        // The wait ends once the image view is hidden and at least one entry has reached e.events.
        await(() -> view("tt_reward_full_endcard_vast_image").getVisibility() == View.GONE && !e.events.isEmpty());
        assertFalse(controller.useImage);
        assertTrue(e.events.toString().contains("load_vast_endcard_fail"));
        // The recorded entry must contain both the failure label and -2.
        assertTrue(e.events.toString().contains("-2"));

        VastEndCardController html = new VastEndCardController(activity);
        html.bind(ad("<Companion><HTMLResource><![CDATA[<p>end</p>]]></HTMLResource></Companion>"));
        // An HTML resource needs no download, so show succeeds at once, even with a null position
        // supplier.
        assertTrue(html.show(null));
        assertEquals(View.VISIBLE, view("tt_reward_full_endcard_vast_web").getVisibility());

        VastEndCardController none = new VastEndCardController(activity);
        // An ad with no "vast" key has no companion, so show returns false and no image view is
        // ever created.
        none.bind(new AdData(new JSONObject()));
        assertFalse(none.show(null));
        assertNull(none.imageView);
    }
}
