/*
 * Handles the HTTP result of an ad load request. A successful response body is parsed as JSON and
 * passed to adManager.a, and q.O000000o_2.O000000o builds a result from it; the listener then gets
 * either the loaded ad or an error code. Timestamps travel through the two AtomicLong fields:
 * requestTime is stamped when a successful body starts being processed and responseTime once the
 * ad is ready, and both feed the timing listener and a stats map. onFailure covers transport
 * errors, and every failure path in both methods also passes duration, code id, slot type and an
 * error code to a q.O000000o overload.
 */
package ad.reward.view;

import ad.sdk.core.base.log.Logger2;
import ad.base.net.DownloadCallback;
import ad.base.net.HttpResponse;
import ad.base.net.request.HttpCall;
import ad.base.util.text.KeyDecoder;
import ad.base.util.text.StringDecoder;
import ad.base.util.text.TextDecoder;
import ad.reward.sdk.core.view.AdGroup;
import ads.core.sdk.component.util.AppInfoUtil;
import adsdk.core.internal.component.reward.widget.view.RewardDislikeConfirmClickListener;
import ads.sdk.core.ad.model.AdData;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.q;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class AdLoadCallback extends DownloadCallback {
    public final q adManager;
    /**
     * Supplied by the caller rather than created here, so the times set below can be read by
     * anyone holding the same instance.
     */
    public final AtomicLong requestTime;
    public final CleanDelayTask.LoadListener listener;
    public final AdSlot adSlot;
    public final int slotType;
    public final CachedAd cachedAd;
    public final AtomicLong responseTime;
    public final long loadStartTime;

    public AdLoadCallback(q adManager, AtomicLong requestTime,
                          CleanDelayTask.LoadListener listener, AdSlot adSlot, int slotType,
                          CachedAd cachedAd, AtomicLong responseTime, long loadStartTime) {
        this.adManager = adManager;
        this.requestTime = requestTime;
        this.listener = listener;
        this.adSlot = adSlot;
        this.slotType = slotType;
        this.cachedAd = cachedAd;
        this.responseTime = responseTime;
        this.loadStartTime = loadStartTime;
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // A null response is ignored: neither the listener nor the report overload is called.
        if (response != null) {
            if (response.isSuccess()) {
                try {
                    // Stamped before parsing, so it marks when processing of the body began.
                    requestTime.set(System.currentTimeMillis());
                    String responseBody = response.getBody();
                    JSONObject data = new JSONObject(responseBody);
                    // The raw JSON is shown only when the debug config and the SDK debug-log level
                    // of 1 are both set.
                    if (AdRuntime.getConfigHolder().isDebug() && TTAdSdk.getAdManager().getDebugLog() == 1) {
                        String dataStr = data.toString();
                        AppInfoUtil.showDebugLog(TextDecoder.Codec.decode(""), dataStr, q.O000000o(adManager));
                    }
                    JSONObject jsonCache = adManager.a(data);
                    // A null result from adManager.a counts as a failure and is reported with code
                    // -1 and no result object.
                    if (jsonCache == null) {
                        q.O000000o(adManager, listener);
                        q.O000000o(adManager, response.getDuration(), adSlot.getCodeId(),
                                slotType, null, -1, TextDecoder.Codec.decode(""));
                        return;
                    }
                    q.O000000o_2 adResult = q.O000000o_2.O000000o(jsonCache, adSlot, cachedAd, slotType);
                    // Runs before the status check, so it also receives adResult.O0000OOo on error
                    // results.
                    RewardDislikeConfirmClickListener.Holder.update(adResult.O0000OOo);
                    ReportUtil.report(q.O000000o(adManager), adResult.O0000Oo0);
                    // Only status 20000 leads to delivery; any other value goes to the error
                    // branch below.
                    if (adResult.O00000o_4 == 20000) {
                        // A 20000 status that carries no ad object is still treated as a failure
                        // with code -1.
                        if (adResult.O0000OOo == null) {
                            q.O000000o(adManager, listener);
                            q.O000000o(adManager, response.getDuration(), adSlot.getCodeId(),
                                    slotType, adResult, -1, TextDecoder.Codec.decode(""));
                            return;
                        }
                        // The ad object gets the full JSON string before the listener sees it.
                        adResult.O0000OOo.O00000o0(jsonCache.toString());
                        responseTime.set(System.currentTimeMillis());
                        // Timing is forwarded only when a cached entry with a timing listener
                        // exists.
                        if (cachedAd != null && cachedAd.timingListener != null) {
                            cachedAd.timingListener.onTiming(loadStartTime, requestTime.get(),
                                    adResult.O000000o, responseTime.get());
                        }
                        // The listener is told first, so a missing or empty list below still
                        // leaves the load delivered and only skips the stats.
                        listener.onLoaded(adResult.O0000OOo);
                        q.O000000o(adManager, adResult.O0000OOo);
                        AdGroup.register(adResult.O0000OOo);
                        if (adResult.O0000OOo.O00000Oo() != null) {
                            if (!adResult.O0000OOo.O00000Oo().isEmpty()) {
                                // Stats are tied to the first element of the list, cast to AdData.
                                AdData ad = (AdData) adResult.O0000OOo.O00000Oo().get(0);
                                String slotTypeStr = AppInfoUtil.getSlotTag(slotType);
                                Map<String, Object> stats = new HashMap<>();
                                // Cache-relative times are added only for a positive createTime;
                                // for example, createTime 1000 and loadStartTime 1500 give 500.
                                if (cachedAd != null && cachedAd.createTime > 0L) {
                                    stats.put(KeyDecoder.decode(""),
                                            loadStartTime - cachedAd.createTime);
                                    stats.put(KeyDecoder.decode(""),
                                            cachedAd.createTime);
                                    stats.put(TextDecoder.Codec.decode(""),
                                            responseTime.get() - cachedAd.createTime);
                                }
                                stats.put(KeyDecoder.decode(""), loadStartTime);
                                stats.put(KeyDecoder.decode(""), adResult.O00000Oo);
                                stats.put(KeyDecoder.decode(""), adResult.O00000o0);
                                stats.put(KeyDecoder.decode(""), requestTime.get());
                                stats.put(KeyDecoder.decode(""), responseTime.get());
                                stats.put(KeyDecoder.decode(""), response.getDuration());
                                // Derived gaps in milliseconds: loadStartTime 1000 and
                                // adResult.O00000Oo 1040 give 40, and requestTime 1200 with
                                // responseTime 1260 gives 60 for the last entry.
                                stats.put(KeyDecoder.decode(""),
                                        adResult.O00000Oo - loadStartTime);
                                stats.put(KeyDecoder.decode(""), adResult.O000000o);
                                stats.put(KeyDecoder.decode(""),
                                        requestTime.get() - adResult.O00000o0);
                                stats.put(KeyDecoder.decode(""),
                                        responseTime.get() - requestTime.get());
                                e.a(ad, slotTypeStr, stats);
                                q.O000000o(adManager, cachedAd, loadStartTime,
                                        requestTime.get(), adResult.O000000o,
                                        responseTime.get(), ad, slotTypeStr);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        int statusCodeSub = adResult.O00000o_4;
                        String subMessage = adResult.O00000oO;
                        // Unless raw error codes are enabled, 40029 reaches the listener as -100
                        // with the message for -100.
                        if (!AdRuntime.getConfigHolder().isRawErrorCodeEnabled() && statusCodeSub == 40029) {
                            statusCodeSub = -100;
                            subMessage = DrawableRes.getErrorMessage(-100);
                        }
                        // Taken from the result, not from statusCodeSub, so the report keeps the
                        // unmapped code.
                        int subCode = adResult.O00000o_4;
                        listener.onError(statusCodeSub, subMessage);
                        q.O000000o(adManager, response.getDuration(), adSlot.getCodeId(),
                                slotType, adResult, subCode, String.valueOf(adResult.O00000oo));
                        return;
                    }
                } catch (Throwable t) {
                    Logger2.logThrowable(TextDecoder.Codec.decode(""), TextDecoder.Codec.decode(""), t);
                    q.O000000o(adManager, listener);
                    q.O000000o(adManager, response.getDuration(), adSlot.getCodeId(),
                            slotType, null, -1, TextDecoder.Codec.decode(""));
                    return;
                }
            } else {
                // The HTTP code and message reach the listener and the report unchanged.
                int statusCode = response.getCode();
                String statusMessage = response.getMessage();
                listener.onError(statusCode, statusMessage);
                q.O000000o(adManager, response.getDuration(), adSlot.getCodeId(), slotType,
                        null, statusCode, statusMessage);
            }
        }
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        String errorMessage;
        if (AdRuntime.getConfigHolder().isDebug() && TTAdSdk.getAdManager().getDebugLog() == 1) {
            errorMessage = e != null ? e.getMessage() : null;
            AppInfoUtil.showDebugLog(StringDecoder.decode(""), errorMessage,
                    q.O000000o(adManager));
        }
        // The call must carry a Long start time under this key; a missing entry would throw while
        // unboxing.
        long bodyTime = (Long) call.getExtras().get(
                StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        // Elapsed time from that start, e.g. a start of 1000 and a current time of 1350 give 350.
        long duration = endTime - bodyTime;
        // A null exception gives an empty message rather than null.
        errorMessage = e != null ? e.getMessage() : "";
        // A timeout is recognised only through the exception's cause; a cause of
        // SocketTimeoutException yields 602, anything else 601.
        if (e != null && e.getCause() instanceof SocketTimeoutException) {
            listener.onError(602, errorMessage);
        } else {
            listener.onError(601, errorMessage);
        }
        Logger2.logFormat(StringDecoder.decode(""),
                new Object[]{StringDecoder.decode(""), Integer.valueOf(601)});
        q.O000000o(adManager, duration, adSlot.getCodeId(), slotType, null, 601,
                errorMessage);
    }
}
