/*
 * Process-wide app-open ad manager that keeps one shower per placement id, created on first use.
 * Callers fetch an ad through the inherited AdManager methods and then pass it to showAd. showAd
 * checks the ad and its placement, then delegates to the shower for the ad's own placement id.
 */
package app.ad.manager;

import android.app.Activity;
import android.text.TextUtils;

import app.ad.api.AppOpenAdShower;
import app.ad.logic.ActivityAdLoader;
import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;
import ads.util.Logger2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class AppOpenAdManager extends AdManager {
    public static AppOpenAdManager instance;


    /**
     * Showers keyed by placement id; getAdForPlace fills it, so repeated requests for an id reuse
     * one ActivityAdLoader.
     */
    public final HashMap<String, AppOpenAdShower> adsByPlace = new HashMap<>();
    public WeakReference<Activity> activityRef;

    public static AppOpenAdManager getInstance(){
        if (instance == null){
            synchronized (AppOpenAdManager.class){
                if (instance == null){
                    instance = new AppOpenAdManager();
                }
            }
        }

        return instance;
    }

    public void showAd(Activity activity, CacheableAd ad, AdShowListener listener){
        // The reference is replaced on every call, even when the ad is then rejected below.
        activityRef = new WeakReference<>(activity);
        Logger2.logDebug("AppOpenAdManager " + " showAd " + " ad:" + (ad == null ? null : ad.id()));

        if (ad == null){
            Logger2.logDebug("ad is null");
            if (listener != null){
                listener.onError(10001, "ad is null");
            }

            return;
        }

        String placeId = ad.getPlacementId();
        if (TextUtils.isEmpty(placeId)){
            Logger2.logDebug("placeId is null");
            if (listener != null){
                listener.onError(10000, "place id is empty");
            }

            return;
        }

        // The shower is chosen by the placement stored on the ad, not by any id the caller passes.
        getAdForPlace(placeId).show(activityRef, ad, listener);
    }

    @Override
    public synchronized AppOpenAdShower getAdForPlace(String placeId) {
        AppOpenAdShower ad = adsByPlace.get(placeId);
        if (ad == null){
            ad = new ActivityAdLoader(placeId);
            adsByPlace.put(placeId, ad);
        }

        return ad;
    }

}
