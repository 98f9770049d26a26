package ad.sdk.core.reward.view;

import ads.sdk.core.ad.model.AdData;

/** What a reward ad's settings decide about its page. */
public class RewardRules {
    public static class AdHelper {
        // the close button leads to the end card first when the ad has one to show
        public static boolean reopensOnClose(AdData ad) {
            return ad != null && ad.json.optBoolean("close_to_endcard");
        }
    }

    // where an ad's landing page shows on the reward page
    public static class RewardLandingPage {
        public static boolean isShownDirectly(AdData ad) {
            return sdk.ads.impl.core.reward.RewardLandingPage.isDirectLanding(ad);
        }

        public static boolean isShownOnComplete(AdData ad) {
            return ad != null && sdk.ads.impl.core.reward.RewardLandingPage.isSplitScreen(ad);
        }

        // the reward is given at the video's end, the page then stays for its close button
        public static boolean isRewardOnEnd(AdData ad) {
            return ad != null && ad.json.optInt("reward_on_end") == 1;
        }
    }
}
