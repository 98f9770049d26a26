/*
 * Callback contract for a load, which ends in either a loaded ad or an error code and message.
 */
package app.ads.core.listener;

public interface AdLoadListener {

  void onAdLoaded(CacheableAd ad);

  void onError(int code, String msg);
}
