package app.video;

import adsdk.core.base.component.video.AdData;

public class RewardLandingPage {

    /**
     * True for an ad whose video stands on its landing page.
     */
    public static boolean isLandingPage(AdData ad) {
        return ad != null && ad.landingPage;
    }
}
