/*
 * Runnable that takes demandSourceName from the stored map and passes it, with the controller's
 * O00000Oo field, to the listener's d method.
 */
package app.async;

import com.ironsource.sdk.controller.p;
import com.ironsource.sdk.j.a.b;

import java.util.Map;

public final class DemandSourceMapTask implements Runnable {
    public p controller;
    public b listener;
    public Map data;

    public DemandSourceMapTask(p controller, b listener, Map map) {
        this.controller = controller;
        this.listener = listener;
        this.data = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A missing key gives null here, unlike the optString lookups in the JSON-based tasks. A
        // value that is not a String throws ClassCastException when the task runs.
        this.listener.d((String) this.data.get("demandSourceName"), this.controller.O00000Oo);
    }
}
