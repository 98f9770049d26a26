/*
 * Holds a loaded AdMob interstitial ad with its placement and unit ids. The source name is taken
 * from the network that the mediation resolver reports for this ad.
 */
package app.ads.core.cached;

import app.ads.core.timeout.AdTimeouts;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdWrapper extends CachedAd {

  public InterstitialAd interstitialAd;

  public InterstitialAdWrapper(InterstitialAd ad, String placeId, String networkId) {
    super(placeId, networkId);
    this.interstitialAd = ad;
    this.setSourceName(
        ads.mediation.adapter.MediationAdapterResolver.INSTANCE
            .resolveInterstitialNetwork(ad)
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
    // With the 60-minute limit, a delta of 3,600,000 ms is still valid and 3,600,001 ms is
    // expired.
    return delta < 0 || delta > AdTimeouts.INTERSTITIAL_EXPIRY_MS;
  }

  public InterstitialAd getInterstitialAd() {
    return this.interstitialAd;
  }
}
