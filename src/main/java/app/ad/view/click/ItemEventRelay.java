/*
 * Passes ClickReporter item events straight on to the layout's video listener with the same view
 * and event code. When the layout has no listener, nothing happens.
 */
package app.ad.view.click;

import ad.reward.view.ClickReporter;

import android.view.View;

public class ItemEventRelay implements ClickReporter.ItemEventListener {

    public final NativeVideoLayout owner;

    public ItemEventRelay(NativeVideoLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onItemEvent(View view, int event) {
        if (NativeVideoLayout.getVideoTsListener(owner) != null) {
            NativeVideoLayout.getVideoTsListener(owner).O000000o(view, event);
        }
    }
}
