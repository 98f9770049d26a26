/*
 * Click handler that calls the dialog's static O000000o, then passes the clicked view to the
 * object returned by O00000Oo when that object is not null.
 */
package app.dislike.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.view.TTAppOpenAdDislikeDialog;

public class DislikeButtonListener implements View.OnClickListener {
    public final TTAppOpenAdDislikeDialog dialog;

    public DislikeButtonListener(TTAppOpenAdDislikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TTAppOpenAdDislikeDialog.O000000o(dialog);
        if (TTAppOpenAdDislikeDialog.O00000Oo(dialog) != null) {
            TTAppOpenAdDislikeDialog.O00000Oo(dialog).O00000Oo(view);
        }
    }
}
