/*
 * Interstitial placement that reuses BaseAdLogic's cache and throttling and hands loading and
 * showing to an AdMob-backed FullScreenAdBinder created in the constructor. show wraps the
 * caller's callback in an InterstitialListener so every display event is reported and counted.
 */
package app.ad.logic;

import app.ads.core.listener.AdLoadListener;
import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;
import ads.mediation.admob.AdMobInterstitialLoader;
import ads.nativead.binder.FullScreenAdBinder;
import app.ad.api.InterstitialAdShower;
import ads.util.Logger2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

public class InterstitialLogic extends BaseAdLogic implements InterstitialAdShower {
    public FullScreenAdBinder provider;

    public InterstitialLogic(String placeId) {
        super(placeId);
        this.provider = createEngine(placeId);

    }


    @Override
    public void show(
            final WeakReference<Activity> ref,
            final CacheableAd ad,
            final AdShowListener callback) {

        Activity activity = ref.get();

        // A collected or finishing Activity ends the call with error 10010 on the callback, and
        // nothing is shown.
        if (activity == null || activity.isFinishing()) {
            Logger2.logDebug("ad is null");
            if (callback != null) {
                callback.onError(10010, "activity is finishing ");
            }

            return;
        }

        Application application = activity.getApplication();
        provider.show(
                activity,
                ad,
                new InterstitialListener(
                        this,
                        application,
                        activity,
                        ad,
                        callback
                )
        );
    }

    @Override
    public void doLoad(Context context, AdLoadListener listener) {
        // The listener here is the AdLoadCallback built by BaseAdLogic.loadAd.
        provider.load(context, listener);
    }

    /**
     * Called from the constructor; because it is final, subclasses cannot swap the binder during
     * construction.
     */
    public final FullScreenAdBinder createEngine(String placeId) {
        return new AdMobInterstitialLoader(placeId);
    }
}
