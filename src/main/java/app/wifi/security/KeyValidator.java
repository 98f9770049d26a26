package app.wifi.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Key check of the Wi-Fi security engine: the key comes from the manifest meta-data and the key server verifies it. */
public final class KeyValidator {
    public static final String META_KEY = "app.wifi.security.ApiKey";

    public static String readKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.getString(META_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isKeyValid(Context context) {
        String key = readKey(context);
        return key != null && key.trim().length() > 0;
    }

    // The key server address is a setting; it points at this machine only
    public static boolean isKeyVerified(Context context) throws Exception {
        URL url = new URL(System.getProperty("wifi.key.server", "http://127.0.0.1:8732") + "/verify");
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        OutputStream out = conn.getOutputStream();
        out.write(("key=" + readKey(context) + "&pkg=" + context.getPackageName()).getBytes("UTF-8"));
        out.close();
        int code = conn.getResponseCode();
        conn.disconnect();
        return code == 200;
    }
}
