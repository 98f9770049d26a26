// Stand-in for the ironSource SDK: a file to download (source URL and local file).
package com.ironsource.sdk.callback;

import java.io.File;

public class c {
    public String O000000o;
    public File O00000Oo;

    public c(String url, File file) {
        this.O000000o = url;
        this.O00000Oo = file;
    }

    public String getName() {
        return this.O00000Oo.getName();
    }
}
