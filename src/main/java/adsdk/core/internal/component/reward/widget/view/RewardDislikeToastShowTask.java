/*
 * Runnable that sets the text on the view returned by RewardDislikeToast.O000000o, when there is
 * one, and then makes the toast visible.
 */
package adsdk.core.internal.component.reward.widget.view;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeToast;

public class RewardDislikeToastShowTask implements Runnable {
    public final RewardDislikeToast toast;
    public final String text;

    public RewardDislikeToastShowTask(RewardDislikeToast toast, String text) {
        this.toast = toast;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (RewardDislikeToast.O000000o(this.toast) != null) {
            // String.valueOf turns a null text into the string "null" instead of throwing.
            RewardDislikeToast.O000000o(this.toast).setText(String.valueOf(this.text));
        }
        // The toast becomes visible even when the text view is null.
        this.toast.setVisibility(View.VISIBLE);
    }
}
