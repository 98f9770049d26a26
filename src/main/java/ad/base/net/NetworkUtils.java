/*
 * Maps the active connection to a small integer code, and that code to a short name;
 * getNetworkTypeName reads the code for the app context held by AppContext2.
 */
package ad.base.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import ad.sdk.core.reward.view.AppContext2;

/**
 * Connection type: 0 none, 1 mobile of unknown generation, 2 2G, 3 3G, 4 Wi-Fi, 5 4G, 6 5G.
 */
public class NetworkUtils {

    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // No manager, no active network, or a network that is not connected all give 0.
            if (info == null || !info.isConnected()) return 0;
            if (info.getType() == ConnectivityManager.TYPE_WIFI) return 4;
            // A connection that is neither Wi-Fi nor mobile, such as Ethernet, counts as 1.
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) return 1;
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 5;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return 6;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return 1;
                // Every mobile subtype not listed above, such as the HSPA or EVDO ones, is treated
                // as 3G, so a newer unlisted subtype also maps to 3.
                default:
                    return 3;
            }
        } catch (Throwable th) {
            // Any failure, such as a missing permission, is reported as 1, which the name mapping
            // shows as mobile.
            return 1;
        }
    }

    public static String getNetworkTypeName() {
        switch (getNetworkType(AppContext2.getAppContext())) {
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
                return "wifi";
            case 5:
                return "4g";
            case 6:
                return "5g";
            case 0:
                return "none";
            // Code 1 and any unexpected code share the name mobile.
            default:
                return "mobile";
        }
    }
}
