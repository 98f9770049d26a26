/*
 * Runnable that reads demandSourceName from the stored JSON and passes it, with the controller's
 * O00000Oo field, to the listener's a method.
 */
package app.async;

import com.ironsource.sdk.controller.p;
import com.ironsource.sdk.j.a.d;

import org.json.JSONObject;

public final class DemandSourceEventTask implements Runnable {
    public p controller;
    public d listener;
    public JSONObject config;

    public DemandSourceEventTask(p controller, d listener, JSONObject config) {
        this.controller = controller;
        this.listener = listener;
        this.config = config;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // optString returns an empty string rather than null when the key is missing, so the
        // listener always gets a non-null name.
        this.listener.a(this.config.optString("demandSourceName"), this.controller.O00000Oo);
    }
}
