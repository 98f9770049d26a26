/*
 * Handles a tap on a filter word in the dislike dialog. It reports the position and the adapter's
 * FilterWord to the dialog's listener, then calls O00000Oo on the dialog.
 */
package adsdk.core.internal.component.reward.widget.view;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeDialog;

public class RewardDislikeFilterClickListener implements AdapterView.OnItemClickListener {
    public final RewardDislikeDialog dialog;

    public RewardDislikeFilterClickListener(RewardDislikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (RewardDislikeDialog.O00000Oo(this.dialog) != null) {
            // A failed lookup or cast is swallowed, so O00000Oo on the dialog still runs after
            // every tap.
            try {
                FilterWord filterWord = (FilterWord) parent.getAdapter().getItem(position);
                RewardDislikeDialog.O00000Oo(this.dialog).O000000o(position, filterWord);
            } catch (Throwable ignored) {
            }
        }
        this.dialog.O00000Oo();
    }
}
