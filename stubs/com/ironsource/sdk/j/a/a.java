// Stand-in for the ironSource SDK: listener of one ad unit, handed in by the host.
package com.ironsource.sdk.j.a;

import com.ironsource.sdk.g.d;

import org.json.JSONObject;

public interface a {
    void a(d.e unit, String name, com.ironsource.sdk.g.a data);

    void a(d.e unit, String name, String message);

    void c(d.e unit, String name);

    void b(d.e unit, String name);

    void a(d.e unit, String name);

    void a(d.e unit, String name, String eventName, JSONObject data);
}
