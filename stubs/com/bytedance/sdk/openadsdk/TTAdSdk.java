// Stand-in for Pangle SDK: the SDK entry; init keeps the app context and answers on the callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import ad.reward.view.AdRuntime;
import android.text.TextUtils;

public class TTAdSdk {
    public static volatile Context context;
    public static volatile TTAdConfig config;
    public static volatile boolean initSuccess;
    public static final TTAdManager adManager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context ctx, TTAdConfig cfg, InitCallback callback) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = cfg;
        AdRuntime.initContext(context);
        initSuccess = cfg != null && !TextUtils.isEmpty(cfg.getAppId());
        if (callback == null) return;
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "app id is empty");
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
