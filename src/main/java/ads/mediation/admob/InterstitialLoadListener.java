/*
 * Receives the result of an AdMob interstitial load and reports it to the caller's load listener.
 * On success the loader that issued the request wraps the ad, so the listener receives a
 * CacheableAd that AdMobInterstitialLoader.show can unwrap later. On failure the SDK error code is
 * passed on, with its domain and message as text.
 */
package ads.mediation.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.util.Logger2;

public class InterstitialLoadListener extends InterstitialAdLoadCallback {

    public final AdMobInterstitialLoader loader;
    public final app.ads.core.listener.AdLoadListener callback;

    public InterstitialLoadListener(AdMobInterstitialLoader loader, app.ads.core.listener.AdLoadListener callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        Logger2.logInfo("onAdLoaded");
        if (this.callback != null) {
            this.callback.onAdLoaded(AdMobInterstitialLoader.wrapAd(loader, ad));
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        if (this.callback != null) {
            this.callback.onError(loadAdError.getCode(),
                    "domain: " + loadAdError.getDomain()
                            + ", message: " + loadAdError.getMessage());
        }
        // This runs even when no listener is set, so the debug log records every load failure this
        // listener receives.
        Logger2.logDebug(
                "onAdFailedToLoad() with error: domain: "
                        + loadAdError.getDomain()
                        + " code: " + loadAdError.getCode()
                        + ", message: " + loadAdError.getMessage());
    }
}
