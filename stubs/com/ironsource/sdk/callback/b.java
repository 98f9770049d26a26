// Stand-in for the ironSource SDK: downloads files (file: or loopback URLs only) and keeps a metadata record per file.
package com.ironsource.sdk.callback;

import com.ironsource.sdk.g.e;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class b {
    public a d;

    public b(File dir) {
        this.d = new a(new File(dir, "files_metadata.json"));
    }

    public void a(c file, com.ironsource.sdk.k.c handler) {
        com.ironsource.sdk.k.c listener = new b$1(this, handler);
        try {
            URL url = new URL(file.O000000o);
            String host = url.getHost();
            if (!"file".equals(url.getProtocol()) && !"localhost".equals(host) && !"127.0.0.1".equals(host)) {
                listener.a(file, new e("only local sources can be fetched"));
                return;
            }
            file.O00000Oo.getParentFile().mkdirs();
            try (InputStream in = url.openStream(); OutputStream out = new FileOutputStream(file.O00000Oo)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception ex) {
            listener.a(file, new e(String.valueOf(ex.getMessage())));
            return;
        }
        listener.a(file);
    }

    // Metadata records, saved as one JSON file.
    public static class a {
        public final File O000000o;
        public final JSONObject O00000Oo;

        public a(File file) {
            this.O000000o = file;
            JSONObject saved = new JSONObject();
            try {
                if (file.exists()) {
                    saved = new JSONObject(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.O00000Oo = saved;
        }

        public synchronized void O000000o(String name, JSONObject record) throws JSONException {
            this.O00000Oo.put(name, record);
            try (OutputStream out = new FileOutputStream(this.O000000o)) {
                out.write(this.O00000Oo.toString().getBytes("UTF-8"));
            } catch (java.io.IOException ex) {
                throw new JSONException(ex.toString());
            }
        }
    }
}
