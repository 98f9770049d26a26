// Stand-in for Pangle SDK: the ad network client; it answers loads on this machine.
package com.bytedance.sdk.openadsdk.core;

import ad.base.net.HttpResponse;
import ad.base.net.request.HttpCall;
import ad.base.util.text.StringDecoder;
import ad.reward.view.AdListener;
import ad.reward.view.AdLoadCallback;
import ad.reward.view.AdModels;
import ad.reward.view.CachedAd;
import ad.reward.view.AdNetwork;
import ad.reward.view.Manager;
import ad.sdk.base.core.internal.AdDataHolder;
import ad.sdk.base.core.internal.AdRequester;
import ad.sdk.impl.business.core.CleanDelayTask;
import ad.sdk.impl.business.core.WebsiteOpenClickListener.AdGroup;
import adsdk.core.base.stats.event.AdEvent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import com.bytedance.sdk.openadsdk.c.e;

public class q implements Manager<AdEvent>, CleanDelayTask, AdRequester, AdNetwork {
    public final Context context;

    public q(Context context) {
        this.context = context;
    }

    public static Context O000000o(q core) {
        return core.context;
    }

    /**
     * Builds a JSON request from the slot's code id, ad type and ad count, and takes the answer
     * from AdServer.answer on the calling thread. The SDK's own client would send the request to
     * its ad servers over the network instead. Each loader below calls this; the
     * reward/full-screen loader does so only when the slot has no bid adm.
     */
    public final JSONObject request(AdSlot slot, int adType) throws Exception {
        JSONObject req = new JSONObject();
        req.put("rit", slot.getCodeId());
        req.put("ad_type", adType);
        req.put("ad_count", slot.getAdCount());
        return new JSONObject(AdServer.answer(context, req.toString()));
    }

    // the answer is handed back on the main thread
    @Override
    public void requestAd(AdSlot slot, Object session, int adType, ResponseCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        JSONObject response;
        try {
            response = request(slot, adType);
        } catch (Throwable t) {
            main.post(() -> callback.onError(-2, String.valueOf(t.getMessage())));
            return;
        }
        int status = response.optInt("status_code");
        if (status != 20000) {
            main.post(() -> callback.onError(status, response.optString("message")));
            return;
        }
        AdGroup group = AdGroup.fromJson(response);
        main.post(() -> callback.onResponse(group));
    }

    // reward verification result
    public static class O00000Oo_2 {
        public int O000000o;
        public boolean O00000Oo;
        public O00000o0_2 O00000o0;
    }

    // reward granted by the server
    public static class O00000o0_2 {
        public final int amount;
        public final String name;

        public O00000o0_2(int amount, String name) {
            this.amount = amount;
            this.name = name;
        }

        public int getAmount() { return amount; }

        public String getName() { return name; }
    }

    // express ads: answered on the calling thread; the loader hands results to the main thread itself
    @Override
    public void load(AdSlot slot, AdDataHolder.LoadSession session, int adType, RequestCallback callback) {
        JSONObject response;
        try {
            response = request(slot, adType);
        } catch (Throwable t) {
            callback.onError(-2, String.valueOf(t.getMessage()));
            return;
        }
        int status = response.optInt("status_code");
        if (status != 20000) {
            callback.onError(status, response.optString("message"));
            return;
        }
        callback.onSuccess(AdDataHolder.AdGroup.fromJson(response));
    }

    // native ads: answered on the main thread
    @Override
    public void load(AdSlot slot, Object session, int adType, LoadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        JSONObject response;
        try {
            response = request(slot, adType);
        } catch (Throwable t) {
            main.post(() -> callback.onError(-2, String.valueOf(t.getMessage())));
            return;
        }
        int status = response.optInt("status_code");
        if (status != 20000) {
            main.post(() -> callback.onError(status, response.optString("message")));
            return;
        }
        AdModels.AdGroup group = AdModels.AdGroup.fromJson(response);
        main.post(() -> callback.onLoad(group));
    }

    // reward / full-screen loads: the server's answer (the bid's adm when the slot has one) goes through AdLoadCallback
    public static void O000000o(q core, AdSlot slot, AdListener listener, int slotType, Manager.Callback callback) {
        long start = System.currentTimeMillis();
        CachedAd session = new CachedAd();
        HttpCall call = new HttpCall("ad_request");
        call.getExtras().put(StringDecoder.decode(""), start);
        AdLoadCallback answer = new AdLoadCallback(core, new AtomicLong(), listener, slot, slotType, session, new AtomicLong(), start);
        String body;
        try {
            body = slot.getBidAdm() != null ? slot.getBidAdm() : core.request(slot, slotType).toString();
        } catch (Throwable t) {
            answer.onFailure(call, new java.io.IOException(t));
            return;
        }
        answer.onResponse(call, new HttpResponse(200, "OK", body, null, System.currentTimeMillis() - start));
    }

