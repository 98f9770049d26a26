/*
 * Relays item events from ClickReporter to the owning layout's video listener, passing the view
 * and event code through unchanged. When no listener is set, the event is dropped.
 */
package app.ad.view.click;

import ad.reward.view.ClickReporter;

import android.view.View;

public class ItemEventDispatcher implements ClickReporter.ItemEventListener {

    public final NativeVideoLayout owner;

    public ItemEventDispatcher(NativeVideoLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onItemEvent(View v, int event) {
        if (NativeVideoLayout.getVideoTsListener(owner) != null) {
            NativeVideoLayout.getVideoTsListener(owner).O000000o(v, event);
        }
    }
}
