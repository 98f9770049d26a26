/*
 * Contract for an ad source that preloads and hands out cacheable ads.
 */
package app.ad.api;

import android.content.Context;

import app.ads.core.listener.AdLoadListener;
import app.ads.core.listener.CacheableAd;

public interface AdSource {

    void preload(Context context);

    CacheableAd fetch(Context context, AdLoadListener listener);
}
