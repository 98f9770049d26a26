/*
 * Runnable that reports a failed download of the controller HTML to the handler returned by
 * x.O0000oO, adding the error's a field to a fixed message.
 */
package app.async;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.e;

public final class ControllerDownloadFailTask implements Runnable {
    public x controller;
    public e error;

    public ControllerDownloadFailTask(x controller, e error) {
        this.controller = controller;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // With an error.a of "timeout", the text is "controller html - failed to download -
        // timeout".
        x.O0000oO(this.controller).a("controller html - failed to download - " + this.error.a);
    }
}
