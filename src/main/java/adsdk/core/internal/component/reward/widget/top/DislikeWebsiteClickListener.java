/*
 * Forwards a click on the website control to the listener held by a TopLayoutDislike2, and drops
 * the click when that layout has no listener.
 */
package adsdk.core.internal.component.reward.widget.top;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.reward.top.TopLayoutDislike2;

public class DislikeWebsiteClickListener implements View.OnClickListener {
    public final TopLayoutDislike2 dislikeLayout;

    public DislikeWebsiteClickListener(TopLayoutDislike2 dislikeLayout) {
        this.dislikeLayout = dislikeLayout;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The listener is optional, so a null result skips the call.
        if (TopLayoutDislike2.O000000o(this.dislikeLayout) != null) {
            TopLayoutDislike2.O000000o(this.dislikeLayout).onWebsiteClick(view);
        }
    }
}
