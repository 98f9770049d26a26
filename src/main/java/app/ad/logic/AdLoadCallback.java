/*
 * Receives load results for a BaseAdLogic, reports each one with the time since requestTime, and
 * routes the outcome. A loaded ad goes to the listener from getTransListener when one is waiting,
 * and is also recorded in mFetchList; otherwise it is added to mAdCacheList. When no listener is
 * waiting, both success and failure reset lastLoadTime to 0.
 */
package app.ad.logic;

import app.ads.core.listener.CacheableAd;
import app.ads.core.listener.AdLoadListener;
import app.ad.report.TraceReporter;

import android.content.Context;

public class AdLoadCallback implements AdLoadListener {

  public final BaseAdLogic loader;
  public final Context context;
  /**
   * Wall-clock milliseconds at request time; a request made at 1000 and answered at 1450 reports
   * 450.
   */
  public final long requestTime;

  public AdLoadCallback(BaseAdLogic loader, Context context, long requestTime) {
    this.loader = loader;
    this.context = context;
    this.requestTime = requestTime;
  }

  @Override
  public void onAdLoaded(CacheableAd ad) {
    new TraceReporter().reportActionWithReason(context,
        (byte) 2, loader.placeId, ad.getSourceName(), "",
        System.currentTimeMillis() - requestTime);

    // Hand the ad to a waiting listener, or cache it when none is waiting.
    AdLoadListener listener = loader.getTransListener();
    if (listener == null) {
      ads.util.Logger2.logDebug("mPlaceId:" + loader.placeId + "   mAdCacheList.add(ad) ad:" + ad.id());
      loader.mAdCacheList.add(ad);
      loader.lastLoadTime = 0;
    } else {
      listener.onAdLoaded(ad);
      loader.mFetchList.add(ad);
      ads.util.Logger2.logDebug("mPlaceId:" + loader.placeId + "   mFetchList.add(ad) ad:" + ad.id());
    }
    ads.util.Logger2.logDebug("mPlaceId：" + loader.placeId + "  聚合onAdLoad   transListener:" + listener);
  }

  @Override
  public void onError(int code, String msg) {
    new TraceReporter().reportActionWithReason(context,
        (byte) 5, loader.placeId, code + "_" + msg, "",
        System.currentTimeMillis() - requestTime);

    // Errors are only forwarded; with no waiting listener nothing is cached and only lastLoadTime
    // is cleared.
    AdLoadListener listener = loader.getTransListener();
    if (listener != null) {
      listener.onError(code, msg);
    } else {
      loader.lastLoadTime = 0;
    }
    ads.util.Logger2.logDebug("mPlaceId：" + loader.placeId + "  聚合onError  code:" + code + "   msg:" + msg);
  }
}
