/*
 * Message callback that turns a name and a JSON payload into a string and hands it back to the
 * controller, using two static x.O000000o overloads.
 */
package app.async;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.controller.y;

import org.json.JSONObject;

public final class ControllerMessageHandler implements y {
    public x controller;

    public ControllerMessageHandler(x controller) {
        this.controller = controller;
    }

    @Override // com.ironsource.sdk.controller.y
    public final void a(String str, JSONObject json) {
        // json must be non-null, because toString is called on it before the controller receives
        // anything.
        x.O000000o(this.controller, x.O000000o(this.controller, str, json.toString()));
    }
}
