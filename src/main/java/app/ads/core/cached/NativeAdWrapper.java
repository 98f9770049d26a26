/*
 * Holds a native ad for a placement together with a show listener set by the caller. Unlike the
 * other wrappers, the ad arrives after construction through setNativeAd, which also sets the
 * source name from the resolved network. Until setNativeAd runs, getNativeAd and getSourceName
 * return null.
 */
package app.ads.core.cached;

import app.ads.core.listener.AdShowListener;
import app.ads.core.timeout.AdTimeouts;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdWrapper extends CachedAd {

  public NativeAd nativeAd;
  public AdShowListener showListener;

  public NativeAdWrapper(String adPlacement, String adUnitId) {
    super(adPlacement, adUnitId);
  }

  public void setShowListener(AdShowListener mShowListener) {
    this.showListener = mShowListener;
  }

  @Override
  public boolean isExpired() {
    if (isUsed()) {
      return true;
    }
    // Expired when the clock moved back or the lifetime has passed.
    long delta = System.currentTimeMillis() - this.createTime;
    // 60-minute limit: a delta of 3,600,000 ms is still valid, and anything larger is expired.
    return delta < 0 || delta > AdTimeouts.NATIVE_EXPIRY_MS;
  }

  public NativeAd getNativeAd() {
    return this.nativeAd;
  }

  public AdShowListener getShowListener() {
    return showListener;
  }

  public void setNativeAd(NativeAd nativeAd) {
    this.nativeAd = nativeAd;
    this.setSourceName(
        ads.mediation.adapter.MediationAdapterResolver.INSTANCE
            .resolveNativeNetwork(nativeAd)
    );
  }
}
