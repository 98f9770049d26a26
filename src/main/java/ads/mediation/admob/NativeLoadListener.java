/*
 * Receives a loaded AdMob native ad, stores it in the wrapper shared with NativeAdListener and
 * hands that wrapper to the load listener.
 */
package ads.mediation.admob;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.util.Logger2;

public class NativeLoadListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdMobNativeLoader loader;
    public final app.ads.core.listener.AdLoadListener callback;
    public final app.ads.core.cached.NativeAdWrapper wrapper;

    public NativeLoadListener(AdMobNativeLoader loader, app.ads.core.listener.AdLoadListener callback, app.ads.core.cached.NativeAdWrapper wrapper) {
        this.loader = loader;
        this.callback = callback;
        this.wrapper = wrapper;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A null ad is reported as error 10002, and the wrapper is left without an ad.
        if (nativeAd == null) {
            if (callback != null) {
                callback.onError(10002, "load ad is null");
            }
            return;
        }

        Logger2.logInfo("AdMobNativeMediation onAdLoaded  price" + nativeAd.getPrice());

        // The ad is stored only when a listener exists; with no listener the wrapper stays empty
        // and the ad is dropped.
        if (callback != null) {
            wrapper.setNativeAd(nativeAd);
            callback.onAdLoaded(wrapper);
        }
    }
}
