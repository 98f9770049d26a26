package ads.sdk.core.ad.model;

import ad.sdk.lib.ads.core.AdEntities;

import ads.sdk.core.ad.model.vast.EndCardSource;

import org.json.JSONObject;

/**
 * One ad as the ad server answers it (a JSON object).
 */
public class AdData implements AdEntities.AdModel {
    public final JSONObject json;
    public EndCardSource vastModel;

    public AdData(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
        String vast = this.json.optString("vast", null);
        if (vast != null) {
            vastModel = EndCardSource.parse(vast);
            if (vastModel != null) vastModel.adLogId = getLogExtra();
        }
    }

    public static AdData fromString(String json) {
        try {
            return new AdData(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    public EndCardSource getAdModel() {
        return vastModel;
    }

    public String getLogExtra() {
        return json.optString("log_extra", "");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getTargetUrl() {
        return json.optString("target_url", null);
    }

    @Override
    public int getClickType() {
        return json.optInt("click_type");
    }

    public String getPlayableUrl() {
        JSONObject playable = json.optJSONObject("playable");
        return playable == null ? null : playable.optString("playable_url", null);
    }

    /**
     * Bit 1: show the playable loading view when loading starts; bit 2: hide it when loading ends.
     */
    public int getPlayableLoadingType() {
        return json.optInt("playable_loading_type");
    }

    @Override
    public String toString() {
        return json.optString("ad_id", "ad");
    }
}
