/*
 * Sends each creative click, with its view and interaction type, to the wrapper's onCreativeClick
 * rather than straight to the app's listener.
 */
package ad.reward.view;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/** Tells the app's listener of a click on the ad's creative. */
public class CreativeClickListenerAdapter implements ClickHandler.InteractionListener {
    public final NativeAdWrapper wrapper;
    public final TTNativeAd.AdInteractionListener listener;

    public CreativeClickListenerAdapter(NativeAdWrapper wrapper, TTNativeAd.AdInteractionListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public void onClick(View view, int interactionType) {
        wrapper.onCreativeClick(view, interactionType);
    }
}
