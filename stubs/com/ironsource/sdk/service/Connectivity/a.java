// Stand-in for the ironSource SDK: tracks connection changes through the CONNECTIVITY_ACTION broadcast.
package com.ironsource.sdk.service.Connectivity;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.sdk.network.ConnectivityReceiver;

public class a {
    public d O000000o;
    public ConnectivityReceiver O00000Oo;

    public a(d callback) {
        this.O000000o = callback;
        this.O00000Oo = new ConnectivityReceiver(this);
    }

    public void a(Context context) {
        context.registerReceiver(this.O00000Oo, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void b(Context context) {
        context.unregisterReceiver(this.O00000Oo);
    }
}
