/*
 * Opens the website screen when the backup view of a FullInteractionStyleView is clicked. It
 * passes the values from the O00000o, O00000oO and O00000oo accessors to
 * TTWebsiteActivity.O000000o.
 */
package adsdk.core.internal.component.reward.widget.view;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.component.reward.view.FullInteractionStyleView;

public class FullStyleBackupWebsiteClickListener implements View.OnClickListener {
    public final FullInteractionStyleView styleView;

    public FullStyleBackupWebsiteClickListener(FullInteractionStyleView styleView) {
        this.styleView = styleView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            TTWebsiteActivity.O000000o(FullInteractionStyleView.O00000o(this.styleView), FullInteractionStyleView.O00000oO(this.styleView), FullInteractionStyleView.O00000oo(this.styleView));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
