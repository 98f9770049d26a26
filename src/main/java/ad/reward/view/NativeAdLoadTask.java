/*
 * Background task that loads native ads. After the skip check and slot validation, it hands the
 * slot to the loader from getCleanDelayTask. A NativeLoadCallback then delivers the results or
 * errors to the listener.
 */
package ad.reward.view;

import adsdk.open.ad.base.thread.BaseTask;
import adsdk.open.ad.base.utils.Logger2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class NativeAdLoadTask extends BaseTask {
    public final AdLoader host;
    public final TTAdNative.NativeAdListener loadListener;
    public final AdSlot adSlot;
    public final TTAdNative.NativeAdListener errorListener;
    /**
     * Time supplied by the creator; the callback reads it as task.startTime for the non-bid
     * report.
     */
    public final long startTime;

    public NativeAdLoadTask(AdLoader host, String taskName, TTAdNative.NativeAdListener listener, AdSlot adSlot, TTAdNative.NativeAdListener errorListener, long startTime) {
        super(taskName);
        this.host = host;
        this.loadListener = listener;
        this.adSlot = adSlot;
        this.errorListener = errorListener;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        if (AdLoader.shouldSkip(host, this.loadListener)) return;
        // This local hides the field and is the value given to the callback, so bid timing counts
        // from the start of run.
        long startTime = System.currentTimeMillis();

        try {
            AdLoader.validateSlot(host, this.adSlot);
        } catch (Exception ex) {
            Logger2.logError("Ad Slot not Valid, please check");

            // A validation failure goes to errorListener with code -1, not to loadListener.
            this.errorListener.onError(-1, "Ad Slot not Valid, please check");
            return;
        }

        AdLoader.getCleanDelayTask(host).load(adSlot, null, adSlot.getNativeAdType(), new NativeLoadCallback(NativeAdLoadTask.this, startTime));

    }
}
