/*
 * Runnable that, when run, passes the controller and the stored Context to the static x.O00000Oo.
 * Both references are held until the task runs.
 */
package app.async;

import android.content.Context;

import com.ironsource.sdk.controller.x;

public final class ControllerContextTask implements Runnable {
    public x controller;
    public Context context;

    public ControllerContextTask(x controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        x.O00000Oo(this.controller, this.context);
    }
}
