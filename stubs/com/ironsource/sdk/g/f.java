// Stand-in for the ironSource SDK: parsed parameters of an OMID call from the page.
package com.ironsource.sdk.g;

import org.json.JSONException;
import org.json.JSONObject;

public class f {
    public JSONObject O000000o;

    public f(String params) throws JSONException {
        this.O000000o = new JSONObject(params);
    }

    @Override
    public String toString() {
        return this.O000000o.toString();
    }
}
