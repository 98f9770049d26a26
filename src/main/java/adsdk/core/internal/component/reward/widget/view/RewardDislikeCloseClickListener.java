/*
 * Click listener for the dislike dialog's close control. It calls O00000Oo on the dialog, the same
 * call the item listeners make after reporting a choice.
 */
package adsdk.core.internal.component.reward.widget.view;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeDialog;

public class RewardDislikeCloseClickListener implements View.OnClickListener {
    public final RewardDislikeDialog dialog;

    public RewardDislikeCloseClickListener(RewardDislikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.O00000Oo();
    }
}
