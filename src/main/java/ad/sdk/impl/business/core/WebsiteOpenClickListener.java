/*
 * Parses the ad server's JSON response into an AdGroup, which holds the request id and one AdModel
 * per entry of its creatives array. Each AdModel collects its ids, texts, notice URLs, flags,
 * image list and media extras. Parsing never fails on missing keys, because it fills in empty
 * strings, zeros, false or empty collections instead.
 */
package ad.sdk.impl.business.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Ad material as the ad server sends it, and the group one load returns. */
public class WebsiteOpenClickListener {

    public static class AdGroup {
        public final String requestId;
        public final List<AdModel> ads = new ArrayList<>();

        public AdGroup(String requestId) {
            this.requestId = requestId;
        }

        public List<AdModel> getAds() {
            return ads;
        }

        public static AdGroup fromJson(JSONObject json) {
            // A missing request_id becomes an empty string.
            AdGroup group = new AdGroup(json.optString("request_id"));
            JSONArray ads = json.optJSONArray("creatives");
            // A missing creatives array, or one that is not an array, leaves ads empty rather than
            // null.
            for (int i = 0; ads != null && i < ads.length(); i++) {
                // Entries are parsed in order, and each is read as a JSON object.
                group.ads.add(AdModel.fromJson(ads.optJSONObject(i)));
            }
            return group;
        }
    }

    public static class AdModel {
        public String id;
        public int adType;
        public int interactionType;
        public String title;
        public String description;
        public String targetUrl;
        public String winNoticeUrl;
        public String lossNoticeUrl;
        public boolean extraReport;
        public final List<ImageData> images = new ArrayList<>();
        public final Map<String, Object> mediaExtra = new HashMap<>();

        public static AdModel fromJson(JSONObject json) {
            AdModel ad = new AdModel();
            // Missing keys give an empty string, 0 or false, so a missing ad_type makes an ad that
            // is not an interaction ad.
            ad.id = json.optString("ad_id");
            ad.adType = json.optInt("ad_type");
            ad.interactionType = json.optInt("interaction_type");
            ad.title = json.optString("title");
            ad.description = json.optString("description");
            // These three use a null fallback, so a missing key yields null and getTargetUrl can
            // return null.
            ad.targetUrl = json.optString("target_url", null);
            ad.winNoticeUrl = json.optString("win_notice_url", null);
            ad.lossNoticeUrl = json.optString("loss_notice_url", null);
            ad.extraReport = json.optBoolean("extra_report");
            JSONArray images = json.optJSONArray("image");
            for (int i = 0; images != null && i < images.length(); i++) {
                JSONObject image = images.optJSONObject(i);
                // A missing width or height becomes 0.
                ad.images.add(new ImageData(image.optString("url"), image.optInt("width"), image.optInt("height")));
            }
            JSONObject extra = json.optJSONObject("media_ext");
            if (extra != null) {
                // Values are stored exactly as opt returns them, so nested objects and arrays stay
                // JSON types.
                for (java.util.Iterator<String> it = extra.keys(); it.hasNext(); ) {
                    String key = it.next();
                    ad.mediaExtra.put(key, extra.opt(key));
                }
            }
            return ad;
        }

        // interaction ads are ad type 2
        public boolean isInteractionAd() {
            return adType == 2;
        }

        public int getInteractionType() {
            return interactionType;
        }

        public Map<String, Object> getMediaExtraInfo() {
            // Returns the live map, not a copy, so a caller's changes alter this model; getImages
            // behaves the same way.
            return mediaExtra;
        }

        public List<ImageData> getImages() {
            return images;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public boolean needsExtraReport() {
            return extraReport;
        }

        @Override
        public String toString() {
            // For example, id 123 and title Sale give "123:Sale", and both fields missing give a
            // lone colon.
            return id + ":" + title;
        }
    }

    public static class ImageData {
        public final String url;
        public final int width;
        public final int height;

        public ImageData(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        // the side of the square the image is shown in
        public int getImageSize() {
            // For example, 300 by 250 gives 300, and missing sizes give 0.
            return Math.max(width, height);
        }
    }
}
