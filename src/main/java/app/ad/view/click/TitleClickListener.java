/*
 * Forwards a title click to the layout's callback only when the callback is available and the ad
 * button is absent or not visible, so a visible button takes over from the title.
 */
package app.ad.view.click;

import android.view.View;

public class TitleClickListener implements View.OnClickListener {

    public final NativeVideoLayout owner;

    public TitleClickListener(NativeVideoLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isCallbackAvailable() && (owner.adButton == null || owner.adButton.getVisibility() != View.VISIBLE)) {
            owner.callback.handleTitleClick(owner, v);
        }
    }
}
