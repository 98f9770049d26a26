/*
 * Runnable that ControllerLoadTimer posts after its final attempt. It reports through x.O0000oO on
 * the timer's controller that the controller HTML failed to load into the web view.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class ControllerLoadFailTask implements Runnable {
    public ControllerLoadTimer timer;

    public ControllerLoadFailTask(ControllerLoadTimer controllerLoadTimer) {
        this.timer = controllerLoadTimer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        x.O0000oO(this.timer.controller).a("controller html - failed to load into web-view");
    }
}
