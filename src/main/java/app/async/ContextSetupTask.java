/*
 * Defers one call, x.O00000o0 with the stored controller and Context, until whoever holds the task
 * runs it.
 */
package app.async;

import android.content.Context;

import com.ironsource.sdk.controller.x;

public final class ContextSetupTask implements Runnable {

    public x controller;

    public Context context;

    public ContextSetupTask(x controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final void run() {
        x.O00000o0(this.controller, this.context);
    }
}
