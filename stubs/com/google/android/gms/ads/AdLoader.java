// Stand-in for Google Mobile Ads: loads native ads from the local ad source.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    /**
     * The request argument is ignored here and the answer comes from LocalAdSource; the real
     * AdLoader.loadAd sends the request to the ad server.
     */
    public void loadAd(AdRequest request) {
        LocalAdSource.request(context, adUnitId, new AdLoadCallback<ResponseInfo>() {
            @Override
            public void onAdLoaded(ResponseInfo info) {
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(new NativeAd(info, adListener));
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
