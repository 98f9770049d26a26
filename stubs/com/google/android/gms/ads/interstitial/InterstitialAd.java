// Stand-in for Google Mobile Ads: an interstitial ad, loaded from the local ad source.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.LocalAdSource;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd extends FullScreenAd {

    InterstitialAd(ResponseInfo responseInfo) {
        super(responseInfo);
    }

    /**
     * The request argument is ignored here; the real InterstitialAd.load sends it to the ad
     * server.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        LocalAdSource.request(context, adUnitId, new AdLoadCallback<ResponseInfo>() {
            @Override
            public void onAdLoaded(ResponseInfo info) {
                loadCallback.onAdLoaded(new InterstitialAd(info));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }
}
