package ad.sdk.lib.ads.core;

import ads.sdk.core.ad.model.AdData;

/**
 * Views of an ad as the web and playable pages read it.
 */
public class AdEntities {

    /**
     * What a click handler reads of its ad.
     */
    public interface AdModel {
        int getClickType();
    }

    public static class AdHelper {

        /**
         * A playable page shows its loading view only when the ad asks for one.
         */
        public static boolean isPlayableLoadingEnabled(AdData ad) {
            return ad != null && ad.getPlayableLoadingType() != 0;
        }

        public static boolean isLoadingStartTriggered(AdData ad) {
            return ad != null && (ad.getPlayableLoadingType() & 1) != 0;
        }

        public static boolean isLoadingFinishTriggered(AdData ad) {
            return ad != null && (ad.getPlayableLoadingType() & 2) != 0;
        }

        // closing the video goes straight to the end card, without the skip dialog
        public static boolean isSkipToEndCard(AdData ad) {
            return ad != null && ad.json.optInt("skip_to_endcard") == 1;
        }

        public static boolean isPlayable(AdData ad) {
            return ad != null && ad.getPlayableUrl() != null;
        }

        // muting the ad mutes the device's media volume too
        public static boolean shouldSyncVolume(AdData ad) {
            return ad != null && ad.json.optInt("sync_volume") == 1;
        }
    }

    /**
     * An ad server answer as it came, for a page to read.
     */
    public static class AdGroup {
        public final String rawData;

        public AdGroup(String rawData) {
            this.rawData = rawData;
        }

        public String getRawData() {
            return rawData;
        }
    }
}
