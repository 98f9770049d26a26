/*
 * Forwards a click, with the owner and the clicked view, to the callback's onPauseClick, only
 * while owner.isClickEnabled() is true.
 */
package app.ad.view.click;

import android.view.View;

public class PlayerPauseClickListener implements View.OnClickListener {
    public final AdController owner;

    public PlayerPauseClickListener(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isClickEnabled()) {
            owner.callback.onPauseClick(owner, v);
        }
    }
}
