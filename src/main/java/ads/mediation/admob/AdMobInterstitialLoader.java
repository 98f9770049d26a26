/*
 * Loads AdMob interstitial ads for one ad unit and shows a cached one on an activity. load passes
 * the result to InterstitialLoadListener, which wraps the SDK ad into an InterstitialAdWrapper
 * through wrapAd. show receives that wrapper again, unwraps it, registers
 * InterstitialFullScreenCallback for the show events, starts the ad and marks the wrapper used.
 */
package ads.mediation.admob;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.nativead.binder.FullScreenAdBinder;
import app.ads.core.cached.InterstitialAdWrapper;
import app.ads.core.listener.CacheableAd;

public class AdMobInterstitialLoader implements FullScreenAdBinder {

    public String adUnitId;

    public AdMobInterstitialLoader(String unitId) {
        this.adUnitId = unitId;
    }

    @Override
    public void load(@NonNull Context context, app.ads.core.listener.AdLoadListener callback) {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(context,
                adUnitId,
                request,
                new InterstitialLoadListener(this, callback));
    }

    @Override
    public void show(@NonNull Activity context, @NonNull CacheableAd wrapper, app.ads.core.listener.AdShowListener callback) {
        // Any CacheableAd other than an InterstitialAdWrapper unwraps to null and is reported as
        // error 10011 when a listener is given.
        InterstitialAd ad = unwrap(wrapper);
        if (ad == null) {
            if (callback != null) {
                callback.onError(10011, "Ad show error");
            }
        } else {
            ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, callback));
            ad.show(context);
            // The wrapper is marked used right after show is called, whether or not the SDK later
            // reports that the ad showed.
            wrapper.markUsed();
        }
    }

    public final InterstitialAd unwrap(CacheableAd ad) {
        InterstitialAdWrapper wrapper = null;
        try {
            // A wrong wrapper type throws ClassCastException here, which is caught and printed,
            // leaving wrapper null so the method returns null.
            wrapper = (InterstitialAdWrapper) ad;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (wrapper != null) {
            return wrapper.getInterstitialAd();
        }
        return null;
    }

    public static CacheableAd wrapAd(AdMobInterstitialLoader loader, InterstitialAd ad) {
        return loader.wrap(ad);
    }

    public final CacheableAd wrap(InterstitialAd ad) {
        // The same unit id is passed as both string arguments of the wrapper.
        return new InterstitialAdWrapper(ad, adUnitId, adUnitId);
    }
}
