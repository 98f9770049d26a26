// Stand-in for Pangle SDK: the ad network client; it answers loads on this machine.
package com.bytedance.sdk.openadsdk.core;

import ad.reward.view.AdModels;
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

import org.json.JSONObject;

public class q implements Manager<AdEvent>, CleanDelayTask, AdRequester, AdNetwork {
    public final Context context;

    public q(Context context) {
        this.context = context;
    }

    public static Context O000000o(q core) {
        return core.context;
    }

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
}
