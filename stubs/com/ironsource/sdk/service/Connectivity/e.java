// Stand-in for the ironSource SDK: tracks connection changes through a default network callback.
package com.ironsource.sdk.service.Connectivity;

import android.content.Context;
import android.net.ConnectivityManager;

import app.sdk.network.NetworkCallbackHandler;

public class e {
    public d O000000o;
    public NetworkCallbackHandler O00000Oo;

    public e(d callback) {
        this.O000000o = callback;
    }

    public static d O000000o(e manager) {
        return manager.O000000o;
    }

    public void a(Context context) {
        this.O00000Oo = new NetworkCallbackHandler(this, context);
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(this.O00000Oo);
    }

    public void b(Context context) {
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(this.O00000Oo);
    }
}
