package sdk.ads.impl.core.reward;

import ads.sdk.core.ad.model.AdData;

/** Ads whose landing page may not be shown inside the reward page (playable or VAST ads). */
public class LandingPageFilter {
    public static boolean isExcluded(AdData ad) {
        return ad == null || ad.getPlayableUrl() != null || ad.getAdModel() != null;
    }
}
