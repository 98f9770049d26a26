/*
 * A tracking URL with repeatable and tracked flags, plus static helpers that send lists of
 * trackers and convert them to and from JSON. sendTrackers marks each eligible tracker as tracked
 * on the calling thread, fills in the playhead, cache-busting and asset macros, and makes the
 * request on one shared background thread. Each outcome goes to an optional listener. The parse
 * methods read the fields that toJson and its overrides write, and skip array entries that are not
 * objects.
 */
package app.vast.tracker;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One tracking URL. A tracker that is not repeatable is sent once.
 */
public class EventTracker {
    /**
     * A single thread serves every tracker, so requests go out one at a time in queue order, and a
     * slow URL delays the ones behind it.
     */
    public static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

    public final String url;
    public boolean repeatable;
    /**
     * Set when sendTrackers queues the request, whatever the outcome, so a non-repeatable tracker
     * whose request fails is not sent again.
     */
    public boolean tracked;

    public EventTracker(String url, boolean repeatable) {
        this.url = url;
        this.repeatable = repeatable;
    }

    public boolean isTracked() {
        return tracked;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("trackingUrl", url);
        obj.put("isRepeatable", repeatable);
        return obj;
    }

    /**
     * Sends every tracker not sent yet (or repeatable), with its macros filled in, on a background thread.
     */
    public static void sendTrackers(List<? extends EventTracker> trackers, final TrackerListener listener, long playheadMs, String assetUri) {
        if (trackers == null) return;
        for (EventTracker tracker : trackers) {
            // Null trackers, empty URLs and non-repeatable trackers already sent are skipped; a
            // repeatable tracker is sent on every call.
            if (tracker == null || TextUtils.isEmpty(tracker.url) || (tracker.tracked && !tracker.repeatable)) continue;
            // Marked on the caller's thread before the request is queued, so a second call right
            // after does not queue a non-repeatable tracker twice.
            tracker.tracked = true;
            // Macros are filled per tracker at call time, so each URL gets its own cache-busting
            // number.
            final String url = fillMacros(tracker.url, playheadMs, assetUri);
            SENDER.execute(new Runnable() {
                @Override
                public void run() {
                    boolean ok = false;
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                        conn.setConnectTimeout(10000);
                        conn.setReadTimeout(10000);
                        // Any status below 400 counts as success; an exception such as a timeout
                        // or a malformed URL leaves ok false.
                        ok = conn.getResponseCode() < 400;
                        conn.disconnect();
                    } catch (Exception e) {
                    }
                    // The listener runs on the sender thread, not the caller's, and receives the
                    // URL with its macros filled in.
                    if (listener != null) listener.onTrackerSent(url, ok);
                }
            });
        }
    }

    public static String fillMacros(String url, long playheadMs, String assetUri) {
        String playhead = "";
        if (playheadMs >= 0) {
            // For example, 3723456 ms gives "01:02:03.456". A negative playhead leaves the macro
            // empty.
            playhead = String.format(Locale.US, "%02d:%02d:%02d.%03d", playheadMs / 3600000, playheadMs / 60000 % 60, playheadMs / 1000 % 60, playheadMs % 1000);
        }
        // Every occurrence of each macro is replaced. The cache buster is a random number padded
        // to eight digits, so 42 gives "00000042", and the asset URI is percent-encoded.
        return url.replace("[CONTENTPLAYHEAD]", playhead)
                .replace("[CACHEBUSTING]", String.format(Locale.US, "%08d", new Random().nextInt(100000000)))
                .replace("[ASSETURI]", assetUri == null ? "" : Uri.encode(assetUri));
    }

    /**
     * Each tracker writes its own fields through toJson, so subclasses add theirs; the first
     * JSONException stops the whole array.
     */
    public static JSONArray trackersToJson(List<EventTracker> trackers) throws JSONException {
        JSONArray array = new JSONArray();
        for (EventTracker tracker : trackers) {
            array.put(tracker.toJson());
        }
        return array;
    }

    public static List<EventTracker> parseTrackers(JSONArray array) {
        // Trackers read this way are not repeatable.
        return parseRepeatableTrackers(array, false);
    }

    public static List<EventTracker> parseRepeatableTrackers(JSONArray array, boolean repeatable) {
        List<EventTracker> trackers = new ArrayList<>();
        if (array == null) return trackers;
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) continue;
            // A missing trackingUrl gives an empty URL, which sendTrackers then skips.
            trackers.add(new EventTracker(obj.optString("trackingUrl"), repeatable));
        }
        return trackers;
    }

    public static List<FractionalTracker> parseFractionalTrackers(JSONArray array) {
        List<FractionalTracker> trackers = new ArrayList<>();
        if (array == null) return trackers;
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) continue;
            // A missing trackingFraction becomes 0.
            trackers.add(new FractionalTracker.Builder(obj.optString("trackingUrl"), (float) obj.optDouble("trackingFraction", 0)).build());
        }
        return trackers;
    }

    public static List<AbsoluteTracker> parseAbsoluteTrackers(JSONArray array) {
        List<AbsoluteTracker> trackers = new ArrayList<>();
        if (array == null) return trackers;
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) continue;
            // A missing trackingMilliseconds becomes 0, so that tracker counts as reached at any
            // position of 0 or more.
            trackers.add(new AbsoluteTracker.Builder(obj.optString("trackingUrl"), obj.optLong("trackingMilliseconds", 0)).build());
        }
        return trackers;
    }

    public static class Builder {
        public final String url;
        /**
         * Becomes the built tracker's repeatable flag.
         */
        public boolean userAction;

        public Builder(String url) {
            this.url = url;
        }

        /**
         * A tracker of a user action (pause, resume, mute, unmute) may be sent each time it happens.
         */
        public Builder setUserAction(boolean userAction) {
            this.userAction = userAction;
            return this;
        }

        public EventTracker build() {
            return new EventTracker(url, userAction);
        }
    }
}
