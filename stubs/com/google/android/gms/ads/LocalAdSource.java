// Stand-in for Google Mobile Ads: answers every ad request on this machine with a plain local ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class LocalAdSource {
    /** The stand-in serves as the AdMob network itself. */
    public static final String ADAPTER_CLASS_NAME = "com.google.ads.mediation.admob.AdMobAdapter";
    /** Setting: answer delay in ms (a slow network); default 0. */
    public static final String LATENCY_PROPERTY = "gms.ads.stub.latency_ms";

    private LocalAdSource() {
    }

    /** Checks the request as the SDK does and answers on the main thread, never synchronously. */
    public static void request(Context context, String adUnitId, AdLoadCallback<ResponseInfo> answer) {
        final LoadAdError error = check(context, adUnitId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (error != null) {
                answer.onAdFailedToLoad(error);
            } else {
                answer.onAdLoaded(new ResponseInfo(ADAPTER_CLASS_NAME));
            }
        }, Long.getLong(LATENCY_PROPERTY, 0L));
    }

    static LoadAdError check(Context context, String adUnitId) {
        if (context == null || TextUtils.isEmpty(adUnitId)) {
            return new LoadAdError(1, "Invalid request: missing ad unit id.", AdError.DOMAIN);
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new LoadAdError(2, "Network error.", AdError.DOMAIN);
        }
        return null;
    }
}
