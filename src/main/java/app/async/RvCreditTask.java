/*
 * When run, passes the source name and the credit amount unchanged to b on the object from
 * x.O00000o.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class RvCreditTask implements Runnable {

    public x.d jsInterface;

    public String sourceName;

    public int amount;

    public RvCreditTask(x.d jsInterface, String sourceName, int amount) {
        this.jsInterface = jsInterface;
        this.sourceName = sourceName;
        this.amount = amount;
    }

    @Override
    public final void run() {
        x.O00000o(this.jsInterface.this$0).b(this.sourceName, this.amount);
    }
}
