package app.sdk.cache;

import com.ironsource.sdk.callback.b$1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object stamped with the time it was last referenced.
 */
public final class TimestampedJson extends JSONObject {
    public TimestampedJson(b$1 source) throws JSONException {
        this.source = source;
        // Milliseconds since the epoch, captured once when the object is constructed.
        put("lastReferencedTime", System.currentTimeMillis());
    }

    public b$1 source;
}
