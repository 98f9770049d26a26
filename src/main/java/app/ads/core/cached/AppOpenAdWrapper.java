/*
 * Holds a loaded AdMob app-open ad with its placement and unit ids. The source name comes from the
 * network that the mediation resolver reports for the ad.
 */
package app.ads.core.cached;

import app.ads.core.timeout.AdTimeouts;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdWrapper extends CachedAd {

  public AppOpenAd appOpenAd;

  public AppOpenAdWrapper(AppOpenAd ad, String placeId, String networkId) {
    super(placeId, networkId);
    this.appOpenAd = ad;
    this.setSourceName(
        ads.mediation.adapter.MediationAdapterResolver.INSTANCE
            .resolveAppOpenNetwork(ad)
    );
  }

  @Override
  public boolean isExpired() {
    // A used ad reports expired whatever its age.
    if (isUsed()) {
      return true;
    }
    // Expired when the clock moved back or the lifetime has passed.
    long delta = System.currentTimeMillis() - this.createTime;
    // The limit is 7,200,000 ms: an ad 7,200,000 ms old is still valid, and one 7,200,001 ms old
    // is expired.
    return delta < 0 || delta > AdTimeouts.APP_OPEN_EXPIRY_MS;
  }

  public AppOpenAd getAppOpenAd() {
    return this.appOpenAd;
  }
}
