/*
 * Broadcast receiver that reads a connection status string from com.ironsource.d.a.a on each
 * broadcast. It then notifies the listener's O000000o callback, with a() when the status is "none"
 * and a(status) otherwise.
 */
package app.sdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.sdk.service.Connectivity.a;
import com.ironsource.sdk.service.Connectivity.d;

import org.json.JSONObject;

public class ConnectivityReceiver extends BroadcastReceiver {

    public ConnectivityReceiver(a listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = com.ironsource.d.a.a(context);
        if (status.equals("none")) {
            this.listener.O000000o.a();
        } else {
            // Any other status string is passed on unchanged.
            d callback = this.listener.O000000o;
            new JSONObject();
            callback.a(status);
        }
    }

    public a listener;
}
