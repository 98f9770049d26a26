/*
 * Reports a successful banner initialization when run, logging under the tag from x.O0000o00 and
 * passing product type Banner and the source name to the object from x.O00000oO.
 */
package app.async;

import android.util.Log;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.a;
import com.ironsource.sdk.g.d;

public final class BannerInitSuccessTask implements Runnable {

    public x.d jsInterface;

    public String sourceName;

    public BannerInitSuccessTask(x.d jsInterface, String sourceName) {
        this.jsInterface = jsInterface;
        this.sourceName = sourceName;
    }

    @Override
    public final void run() {
        Log.d(x.O0000o00(this.jsInterface.this$0), "onBannerInitSuccess()");
        // The cast picks the overload taking an a rather than the String one used for init
        // failures; no data is passed.
        x.O00000oO(this.jsInterface.this$0).a(d.e.Banner, this.sourceName, (a) null);
    }
}
