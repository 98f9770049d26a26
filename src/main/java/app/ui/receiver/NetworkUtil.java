/*
 * Tells whether the device has a connected active network and what kind it is. Both answers come
 * from ConnectivityManager's active NetworkInfo, which activeInfo returns as null when the service
 * or an active network is missing.
 */
package app.ui.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public enum NetworkType {
        WIFI, MOBILE, ETHERNET, OTHER
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // No active network maps to OTHER, so OTHER alone does not mean connected.
        if (info == null) {
            return NetworkType.OTHER;
        }
        // Only the type is read here, not the connection state, so a Wi-Fi network that is still
        // connecting reports WIFI.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.ETHERNET;
            default:
                return NetworkType.OTHER;
        }
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
