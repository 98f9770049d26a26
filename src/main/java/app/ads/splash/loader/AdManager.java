/*
 * Drives a splash ad: loadAd posts a 10 s timeout and fetches a full-screen ad, app-open when the
 * static sState is 2 and interstitial otherwise. A ready ad or SplashLoadListener's result goes
 * through scheduleShow, whose delayed ShowAdTask comes back to dispatchLoad. dispatchLoad then
 * shows the full-screen ad via loadWithListener or falls back to a backup native view via
 * loadSplash. The listener classes read startTime, timedOut, handler and loaded through the static
 * accessors, and loadAd, initSdk and loadWithListener call ensureInit before choosing a format.
 */
package app.ads.splash.loader;

import app.referrer.Strings;
import app.ads.ids.AdPositionIds;
import app.util.LogUtils;
import app.ads.core.AdManagers;
import app.ads.core.listener.CacheableAd;
import app.ad.report.SingleReporter;
import ads.nativead.style.MediaStyle;
import app.cloud.config.CloudConfigManager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdManager {

    public static final String TAG = Strings.decode("");

    /**
     * Timeout for loadAd in milliseconds; TimedAdListener repeats the same 10000 as a literal.
     */
    private static final int MAX_WAIT_TIME = 10000;

    /**
     * Carries only loadAd's timeout, so the listeners' removeCallbacksAndMessages cancels that and
     * nothing posted by scheduleShow.
     */
    public Handler handler;
    public long startTime;
    /**
     * Once the timeout sets it, SplashLoadListener drops late results; only reset clears it.
     */
    public boolean timedOut;

    // 0 = not init; 1 = show inter; 2 = show open
    public static int sState = 0;
    /**
     * Set by TimedAdListener.onAdShown and read by the timeout to choose between onAdFailed(1) and
     * the backup native ad.
     */
    public AtomicBoolean loaded = new AtomicBoolean( false );

    public AdManager(Context context, boolean isCold) {
        loaded.set(false);
        ensureInit();

        if (isCold) logWithVersion( context, Strings.decode(""));
        else logWithVersion( context, Strings.decode(""));
    }

    /**
     * Preloads the format sState selects, plus the backup native unit, which is preloaded in both
     * modes.
     */
    public void initSdk(Context context) {
        ensureInit();
        if (sState == 2) {
            AdManagers.getAppOpenManager().preloadAd( context, AdPositionIds.INSTANCE.getSplashAppOpenId() );
        } else {
            AdManagers.getInterstitialManager().preloadAd( context, AdPositionIds.INSTANCE.getSplashInterstitialId() );
        }
        AdManagers.getNativeManager().preloadAd( context, AdPositionIds.INSTANCE.getBackupNativeId() );
    }

    public static Handler getHandler(AdManager mgr) { return mgr.handler; }
    public static boolean isTimedOut(AdManager mgr) { return mgr.timedOut; }
    public static long getStartTime(AdManager mgr) { return mgr.startTime; }
    public static AtomicBoolean getLoaded(AdManager mgr) { return mgr.loaded; }

    public static void trackEvent(AdManager mgr, Context ctx, String name) {
        mgr.logWithVersion(ctx, name);
    }

    public void loadAd(Activity activity, boolean showNow, AdLoadCallback callback) {
        ensureInit();
        // Anchors the show delay in scheduleShow and the 10 s retry window in
        // TimedAdListener.onError.
        startTime = System.currentTimeMillis();

        handler = new Handler(Looper.getMainLooper());
        // On timeout, fall back to the backup native ad unless the main ad was already shown
        handler.postDelayed(() -> {
            timedOut = true;
            LogUtils.debug(TAG, Strings.decode(""));

            // This is the same failure code TimedAdListener sends when the full-screen ad closes.
            if (loaded.get()) {
                LogUtils.debug(TAG, Strings.decode(""));
                callback.onAdFailed(1);
            } else {
                LogUtils.debug(TAG, Strings.decode(""));
                loadSplash(activity, showNow, callback);
            }
        }, MAX_WAIT_TIME);

        if (showNow) logWithVersion(activity, Strings.decode(""));
        else logWithVersion(activity, Strings.decode(""));

        SplashLoadListener listener = new SplashLoadListener(this, activity, showNow, callback);

        // A non-null ad is shown at once through scheduleShow; with null, the flow continues only
        // via SplashLoadListener or the timeout.
        CacheableAd adObject;
        if (sState == 2) {
            adObject = AdManagers.getAppOpenManager().fetchAd( activity, AdPositionIds.INSTANCE.getSplashAppOpenId(), listener );
        } else {
            adObject = AdManagers.getInterstitialManager().fetchAd( activity, AdPositionIds.INSTANCE.getSplashInterstitialId(), listener );
        }

        if (adObject != null) {
            scheduleShow(true, activity, adObject, showNow, callback);
            if (showNow) {
                logWithVersion(activity, Strings.decode(""));
                logWithVersion(activity, Strings.decode(""));
            } else {
                logWithVersion(activity, Strings.decode(""));
                logWithVersion(activity, Strings.decode(""));
            }
            logWithVersion(activity, Strings.decode(""));
        }
    }

    public static void showAd(AdManager mgr, boolean isPreload, Activity activity, CacheableAd adObject, boolean showNow, AdLoadCallback callback) {
        mgr.scheduleShow(isPreload, activity, adObject, showNow, callback);
    }

    public final void scheduleShow(boolean isPreload, Activity activity, CacheableAd adObject, boolean showNow, AdLoadCallback callback) {
        callback.onAdReady();
        // Show no earlier than 1.5 s after the load started, but wait at least 500 ms
        long elapsed = System.currentTimeMillis() - startTime;
        // Example: 300 ms elapsed gives 1200 ms; 1200 ms elapsed gives 300, raised to 500; 2000 ms
        // elapsed gives -500, also raised to 500.
        long delay = 1500 - elapsed;
        if ( delay <= 500 ) delay = 500;

        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new ShowAdTask(this, isPreload, activity, adObject, showNow, callback), delay);
    }

    public static void retryAd(AdManager mgr, boolean isPreload, Activity activity, CacheableAd adObject, boolean showNow, AdLoadCallback callback) {
        mgr.dispatchLoad(isPreload, activity, adObject, showNow, callback);
    }

    /**
     * isPreload false comes from the error paths with a null adObject, which loadSplash never
     * reads.
     */
    public final void dispatchLoad(boolean isPreload, Activity activity, CacheableAd adObject, boolean showNow, AdLoadCallback callback) {
        if ( isPreload ) {
            loadWithListener( activity, adObject, showNow, callback );
        } else {
            loadSplash( activity, showNow, callback );
        }
    }

    public final void loadWithListener(Activity activity, CacheableAd adObject, boolean showNow, AdLoadCallback callback) {
        ensureInit();
        TimedAdListener listener = new TimedAdListener(this, callback, showNow, activity);

        if (sState == 2) {
            AdManagers.getAppOpenManager().showAd( activity, adObject, listener );
        } else {
            AdManagers.getInterstitialManager().showAd( activity, adObject, listener );
        }
    }

    /**
     * Works synchronously: a null native ad or a null view ends in onAdFailed(0), otherwise the
     * caller gets the view through onViewReady.
     */
    public final void loadSplash(Activity activity, boolean showNow, AdLoadCallback callback) {
        CacheableAd adObject = AdManagers.getNativeManager().fetchAd( activity, AdPositionIds.INSTANCE.getBackupNativeId(), null );

        if (adObject != null) {
            logWithVersion(activity, Strings.decode(""));

            if (showNow) {
                logWithVersion(activity, Strings.decode(""));
                String evt;
                // Reported directly through SingleReporter, so no version suffix is added; sState
                // only picks the name.
                if (sState == 2) evt = Strings.decode( "" );
                else evt = Strings.decode( "" );
                SingleReporter.reportName(activity, evt);
            } else {
                logWithVersion(activity, Strings.decode(""));
                logWithVersion(activity, Strings.decode(""));
            }

            View view = AdManagers.getNativeManager().createAdView( activity, adObject, new MediaStyle(), new OnceAdListener(this, callback, showNow, activity) );

            if (view != null) {
                LogUtils.debug(TAG, Strings.decode(""));
                callback.onViewReady(view);
            } else {
                LogUtils.debug(TAG, Strings.decode(""));
                callback.onAdFailed( 0 );
            }
        } else {
            LogUtils.debug(TAG, Strings.decode(""));
            callback.onAdFailed( 0 );
        }
    }

    /**
     * Reads the format from cloud config with default 1 and keeps it for every instance, since
     * sState is static; a config value of 0 leaves sState at 0, so the next call reads again.
     */
    public final void ensureInit() {
        LogUtils.debug(TAG, Strings.decode("") + sState);
        if (sState != 0) return;

        sState = CloudConfigManager.getInstance().getInt( Strings.decode(""), 1);
        LogUtils.debug(TAG, Strings.decode("") + sState);
    }

    public final void logWithVersion(Context ctx, String name) {
        SingleReporter.reportName(ctx, name + getVersionSuffix());
    }

    /**
     * Returns a decoded suffix only when sState is 2 and an empty string otherwise.
     */
    public String getVersionSuffix() {
        return (sState == 2) ? Strings.decode( "" ) : "";
    }

    /**
     * Cancels the pending timeout and restores the per-instance fields; sState is kept, and a
     * ShowAdTask already posted by scheduleShow is not removed.
     */
    public void reset() {
        startTime = 0;
        if( handler != null ) {
            handler.removeCallbacksAndMessages( null );
            handler = null;
        }
        timedOut = false;
        loaded.set(false);
    }
}
