/*
 * When run, passes the source name and the message to b on the object from x.O00000o, first
 * replacing a null message with a fixed apology text.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class OfferwallErrorTask implements Runnable {

    public x.d jsInterface;

    public String message;

    public String sourceName;

    public OfferwallErrorTask(x.d jsInterface, String message, String sourceName) {
        this.jsInterface = jsInterface;
        this.message = message;
        this.sourceName = sourceName;
    }

    @Override
    public final void run() {
        String str = this.message != null ? this.message : "We're sorry, some error occurred. we will investigate it";
        x.O00000o(this.jsInterface.this$0).b(this.sourceName, str);
    }
}
