/*
 * Carries a reward result to be run later. It reads the listener from the owner's activity at run
 * time and reports rewardInfo.O00000Oo as the verify flag. The stored amount and name go with it,
 * along with error code 0 and an empty message.
 */
package ad.landing.ui;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.core.q;

public class RewardVerifyTask implements Runnable {
    public final RewardVerifyListener owner;
    public final q.O00000Oo_2 rewardInfo;
    public final int rewardAmount;
    public final String rewardName;

    public RewardVerifyTask(RewardVerifyListener owner, q.O00000Oo_2 rewardInfo, int rewardAmount, String rewardName) {
        this.owner = owner;
        this.rewardInfo = rewardInfo;
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    @Override
    public void run() {
        // The listener is looked up when the task runs, not when it is built, so a listener set or
        // cleared in between is the one that counts.
        TTRewardVideoAd.RewardAdInteractionListener listener = owner.activity.O000o;
        if (listener != null) {
            listener.onRewardVerify(rewardInfo.O00000Oo, rewardAmount, rewardName, 0, "");
        }
    }
}
