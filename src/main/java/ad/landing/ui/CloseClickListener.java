/*
 * Handles a tap on the reward video close button: O0000oO is told via onClose and O000Oo00 runs
 * before either exit path is taken.
 */
package ad.landing.ui;

import ad.sdk.core.reward.view.RewardRules.AdHelper;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

/**
 * 关闭按钮监听
 */
public class CloseClickListener implements View.OnClickListener {
    public final TTRewardVideoActivity activity;

    public CloseClickListener(TTRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.O0000oO.onClose();
        activity.O000Oo00();
        // AdHelper.reopensOnClose on O00000o0 chooses between reopening through the static
        // O000000o with both flags true and finishing the activity.
        if (AdHelper.reopensOnClose(activity.O00000o0)) {
            TTRewardVideoActivity.O000000o(activity, true, true);
        } else {
            activity.finish();
        }

    }
}
