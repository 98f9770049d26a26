/*
 * Runnable that logs and then signals offerwall initialisation success on the listener returned by
 * x.O00000o0, reaching the controller through the source's this$0 field.
 */
package app.async;

import android.util.Log;

import com.ironsource.sdk.controller.x;

public final class OfferwallInitSuccessTask implements Runnable {
    public x.d source;

    public OfferwallInitSuccessTask(x.d source) {
        this.source = source;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Log.d(x.O0000o00(this.source.this$0), "onOfferWallInitSuccess()");
        x.O00000o0(this.source.this$0).onOfferwallInitSuccess();
    }
}
