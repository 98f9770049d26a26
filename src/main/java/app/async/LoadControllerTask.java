/*
 * Runnable that hands the config to the controller and then calls x.O0000OOo twice, first with
 * about:blank and then with the stored URL.
 */
package app.async;

import com.ironsource.sdk.controller.x;

import org.json.JSONObject;

public final class LoadControllerTask implements Runnable {
    public x controller;
    public JSONObject config;
    public String url;

    public LoadControllerTask(x controller, JSONObject config, String url) {
        this.controller = controller;
        this.config = config;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        x.O000000o(this.controller, this.config);
        // The blank page is requested first so that the stored URL is the last one passed.
        // Swapping the two calls would leave about:blank last.
        x.O0000OOo(this.controller, "about:blank");
        x.O0000OOo(this.controller, this.url);
    }
}
