package ad.sdk.core.reward.view.verify;

import com.bytedance.sdk.openadsdk.core.q;

/** The ad server's answer to a reward verification. */
public interface RewardVerifyCallback {
    void onRewardVerify(int code, String errorMsg);

    void onRewardResult(q.O00000Oo_2 result);
}
