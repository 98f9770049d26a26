package app.util.json;

import org.json.JSONObject;

public final class JsonUtil {

    /** The string under key, or null when the data or the key is missing. */
    public static String getString(JSONObject data, String key) {
        if (data == null || !data.has(key) || data.isNull(key)) {
            return null;
        }
        return data.optString(key);
    }

    public static String getStringOrEmpty(JSONObject data, String key) {
        String value = getString(data, key);
        return value == null ? "" : value;
    }
}
