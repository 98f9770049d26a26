/*
 * Full-screen ad data: on top of the base ad parsed from JSON, it reads a scale (default 100), a
 * video type (default 0) and a sound flag, and fixes at construction whether a video url exists.
 */
package adsdk.openad.base.core.model;

/** Ad material of the full-screen styles. */
public class AdModels {

    public static class AdData extends ads.sdk.core.ad.model.AdData {
        public float scale = 100.0f;
        public int videoType;
        public boolean soundEnabled = true;
        public boolean hasVideo;

        public AdData() {
            this(null);
        }

        // a full-screen ad from the server's JSON
        public AdData(org.json.JSONObject json) {
            super(json);
            scale = (float) this.json.optDouble("scale", 100.0);
            videoType = this.json.optInt("video_type");
            // Sound is on unless "mute" is true, and a missing key counts as not muted.
            soundEnabled = !this.json.optBoolean("mute");
            hasVideo = getVideoUrl() != null;
        }

        public static boolean isVideoAd(AdData data) {
            return data != null && data.hasVideo;
        }

        public float getScale() {
            return scale;
        }

        public int getVideoType() {
            return videoType;
        }

        public boolean isSoundEnabled() {
            return soundEnabled;
        }
    }
}
