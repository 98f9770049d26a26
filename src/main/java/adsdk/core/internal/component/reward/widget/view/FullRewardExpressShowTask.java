/*
 * Runnable that calls FullRewardExpressView.O000000o with the stored view and ExpressShowCallback,
 * so that call can be posted to a handler or thread and run later.
 */
package adsdk.core.internal.component.reward.widget.view;

import adsdk.core.internal.base.express.render.ExpressShowCallback;

import com.bytedance.sdk.openadsdk.component.reward.view.FullRewardExpressView;

public class FullRewardExpressShowTask implements Runnable {
    public final ExpressShowCallback callback;
    public final FullRewardExpressView view;

    public FullRewardExpressShowTask(FullRewardExpressView view, ExpressShowCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        FullRewardExpressView.O000000o(this.view, this.callback);
    }
}
