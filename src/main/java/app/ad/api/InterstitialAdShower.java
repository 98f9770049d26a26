/*
 * Interstitial ad source that also shows a fetched ad inside a weakly held activity.
 */
package app.ad.api;

import android.app.Activity;

import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;

import java.lang.ref.WeakReference;

public interface InterstitialAdShower extends AdSource {
    void show(WeakReference<Activity> activity, CacheableAd ad, AdShowListener listener);
}
