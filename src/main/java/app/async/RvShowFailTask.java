/*
 * Reports a rewarded video show failure when run. A null message becomes a fixed apology text,
 * which is logged under the tag from x.O0000o00 and passed with the source name to a on the object
 * from x.O00oOooo.
 */
package app.async;

import android.util.Log;

import com.ironsource.sdk.controller.x;

public final class RvShowFailTask implements Runnable {

    public x.d jsInterface;

    public String message;

    public String sourceName;

    public RvShowFailTask(x.d jsInterface, String message, String sourceName) {
        this.jsInterface = jsInterface;
        this.message = message;
        this.sourceName = sourceName;
    }

    @Override
    public final void run() {
        String str = this.message != null ? this.message : "We're sorry, some error occurred. we will investigate it";
        Log.d(x.O0000o00(this.jsInterface.this$0), "onRVShowFail(message:" + str + ")");
        x.O00oOooo(this.jsInterface.this$0).a(this.sourceName, str);
    }
}
