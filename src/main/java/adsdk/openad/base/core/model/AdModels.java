package adsdk.openad.base.core.model;

/** Ad material of the full-screen styles. */
public class AdModels {

    public static class AdData {
        public float scale = 100.0f;
        public int videoType;
        public boolean soundEnabled = true;
        public boolean hasVideo;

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
