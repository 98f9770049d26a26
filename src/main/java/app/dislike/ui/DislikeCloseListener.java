/*
 * Click handler that only calls O00000Oo on the dialog it was built with and ignores the clicked
 * view.
 */
package app.dislike.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.view.TTAppOpenAdDislikeDialog;

public class DislikeCloseListener implements View.OnClickListener {
    public final TTAppOpenAdDislikeDialog dialog;

    public DislikeCloseListener(TTAppOpenAdDislikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.O00000Oo();
    }
}
