/*
 * Runnable that reads demandSourceName from the stored JSON and passes it, with the controller's
 * O00000Oo field, to the listener's c method.
 */
package app.async;

import com.ironsource.sdk.controller.p;
import com.ironsource.sdk.j.a.c;

import org.json.JSONObject;

public final class DemandSourceNameTask implements Runnable {
    public p controller;
    public c listener;
    public JSONObject config;

    public DemandSourceNameTask(p controller, c listener, JSONObject config) {
        this.controller = controller;
        this.listener = listener;
        this.config = config;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // This is the same lookup as DemandSourceEventTask, with the same empty-string result for
        // a missing key, but it calls c instead of a.
        this.listener.c(this.config.optString("demandSourceName"), this.controller.O00000Oo);
    }
}
