// Stand-in for the ironSource SDK: interstitial listener.
package com.ironsource.sdk.j.a;

public interface c extends a {
    void d(String name);

    void c(String name, String message);

    void c(String name);

    void b(String name, String message);

    void b(String name, int amount);
}
