/*
 * When run, replaces a null message with a fixed apology text, logs it under the tag from
 * x.O0000o00, then reports it to onOfferwallInitFail on the object from x.O00000o0.
 */
package app.async;

import android.util.Log;

import com.ironsource.sdk.controller.x;

public final class OfferwallInitFailTask2 implements Runnable {

    public x.d jsInterface;

    public String message;

    public OfferwallInitFailTask2(x.d jsInterface, String message) {
        this.jsInterface = jsInterface;
        this.message = message;
    }

    @Override
    public final void run() {
        String str = this.message != null ? this.message : "We're sorry, some error occurred. we will investigate it";
        Log.d(x.O0000o00(this.jsInterface.this$0), "onOfferWallInitFail(message:" + str + ")");
        x.O00000o0(this.jsInterface.this$0).onOfferwallInitFail(str);
    }
}
