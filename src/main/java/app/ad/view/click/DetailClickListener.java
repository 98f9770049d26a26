/*
 * Forwards a click on the detail view to the controller's callback as handleDetailClick, but only
 * while the controller reports itself available.
 */
package app.ad.view.click;

import android.view.View;

public class DetailClickListener implements View.OnClickListener {

    public final AdController owner;

    public DetailClickListener(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isAvailable()) {
            owner.callback.handleDetailClick(owner, v);
        }
    }
}
