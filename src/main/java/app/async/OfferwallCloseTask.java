/*
 * When run, calls k on the enclosing x instance of the stored x.d, so the call happens on
 * whichever thread runs the task.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class OfferwallCloseTask implements Runnable {

    public x.d jsInterface;

    public OfferwallCloseTask(x.d jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public final void run() {
        this.jsInterface.this$0.k();
    }
}
