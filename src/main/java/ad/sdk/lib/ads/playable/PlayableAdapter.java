package ad.sdk.lib.ads.playable;

import org.json.JSONObject;

/**
 * What a playable page asks of its host.
 */
public abstract class PlayableAdapter {
    public abstract void onReset();

    public abstract void onStatusReport(JSONObject jSONObject);

    public abstract void onDataUpdate(JSONObject jSONObject);

    public abstract void sendTrackEvent(JSONObject jSONObject);

    public abstract NetworkType getNetworkType();
}
