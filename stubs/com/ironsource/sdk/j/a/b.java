// Stand-in for the ironSource SDK: banner listener.
package com.ironsource.sdk.j.a;

public interface b extends a {
    void a(String name, com.ironsource.sdk.c.a banner);

    void d(String name, String message);
}
