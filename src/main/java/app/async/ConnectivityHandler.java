/*
 * Connectivity callback that forwards network changes to the controller, but only while the static
 * x.O0000Ooo check on it passes; otherwise every event is ignored. A lost connection is reported
 * as the type "none", and a plain type change passes the type string. A change that carries
 * details sends them, with the type added, as a JSON string wrapped through x.a and x.b.
 */
package app.async;

import android.content.Context;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.service.Connectivity.b;
import com.ironsource.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectivityHandler extends b {
    public x controller;

    public ConnectivityHandler(x controller, JSONObject config, Context context) {
        super(config, context);
        this.controller = controller;
    }

    @Override // com.ironsource.sdk.service.Connectivity.b
    public final void a() {
        if (x.O0000Ooo(this.controller)) {
            this.controller.d("none");
        }
    }

    @Override // com.ironsource.sdk.service.Connectivity.b
    public final void a(String str) {
        if (x.O0000Ooo(this.controller)) {
            this.controller.d(str);
        }
    }

    @Override // com.ironsource.sdk.service.Connectivity.b
    public final void a(String str, JSONObject connectionInfo) {
        // A null info object or a failed gate ends the call before anything is logged or sent.
        if (connectionInfo == null || !x.O0000Ooo(this.controller)) {
            return;
        }
        try {
            // The type is written into the caller's own JSONObject, so that object is changed as a
            // side effect. A JSONException here is printed, and nothing is sent.
            connectionInfo.put("connectionType", str);
            x controller = this.controller;
            Logger.i(controller.O00000oO, "device connection info changed: " + connectionInfo.toString());
            controller.b(x.b("connectionInfoChanged",
                    x.a("connectionInfo", connectionInfo.toString(), null, null, null, null, null, null, null, false)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
