/*
 * Reports Interstitial init success when run. It logs the event, then calls a on the object from
 * x.O00000o with the Interstitial unit, the ad id and no extra data.
 */
package app.async;

import android.util.Log;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.a;
import com.ironsource.sdk.g.d;

/**
 * A task that sends the success Interstitial init event.
 */
public final class InterstitialInitSuccessTask implements Runnable {
    public InterstitialInitSuccessTask(x.d holder, String adId) {
        this.holder = holder;
        this.adId = adId;
    }

    @Override
    public final void run() {
        Log.d(x.O0000o00(this.holder.this$0), "onInterstitialInitSuccess()");
        // The cast makes this null pick the a-typed overload rather than the String-typed one used
        // for failures.
        x.O00000o(this.holder.this$0).a(d.e.Interstitial, this.adId, (a) null);
    }

    public x.d holder;
    public String adId;
}
