/*
 * Handles a click on the sound control of a TopLayoutDislike2. It flips the flag read through
 * O00000Oo and sets the matching icon on the image view from O00000o0. It then tells the layout's
 * listener through onFooterClick.
 */
package adsdk.core.internal.component.reward.widget.top;

import ads.sdk.core.base.util.ResourceHelper;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.reward.top.TopLayoutDislike2;

public class FullStyleFooterClickListener implements View.OnClickListener {
    public final TopLayoutDislike2 dislikeLayout;

    public FullStyleFooterClickListener(TopLayoutDislike2 dislikeLayout) {
        this.dislikeLayout = dislikeLayout;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Toggle the mute state and update the icon accordingly
        TopLayoutDislike2.O000000o(this.dislikeLayout, !TopLayoutDislike2.O00000Oo(this.dislikeLayout));
        // The flag is read after the flip, so a click that leaves it true shows tt_mute and one
        // that leaves it false shows tt_unmute.
        int resource = TopLayoutDislike2.O00000Oo(this.dislikeLayout) ? ResourceHelper.getResource(this.dislikeLayout.getContext(), "tt_mute") : ResourceHelper.getResource(this.dislikeLayout.getContext(), "tt_unmute");
        TopLayoutDislike2.O00000o0(this.dislikeLayout).setImageResource(resource);
        // The listener runs only after both the flag and the icon are updated, so it sees the new
        // state; a null listener skips only the notification.
        if (TopLayoutDislike2.O000000o(this.dislikeLayout) != null) {
            TopLayoutDislike2.O000000o(this.dislikeLayout).onFooterClick(view);
        }
    }
}
