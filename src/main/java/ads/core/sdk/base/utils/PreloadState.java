package ads.core.sdk.base.utils;

import android.content.Context;

import ad.base.net.NetworkUtils;

/**
 * Network state for preloading.
 */
public class PreloadState {

    /**
     * The connection type; 0 when there is none.
     */
    public static int count(Context context) {
        return NetworkUtils.getNetworkType(context);
    }

    /**
     * True on Wi-Fi, where a preload may run at once.
     */
    public static boolean isBusy(Context context) {
        return NetworkUtils.getNetworkType(context) == 4;
    }
}
