/*
 * Forwards a click on the close control to the listener held by a TopLayoutDislike2, and drops the
 * click when that layout has no listener.
 */
package adsdk.core.internal.component.reward.widget.top;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.reward.top.TopLayoutDislike2;

public class DislikeCloseClickListener implements View.OnClickListener {
    public final TopLayoutDislike2 dislikeLayout;

    public DislikeCloseClickListener(TopLayoutDislike2 dislikeLayout) {
        this.dislikeLayout = dislikeLayout;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null listener means nobody has subscribed, so the click is ignored instead of
        // throwing.
        if (TopLayoutDislike2.O000000o(this.dislikeLayout) != null) {
            TopLayoutDislike2.O000000o(this.dislikeLayout).onCloseClick(view);
        }
    }
}
