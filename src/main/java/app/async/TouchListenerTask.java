/*
 * When run, creates a new O00000oo_2 inner instance of the enclosing x and sets it as that same
 * x's touch listener.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class TouchListenerTask implements Runnable {

    public x.d jsInterface;

    public TouchListenerTask(x.d jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public final void run() {
        x controller = this.jsInterface.this$0;
        controller.setOnTouchListener(controller.new O00000oo_2((byte) 0));
    }
}
