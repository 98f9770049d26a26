// Stand-in for Pangle SDK: the SDK entry; init keeps the app context and answers on the callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import ad.reward.view.AdRuntime;
import ad.reward.view.GlobalInfo;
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
        // the project's settings holder keeps the config and refuses an empty app id through the callback
        GlobalInfo.setInitCallback(callback);
        GlobalInfo info = GlobalInfo.getInstance();
        info.setAppId(cfg.getAppId());
        info.setUseTexture(cfg.isUseTextureView());
        info.setCoppa(cfg.getCoppa());
        initSuccess = !TextUtils.isEmpty(info.getAppId());
        if (initSuccess && callback != null) {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
