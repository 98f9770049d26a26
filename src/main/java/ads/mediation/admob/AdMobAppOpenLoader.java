/*
 * Loads AdMob app open ads in portrait orientation for one ad unit, and shows a previously loaded
 * one on an activity. load hands the result to AppOpenLoadListener, which turns the SDK ad into an
 * AppOpenAdWrapper through wrapAd. show later takes that wrapper back, unwraps it, attaches
 * AppOpenFullScreenCallback for the show events and marks the wrapper used.
 */
package ads.mediation.admob;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.nativead.binder.ActivityAdBinder;
import app.ads.core.cached.AppOpenAdWrapper;
import app.ads.core.listener.CacheableAd;

public class AdMobAppOpenLoader implements ActivityAdBinder {

    public String adUnitId;

    public AdMobAppOpenLoader(String unitId) {
        this.adUnitId = unitId;
    }

    @Override
    public void load(@NonNull Context context, app.ads.core.listener.AdLoadListener callback) {
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(context,
                adUnitId,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenLoadListener(this, callback));
    }

    @Override
    public void show(@NonNull Activity context, @NonNull CacheableAd wrapper, app.ads.core.listener.AdShowListener callback) {
        // A CacheableAd that is not an AppOpenAdWrapper unwraps to null, so the caller gets error
        // 10011 instead of a show.
        AppOpenAd ad = unwrap(wrapper);
        if (ad == null) {
            if (callback != null) {
                callback.onError(10011, "Ad show error");
            }
        } else {
            ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, callback));
            ad.show(context);
            // The wrapper is marked used as soon as show is called, before the SDK reports that
            // the ad was shown or failed to show.
            wrapper.markUsed();
        }
    }

    public final AppOpenAd unwrap(CacheableAd ad) {
        AppOpenAdWrapper wrapper = null;
        try {
            // A CacheableAd of another type makes this cast throw ClassCastException, which is
            // caught and printed, so the method returns null.
            wrapper = (AppOpenAdWrapper) ad;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (wrapper != null) {
            return wrapper.getAppOpenAd();
        }
        return null;
    }

    public static CacheableAd wrapAd(AdMobAppOpenLoader loader, AppOpenAd ad) {
        return loader.wrap(ad);
    }

    public final CacheableAd wrap(AppOpenAd ad) {
        // The unit id fills both string arguments of the wrapper.
        return new AppOpenAdWrapper(ad, adUnitId, adUnitId);
    }
}
