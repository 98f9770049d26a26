/*
 * Process-wide interstitial ad manager that lazily creates one InterstitialLogic per placement id
 * and reuses it. Ads are fetched through the inherited AdManager methods. showAd then routes each
 * ad to the logic for the placement recorded on the ad, after rejecting a null ad or an empty
 * placement through the listener's onError.
 */
package app.ad.manager;

import android.app.Activity;
import android.text.TextUtils;

import app.ad.api.InterstitialAdShower;
import app.ad.logic.InterstitialLogic;
import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;
import ads.util.Logger2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class InterstitialAdManager extends AdManager{

    public static InterstitialAdManager instance;
    /**
     * One shower per placement id; getAdForPlace creates entries on first lookup and returns the
     * stored one afterwards.
     */
    public final HashMap<String, InterstitialAdShower> adsByPlace = new HashMap<>();
    public WeakReference<Activity> activityRef;

    public static InterstitialAdManager getInstance(){
        if (instance == null){
            synchronized (InterstitialAdManager.class){
                if (instance == null){
                    instance = new InterstitialAdManager();
                }
            }
        }

        return instance;
    }

    public void showAd(Activity activity, CacheableAd ad, AdShowListener listener){
        // Stored before validation, so even a rejected call replaces the previously held activity.
        this.activityRef = new WeakReference<>(activity);

        Logger2.logDebug("InterstitialAdManager " + " showAd " + " ad:" + (ad == null ? null : ad.id()));
        if (ad == null){
            Logger2.logDebug("ad is null");
            if (listener != null){
                listener.onError(10001, "ad is null");
            }

            return;
        }

        String placeId = ad.getPlacementId();
        // Reaching here needs a non-null ad whose placement id is also non-empty; either failure
        // returns before any shower exists.
        if (TextUtils.isEmpty(placeId)){
            Logger2.logDebug("placeId is null");
            if (listener != null){
                listener.onError(10000, "place id is empty");
            }

            return;
        }

        getAdForPlace(placeId).show(activityRef, ad, listener);
    }

    @Override
    public synchronized InterstitialAdShower getAdForPlace(String placeId) {
        InterstitialAdShower ad = adsByPlace.get(placeId);
        if (ad == null){
            ad = new InterstitialLogic(placeId);
            adsByPlace.put(placeId, ad);
        }

        return ad;
    }
}
