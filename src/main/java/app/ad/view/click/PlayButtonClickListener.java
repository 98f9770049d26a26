/*
 * On a play button click, hides the play button, refreshes the play state and hides the cover.
 * These UI steps run every time, but the callback is notified only while the controller is
 * available.
 */
package app.ad.view.click;

import android.view.View;

public class PlayButtonClickListener implements View.OnClickListener {

    public final AdController owner;

    public PlayButtonClickListener(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setPlayVisible(false, true);
        owner.refreshPlayState();
        owner.hideCover();
        if (owner.isAvailable()) {
            owner.callback.handlePlayClick(owner, v);
        }
    }
}
