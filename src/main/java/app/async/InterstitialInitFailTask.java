/*
 * Reports an Interstitial init failure when run. It logs the message under the tag from
 * x.O0000o00, then passes the Interstitial unit, ad id and message to a on the object returned by
 * x.O00000o for the holder's outer instance.
 */
package app.async;

import android.util.Log;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.d;

/**
 * A task that sends the fail Interstitial init event.
 */
public final class InterstitialInitFailTask implements Runnable {
    /**
     * The message comes before the ad id here.
     */
    public InterstitialInitFailTask(x.d holder, String message, String adId) {
        this.holder = holder;
        this.adId = adId;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null message becomes a fixed apology text, so neither the log nor the callback
        // receives null.
        String message = this.message == null ? "We're sorry, some error occurred. we will investigate it" : this.message;
        Log.d(x.O0000o00(this.holder.this$0), "onInterstitialInitFail(message:" + message + ")");
        x.O00000o(this.holder.this$0).a(d.e.Interstitial, this.adId, message);
    }

    public x.d holder;
    public String adId;
    public String message;
}
