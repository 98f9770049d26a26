/*
 * Turns a rewarded video init result into one of two calls on the object from x.O00oOooo when run.
 * A positive availableCount, such as 3, logs success and passes product type RewardedVideo, the
 * source name and the ad data. A count of zero or below calls b with only the source name.
 */
package app.async;

import android.util.Log;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.a;
import com.ironsource.sdk.g.d;

public final class RvInitResultTask implements Runnable {

    public x.d jsInterface;

    public int availableCount;

    public String sourceName;

    public a adData;

    public RvInitResultTask(x.d jsInterface, int availableCount, String sourceName, a adData) {
        this.jsInterface = jsInterface;
        this.availableCount = availableCount;
        this.sourceName = sourceName;
        this.adData = adData;
    }

    @Override
    public final void run() {
        if (this.availableCount > 0) {
            Log.d(x.O0000o00(this.jsInterface.this$0), "onRVInitSuccess()");
            x.O00oOooo(this.jsInterface.this$0).a(d.e.RewardedVideo, this.sourceName, this.adData);
            return;
        }
        x.O00oOooo(this.jsInterface.this$0).b(this.sourceName);
    }
}
