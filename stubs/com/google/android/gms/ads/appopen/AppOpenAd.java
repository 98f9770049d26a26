// Stand-in for Google Mobile Ads: an app-open ad, loaded from the local ad source.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.LocalAdSource;
import com.google.android.gms.ads.ResponseInfo;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    AppOpenAd(ResponseInfo responseInfo) {
        super(responseInfo);
    }

    /**
     * The request and orientation arguments are ignored here; the real AppOpenAd.load sends the
     * request and uses the orientation.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback loadCallback) {
        LocalAdSource.request(context, adUnitId, new AdLoadCallback<ResponseInfo>() {
            @Override
            public void onAdLoaded(ResponseInfo info) {
                loadCallback.onAdLoaded(new AppOpenAd(info));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
