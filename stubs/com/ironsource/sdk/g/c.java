// Stand-in for the ironSource SDK: a demand source (ad product instance) named by b.
package com.ironsource.sdk.g;

public class c {
    public String b;

    public c(String name) {
        this.b = name;
    }
}
