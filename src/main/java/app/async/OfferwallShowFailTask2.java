/*
 * Reports an Offerwall show failure when run by calling onOWShowFail on the object from x.O00000o0
 * for the holder's outer instance.
 */
package app.async;

import com.ironsource.sdk.controller.x;

/**
 * A task that sends the fail show Offerwall event.
 */
public final class OfferwallShowFailTask2 implements Runnable {
    public OfferwallShowFailTask2(x.d holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null message becomes a fixed apology text, so onOWShowFail never receives null.
        String message = this.message == null ? "We're sorry, some error occurred. we will investigate it" : this.message;
        x.O00000o0(holder.this$0).onOWShowFail(message);
    }

    public x.d holder;
    public String message;
}
