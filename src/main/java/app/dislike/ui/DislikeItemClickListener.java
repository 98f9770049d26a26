/*
 * Reports the tapped item's FilterWord and position to the object returned by the dialog's
 * O00000Oo when it exists, then calls the dialog's O00000Oo in every case.
 */
package app.dislike.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.component.view.TTAppOpenAdDislikeDialog;

public class DislikeItemClickListener implements AdapterView.OnItemClickListener {
    public final TTAppOpenAdDislikeDialog dialog;

    public DislikeItemClickListener(TTAppOpenAdDislikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (TTAppOpenAdDislikeDialog.O00000Oo(dialog) != null) {
            // A failed cast or lookup is swallowed, so the dialog's O00000Oo still runs.
            try {
                FilterWord filterWord = (FilterWord) parent.getAdapter().getItem(position);
                TTAppOpenAdDislikeDialog.O00000Oo(dialog).O000000o(position, filterWord);
            } catch (Throwable ignored) {
            }
        }
        dialog.O00000Oo();
    }
}
