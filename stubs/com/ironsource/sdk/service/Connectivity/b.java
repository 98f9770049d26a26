// Stand-in for the ironSource SDK: connection tracker; "connectivityStrategy":"broadcast" in the config picks the receiver, else the network callback.
package com.ironsource.sdk.service.Connectivity;

import android.content.Context;

import org.json.JSONObject;

public abstract class b implements d {
    public a O000000o;
    public e O00000Oo;
    public Context O00000o0;

    public b(JSONObject config, Context context) {
        this.O00000o0 = context.getApplicationContext();
        if ("broadcast".equals(config.optString("connectivityStrategy"))) {
            this.O000000o = new a(this);
            this.O000000o.a(this.O00000o0);
        } else {
            this.O00000Oo = new e(this);
            this.O00000Oo.a(this.O00000o0);
        }
    }

    public void b() {
        if (this.O000000o != null) {
            this.O000000o.b(this.O00000o0);
        }
        if (this.O00000Oo != null) {
            this.O00000Oo.b(this.O00000o0);
        }
    }
}
