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
