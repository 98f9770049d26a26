/*
 * When run, reports a failed credits request to onGetOWCreditsFailed on the object from
 * x.O00000o0, with a null message replaced by a fixed apology text so the callee never receives
 * null.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class OfferwallCreditsFailTask2 implements Runnable {

    public x.d jsInterface;

    public String message;

    public OfferwallCreditsFailTask2(x.d jsInterface, String message) {
        this.jsInterface = jsInterface;
        this.message = message;
    }

    @Override
    public final void run() {
        x.O00000o0(this.jsInterface.this$0).onGetOWCreditsFailed(this.message != null ? this.message : "We're sorry, some error occurred. we will investigate it");
    }
}
