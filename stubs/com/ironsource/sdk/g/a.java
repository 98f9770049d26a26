// Stand-in for the ironSource SDK: ad data reported with a successful init.
package com.ironsource.sdk.g;

import org.json.JSONObject;

public class a {
    public JSONObject O000000o;

    public a(JSONObject data) {
        this.O000000o = data;
    }
}
