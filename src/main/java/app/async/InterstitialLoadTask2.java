package app.async;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.d;

/**
 * A task that passes the given id to the Interstitial callbacks of the controller.
 */
public final class InterstitialLoadTask2 implements Runnable {
    public InterstitialLoadTask2(x.d holder, String adId) {
        this.holder = holder;
        this.adId = adId;
    }

    @Override
    public final void run() {
        // Both calls receive the same id, in this order; only the first also names the
        // Interstitial unit.
        x.O00000o(this.holder.this$0).c(d.e.Interstitial, this.adId);
        x.O00000o(this.holder.this$0).d(this.adId);
    }

    public x.d holder;
    public String adId;
}
