/*
 * Holds the fields of one end card report in a JSONObject under fixed keys. Every setter goes
 * through put, so a value JSONObject rejects is dropped and the report goes on without it. Setting
 * a key again replaces its earlier value.
 */
package ads.sdk.core.ad.stats.report.data.params;

import org.json.JSONObject;

/** The values one end card report carries. */
public class ReportParams {
    public final JSONObject values = new JSONObject();

    public void put(String key, Object value) {
        try {
            // JSONObject.put throws for a null key or a non-finite number and removes the key for
            // a null value; the exception is ignored.
            values.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public void setRequestId(String id) {
        put("request_id", id);
    }

    public void setPosition(int position) {
        put("position", position);
    }

    public void setLogId(String id) {
        put("log_id", id);
    }

    public void setWidth(int width) {
        put("width", width);
    }

    public void setHeight(int height) {
        put("height", height);
    }

    public void setExtra(String extra) {
        put("extra", extra);
    }

    public void setClosing(boolean closing) {
        put("closing", closing);
    }
}
