/*
 * When run, forwards the placement string unchanged to onOWShowSuccess on the object from
 * x.O00000o0.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class OfferwallShowSuccessTask implements Runnable {

    public x.d jsInterface;

    public String placement;

    public OfferwallShowSuccessTask(x.d jsInterface, String placement) {
        this.jsInterface = jsInterface;
        this.placement = placement;
    }

    @Override
    public final void run() {
        x.O00000o0(this.jsInterface.this$0).onOWShowSuccess(this.placement);
    }
}
