/*
 * Runnable that sets the RewardDislikeToast to GONE, removing it from view and layout. It is the
 * counterpart of RewardDislikeToastShowTask, which makes the toast visible.
 */
package adsdk.core.internal.component.reward.widget.view;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeToast;

public class RewardDislikeToastHideTask implements Runnable {
    public final RewardDislikeToast toast;

    public RewardDislikeToastHideTask(RewardDislikeToast toast) {
        this.toast = toast;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.toast.setVisibility(View.GONE);
    }
}
