/*
 * Passes a click to the app's TTNativeAd listener along with the wrapper's native ad and drops the
 * interaction type; with no listener the click goes nowhere.
 */
package ad.reward.view;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/** Tells the app's listener of a click on the ad. */
public class ClickListenerAdapter implements ClickHandler.InteractionListener {
    public final NativeAdWrapper wrapper;
    public final TTNativeAd.AdInteractionListener listener;

    public ClickListenerAdapter(NativeAdWrapper wrapper, TTNativeAd.AdInteractionListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public void onClick(View view, int interactionType) {
        if (listener != null) listener.onAdClicked(view, wrapper.nativeAd);
    }
}
