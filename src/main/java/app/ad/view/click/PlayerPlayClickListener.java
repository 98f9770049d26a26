/*
 * Forwards a click, with the owner and the clicked view, to the callback's onPlayClick, only while
 * owner.isClickEnabled() is true.
 */
package app.ad.view.click;

import android.view.View;

public class PlayerPlayClickListener implements View.OnClickListener {
    public final AdController owner;

    public PlayerPlayClickListener(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isClickEnabled()) {
            owner.callback.onPlayClick(owner, v);
        }
    }
}
