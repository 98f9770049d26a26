/*
 * Runnable that reports a rewarded-video product to the listener's a method, along with the
 * product's b field and the controller's O00000Oo field.
 */
package app.async;

import com.ironsource.sdk.controller.p;
import com.ironsource.sdk.g.c;
import com.ironsource.sdk.j.a.d;

public final class RewardedVideoTask implements Runnable {
    public p controller;
    public d listener;
    public c product;

    public RewardedVideoTask(p controller, d listener, c product) {
        this.controller = controller;
        this.listener = listener;
        this.product = product;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The unit is always RewardedVideo. The product must be non-null when run executes, or
        // reading b throws.
        this.listener.a(com.ironsource.sdk.g.d.e.RewardedVideo, this.product.b, this.controller.O00000Oo);
    }
}
