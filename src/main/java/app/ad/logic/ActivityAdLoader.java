/*
 * Loads and shows app-open ads for one placement through an AdMob-backed provider built when the
 * object is constructed. doLoad passes load requests straight to that provider. show first checks
 * that the activity is still alive, then hands the ad to the same provider with an AdShowCallback,
 * which reports the show events and preloads again when the ad closes.
 */
package app.ad.logic;

import app.ads.core.listener.AdLoadListener;
import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;
import app.ad.api.AppOpenAdShower;
import ads.mediation.admob.AdMobAppOpenLoader;
import ads.nativead.binder.ActivityAdBinder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

public class ActivityAdLoader extends BaseAdLogic implements AppOpenAdShower {

  public ActivityAdLoader(String placeId) {
    super(placeId);
  }

  @Override
  public void show(final WeakReference<Activity> weakReference, CacheableAd ad,
      final AdShowListener listener) {
    Activity activity = weakReference.get();
    // A cleared reference or a finishing activity ends the call with error 10010 and no show
    // attempt; the listener may be null.
    if (activity == null || activity.isFinishing()) {
      ads.util.Logger2.logDebug("ad is null");
      if (listener != null) {
        listener.onError(10010, "activity is finishing ");
      }
      return;
    }
    final Application application = activity.getApplication();
    adProvider.show(activity, ad, new AdShowCallback(this, application, activity, ad, listener));
  }

  @Override
  public void doLoad(Context context, AdLoadListener callback) {
    adProvider.load(context, callback);
  }

  public final ActivityAdBinder createProvider(String placeId) {
    return new AdMobAppOpenLoader(placeId);
  }

  /**
   * Java runs this initializer after super(placeId) returns, so the provider is created once per
   * loader, before the constructor body finishes.
   */
  public ActivityAdBinder adProvider = createProvider(placeId);

}
