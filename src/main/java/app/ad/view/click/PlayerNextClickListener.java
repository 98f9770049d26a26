/*
 * Forwards a click, with the owner and the clicked view, to the callback's onNextClick, only while
 * owner.isClickEnabled() is true.
 */
package app.ad.view.click;

import android.view.View;

public class PlayerNextClickListener implements View.OnClickListener  {
    public final AdController owner;

    public PlayerNextClickListener(AdController owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        if (owner.isClickEnabled()) {
            owner.callback.onNextClick(owner, v);
        }
    }
}
