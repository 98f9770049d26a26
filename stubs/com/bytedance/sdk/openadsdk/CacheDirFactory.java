// Stand-in for Pangle SDK: cache directories for ad materials, under the app's cache dir.
package com.bytedance.sdk.openadsdk;

import java.io.File;

public class CacheDirFactory {
    public static ICacheDir getICacheDir(int contextId) {
        return new ICacheDir(String.valueOf(contextId));
    }

    public static ICacheDir getICacheDir(String name) {
        return new ICacheDir(name);
    }

    public static class ICacheDir {
        public final String name;

        public ICacheDir(String name) {
            this.name = name == null ? "0" : name;
        }

        /** Directory of express-ad materials. */
        public String a() {
            return dir("express");
        }

        /** Directory of video materials. */
        public String b() {
            return dir("video");
        }

        public final String dir(String kind) {
            File root = TTAdSdk.context != null ? TTAdSdk.context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
            File d = new File(root, "ttad_" + kind + "_" + name);
            d.mkdirs();
            return d.getAbsolutePath();
        }
    }
}
