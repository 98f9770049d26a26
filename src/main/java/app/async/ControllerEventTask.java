/*
 * Defers one call to the handler's b method with the stored ad unit and payload, so it can be
 * posted to another thread and run later.
 */
package app.async;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.d;
import com.ironsource.sdk.j.a.a;

/**
 * A task that sends the controller event to a given callback.
 */
public final class ControllerEventTask implements Runnable {
    /**
     * Arguments are stored without null checks, so a null handler fails only when run is called.
     */
    public ControllerEventTask(x.d holder, a handler, d.e adUnit, String payload) {
        this.holder = holder;
        this.handler = handler;
        this.adUnit = adUnit;
        this.payload = payload;
    }

    @Override
    public final void run() {
        this.handler.b(this.adUnit, this.payload);
    }

    public x.d holder;
    public a handler;
    public d.e adUnit;
    public String payload;
}
