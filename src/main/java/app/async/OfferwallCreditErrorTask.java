/*
 * When run, passes the source name to c on the object that x.O00000o returns for the enclosing x
 * instance.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class OfferwallCreditErrorTask implements Runnable {

    public x.d jsInterface;

    public String sourceName;

    public OfferwallCreditErrorTask(x.d jsInterface, String sourceName) {
        this.jsInterface = jsInterface;
        this.sourceName = sourceName;
    }

    @Override
    public final void run() {
        x.O00000o(this.jsInterface.this$0).c(this.sourceName);
    }
}
