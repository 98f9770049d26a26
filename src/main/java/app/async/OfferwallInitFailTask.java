/*
 * Runnable that, when run, reports an offerwall initialisation failure to the listener, passing
 * the controller's O00000Oo field.
 */
package app.async;

import com.ironsource.sdk.controller.p;
import com.ironsource.sdk.j.e;

public final class OfferwallInitFailTask implements Runnable {
    public p controller;
    public e listener;

    public OfferwallInitFailTask(p controller, e listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onOfferwallInitFail(this.controller.O00000Oo);
    }
}
