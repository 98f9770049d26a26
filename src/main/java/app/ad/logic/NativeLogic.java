/*
 * Native placement built on BaseAdLogic's cache and throttling, with loading and view building
 * handed to an AdMob-backed ViewAdBinder created in the constructor. createView turns a fetched ad
 * into a View through the binder. It attaches a NativeListener that reports events and preloads
 * once the ad is shown.
 */
package app.ad.logic;

import app.ads.core.listener.AdLoadListener;
import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;
import ads.mediation.admob.AdMobNativeLoader;
import ads.nativead.binder.ViewAdBinder;
import app.ad.api.NativeAdShower;
import ads.nativead.style.api.NativeAdStyle;
import ads.util.Logger2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public class NativeLogic extends BaseAdLogic implements NativeAdShower {

    public ViewAdBinder provider;

    public NativeLogic(String placeId) {
        super(placeId);
        this.provider = createProvider(placeId);

    }


    @Override
    public View createView(
            final WeakReference<Activity> activityRef,
            final CacheableAd ad,
            final NativeAdStyle nativeAdStyle,
            final AdShowListener callback) {
        Activity activity = activityRef.get();
        // A collected or finishing Activity gets error 10010 on the callback and a null View, so
        // callers must handle null.
        if (activity == null || activity.isFinishing()) {

            Logger2.logDebug("NativeAdLogic ad is null");
            if (callback != null) {
                callback.onError(10010, "activity is finishing ");
            }

            return null;
        }
        // The binder builds the view with the application context, while the Activity is passed
        // only to the listener for reporting.
        Context applicationContext = activity.getApplicationContext();
        Application application = activity.getApplication();
        return provider.createView(
                applicationContext,
                ad,
                nativeAdStyle,
                new NativeListener(
                        this,
                        application,
                        activity,
                        ad,
                        callback,
                        applicationContext
                )
        );
    }

    @Override
    public void doLoad(Context context, AdLoadListener listener) {
        // Receives the AdLoadCallback from BaseAdLogic.loadAd, not the caller's listener.
        provider.load(context, listener);
    }

    public final ViewAdBinder createProvider(String placeId) {

        return new AdMobNativeLoader(placeId);

    }


}
