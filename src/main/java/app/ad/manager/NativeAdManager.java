/*
 * Process-wide native ad manager that lazily keeps one NativeLogic per placement id. Unlike the
 * app-open and interstitial managers, it does not show ads itself: createAdView asks the
 * placement's NativeLogic to build a View from the ad and style, and returns it to the caller. Ads
 * are obtained beforehand through the inherited fetchAd.
 */
package app.ad.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import ads.nativead.style.api.NativeAdStyle;
import app.ad.api.NativeAdShower;
import app.ad.logic.NativeLogic;
import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;
import ads.util.Logger2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class NativeAdManager extends AdManager {

    /**
     * Placement id to NativeLogic; entries are added by getAdForPlace and reused on later lookups.
     */
    public final HashMap<String, NativeAdShower> adsByPlace = new HashMap<>();
    public static NativeAdManager instance;
    public WeakReference<Activity> activityRef;


    public static NativeAdManager getInstance(){
        if (instance == null){
            synchronized (NativeAdManager.class){
                if (instance == null){
                    instance = new NativeAdManager();
                }
            }
        }

        return instance;
    }

    /**
     * Returns null after calling listener.onError with 10001 for a null ad or 10000 for an empty
     * placement; callers must handle a null View.
     */
    public View createAdView(Activity activity, CacheableAd ad, NativeAdStyle adStyle, AdShowListener listener){
        // Overwritten on every call, including calls that fail validation below.
        activityRef = new WeakReference<>(activity);
        Logger2.logDebug("NativeAdManager  createAdView");

        if (ad == null){
            Logger2.logDebug("NativeAdManager ad is null");
            if (listener != null){
                listener.onError(10001, "ad is null");
            }

            return null;
        }

        String placeId = ad.getPlacementId();
        if (TextUtils.isEmpty(placeId)){
            Logger2.logDebug("NativeAdManager placeId is null");
            if (listener != null){
                listener.onError(10000, "place id is empty");
            }

            return null;
        }

        return getAdForPlace(placeId).createView(activityRef, ad, adStyle, listener);
    }

    @Override
    public synchronized NativeAdShower getAdForPlace(String placeId) {
        NativeAdShower ad = adsByPlace.get(placeId);
        if (ad == null){
            ad = new NativeLogic(placeId);
            adsByPlace.put(placeId, ad);
        }

        return ad;
    }
}
