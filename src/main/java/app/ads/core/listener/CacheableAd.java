/*
 * Contract for a cached ad: an id, source and placement names, an expiry check and a way to mark
 * it used.
 */
package app.ads.core.listener;

public interface CacheableAd {

  long id();

  String getSourceName();

  String getPlacementId();

  boolean isExpired();

  void markUsed();
}
