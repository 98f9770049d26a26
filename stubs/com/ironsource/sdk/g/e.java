// Stand-in for the ironSource SDK: an error with its message in a.
package com.ironsource.sdk.g;

public class e {
    public String a;

    public e(String message) {
        this.a = message;
    }
}
