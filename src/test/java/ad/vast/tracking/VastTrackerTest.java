/*
 * Checks VAST tracking against a loopback HTTP server that records the URI of every request it
 * receives. Each test builds a VAST 3.0 document whose tracking URLs point at that server. It
 * parses the document into an ad model, drives the tracker with impressions, progress, pauses and
 * errors, and then compares the recorded hits. The server is recreated before each test on a free
 * port, so vast() must only be called after setUp has set base.
 */
package ad.vast.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import ads.sdk.core.ad.model.AdData;
import ads.sdk.core.ad.model.vast.EndCardSource;
import app.vast.tracker.EventTracker;
import app.vast.tracker.FractionalTracker;

import com.bytedance.sdk.openadsdk.c.e;
import app.vast.xml.VastLinear;
import app.vast.xml.VastMediaFile;
import app.vast.xml.VastParser;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)

public class VastTrackerTest {
    HttpServer server;
    /**
     * Written by the server's handler thread and read by the test thread, so it needs a
     * thread-safe list.
     */
    final List<String> hits = new CopyOnWriteArrayList<>();
    String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().toString());
            // A length of -1 sends headers with no body, so each tracking request completes at
            // once with a 200.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Tracking events appear out of threshold order (thirdQuartile before firstQuartile), so a
     * passing test shows the tracker orders them by threshold rather than by document order.
     * Duration is 20 s, the progress tracker fires at 5 s, and its URL carries the CONTENTPLAYHEAD
     * macro.
     */
    String vast() {
        return "<?xml version=\"1.0\"?><VAST version=\"3.0\"><Ad id=\"1\"><InLine>"
                + "<Impression><![CDATA[" + base + "/imp]]></Impression><Error>" + base + "/err</Error>"
                + "<Creatives><Creative><Linear><Duration>00:00:20.000</Duration><TrackingEvents>"
                + "<Tracking event=\"start\">" + base + "/start</Tracking>"
                + "<Tracking event=\"thirdQuartile\">" + base + "/q3</Tracking>"
                + "<Tracking event=\"firstQuartile\">" + base + "/q1</Tracking>"
                + "<Tracking event=\"midpoint\">" + base + "/mid</Tracking>"
                + "<Tracking event=\"progress\" offset=\"00:00:05\">" + base + "/p5?t=[CONTENTPLAYHEAD]</Tracking>"
                + "<Tracking event=\"pause\">" + base + "/pause</Tracking>"
                + "</TrackingEvents><MediaFiles><MediaFile type=\"video/mp4\" minBitrate=\"400\" maxBitrate=\"800\">"
                + base + "/v.mp4</MediaFile></MediaFiles></Linear></Creative>"
                + "<Creative><CompanionAds><Companion width=\"320\" height=\"480\"><StaticResource creativeType=\"image/png\">"
                + base + "/end.png</StaticResource></Companion></CompanionAds></Creative></Creatives></InLine></Ad></VAST>";
    }

    /**
     * Waits up to 5 s for an empty task on SENDER, so work queued ahead of it has been taken up,
     * then polls for up to another 5 s. It returns without failing when the count is never
     * reached, so callers assert the size themselves.
     */
    void awaitHits(int count) throws Exception {
        EventTracker.SENDER.submit(() -> { }).get(5, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 5000;
        while (hits.size() < count && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    @Test
    public void progressFiresReachedTrackersAndOneQuartileEventPerSecond() throws Exception {
        AdData ad = new AdData(new JSONObject().put("vast", vast()));
        EndCardSource model = ad.getAdModel();
        assertEquals(base + "/v.mp4", model.videoUrl);
        assertEquals(base + "/end.png", model.getEndCardMaterial().getImageUrl());
        VastTracker tracker = model.getVastTracker();

        // 5000 of 20000 ms is 0.25. That reaches start at 0, firstQuartile at 0.25 and the 5 s
        // progress tracker, but not midpoint at 0.5, so four hits are expected counting the
        // impression.
        tracker.fireImpression(0);
        tracker.trackProgress(5000, 20000);
        awaitHits(4);
        assertTrue(hits.contains("/imp"));
        assertTrue(hits.contains("/start"));
        assertTrue(hits.contains("/q1"));
        // The macro is replaced by the playhead written as HH:MM:SS.mmm, so 5000 ms becomes
        // 00:00:05.000.
        assertTrue(hits.contains("/p5?t=00:00:05.000"));
        assertFalse(hits.contains("/mid"));
        assertTrue(tracker.firstQuartileReached);

        // Within the same second nothing more is evaluated
        tracker.trackProgress(16000, 20000);
        // Five hits never arrive here, so this waits out the full timeout, giving any stray
        // request time to land before the exact count is checked.
        awaitHits(5);
        assertEquals(4, hits.size());

        // Past the one-second window, every reached tracker goes out once, in threshold order
        tracker.addFractionalTrackers(Collections.singletonList(new FractionalTracker.Builder(base + "/f60", 0.6f).build()));
        // Zeroing lastProgressTime puts the call outside the one-second window without sleeping.
        // 16000/20000 = 0.8 reaches midpoint at 0.5, the added 0.6 tracker and thirdQuartile at
        // 0.75, and they are expected in that order.
        tracker.lastProgressTime = 0;
        tracker.trackProgress(16000, 20000);
        awaitHits(7);
        assertEquals(7, hits.size());
        assertEquals(Arrays.asList("/mid", "/f60", "/q3"), hits.subList(4, 7));
        assertTrue(e.events.toString().contains("firstQuartile"));
        assertTrue(tracker.midpointReached);
        assertFalse(tracker.thirdQuartileReached);
    }

    @Test
    public void pauseTrackersRepeatOthersFireOnceAndJsonKeepsThat() throws Exception {
        // The tracker is written to JSON and read into a fresh instance, so the counts below show
        // what survives the round trip.
        VastTracker tracker = new AdData(new JSONObject().put("vast", vast())).getAdModel().getVastTracker();
        VastTracker copy = new VastTracker(null);
        copy.fromJson(tracker.toJson());
        assertEquals(1, copy.pauseTrackers.size());
        assertEquals(3, copy.fractionalTrackers.size());
        // Two pauses and two errors should give three hits. The pause URL is sent both times, but
        // the error URL is sent only for the first fireError.
        copy.firePause(1000);
        copy.firePause(2000);
        copy.fireError(null);
        copy.fireError(null);
        awaitHits(3);
        assertEquals(3, hits.size());
        assertEquals(2, hits.stream().filter(h -> h.equals("/pause")).count());
    }

    @Test
    public void malformedInputGivesEmptyResults() throws Exception {
        // Both an unterminated document and a VAST element with no ads yield null rather than
        // throwing.
        assertNull(EndCardSource.parse("<VAST><Ad>"));
        assertNull(EndCardSource.parse("<VAST/>"));
        VastParser parser = new VastParser();
        // Empty input leaves the ad list empty and sets no error.
        parser.parse2("");
        assertTrue(parser.getAds().isEmpty());
        assertNull(parser.getError());

        // "5:00" is not in HH:MM:SS form, and the test expects it to read as 0 seconds.
        parser.parse2("<VAST><Ad><InLine><Creatives><Creative><Linear><Duration>5:00</Duration>"
                + "<MediaFiles><MediaFile minBitrate=\"400\" maxBitrate=\"800\">x</MediaFile></MediaFiles>"
                + "</Linear></Creative></Creatives></InLine></Ad></VAST>");
        assertEquals(1, parser.getAds().size());
        // Reads the parser's DOM document directly to build a linear from the first Linear
        // element.
        VastLinear linear = new VastLinear(parser.document.getElementsByTagName("Linear").item(0));
        assertEquals(0, linear.getDurationSeconds(), 0);
        VastMediaFile file = linear.getMediaFiles().get(0);
        // With min 400 and max 800 and no single bitrate, the expected bitrate is their average,
        // 600.
        assertEquals(Integer.valueOf(600), file.getBitrate());
        assertTrue(linear.getQuartileTrackers().isEmpty());
    }
}
