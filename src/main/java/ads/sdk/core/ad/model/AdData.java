/*
 * Wraps one ad's JSON object from the ad server and reads its fields on demand with org.json opt
 * getters. A missing key therefore gives a default (0, false, an empty string, or null where null
 * is the fallback) instead of an exception. Only the VAST model is parsed up front, in the
 * constructor. getMaterial describes the video, and the URL, the cache key, and the VideoAdItem
 * and VideoCacheInfo files under the context's cache dir are all derived from it. AdHelper holds
 * static checks for expiry and a cached video, and the nested classes wrap parts of the JSON such
 * as the landing page, extra settings and link.
 */
package ads.sdk.core.ad.model;

import ad.sdk.lib.ads.core.AdEntities;

import ads.core.sdk.component.util.AppInfoUtil;
import ads.media.video.player.cache.core.preload.model.VideoAdItem;
import ads.media.video.player.cache.core.preload.model.VideoCacheInfo;
import ads.sdk.core.ad.model.vast.EndCardSource;

import com.bytedance.sdk.openadsdk.CacheDirFactory;

import org.json.JSONObject;

import java.io.File;

/**
 * One ad as the ad server answers it (a JSON object).
 */
public class AdData implements AdEntities.AdModel {
    public final JSONObject json;
    public EndCardSource vastModel;

    public AdData(JSONObject json) {
        // A null JSON becomes an empty object, so no getter below needs a null check.
        this.json = json == null ? new JSONObject() : json;
        // With a null fallback, only a "vast" string that is present gets parsed.
        String vast = this.json.optString("vast", null);
        if (vast != null) {
            vastModel = EndCardSource.parse(vast);
            // The parsed VAST model carries this ad's log_extra, which is an empty string when
            // absent.
            if (vastModel != null) vastModel.adLogId = getLogExtra();
        }
    }

