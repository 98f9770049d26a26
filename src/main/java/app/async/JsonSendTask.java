/*
 * Passes the stored JSON object to a on the object returned by g.O000000o for the controller when
 * run.
 */
package app.async;

import com.ironsource.sdk.controller.g;

import org.json.JSONObject;

/**
 * A task that sends a given JSON object.
 */
public final class JsonSendTask implements Runnable {
    /**
     * The JSON object is held by reference, so changes made to it before run are seen.
     */
    public JsonSendTask(g controller, JSONObject payload) {
        this.controller = controller;
        this.payload = payload;
    }

    @Override
    public final void run() {
        g.O000000o(this.controller).a(this.payload);
    }

    public g controller;
    public JSONObject payload;
}
