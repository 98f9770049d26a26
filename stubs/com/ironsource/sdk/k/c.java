// Stand-in for the ironSource SDK: result callback of a file download.
package com.ironsource.sdk.k;

public interface c {
    void a(com.ironsource.sdk.callback.c file);

    void a(com.ironsource.sdk.callback.c file, com.ironsource.sdk.g.e error);
}
