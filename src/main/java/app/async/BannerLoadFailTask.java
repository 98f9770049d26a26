/*
 * Reports a banner load failure when run: it logs under the tag from x.O0000o00, turns a null
 * message into a fixed apology text, and passes the source name and that text to d on the object
 * from x.O00000oO.
 */
package app.async;

import android.util.Log;

import com.ironsource.sdk.controller.x;

public final class BannerLoadFailTask implements Runnable {

    public x.d jsInterface;

    public String message;

    public String sourceName;

    public BannerLoadFailTask(x.d jsInterface, String message, String sourceName) {
        this.jsInterface = jsInterface;
        this.message = message;
        this.sourceName = sourceName;
    }

    @Override
    public final void run() {
        Log.d(x.O0000o00(this.jsInterface.this$0), "onLoadBannerFail()");
        String str = this.message != null ? this.message : "We're sorry, some error occurred. we will investigate it";
        x.O00000oO(this.jsInterface.this$0).d(this.sourceName, str);
    }
}
