/*
 * Runnable that reports an offerwall show failure and then an offerwall initialisation failure to
 * the same listener, passing the controller's O00000Oo field to both.
 */
package app.async;

import com.ironsource.sdk.controller.p;
import com.ironsource.sdk.j.e;

public final class OfferwallShowFailTask implements Runnable {
    public p controller;
    public e listener;

    public OfferwallShowFailTask(p controller, e listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onOWShowFail(this.controller.O00000Oo);
        // The init-failure call always follows the show-failure call, so the listener receives
        // both, in that order, on every run.
        this.listener.onOfferwallInitFail(this.controller.O00000Oo);
    }
}
