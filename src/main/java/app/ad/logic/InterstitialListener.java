/*
 * Wraps a caller's AdShowListener for one interstitial show. Each event is recorded on an
 * AdSession, reported through TraceReporter with the placement and the ad's source name, then
 * forwarded to the callback when one was given. Shows and clicks are also counted with
 * MaxTimesHelper, the helper whose limits BaseAdLogic.loadAd checks, and closing the ad triggers a
 * preload for the next one.
 */
package app.ad.logic;

import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;
import app.ad.report.AdSession;
import app.ad.report.TraceReporter;
import ads.util.Logger2;
import ads.util.MaxTimesHelper;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

/**
 * 全屏的时候，广告源的回调
 */
public class InterstitialListener implements AdShowListener {

    public long showTime;
    public final InterstitialLogic logic;
    public final Application application;
    public final Activity activity;
    public final CacheableAd adItem;
    public final AdShowListener callback;
    public final AdSession provider;

    public InterstitialListener(
            InterstitialLogic logic, Application application,
            Activity activity, CacheableAd adItem,
            AdShowListener callback
    ) {
        this.logic = logic;
        this.application = application;
        this.activity = activity;
        this.adItem = adItem;
        this.callback = callback;
        Activity ref = this.activity;
        CacheableAd adRef = this.adItem;
        // The session's callback reports action 7 with the time value it is given, using the
        // Activity and ad captured in ref and adRef.
        this.provider = new AdSession(
                this.application,
                "interstitial",
                logic.placeId,
                time -> {
                    new TraceReporter().reportActionWithReason(
                            ref, (byte) 7, logic.placeId, adRef.getSourceName(), "", time);
                    return null;
                });
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            callback.onAdClosed();
        }
        // Preloads with the application context, so the cache is refilled only after the
        // interstitial is dismissed.
        logic.preload(activity.getApplicationContext());
    }

    @Override
    public void onAdShown() {
        showTime = SystemClock.elapsedRealtime();
        Logger2.logDebug("onShow  ad:" + adItem.id());

        provider.markShow();
        new TraceReporter().reportAction(activity, (byte) 3, logic.placeId, adItem.getSourceName());

        if (callback != null) {
            callback.onAdShown();
        }
        MaxTimesHelper.recordShow();
    }

    @Override
    public void onError(int code, String message) {
        provider.markError();
        new TraceReporter().reportActionWithReason(activity, (byte) 6, logic.placeId, adItem.getSourceName(), code + "_" + message, 0);


        if (callback != null) {
            callback.onError(code, message);
        }
    }

    @Override
    public void onAdClicked() {
        provider.markClick();
        // If no show was recorded, showTime is 0 and the interval is the whole elapsed realtime
        // since boot.
        long interval = SystemClock.elapsedRealtime() - showTime;
        new TraceReporter().reportActionWithReason(activity, (byte) 4, logic.placeId, adItem.getSourceName(), "", interval);


        if (callback != null) {
            callback.onAdClicked();
        }
        MaxTimesHelper.recordClick();
    }
}
