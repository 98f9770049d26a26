/*
 * Reports the outcome of preloading cacheEntry. Both callbacks measure milliseconds since
 * startTime, put outcome details into a JSON object and write a log line. They then pass
 * everything to e.O00000Oo along with the Context from q.O000000o(context) and the ad's tag.
 */
package ad.reward.view;

import ad.sdk.core.base.log.Logger2;
import ad.base.preload.PreloadListener;
import ad.base.preload.PreloadResult;
import ad.base.util.text.StringDecoder;
import ads.core.sdk.component.util.AppInfoUtil;
import ads.sdk.core.ad.model.AdData;

import android.content.Context;

import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.q;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportCallback implements PreloadListener {
    public final q context;
    /**
     * Subtracted from System.currentTimeMillis(), so it must come from the same clock.
     */
    public final long startTime;
    public final AdData cacheEntry;

    public ReportCallback(q context, long startTime, AdData cacheEntry) {
        this.context = context;
        this.startTime = startTime;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public void onLoaded(PreloadResult metrics) {
        long duration = System.currentTimeMillis() - startTime;
        JSONObject props = new JSONObject();
        try {
            // Size is scaled down by 1024, e.g. 2048 becomes 2, and the cached flag is stored as 1
            // or 0.
            props.put(StringDecoder.decode(""), metrics.getSize() / 1024);
            props.put(StringDecoder.decode(""), metrics.isCached() ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        Context ctx = q.O000000o(context);
        AdData cacheItem = cacheEntry;
        e.O00000Oo(ctx, cacheItem, AppInfoUtil.getAdTag(cacheItem),
                StringDecoder.decode(""), duration, props);
    }

    @Override
    public void onError(int code, String msg, Throwable t) {
        long duration = System.currentTimeMillis() - startTime;
        JSONObject props = new JSONObject();
        try {
            // The error code and message take the place of the size and cache fields, and the same
            // report call follows.
            props.put(StringDecoder.decode(""), code);
            props.put(StringDecoder.decode(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        Context ctx = q.O000000o(context);
        AdData cacheItem = cacheEntry;
        e.O00000Oo(ctx, cacheItem, AppInfoUtil.getAdTag(cacheItem),
                StringDecoder.decode(""), duration, props);
    }
}
