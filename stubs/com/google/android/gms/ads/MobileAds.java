// Stand-in for Google Mobile Ads: SDK start; reports the one local adapter as ready.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final AdapterStatus ready = new AdapterStatus() {
            public State getInitializationState() {
                return State.READY;
            }

            public String getDescription() {
                return "Local stand-in";
            }

            public int getLatency() {
                return 0;
            }
        };
        // Reports one adapter, always READY with latency 0; the real SDK reports each adapter it
        // finds with its actual state and latency.
        final Map<String, AdapterStatus> map =
                Collections.singletonMap(LocalAdSource.ADAPTER_CLASS_NAME, ready);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(() -> map));
        }
    }
}
