/*
 * When run, passes the source name and the message to c on the object from x.O00000o, first
 * replacing a null message with a fixed apology text; OfferwallErrorTask is the same but calls b.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class OfferwallFailTask implements Runnable {

    public x.d jsInterface;

    public String message;

    public String sourceName;

    public OfferwallFailTask(x.d jsInterface, String message, String sourceName) {
        this.jsInterface = jsInterface;
        this.message = message;
        this.sourceName = sourceName;
    }

    @Override
    public final void run() {
        String str = this.message != null ? this.message : "We're sorry, some error occurred. we will investigate it";
        x.O00000o(this.jsInterface.this$0).c(this.sourceName, str);
    }
}
