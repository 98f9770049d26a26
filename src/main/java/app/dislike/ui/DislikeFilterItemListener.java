/*
 * Handles a tap on a filter-word list item. An item whose FilterWord has second options goes to
 * the dialog's O000000o and is reported with its position, and the method returns without calling
 * O00000Oo. Every other item is reported, and then the dialog's O00000Oo runs.
 */
package app.dislike.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.component.view.TTAppOpenAdDislikeDialog;

public class DislikeFilterItemListener implements AdapterView.OnItemClickListener {
    public final TTAppOpenAdDislikeDialog dialog;

    public DislikeFilterItemListener(TTAppOpenAdDislikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            FilterWord filterWord = (FilterWord) parent.getAdapter().getItem(position);
            boolean hasChild = filterWord.hasSecondOptions();
            if (hasChild) {
                TTAppOpenAdDislikeDialog.O000000o(dialog, filterWord);
                if (TTAppOpenAdDislikeDialog.O00000Oo(dialog) != null) {
                    TTAppOpenAdDislikeDialog.O00000Oo(dialog).O000000o(position, filterWord);
                }
                return;
            }
        } catch (Throwable ignored) {
        }

        if (TTAppOpenAdDislikeDialog.O00000Oo(dialog) != null) {
            try {
                // This path reads the word at the same position from the list returned by O00000o0
                // on the dialog, not from the adapter.
                FilterWord filterWord = (FilterWord) TTAppOpenAdDislikeDialog.O00000o0(dialog).O000O0oo().get(position);
                TTAppOpenAdDislikeDialog.O00000Oo(dialog).O000000o(position, filterWord);
            } catch (Throwable ignored) {
            }
        }
        dialog.O00000Oo();
    }
}
