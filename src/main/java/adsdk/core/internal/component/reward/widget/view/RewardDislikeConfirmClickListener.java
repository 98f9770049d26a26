/*
 * Handles the dislike dialog's confirm click. It runs RewardDislikeDialog.O000000o on the dialog,
 * then passes the clicked view to O00000Oo on the object returned by the dialog's O00000Oo
 * accessor, if there is one. A nested Holder keeps a static reference to an AdGroup.
 */
package adsdk.core.internal.component.reward.widget.view;

import ad.reward.sdk.core.view.AdGroup;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeDialog;

public class RewardDislikeConfirmClickListener implements View.OnClickListener {
    // the last loaded ads, whose dislike the dialog confirms
    public static class Holder {
        public static volatile AdGroup group;

        /**
         * A null argument leaves the previous group in place; the field is volatile, so a write is
         * visible to other threads.
         */
        public static void update(AdGroup loaded) {
            if (loaded != null) group = loaded;
        }
    }

    public final RewardDislikeDialog dialog;

    public RewardDislikeConfirmClickListener(RewardDislikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // This runs before the null check, so it happens even when no listener is present.
        RewardDislikeDialog.O000000o(this.dialog);
        if (RewardDislikeDialog.O00000Oo(this.dialog) != null) {
            RewardDislikeDialog.O00000Oo(this.dialog).O00000Oo(view);
        }
    }
}
