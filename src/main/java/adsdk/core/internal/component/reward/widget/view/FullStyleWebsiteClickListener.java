/*
 * Opens the website screen when a FullInteractionStyleView is clicked. It passes the values from
 * the O000000o, O00000Oo and O00000o0 accessors, a different trio from the backup variant, to
 * TTWebsiteActivity.O000000o.
 */
package adsdk.core.internal.component.reward.widget.view;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.component.reward.view.FullInteractionStyleView;

public class FullStyleWebsiteClickListener implements View.OnClickListener {
    public final FullInteractionStyleView styleView;

    public FullStyleWebsiteClickListener(FullInteractionStyleView styleView) {
        this.styleView = styleView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            TTWebsiteActivity.O000000o(FullInteractionStyleView.O000000o(this.styleView), FullInteractionStyleView.O00000Oo(this.styleView), FullInteractionStyleView.O00000o0(this.styleView));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
