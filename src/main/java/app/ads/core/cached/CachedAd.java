/*
 * Base for cached ads: stores the placement and ad unit ids, stamps the creation time, and keeps a
 * used flag and a source name. Each subclass supplies its own isExpired.
 */
package app.ads.core.cached;

import app.ads.core.listener.CacheableAd;

public abstract class CachedAd implements CacheableAd {

  public String placementId;
  public String adUnitId;
  public long createTime;

  public String sourceName;
  /**
   * volatile, so a markUsed on one thread is seen by isUsed on another.
   */
  public volatile boolean used = false;

  public CachedAd(String placementId, String adUnitId) {
    this.placementId = placementId;
    this.adUnitId = adUnitId;
    this.createTime = System.currentTimeMillis();
  }

  @Override
  public void markUsed() {
    this.used = true;
  }

  @Override
  public String getSourceName() {
    return sourceName;
  }

  @Override
  public String getPlacementId() {
    return this.placementId;
  }

  public boolean isUsed() {
    return used;
  }

  @Override
  public long id() {
    // The id is the creation timestamp in milliseconds, so ads created within the same millisecond
    // get equal ids.
    return createTime;
  }

  public void setSourceName(String sourceName) {
    this.sourceName = sourceName;
  }
}
