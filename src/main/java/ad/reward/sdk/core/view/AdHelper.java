/*
 * Reads and writes the playable fields of ad JSON, and answers playable and video questions about
 * an AdData. The constructor parses the fields and fillJson writes them back. The static helpers
 * reach an ad's instance through fromAd, which calls AdData.getPlayable, and fall back to null, 0
 * or false when the ad or its instance is missing.
 */
package ad.reward.sdk.core.view;

import ads.sdk.core.ad.model.AdData;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdHelper {
    public String playableUrl;
    public int playableOrientation;
    public boolean playable;
    public int playableType;
    public String playableStyle;

    public static String getPlayableStyle(AdData ad) {
        AdHelper helper = fromAd(ad);
        return helper == null ? null : helper.playableStyle;
    }

    /**
     * Prefers the playable URL and otherwise uses the video URL. An ad with no playable_url but a
     * video still gets a non-empty result, and isPlayable relies on this.
     */
    public static String resolvePlayableUrl(AdData ad) {
        if (ad == null) {
            return null;
        }
        if (!TextUtils.isEmpty(getPlayableUrl(ad))) {
            return getPlayableUrl(ad);
        }
        return ad.getVideoInfo() != null ? ad.getVideoInfo().getVideoUrl() : null;
    }

    public static String getPlayableUrl(AdData ad) {
        AdHelper helper = fromAd(ad);
        return helper == null ? null : helper.playableUrl;
    }

    /**
     * A null ad or missing video info leaves videoType at 0, so the result is true. For every
     * input it equals the negation of isVideo.
     */
    public static boolean isNotVideo(AdData ad) {
        int videoType = 0;
        if (ad != null && ad.getVideoInfo() != null) {
            videoType = ad.getVideoInfo().getVideoType();
        }
        return videoType != 1;
    }

    public static boolean isVideo(AdData ad) {
        return ad != null && ad.getVideoInfo() != null && ad.getVideoInfo().getVideoType() == 1;
    }

    public static int getPlayableOrientation(AdData ad) {
        AdHelper helper = fromAd(ad);
        return helper == null ? 0 : helper.playableOrientation;
    }

    /**
     * getPlayableType also returns 0 when no instance exists, but isPlayable first requires one. A
     * missing instance therefore gives false here.
     */
    public static boolean isPlayableTypeZero(AdData ad) {
        return isPlayable(ad) && getPlayableType(ad) == 0;
    }

    public static boolean isPlayableTypeOne(AdData ad) {
        return isPlayable(ad) && getPlayableType(ad) == 1;
    }

    public static AdHelper fromAd(AdData ad) {
        return ad == null ? null : ad.getPlayable();
    }

    public static int getPlayableType(AdData ad) {
        AdHelper helper = fromAd(ad);
        return helper == null ? 0 : helper.playableType;
    }

    public static boolean shouldSkipPlayable(AdData data) {
        return false;
    }

    /**
     * playableUrl and playableOrientation are set only when a nested playable object exists;
     * otherwise the URL stays null and the orientation 0. A null json leaves every field at its
     * Java default.
     */
    public AdHelper(JSONObject json) {
        if (json != null) {
            JSONObject playableObj = json.optJSONObject("playable");
            if (playableObj != null) {
                this.playableUrl = playableObj.optString("playable_url", "");
                this.playableOrientation = playableObj.optInt("playable_orientation", 0);
            }
            this.playable = json.optBoolean("is_playable");
            this.playableType = json.optInt("playable_type", 0);
            this.playableStyle = json.optString("playable_style");
        }
    }

    /**
     * The nested playable object is written only when playableUrl is non-empty, so an orientation
     * without a URL is dropped. Each put has its own try, so one failure does not stop the later
     * keys.
     */
    public void fillJson(JSONObject jsonObject) {
        try {
            jsonObject.put("is_playable", this.playable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(this.playableUrl)) {
            JSONObject playableJson = new JSONObject();
            try {
                playableJson.put("playable_url", this.playableUrl);
                playableJson.put("playable_orientation", this.playableOrientation);
                jsonObject.put("playable", playableJson);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            jsonObject.put("playable_type", this.playableType);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        try {
            jsonObject.put("playable_style", this.playableStyle);
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
    }

    /**
     * The URL check goes through resolvePlayableUrl, so the flag plus a video URL alone is enough
     * to return true.
     */
    public static boolean isPlayable(AdData ad) {
        AdHelper helper = fromAd(ad);
        if (helper != null && helper.playable && !TextUtils.isEmpty(resolvePlayableUrl(ad))) {
            return true;
        }
        return false;
    }
}
