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
}
