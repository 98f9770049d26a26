/*
 * When run, logs the raw params and wraps them in an f. It then sends the f's string form,
 * together with a new x.d.a instance bound to this jsInterface, to O000000o on the object from
 * x.O0000O0o.
 */
package app.async;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.f;
import com.ironsource.sdk.utils.Logger;

public final class OmidApiTask implements Runnable {

    public x.d jsInterface;

    public String params;

    public OmidApiTask(x.d jsInterface, String params) {
        this.jsInterface = jsInterface;
        this.params = params;
    }

    @Override
    public final void run() {
        // Any exception from building the f or making the call is printed and logged instead of
        // escaping run.
        try {
            Logger.i(x.O0000o00(this.jsInterface.this$0), "omidAPI(" + this.params + ")");
            f omidParams = new f(this.params);
            x.O0000O0o(this.jsInterface.this$0).O000000o(omidParams.toString(), this.jsInterface.new a());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i(x.O0000o00(this.jsInterface.this$0), "omidAPI failed with exception " + e.getMessage());
        }
    }
}
