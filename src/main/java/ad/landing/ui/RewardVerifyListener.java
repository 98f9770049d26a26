/*
 * Turns reward verification outcomes into listener calls for a reward video activity. In
 * remote-callback mode both methods send an onRewardVerify event through the static O000000o;
 * otherwise onRewardVerify calls the listener held in O000o directly. onRewardVerify always
 * reports an unverified reward with amount 0, an empty name, and the error code and message.
 * onRewardResult takes amount and name from result.O00000o0 and the verified flag from
 * result.O00000Oo. On the local path it queues a RewardVerifyTask on O0000oOo instead of calling
 * the listener itself.
 */
package ad.landing.ui;

import ad.sdk.core.reward.process.ProcessHelper;
import ad.sdk.core.reward.view.verify.RewardVerifyCallback;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;
import com.bytedance.sdk.openadsdk.core.q;

/**
 * 激励回调验证
 */
public class RewardVerifyListener implements RewardVerifyCallback {
    public final TTRewardVideoActivity activity;

    public RewardVerifyListener(TTRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardVerify(int code, String errorMsg) {
        if (ProcessHelper.useRemoteCallback()) {
            // Uses the same argument order as the listener call below: verified false, amount 0,
            // empty name, then code and message.
            TTRewardVideoActivity.O000000o(activity, "onRewardVerify", false, 0, "", code, errorMsg);
        } else {
            TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = activity.O000o;
            if (rewardAdInteractionListener != null) {
                rewardAdInteractionListener.onRewardVerify(false, 0, "", code, errorMsg);
            }
        }
    }

    @Override
    public void onRewardResult(q.O00000Oo_2 result) {

        // Amount and name are read once here and shared by both paths; a null O00000o0 throws
        // before anything is reported.
        int amount = result.O00000o0.getAmount();
        String name = result.O00000o0.getName();


        if (ProcessHelper.useRemoteCallback()) {
            // Code 0 and an empty message fill the error slots of this event.
            TTRewardVideoActivity.O000000o(activity,
                    "onRewardVerify",
                    result.O00000Oo,
                    amount,
                    name,
                    0,
                    "");
            // 以下循环总是直接返回
            outerLoop:
            while (true) {
                int state;
                // Traced: switch on 39 sets state 0, and case 0 switches on 31, which reaches
                // return. In remote mode the method therefore ends inside this loop, and the post
                // at the end runs only on the local path.
                switch (39) {
                    case 39:
                        state = 0;
                        break;
                    case 40:
                        state = 1;
                        break;
                    case 41:
                        state = 2;
                        break;
                    default:
                        continue;
                }
                // Case 1, the default case and the constant checks after the switch are reached
                // only for a state other than 0, which the trace above never produces.
                while (true) {
                    endBlock:
                    {
                        midBlock:
                        {
                            switchBlock:
                            switch (state) {
                                case 0:
                                    switch (31) {
                                        case 29:
                                            continue outerLoop;
                                        case 30:
                                            switch (39) {
                                                case 57:
                                                    break switchBlock;
                                                case 58:
                                                    break midBlock;
                                                case 59:
                                                    break endBlock;
                                                default:
                                                    return;
                                            }
                                        case 31:
                                            return;
                                        default:
                                            state = 0;
                                            continue;
                                    }
                                case 1:
                                    if ((29 - 1) * 29 * (29 * 2 - 1) % 6 != 0) {
                                        state = 2;
                                        continue;
                                    }
                                    state = 0;
                                    continue;
                                default:
                                    if ((38 - 1) * 38 * (38 * 2 - 1) % 6 != 0) {
                                        break;
                                    }
                                    continue outerLoop;
                            }
                            if ((7 - 1) * 7 * (7 * 2 - 1) % 6 == 0) {
                                state = 0;
                                continue;
                            }
                        }
                        if ((17 + 1) * 17 % 2 == 0) {
                            state = 0;
                            continue;
                        }
                    }
                    if (12 * 12 + 37 * 37 - 12 * 37 * 2 < 0) {
                        state = 0;
                        continue;
                    }
                    state = 1;
                }
            }
        }
        // Queued through O0000oOo.post, so RewardVerifyTask runs later with this listener, the
        // result, and the amount and name read above.
        activity.O0000oOo.post(new RewardVerifyTask(this, result, amount, name));
    }
}
