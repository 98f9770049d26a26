/*
 * Runnable that calls a(1) on the controller, the same call ControllerInitTask makes, which starts
 * loading at attempt 1.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class ControllerStageTask implements Runnable {
    public x controller;

    public ControllerStageTask(x controller) {
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.controller.a(1);
    }
}
