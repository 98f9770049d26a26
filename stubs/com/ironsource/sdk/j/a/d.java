// Stand-in for the ironSource SDK: rewarded video listener.
package com.ironsource.sdk.j.a;

public interface d extends a {
    void b(String name);

    void a(String name, String message);

    void a(String name, int credits);
}
