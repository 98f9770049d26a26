/*
 * Delivers a loaded banner when run, logging under the tag from x.O0000o00 and then passing the
 * source name and the loaded a instance to the object from x.O00000oO.
 */
package app.async;

import android.util.Log;

import com.ironsource.sdk.c.a;
import com.ironsource.sdk.controller.x;

public final class BannerLoadSuccessTask implements Runnable {

    public x.d jsInterface;

    public String sourceName;

    public a loadedBanner;

    public BannerLoadSuccessTask(x.d jsInterface, String sourceName, a loadedBanner) {
        this.jsInterface = jsInterface;
        this.sourceName = sourceName;
        this.loadedBanner = loadedBanner;
    }

    @Override
    public final void run() {
        Log.d(x.O0000o00(this.jsInterface.this$0), "onBannerLoadSuccess()");
        x.O00000oO(this.jsInterface.this$0).a(this.sourceName, this.loadedBanner);
    }
}
