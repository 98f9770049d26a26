/*
 * Base for the per-format ad managers: subclasses map a placement id to an AdSource, and these
 * shared methods check the id before delegating preload and fetch to that source.
 */
package app.ad.manager;

import android.content.Context;
import android.text.TextUtils;

import ads.util.Logger2;
import app.ad.api.AdSource;
import app.ads.core.listener.AdLoadListener;
import app.ads.core.listener.CacheableAd;

public abstract class AdManager {

    public abstract AdSource getAdForPlace(String placeId);

    public void preloadAd(Context context, String placeId){
        Logger2.logDebug("preloadAd placeId:" + placeId);
        // An empty or null id is dropped silently here, since there is no listener to notify.
        if (TextUtils.isEmpty(placeId)){
            return;
        }

        getAdForPlace(placeId).preload(context);
    }

    public CacheableAd fetchAd(Context context, String placeId, AdLoadListener listener){
        Logger2.logDebug("fetchAd placeId:" + placeId);
        if (TextUtils.isEmpty(placeId)){
            if (listener != null){
                listener.onError(10000, "place id is empty");
            }

            return null;
        }

        return getAdForPlace(placeId).fetch(context, listener);
    }
}
