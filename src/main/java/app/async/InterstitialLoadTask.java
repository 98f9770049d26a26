/*
 * Runnable that reports an interstitial product to the listener's a method, along with the
 * product's b field and the controller's O00000Oo field.
 */
package app.async;

import com.ironsource.sdk.controller.p;
import com.ironsource.sdk.g.d;
import com.ironsource.sdk.j.a.c;

public final class InterstitialLoadTask implements Runnable {
    public p controller;
    public c listener;
    public com.ironsource.sdk.g.c product;

    public InterstitialLoadTask(p controller, c listener, com.ironsource.sdk.g.c product) {
        this.controller = controller;
        this.listener = listener;
        this.product = product;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The unit is always Interstitial, whatever the product is. The product must be non-null
        // when run executes, or reading b throws.
        this.listener.a(d.e.Interstitial, this.product.b, this.controller.O00000Oo);
    }
}
