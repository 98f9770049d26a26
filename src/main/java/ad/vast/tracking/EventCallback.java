package ad.vast.tracking;

/**
 * Owner of a VastTracker; supplies the asset URI filled into the trackers' [ASSETURI] macro.
 */
public interface EventCallback {
    String getTrackingInfo();
}
