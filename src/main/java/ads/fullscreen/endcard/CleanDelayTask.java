package ads.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData;

/**
 * After a load, reports the reward video cached when its video already is.
 */
public class CleanDelayTask extends PreloadNetCallback {
    public CleanDelayTask(MaterialLoadCallback outer, AdData adData) {
        super(outer.manager, outer.listener, adData, outer.adSlot, outer.cacheStartTime);
    }
}
