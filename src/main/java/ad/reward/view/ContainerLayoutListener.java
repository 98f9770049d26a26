/*
 * On every layout change it snapshots the stored container with ViewState.of, not the view v that
 * changed, and records that snapshot under the current time in the wrapper's ad stats.
 */
package ad.reward.view;

import android.view.View;
import android.view.ViewGroup;

/** Records the ad container's state each time it is laid out again. */
public class ContainerLayoutListener implements View.OnLayoutChangeListener {
    public final NativeAdWrapper wrapper;
    public final ViewGroup container;

    public ContainerLayoutListener(NativeAdWrapper wrapper, ViewGroup container) {
        this.wrapper = wrapper;
        this.container = container;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        wrapper.getAdStats().record(System.currentTimeMillis(), ViewState.of(container));
    }
}
