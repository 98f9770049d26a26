package ad.sdk.core.reward.view.text;

/**
 * Texts of the reward page's top bar.
 */
public class RewardText {
    // beside the countdown once the reward is earned
    public static final String REWARDED_TEXT = "✓";
}