    // the answer's ads, or null when it holds none
    public JSONObject a(JSONObject data) {
        return data == null || data.length() == 0 ? null : data;
    }

    public static void O000000o(q core, ad.reward.view.CleanDelayTask.LoadListener listener) {
        listener.onError(-1, "no ad in the answer");
    }

    // a load that brought no ad
    public static void O000000o(q core, long duration, String codeId, int slotType, O000000o_2 result, int code, String msg) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("duration", duration);
        extra.put("code", code);
        extra.put("msg", msg);
        extra.put("request_id", result == null ? null : result.O00000oo);
        e.O00000oO(core.context, null, codeId, "load_ad_fail", extra);
    }

    public static void O000000o(q core, ad.reward.sdk.core.view.AdGroup group) {
        e.O00000Oo(core.context, null, null, "load_ad_success", group.getAds().size());
    }

    public static void O000000o(q core, CachedAd session, long loadStart, long requestTime, long serverTime, long responseTime, Object ad, String tag) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("client_start", loadStart);
        extra.put("request_time", requestTime);
        extra.put("server_time", serverTime);
        extra.put("response_time", responseTime);
        e.O00000oO(core.context, ad, tag, "load_ad_duration", extra);
    }

    public static void O000000o(q core, String name) {
        e.O00000Oo(core.context, null, null, name, null);
    }

    public static void O000000o(q core, JSONObject json, String tag) {
        e.O00000Oo(core.context, null, tag, "upload", json);
    }

    // the ads of one answer
    public static class AdList extends ad.reward.sdk.core.view.AdGroup {
        public String raw;

        public void O00000o0(String json) {
            raw = json;
        }

        public List<ads.sdk.core.ad.model.AdData> O00000Oo() {
            return getAds();
        }
    }

    // one answer of the ad server: server timings, status, the ads and the log to report
    public static class O000000o_2 {
        public long O000000o;
        public long O00000Oo;
        public long O00000o0;
        public int O00000o_4;
        public String O00000oO;
        public String O00000oo;
        public AdList O0000OOo;
        public JSONObject O0000Oo0;

        public static O000000o_2 O000000o(JSONObject json, AdSlot slot, CachedAd session, int slotType) {
            O000000o_2 result = new O000000o_2();
            result.O000000o = json.optLong("processing_time_ms");
            result.O00000Oo = json.optLong("s_receive_ts");
            result.O00000o0 = json.optLong("s_send_ts");
            result.O00000o_4 = json.optInt("status_code");
            result.O00000oO = json.optString("message");
            result.O00000oo = json.optString("request_id");
            result.O0000Oo0 = json.optJSONObject("log");
            JSONArray creatives = json.optJSONArray("creatives");
            if (creatives != null && creatives.length() > 0) {
                AdList ads = new AdList();
                ads.setType(slotType);
                ads.setId(result.O00000oo);
                for (int i = 0; i < creatives.length(); i++) {
                    ads.addAd(new ads.sdk.core.ad.model.AdData(creatives.optJSONObject(i)));
                }
                result.O0000OOo = ads;
            }
            return result;
        }
    }

    // reward verification: asked of the verify server the setting AdServer.rewardVerifyUrl names (loopback); none set: refused
    public void O000000o(JSONObject request, final ad.sdk.core.reward.view.verify.RewardVerifyCallback callback) {
        if (AdServer.rewardVerifyUrl == null) {
            callback.onRewardVerify(-1, "no reward verify server");
            return;
        }
        HttpCall call = new HttpCall(AdServer.rewardVerifyUrl);
        call.postBody = request.toString();
        call.enqueue(new ad.base.net.DownloadCallback() {
            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
                JSONObject answer;
                try {
                    answer = response.isSuccess() ? new JSONObject(response.getBody()) : null;
                } catch (Exception e) {
                    answer = null;
                }
                if (answer == null) {
                    callback.onRewardVerify(response.getCode(), response.getMessage());
                    return;
                }
                O00000Oo_2 result = new O00000Oo_2();
                result.O000000o = answer.optInt("code");
                result.O00000Oo = answer.optBoolean("verify");
                result.O00000o0 = new O00000o0_2(answer.optInt("reward_amount"), answer.optString("reward_name"));
                callback.onRewardResult(result);
            }

            @Override
            public void onFailure(HttpCall call, java.io.IOException e) {
                callback.onRewardVerify(-2, e.getMessage());
            }
        });
    }
}
