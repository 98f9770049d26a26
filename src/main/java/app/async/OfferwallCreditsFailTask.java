/*
 * Runnable that, when run, reports a failed offerwall credits request to the listener, passing the
 * controller's O00000Oo field.
 */
package app.async;

import com.ironsource.sdk.controller.p;
import com.ironsource.sdk.j.e;

public final class OfferwallCreditsFailTask implements Runnable {
    public p controller;
    public e listener;

    public OfferwallCreditsFailTask(p controller, e listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onGetOWCreditsFailed(this.controller.O00000Oo);
    }
}
