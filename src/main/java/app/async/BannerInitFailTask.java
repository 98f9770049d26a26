/*
 * Reports a banner initialization failure when run: the message is logged under the tag from
 * x.O0000o00, then passed with product type Banner and the source name to the object that
 * x.O00000oO returns for the enclosing x instance.
 */
package app.async;

import android.util.Log;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.d;

public final class BannerInitFailTask implements Runnable {

    public x.d jsInterface;

    public String message;

    public String sourceName;

    public BannerInitFailTask(x.d jsInterface, String message, String sourceName) {
        this.jsInterface = jsInterface;
        this.message = message;
        this.sourceName = sourceName;
    }

    @Override
    public final void run() {
        // A null message becomes a fixed apology text, so neither the log line nor the callee ever
        // receives null.
        String str = this.message != null ? this.message : "We're sorry, some error occurred. we will investigate it";
        Log.d(x.O0000o00(this.jsInterface.this$0), "onBannerInitFail(message:" + str + ")");
        x.O00000oO(this.jsInterface.this$0).a(d.e.Banner, this.sourceName, str);
    }
}
