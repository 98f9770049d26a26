/*
 * Reacts to the two buttons of the skip confirmation dialog of a reward video; both dismiss the
 * dialog and clear O00oOoOo_2. Continue resumes O0000o. Skip sets the remaining count of O0000oOO
 * to Integer.MAX_VALUE. It then either finishes the activity, when closeAfterSkip is set, or hands
 * off to the static O000000o.
 */
package ad.landing.ui;

import ad.sdk.core.reward.process.ProcessHelper;
import ad.sdk.core.reward.view.widget.RewardDialog;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

/**
 * 激励视频 跳过监听
 */
public class SkipDialogListener implements RewardDialog.DialogCallback {
    public final TTRewardVideoActivity activity;
    public final boolean closeAfterSkip;
    public final RewardDialog dialog;
    public final boolean skipEnabled;

    public SkipDialogListener(TTRewardVideoActivity activity, boolean closeAfterSkip, RewardDialog dialog, boolean skipEnabled) {
        this.activity = activity;
        this.closeAfterSkip = closeAfterSkip;
        this.dialog = dialog;
        this.skipEnabled = skipEnabled;
    }

    @Override
    public void onContinue() {
        activity.O0000o.resume();
        // When closeAfterSkip is set, O000OoOO runs after resuming and before the dismiss.
        if (this.closeAfterSkip) {
            activity.O000OoOO();
        }
        dialog.dismiss();
        activity.O00oOoOo_2.set(false);
    }

    @Override
    public void onSkip() {
        dialog.dismiss();
        activity.O00oOoOo_2.set(false);
        // This local shadows the field but refers to the same activity.
        TTRewardVideoActivity activity = this.activity;
        activity.O0000oOO.setRemaining(Integer.MAX_VALUE);
        if (this.closeAfterSkip) {
            activity.O000Oo00();
            // The skipped-video event is sent only when skipEnabled is false, either by remote
            // event name or to the O000o listener if present.
            if (!this.skipEnabled) {
                if (ProcessHelper.useRemoteCallback()) {
                    activity.O00000Oo("onSkippedVideo");
                } else {
                    TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = activity.O000o;
                    if (rewardAdInteractionListener != null) {
                        rewardAdInteractionListener.onSkippedVideo();
                    }
                }
            }
            this.activity.finish();
            return;
        }
        TTRewardVideoActivity.O000000o(activity);
    }
}
