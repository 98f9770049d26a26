/*
 * When run, calls l on the enclosing x instance of the stored x.d.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class OfferwallRefreshTask implements Runnable {

    public x.d jsInterface;

    public OfferwallRefreshTask(x.d jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public final void run() {
        this.jsInterface.this$0.l();
    }
}
