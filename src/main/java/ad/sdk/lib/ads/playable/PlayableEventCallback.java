/*
 * Receives named host events, with JSON data, for the playable page.
 */
package ad.sdk.lib.ads.playable;

import org.json.JSONObject;

public interface PlayableEventCallback {
    void onEvent(String str, JSONObject jSONObject);
}
