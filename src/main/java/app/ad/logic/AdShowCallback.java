/*
 * Wraps an AdShowListener for one app-open ad show and adds reports and bookkeeping around each
 * event it passes on. Shown and clicked events update an AdSession, send a report and record a
 * count in MaxTimesHelper. Errors mark the session and report code_msg. Close forwards the event
 * and then asks the loader to preload with the application context. Click duration is measured
 * from the time stamped in onAdShown, so the result depends on show arriving before click.
 */
package app.ad.logic;

import app.ads.core.listener.CacheableAd;
import app.ads.core.listener.AdShowListener;
import app.ad.report.AdSession;
import app.ad.report.TraceReporter;
import ads.util.MaxTimesHelper;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

public class AdShowCallback implements AdShowListener {

  public final AdShowListener listener;
  public final ActivityAdLoader loader;
  public final Application application;
  public final Activity activity;
  public final CacheableAd ad;
  public final AdSession tracker;
  public long showStartTime;

  public AdShowCallback(ActivityAdLoader adActivityLoader, Application application,
      Activity activity, CacheableAd ad, AdShowListener listener) {
    this.loader = adActivityLoader;
    this.application = application;
    this.activity = activity;
    this.ad = ad;
    this.listener = listener;
    // The session's callback reports event 7 with the duration it receives, under this ad's
    // placement and source name.
    tracker = new AdSession(
        application,
        "appOpen",
        loader.placeId,
        (duration) -> {
          new TraceReporter().reportActionWithReason(activity, (byte) 7,
              loader.placeId, ad.getSourceName(), "", duration);
          return null;
        }
    );
  }

  @Override
  public void onAdShown() {
    // elapsedRealtime is monotonic, so the duration reported on a click ignores wall-clock changes.
    showStartTime = SystemClock.elapsedRealtime();
    ads.util.Logger2.logDebug("onShow  ad:" + ad.id());
    tracker.markShow();
    new TraceReporter().reportAction(activity, (byte) 3, loader.placeId,
        ad.getSourceName());
    // The outer listener may be null, so each of the four events checks it before forwarding.
    if (listener != null) {
      listener.onAdShown();
    }
    MaxTimesHelper.recordShow();
  }

  @Override
  public void onAdClicked() {
    tracker.markClick();
    // Duration counts from onAdShown; if a click comes without a show, showStartTime is still 0 and
    // the value is the full uptime.
    new TraceReporter().reportActionWithReason(activity, (byte) 4,
        loader.placeId, ad.getSourceName(), "",
        SystemClock.elapsedRealtime() - showStartTime);
    if (listener != null) {
      listener.onAdClicked();
    }
    MaxTimesHelper.recordClick();
  }

  @Override
  public void onAdClosed() {
    if (listener != null) {
      listener.onAdClosed();
    }
    // Preloading starts only after the outer listener has handled the close, and it uses the
    // application context rather than the activity.
    loader.preload(activity.getApplicationContext());
  }

  @Override
  public void onError(int code, String msg) {
    tracker.markError();
    new TraceReporter().reportActionWithReason(activity, (byte) 6, loader.placeId,
        ad.getSourceName(), code + "_" + msg, 0);
    if (listener != null) {
      listener.onError(code, msg);
    }
  }
}
