/*
 * Parses the ad server's JSON answer for express ads. AdGroup.fromJson builds one AdModel per
 * creatives entry, and each AdModel holds its images and optional video as ImageData. AdModel also
 * derives what caching needs, such as the cache dir name, whether it is a video ad and the
 * MaterialRecord for its video.
 */
package ad.sdk.base.core.internal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Ad material of express ads as the ad server sends it. */
public class AdDataHolder {

    public static class AdGroup {
        public final List<AdModel> ads = new ArrayList<>();

        public List<AdModel> getAds() {
            return ads;
        }

        public static AdGroup fromJson(JSONObject json) {
            AdGroup group = new AdGroup();
            JSONArray ads = json.optJSONArray("creatives");
            // A missing creatives array yields an empty group.
            for (int i = 0; ads != null && i < ads.length(); i++) {
                group.ads.add(AdModel.fromJson(ads.optJSONObject(i)));
            }
            return group;
        }
    }

    public static class AdModel {
        public String id;
        public int slotType;
        public String title;
        public String description;
        public String targetUrl;
        public ImageData video;
        public final List<ImageData> images = new ArrayList<>();

        public static AdModel fromJson(JSONObject json) {
            AdModel ad = new AdModel();
            ad.id = json.optString("ad_id");
            // slotType comes from the ad_type key.
            ad.slotType = json.optInt("ad_type");
            ad.title = json.optString("title");
            ad.description = json.optString("description");
            // An absent target_url gives null, while the other text fields fall back to empty
            // strings.
            ad.targetUrl = json.optString("target_url", null);
            JSONArray images = json.optJSONArray("image");
            for (int i = 0; images != null && i < images.length(); i++) {
                ad.images.add(ImageData.fromJson(images.optJSONObject(i)));
            }
            JSONObject video = json.optJSONObject("video");
            ad.video = video != null ? ImageData.fromJson(video) : null;
            return ad;
        }

        public ImageData getVideo() { return video; }

        public List<ImageData> getImages() { return images; }

        public int getSlotType() { return slotType; }

        public String getTitle() { return title; }

        public String getDescription() { return description; }

        // images are there to show
        public boolean isMaterialReady() {
            // True with at least one image or a video; an ad with neither is not ready.
            return !images.isEmpty() || video != null;
        }

        public String getCacheDirName() {
            // E.g. slot type 5 gives the dir name "5".
            return String.valueOf(slotType);
        }

        public static boolean isVideoAd(AdModel ad) {
            // A null ad counts as not a video ad.
            return ad != null && ad.video != null;
        }

        public static ad.media.video.player.cache.preload.task.model.MaterialRecord createMaterialRecord(String dir, AdModel ad) {
            // For an ad without video the record's URL is null, which MaterialCacheManager.save
            // then ignores.
            return new ad.media.video.player.cache.preload.task.model.MaterialRecord(dir, ad.video != null ? ad.video.getUrl() : null);
        }

        @Override
        public String toString() {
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

        public static ImageData fromJson(JSONObject json) {
            // Missing keys give url "" and width and height 0.
            return new ImageData(json.optString("url"), json.optInt("width"), json.optInt("height"));
        }

        public String getUrl() { return url; }

        public int getWidth() { return width; }

        public int getHeight() { return height; }

        public String getFileName() {
            // This is the hex of the URL's hash: e.g. "a" hashes to 97 and is named "61", and
            // negative hashes print as unsigned, so -1 gives "ffffffff". MaterialCacheManager.save
            // names its files the same way.
            return Integer.toHexString(url.hashCode());
        }
    }

    /** How a load was started. */
    public static class LoadSession {
        public int loadType;
    }

    /** Where in the ad's layout a click landed. */
    public static class AdLayoutConfig {
        public final int x;
        public final int y;

        public AdLayoutConfig(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
