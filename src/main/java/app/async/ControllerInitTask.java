/*
 * Runnable that calls a(1) on the controller. This is the first attempt number, which
 * ControllerLoadTimer raises on each retry.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class ControllerInitTask implements Runnable {
    public x controller;

    public ControllerInitTask(x controller) {
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.controller.a(1);
    }
}
