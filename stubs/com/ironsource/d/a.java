// Stand-in for the ironSource SDK: connection type and details read from the ConnectivityManager.
package com.ironsource.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
    public static String a(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "cellular" : "other";
    }

    public static String a(Network network, Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(network);
        if (caps == null) {
            return "none";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular" : "other";
    }

    public static JSONObject a(Context context, Network network) {
        JSONObject info = new JSONObject();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null || network == null ? null : cm.getNetworkCapabilities(network);
        if (caps != null) {
            try {
                info.put("downstreamKbps", caps.getLinkDownstreamBandwidthKbps());
                info.put("upstreamKbps", caps.getLinkUpstreamBandwidthKbps());
                info.put("metered", !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    public static Network b(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetwork();
    }
}
