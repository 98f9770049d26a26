/*
 * Handles a tap on a first-level dislike item. A word with second options goes to
 * RewardDislikeDialog.O000000o and is reported without calling O00000Oo. Any other word is
 * reported from the list returned by O00000o0(dialog).O000O0oo() at the same position, and then
 * O00000Oo runs.
 */
package adsdk.core.internal.component.reward.widget.view;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeDialog;

public class RewardDislikeItemClickListener implements AdapterView.OnItemClickListener {
    public final RewardDislikeDialog dialog;

    public RewardDislikeItemClickListener(RewardDislikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            FilterWord filterWord = (FilterWord) parent.getAdapter().getItem(position);
            // This branch returns whether or not a listener exists, so the dialog's O00000Oo is
            // never called for a word that has second options.
            if (filterWord.hasSecondOptions()) {
                RewardDislikeDialog.O000000o(this.dialog, filterWord);
                if (RewardDislikeDialog.O00000Oo(this.dialog) != null) {
                    RewardDislikeDialog.O00000Oo(this.dialog).O000000o(position, filterWord);
                    return;
                }
                return;
            }
        } catch (Throwable ignored) {
        }
        // This is reached for a word without second options, or when reading the adapter item
        // throws. The reported word comes from O000O0oo rather than the adapter, so position 2
        // reports element 2 of that list, and both must share the same order.
        if (RewardDislikeDialog.O00000Oo(this.dialog) != null) {
            try {
                FilterWord selectedWord = (FilterWord) RewardDislikeDialog.O00000o0(this.dialog).O000O0oo().get(position);
                RewardDislikeDialog.O00000Oo(this.dialog).O000000o(position, selectedWord);
            } catch (Throwable ignored) {
            }
        }
        this.dialog.O00000Oo();
    }
}
