/*
 * Wraps one reward-callback call as a named runnable. The constructor captures the reward values,
 * and run passes them, together with activity.O00000o_4, to executeRewardVideoCallback on the
 * object returned by activity.O000000o(0).
 */
package ad.landing.ui;

import ad.sdk.core.base.log.Logger2;
import ad.sdk.core.common.thread.NamedRunnable;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

/**
 * 激励视频回调任务
 */
public class RewardCallbackTask extends NamedRunnable {

    /**
     * amount and rewardAmount are separate values that fill different argument positions of the
     * callback; extraData and customData are also separate.
     */
    public final boolean verified;
    public final int amount;
    public final String extraData;

    public final TTRewardVideoActivity activity;
    public final String rewardName;
    public final int rewardAmount;
    public final String customData;


    public RewardCallbackTask(TTRewardVideoActivity activity, String name, String rewardName, boolean verify, int amount, String extraData, int rewardAmount, String customData) {
        super(name);
        this.activity = activity;
        this.rewardName = rewardName;
        this.verified = verify;
        this.amount = amount;
        this.extraData = extraData;
        this.rewardAmount = rewardAmount;
        this.customData = customData;
    }

    @Override
    public void run() {
        // Any Throwable, including one from the O000000o(0) lookup, is logged under the
        // TTRewardVideoActivity tag instead of reaching the thread that runs the task.
        try {
            activity.O000000o(0).executeRewardVideoCallback(activity.O00000o_4, rewardName, verified, amount, extraData, rewardAmount, customData);
        } catch (Throwable th) {
            Logger2.error("TTRewardVideoActivity", "executeRewardVideoCallback execute throw Exception : ", th);
        }
    }
}
