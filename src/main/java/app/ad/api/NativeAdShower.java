/*
 * Native ad source that builds a View from a fetched ad and a style for the caller to place.
 */
package app.ad.api;

import android.app.Activity;
import android.view.View;

import ads.nativead.style.api.NativeAdStyle;
import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;

import java.lang.ref.WeakReference;

public interface NativeAdShower extends AdSource {

    View createView(WeakReference<Activity> activityRef, CacheableAd ad, NativeAdStyle adStyle, AdShowListener listener);
}
