/*
 * A tracking URL tied to an absolute playback position in milliseconds. parseOffset turns a
 * "H:MM:SS" or "HH:MM:SS.mmm" offset into milliseconds, and isPositionReached tells whether the
 * playhead has passed the position while the URL is still unsent. Trackers compare by position, so
 * a sorted list runs from earliest to latest.
 */
package app.vast.tracker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sent once playback reaches a position in milliseconds.
 */
public class AbsoluteTracker extends EventTracker implements Comparable<AbsoluteTracker> {
    /**
     * Hours take one or two digits and minutes and seconds two each; the optional fraction has
     * exactly three digits and is held in group 5.
     */
    public static final Pattern OFFSET = Pattern.compile("(\\d{1,2}):(\\d{2}):(\\d{2})(\\.(\\d{3}))?");

    public final long positionMs;

    public AbsoluteTracker(String url, long positionMs) {
        // Created as not repeatable, so sendTrackers sends it once.
        super(url, false);
        this.positionMs = positionMs;
    }

    public static boolean isAbsoluteOffset(String offset) {
        return offset != null && OFFSET.matcher(offset).matches();
    }

    /**
     * "HH:MM:SS(.mmm)" in milliseconds, or -1 when it does not parse.
     */
    public static int parseOffset(String offset) {
        if (offset == null) return -1;
        Matcher m = OFFSET.matcher(offset.trim());
        if (!m.matches()) return -1;
        // For example, "01:02:03.456" gives (3600 + 120 + 3) * 1000 + 456 = 3723456.
        int ms = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Integer.parseInt(m.group(3))) * 1000;
        if (m.group(5) != null) ms += Integer.parseInt(m.group(5));
        return ms;
    }

    public boolean isPositionReached(long position) {
        // At position 5000 a tracker at 5000 counts as reached until sendTrackers marks it
        // tracked.
        return position >= positionMs && !isTracked();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = super.toJson();
        obj.put("trackingMilliseconds", positionMs);
        return obj;
    }

    @Override
    public int compareTo(AbsoluteTracker other) {
        return Long.compare(positionMs, other.positionMs);
    }

    public static class Builder {
        public final String url;
        public final long positionMs;

        public Builder(String url, long positionMs) {
            this.url = url;
            this.positionMs = positionMs;
        }

        public AbsoluteTracker build() {
            return new AbsoluteTracker(url, positionMs);
        }
    }
}
