// Stand-in for the ironSource SDK: a loaded banner and the view that shows it.
package com.ironsource.sdk.c;

import com.ironsource.sdk.controller.i;

public class a {
    public i O000000o;

    public a(i view) {
        this.O000000o = view;
    }
}