    /**
     * Text that cannot be parsed yields null instead of an exception.
     */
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
        // Returns null, not an empty string, when the key is absent.
        return json.optString("target_url", null);
    }

    @Override
    public int getClickType() {
        return json.optInt("click_type");
    }

    public String getPlayableUrl() {
        JSONObject playable = json.optJSONObject("playable");
        // Returns null when there is no playable object or it has no URL.
        return playable == null ? null : playable.optString("playable_url", null);
    }

    /**
     * Bit 1: show the playable loading view when loading starts; bit 2: hide it when loading ends.
     */
    public int getPlayableLoadingType() {
        // For example, 3 sets both bits: the view is shown when loading starts and hidden when it
        // ends.
        return json.optInt("playable_loading_type");
    }

    public String getId() {
        return json.optString("ad_id");
    }

    /**
     * The video to play: from the ad's "video", else from its VAST media file.
     */
    public Material getMaterial() {
        JSONObject video = json.optJSONObject("video");
        if (video != null) {
            // A missing size gives 0 and a missing duration gives NaN, as optDouble does.
            Material material = new Material(video.optString("video_url", null), video.optLong("size"), video.optDouble("video_duration"));
            material.videoType = video.optInt("video_type");
            material.resolution = video.optString("resolution", null);
            return material;
        }
        // VAST gives no size, so this material has size 0, which VideoCacheInfo treats as no size
        // check.
        if (vastModel != null && vastModel.videoUrl != null) return new Material(vastModel.videoUrl, 0, vastModel.durationSeconds);
        // With no video at all, getVideoUrl and getVideoCacheInfo also return null.
        return null;
    }

    public String getVideoUrl() {
        Material material = getMaterial();
        return material == null ? null : material.getUrl();
    }

    public String getMaterialKey() {
        return AppInfoUtil.getCacheKey(getVideoUrl());
    }

    public int getContextId() {
        return json.optInt("context_id");
    }

    public VideoCacheInfo getVideoCacheInfo() {
        Material material = getMaterial();
        if (material == null || material.getUrl() == null) return null;
        // This uses the same dir and file name as createVideoItem, so the preloaded file and this
        // info point to one path.
        File file = new File(CacheDirFactory.getICacheDir(getContextId()).b(), getMaterialKey());
        // A material size of 0 means VideoCacheInfo accepts any non-empty file.
        return new VideoCacheInfo(material.getUrl(), file, material.size);
    }

    public static boolean isValid(AdData ad) {
        return AdHelper.isValid(ad);
    }

    public String getAppName() {
        JSONObject app = json.optJSONObject("app");
        return app == null ? null : app.optString("app_name", null);
    }

    public Image getIcon() {
        JSONObject icon = json.optJSONObject("icon");
        return icon == null ? null : new Image(icon.optString("url", null));
    }

    // the key a dynamic template is kept under
    public String getKey() {
        // Falls back to the ad id when there is no template_key.
        return json.optString("template_key", getId());
    }

    public ad.reward.sdk.core.view.AdHelper getPlayable() {
        return new ad.reward.sdk.core.view.AdHelper(json);
    }

    public Material getVideoInfo() {
        return getMaterial();
    }

    public int getInteractionType() {
        return json.optInt("interaction_type");
    }

    // 4: the video is rendered by the SDK's player
    public int getRenderType() {
        return json.optInt("render_type");
    }

    public boolean shouldTrackView() {
        return json.optBoolean("track_view");
    }

    public int getAdSource() {
        return json.optInt("ad_slot_type");
    }

    public static boolean isVideoAd(AdData ad) {
        // A video ad is any ad with a video URL, from either "video" or VAST.
        return ad != null && ad.getVideoUrl() != null;
    }

    // 3: the video keeps its own aspect ratio
    public int getAdaptMode() {
        return json.optInt("adapt_mode");
    }

    public int getFillMode() {
        return json.optInt("fill_mode");
    }

    // 1: portrait, 2: landscape
    public int getOrientation() {
        // Defaults to portrait when absent.
        return json.optInt("orientation", 1);
    }

    public boolean isDynamicEndCard() {
        return json.optJSONObject("dynamic_end_card") != null;
    }

    public EndCardSource getTrackingInfo() {
        return vastModel;
    }

    // the template's style (5: no reward tip)
    public int getStyle() {
        return json.optInt("style");
    }

    // the VAST events of the video (mute, unmute ...)
    public EndCardSource getEventTracker() {
        return vastModel;
    }

    public ad.reward.sdk.core.view.AppInfo getAppInfo() {
        JSONObject app = json.optJSONObject("app");
        if (app == null) return null;
        ad.reward.sdk.core.view.AppInfo info = new ad.reward.sdk.core.view.AppInfo();
        info.setAppName(app.optString("app_name"));
        info.setPackageName(app.optString("package_name"));
        info.setDownloadUrl(app.optString("download_url"));
        // The score and the comment count default to -1 when absent.
        info.setScore(app.optDouble("score", -1));
        info.setCommentNum(app.optInt("comment_num", -1));
        info.setAppSize(app.optInt("app_size"));
        return info;
    }

    public int getTemplateType() {
        return json.optInt("template_type");
    }

    public String getSummary() {
        return json.optString("summary");
    }

    public ad.reward.sdk.core.view.AppInfo getAdHelper() {
        return getAppInfo();
    }

    public java.util.List<ad.reward.sdk.core.view.ImageData> getImageList() {
        java.util.List<ad.reward.sdk.core.view.ImageData> list = new java.util.ArrayList<>();
        org.json.JSONArray images = json.optJSONArray("image");
        // The loop condition also covers a missing array; entries that are not objects are
        // skipped.
        for (int i = 0; images != null && i < images.length(); i++) {
            JSONObject image = images.optJSONObject(i);
            if (image == null) continue;
            ad.reward.sdk.core.view.ImageData data = new ad.reward.sdk.core.view.ImageData();
            data.setUrl(image.optString("url"));
            data.setWidth(image.optInt("width"));
            data.setHeight(image.optInt("height"));
            list.add(data);
        }
        return list;
    }

    // the landing page shown inside the reward page, when the ad has one
    public LandingPage getLandingPage() {
        JSONObject page = json.optJSONObject("landing_page");
        return page == null ? null : new LandingPage(page);
    }

    public String getPageUrl() {
        JSONObject page = json.optJSONObject("landing_page");
        String url = page == null ? null : page.optString("url", null);
        // The landing page's url is preferred; target_url is the fallback.
        return url != null ? url : getTargetUrl();
    }

    public String getPageTitle() {
        return getTitle();
    }

    public int getSlotId() {
        return json.optInt("rit");
    }

    public JSONObject getMaterialMeta() {
        return json;
    }

    // what the landing web view is bound to: the page it loads
    public String getBindParam() {
        return getPageUrl();
    }

    public Image getDownloadInfo() {
        return getIcon();
    }

    public String getButtonText() {
        return json.optString("button_text", null);
    }

    // 5: the page replaces the video, 6: the page splits the screen with it
    public int getLandingPageType() {
        JSONObject page = json.optJSONObject("landing_page");
        // With no landing_page object, the type is 0.
        return page == null ? 0 : page.optInt("type");
    }

    public int getPageStyle() {
        JSONObject page = json.optJSONObject("landing_page");
        return page == null ? 0 : page.optInt("style");
    }

    public float getPagePercent() {
        JSONObject page = json.optJSONObject("landing_page");
        // Returns 0 when there is no page or no percent.
        return page == null ? 0 : (float) page.optDouble("percent", 0);
    }

    public static class LandingPage {
        public final JSONObject page;

        public LandingPage(JSONObject page) {
            this.page = page;
        }

        public int getCountdownSeconds() {
            // The countdown and the delay default to 0 seconds.
            return page.optInt("countdown", 0);
        }

        public int getDelaySeconds() {
            return page.optInt("delay", 0);
        }

        public String getLoadingTip() {
            return page.optString("loading_tip", "");
        }
    }

    public MaterialInfo getMaterialInfo() {
        return new MaterialInfo(this);
    }

    public ExtraInfo getExtraInfo() {
        return new ExtraInfo(json.optJSONObject("extra"));
    }

    public static class Image {
        public final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * The creative's own settings, as the server wrote them.
     */
    public static class ExtraInfo {
        public final JSONObject extra;

        public ExtraInfo(JSONObject extra) {
            // A null extra becomes an empty object, so getJson returns "{}".
            this.extra = extra == null ? new JSONObject() : extra;
        }

        public String getJson() {
            return extra.toString();
        }
    }

    public static VideoAdItem createVideoItem(String dir, AdData ad) {
        // The file is named by the material key inside the given dir.
        return new VideoAdItem(ad.getVideoUrl(), new File(dir, ad.getMaterialKey()));
    }

    /**
     * The ad's video material.
     */
    public static class Material {
        public final String url;
        public final long size;
        public final double duration;
        public int videoType;
        public String resolution;

        public Material(String url, long size, double duration) {
            this.url = url;
            this.size = size;
            this.duration = duration;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoUrl() {
            return url;
        }

        public int getVideoType() {
            return videoType;
        }

        public String getResolution() {
            return resolution;
        }
    }

    /**
     * The ad's material and where its link leads.
     */
    public static class MaterialInfo {
        public final AdData ad;

        public MaterialInfo(AdData ad) {
            this.ad = ad;
        }

        public LinkInfo getLinkInfo() {
            // A LinkInfo exists only when the ad has a target URL.
            return ad.getTargetUrl() == null ? null : new LinkInfo();
        }
    }

    public static class LinkInfo {
        // opens the url in the browser
        public void openUrl(String url) {
            if (url == null) return;
            android.content.Context context = ad.sdk.core.reward.view.AppContext2.getAppContext();
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
            // The context comes from AppContext2 and may not be an Activity, so a new task is
            // requested to start the activity.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            // A failure to open the URL, such as no app handling it, is swallowed.
            try {
                context.startActivity(intent);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * An ad of a full-screen video slot.
     */
    public static class AdModel extends AdData {
        public AdModel(JSONObject json) {
            super(json);
        }
    }

    public static class AdHelper {

        /**
         * An ad stays valid until its expire_time (seconds), when it has one.
         */
        public static boolean isValid(AdData ad) {
            if (ad == null) return false;
            // expire_time is in seconds; 0 or a missing value means no expiry. For example, expire
            // 100 becomes 100000 ms, which is compared with the current clock.
            long expire = ad.json.optLong("expire_time");
            return expire <= 0 || expire * 1000 > System.currentTimeMillis();
        }

        // 3: the click came from the ad's whole area, not only its button
        public static boolean isClickScene(AdData ad) {
            // True only when click_area is 1.
            return ad != null && ad.json.optInt("click_area") == 1;
        }

        // the end card's time report is off for this ad
        public static boolean isTimeTrackBlocked(AdData ad) {
            // A null ad counts as blocked.
            return ad == null || ad.json.optBoolean("time_track_blocked");
        }

        public static boolean isLoadingPageDisabled(AdData ad) {
            // A null ad counts as disabled.
            return ad == null || ad.json.optBoolean("loading_page_disabled");
        }

        /**
         * True once the ad's whole video is in the cache.
         */
        public static boolean isCached(AdData ad) {
            VideoCacheInfo info = ad == null ? null : ad.getVideoCacheInfo();
            // No material or URL gives false; otherwise the file must exist, be non-empty, and
            // reach the material size when that size is known.
            return info != null && info.isValid();
        }
    }

    @Override
    public String toString() {
        // Returns the ad id, or "ad" when it has none.
        return json.optString("ad_id", "ad");
    }
}
