/*
 * Wraps a caller's AdShowListener for one native ad view. Each show, click or error is recorded on
 * an AdSession, reported through TraceReporter with the placement and the ad's source name, and
 * forwarded to the callback when it is not null. Shows and clicks are counted with MaxTimesHelper.
 * Unlike the interstitial listener, the next ad is preloaded as soon as this one is shown rather
 * than when it closes, and closing only forwards the event.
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
import android.content.Context;
import android.os.SystemClock;

public class NativeListener implements AdShowListener {

    public long showTime;
    public final NativeLogic logic;
    public final Application application;
    public final Activity activity;
    public final CacheableAd adItem;
    public final AdShowListener callback;
    /**
     * Application context, used for the preload so that it does not go through the Activity.
     */
    public final Context context;
    public final AdSession provider;

    public NativeListener(
            NativeLogic logic, Application application,
            Activity activity, CacheableAd adItem,
            AdShowListener callback, Context applicationContext
    ) {
        this.logic = logic;
        this.application = application;
        this.activity = activity;
        this.adItem = adItem;
        this.callback = callback;
        this.context = applicationContext;
        Activity ref = this.activity;
        CacheableAd adRef = this.adItem;
        // The session's callback reports action 7 with the time value it receives, using the
        // captured Activity and ad.
        this.provider = new AdSession(
                this.application,
                "native",
                logic.placeId,
                time -> {
                    new TraceReporter().reportActionWithReason(
                            ref, (byte) 7,
                            logic.placeId, adRef.getSourceName(), "", time);
                    return null;
                });
    }

    @Override
    public void onAdClosed() {
        Logger2.logDebug("NativeAdLogic onDismissed");
        if (callback != null) {
            callback.onAdClosed();
        }

    }

    @Override
    public void onAdShown() {
        showTime = SystemClock.elapsedRealtime();
        Logger2.logDebug("NativeAdLogic onShow");

        provider.markShow();
        new TraceReporter().reportAction(activity, (byte) 3, logic.placeId, adItem.getSourceName());

        if (callback != null) {
            callback.onAdShown();
        }
        MaxTimesHelper.recordShow();

        // Refills the cache right after this ad is shown; recordShow runs first, so the limit
        // check in loadAd comes after this show is recorded.
        logic.preload(context);
    }

    @Override
    public void onError(int code, String message) {
        Logger2.logDebug("NativeAdLogic onError");
        provider.markError();
        new TraceReporter().reportActionWithReason(activity, (byte) 6, logic.placeId, adItem.getSourceName(), code + "_" + message, 0);
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    @Override
    public void onAdClicked() {
        Logger2.logDebug("NativeAdLogic onClick");
        provider.markClick();
        // Time from show to click in elapsed realtime; if no show was recorded, showTime is 0.
        long interval = SystemClock.elapsedRealtime() - showTime;
        new TraceReporter().reportActionWithReason(
                activity, (byte) 4,
                logic.placeId, adItem.getSourceName(), "", interval);
        if (callback != null) {
            callback.onAdClicked();
        }

        MaxTimesHelper.recordClick();
    }
}
