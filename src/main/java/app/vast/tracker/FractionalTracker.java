/*
 * Reports a tracking URL as due when playback progress reaches its fraction and the base tracker
 * is not yet marked tracked. Trackers sort by fraction, so a sorted list can be checked from the
 * earliest point on. The fraction is added to the JSON that the base class builds.
 */
package app.vast.tracker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * Sent once playback reaches a fraction of the duration.
 */
public class FractionalTracker extends EventTracker implements Comparable<FractionalTracker> {
    /**
     * Matches a whole offset of one or two digits, or 100, followed by a percent sign, such as
     * "5%" or "100%". Because matches() needs the entire string, "101%" and "5.5%" fail.
     */
    public static final Pattern OFFSET = Pattern.compile("((\\d{1,2})|(100))%");

    public final float fraction;

    public FractionalTracker(String url, float fraction) {
        super(url, false);
        this.fraction = fraction;
    }

    public static boolean isFractionalOffset(String offset) {
        return offset != null && OFFSET.matcher(offset).matches();
    }

    /**
     * Progress must be on the same scale as fraction. With fraction 0.25 and progress 0.3 this is
     * true until isTracked() turns true.
     */
    public boolean isFractionReached(float progress) {
        return progress >= fraction && !isTracked();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = super.toJson();
        obj.put("trackingFraction", fraction);
        return obj;
    }

    @Override
    public int compareTo(FractionalTracker other) {
        // Float.compare orders by fraction, so equal fractions compare as 0 and NaN sorts after
        // every number.
        return Float.compare(fraction, other.fraction);
    }

    public static class Builder {
        public final String url;
        public final float fraction;

        public Builder(String url, float fraction) {
            this.url = url;
            this.fraction = fraction;
        }

        public FractionalTracker build() {
            return new FractionalTracker(url, fraction);
        }
    }
}
