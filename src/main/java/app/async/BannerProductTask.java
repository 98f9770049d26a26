/*
 * Runnable that, when run, passes the product's b field and the controller's O00000Oo field to the
 * listener's b method.
 */
package app.async;

import com.ironsource.sdk.controller.p;
import com.ironsource.sdk.j.a.c;

public final class BannerProductTask implements Runnable {
    public p controller;
    public c listener;
    public com.ironsource.sdk.g.c product;

    public BannerProductTask(p controller, c listener, com.ironsource.sdk.g.c product) {
        this.controller = controller;
        this.listener = listener;
        this.product = product;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both fields are read when run executes, not at construction, so the task sees any change
        // made to them in between.
        this.listener.b(this.product.b, this.controller.O00000Oo);
    }
}
