/*
 * Reports ad trace events under the event id "ad_sdk_trace", each as a bundle of action,
 * placement, source, reason and time. Both public methods build the same five keys and pass
 * through the overridden report. That method applies a sampling gate before handing the bundle to
 * EventReporter.
 */
package app.ad.report;

import android.content.Context;
import android.os.Bundle;

import ads.util.Logger2;
import app.cloud.config.CloudConfigManager;

import java.util.Random;

public class TraceReporter extends EventReporter {
    /**
     * -1 means not yet sampled; being static, the decision is shared by every instance.
     */
    public static int probability = -1;
    public static boolean shouldReport = false;

    public TraceReporter(){
        super("ad_sdk_trace");
    }

    public void reportAction(Context context, byte action, String placeId, String source){
        Logger2.logDebug("ad_sdk_trace", "action:" + action + " place_id:" + placeId + " source:" + source );

        Bundle bundle = new Bundle();
        bundle.putByte("action", action);
        bundle.putString("place_id", placeId);
        bundle.putString("source", source);
        // A blank reason and zero time keep the keys identical to reportActionWithReason's bundle.
        bundle.putString("reason", "");
        bundle.putLong("time", 0);

        report(context, bundle);
    }

    public void reportActionWithReason(Context context, byte action, String placeId, String source, String reason, long time){
        Logger2.logDebug("ad_sdk_trace", "action:" + action + " place_id:" + placeId + " source:" + source + " reason:" + reason + " time:" + time);

        Bundle bundle = new Bundle();
        bundle.putByte("action", action);
        bundle.putString("place_id", placeId);
        bundle.putString("source", source);
        bundle.putString("reason", reason);
        bundle.putLong("time", time);

        report(context, bundle);
    }

    @Override
    public void report(Context context, Bundle data) {

        // Sampling is decided once per process from the remotely configured percentage.
        if (TraceReporter.probability == -1){
           TraceReporter.probability = CloudConfigManager.getInstance().getInt("trace_sdk_probability", 30);
            // nextInt(100) yields 0 to 99, so with the default 30 only values 0 to 29 report,
            // about 30 percent of processes; a configured 0 never reports, 100 or more always
            // does.
            int random = new Random().nextInt(100);
            if (random < probability){
                Logger2.logDebug("ad_sdk_trace", "report  random = " + random + " 上报");
                TraceReporter.shouldReport = true;
            }else {
                TraceReporter.shouldReport = false;
                Logger2.logDebug("ad_sdk_trace", "report  random = " + random + " 不上报");
            }
        }

        if (shouldReport){
            Logger2.logDebug("ad_sdk_trace", "real report");
            super.report(context, data);
        }
    }
}
