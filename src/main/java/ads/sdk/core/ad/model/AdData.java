package ads.sdk.core.ad.model;

import ads.sdk.core.ad.model.vast.EndCardSource;

import org.json.JSONObject;

/**
 * One ad as the ad server answers it.
 */
public class AdData {
    public final JSONObject json;
    public EndCardSource vastModel;

    public AdData(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
        String vast = this.json.optString("vast", null);
        if (vast != null) {
            vastModel = EndCardSource.parse(vast);
        }
    }

    public EndCardSource getAdModel() {
        return vastModel;
    }

    public String getLogExtra() {
        return json.optString("log_extra", "");
    }

    @Override
    public String toString() {
        return json.optString("id", "ad");
    }
}
