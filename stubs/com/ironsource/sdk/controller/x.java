// Stand-in for the ironSource SDK: web controller hosting the ad page; its calls and the page's bridge calls post the app.async tasks.
package com.ironsource.sdk.controller;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.async.AdEventTask;
import app.async.AudioFocusReleaseTask;
import app.async.AudioFocusTask;
import app.async.BannerInitFailTask;
import app.async.BannerInitSuccessTask;
import app.async.BannerLoadFailTask;
import app.async.BannerLoadSuccessTask;
import app.async.ConnectivityHandler;
import app.async.ContextSetupTask;
import app.async.ControllerContextTask;
import app.async.ControllerDownloadFailTask;
import app.async.ControllerEventTask;
import app.async.ControllerInitTask;
import app.async.ControllerLoadTimer;
import app.async.ControllerMessageHandler;
import app.async.ControllerStageTask;
import app.async.DemandSourceEventForwarder;
import app.async.EventDispatchTask;
import app.async.InterstitialEventForwarder;
import app.async.InterstitialInitFailTask;
import app.async.InterstitialInitSuccessTask;
import app.async.InterstitialLoadTask2;
import app.async.JavascriptInjectTask;
import app.async.LoadControllerTask;
import app.async.MessagingTokenBridge;
import app.async.MixedContentTask;
import app.async.OfferwallCloseTask;
import app.async.OfferwallCreditErrorTask;
import app.async.OfferwallCreditTask;
import app.async.OfferwallCreditsFailTask2;
import app.async.OfferwallErrorTask;
import app.async.OfferwallEventForwarder;
import app.async.OfferwallFailTask;
import app.async.OfferwallInitFailTask2;
import app.async.OfferwallInitSuccessTask;
import app.async.OfferwallRefreshTask;
import app.async.OfferwallShowFailTask2;
import app.async.OfferwallShowSuccessTask;
import app.async.OmidApiTask;
import app.async.ProductEventForwarder;
import app.async.ProductInitFailTask;
import app.async.RemoveJsBridgeTask;
import app.async.RewardDislikeToastShowTask;
import app.async.RewardedEventForwarder;
import app.async.RvCreditTask;
import app.async.RvInitFailTask;
import app.async.RvInitResultTask;
import app.async.RvShowFailTask;
import app.async.ShowToastTask;
import app.async.TokenGenerator;
import app.async.TouchListenerTask;

import com.ironsource.sdk.g.c;
import com.ironsource.sdk.j.e;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Map;
import java.util.UUID;

public class x extends WebView implements Controller {
    public static final String NOT_READY = "controller is not ready";
    // Debug mode the host sets; 3 shows the page's toasts.
    public static int O0000o0o;

    public String O00000oO = "ControllerWebView";
    public ContextHolder O000Oo0o;
    public Boolean O0000OoO;
    public boolean O0000Ooo;
    public JSONObject O0000o0;
    public RewardDislikeToastShowTask O0000oOO;
    public ControllerLoadTimer O0000oo0;
    public final g O0000oO0;
    public final JSONObject O0000oo;
    public final File O0000ooO;
    public final Handler O0000ooo = new Handler(Looper.getMainLooper());
    public final TokenGenerator O00oOoOo;
    public final ControllerMessageHandler O00oOooO;
    public final ConnectivityHandler O000O00o;
    public final com.ironsource.sdk.service.d O000O0OO = new com.ironsource.sdk.service.d();
    public final OmidHandler O000O0Oo = new OmidHandler();
    public com.ironsource.sdk.j.a.d O00oOooo;
    public com.ironsource.sdk.j.a.c O00000o;
    public com.ironsource.sdk.j.a.b O00000oo;
    public e O00000o0;

    public x(Context context, g manager, JSONObject config) {
        super(context);
        this.O0000oO0 = manager;
        this.O0000oo = config;
        this.O0000ooO = new File(context.getCacheDir(), "controller/controller.html");
        this.O000Oo0o = new ContextHolder(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new d(this), "ControllerBridge");
        this.O00oOoOo = new TokenGenerator(UUID.randomUUID().toString());
        addJavascriptInterface(new MessagingTokenBridge(this.O00oOoOo), "GenerateTokenForMessaging");
        this.O00oOooO = new ControllerMessageHandler(this);
        this.O000O00o = new ConnectivityHandler(this, config, context);
        com.ironsource.sdk.utils.b.a(context);
        this.O000O0OO.a(context);
    }

    // Uses the cached controller page, or fetches it first.
    public void a() {
        if (this.O0000ooO.exists()) {
            O00000o0(new ControllerInitTask(this));
            return;
        }
        final com.ironsource.sdk.callback.c file = new com.ironsource.sdk.callback.c(this.O0000oo.optString("controllerUrl"), this.O0000ooO);
        final com.ironsource.sdk.callback.b downloader = new com.ironsource.sdk.callback.b(this.O0000ooO.getParentFile());
        new Thread(() -> downloader.a(file, new com.ironsource.sdk.k.c() {
            public void a(com.ironsource.sdk.callback.c done) {
                O00000o0(new ControllerStageTask(x.this));
            }

            public void a(com.ironsource.sdk.callback.c failed, com.ironsource.sdk.g.e error) {
                O00000o0(new ControllerDownloadFailTask(x.this, error));
            }
        })).start();
    }

    // One load attempt, watched by a timer that retries up to the third attempt.
    public void a(int attempt) {
        if (this.O0000oo0 != null) {
            this.O0000oo0.cancel();
        }
        this.O0000oo0 = new ControllerLoadTimer(this, 50000L, 1000L, attempt);
        this.O0000oo0.start();
        JSONObject pageConfig = new JSONObject();
        try {
            pageConfig.put("appKey", O00000Oo(this)).put("userId", O000000o(this)).put("attempt", attempt)
                    .put("deviceData", this.O000O0OO.O000000o);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        O00000o0(new LoadControllerTask(this, pageConfig, Uri.fromFile(this.O0000ooO).toString()));
    }

    public void O00000o0(Runnable task) {
        this.O0000ooo.post(task);
    }

    public static void O000000o(x controller, JSONObject config) {
        controller.O0000o0 = config;
    }

    public static void O0000OOo(x controller, String url) {
        controller.loadUrl(url);
    }

    public static g O0000oO(x controller) {
        return controller.O0000oO0;
    }

    public static String O0000o00(x controller) {
        return controller.O00000oO;
    }

    public static boolean O0000Ooo(x controller) {
        return controller.O0000Ooo;
    }

    public static String O00000Oo(x controller) {
        return controller.O0000oo.optString("appKey", null);
    }

    public static String O000000o(x controller) {
        return controller.O0000oo.optString("userId", null);
    }

    public static int b() {
        return O0000o0o;
    }

    public static e O00000o0(x controller) {
        return controller.O00000o0;
    }

    public static com.ironsource.sdk.j.a.c O00000o(x controller) {
        return controller.O00000o;
    }

    public static com.ironsource.sdk.j.a.b O00000oO(x controller) {
        return controller.O00000oo;
    }

    public static com.ironsource.sdk.j.a.d O00oOooo(x controller) {
        return controller.O00oOooo;
    }

    public static com.ironsource.sdk.j.a.a O000000o(x controller, com.ironsource.sdk.g.d.e unit) {
        switch (unit) {
            case RewardedVideo:
                return controller.O00oOooo;
            case Interstitial:
                return controller.O00000o;
            case Banner:
                return controller.O00000oo;
            default:
                return null;
        }
    }

    public static OmidHandler O0000O0o(x controller) {
        return controller.O000O0Oo;
    }

    public static Boolean O0000OoO(x controller) {
        return controller.O0000OoO;
    }

    public static void O000000o(x controller, Boolean useEvaluate) {
        controller.O0000OoO = useEvaluate;
    }

    public static void O0000Oo0(x controller, String script) {
        controller.evaluateJavascript(script, null);
    }

    // Runs a script in the page.
    public void b(String script) {
        O00000o0(new JavascriptInjectTask(this, new StringBuilder(script), "javascript:" + script));
    }

    public static void O000000o(x controller, String script) {
        controller.b(script);
    }

    public static String O000000o(x controller, String function, String params) {
        return b(function, params);
    }

    public static String b(String function, String params) {
        return function + "(" + params + ");";
    }

    // JSON text of the non-null keys; flagKey, when given, carries flag.
    public static String a(String k1, String v1, String k2, String v2, String k3, String v3, String k4, String v4, String flagKey, boolean flag) {
        JSONObject params = new JSONObject();
        try {
            String[] pairs = {k1, v1, k2, v2, k3, v3, k4, v4};
            for (int n = 0; n < pairs.length; n += 2) {
                if (pairs[n] != null) {
                    params.put(pairs[n], pairs[n + 1]);
                }
            }
            if (flagKey != null) {
                params.put(flagKey, flag);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return params.toString();
    }

    public void d(String connectionType) {
        b(b("deviceStatusChanged", a("connectionType", connectionType, null, null, null, null, null, null, null, false)));
    }

    public static void O000000o(x controller, String callbackId, boolean success, String error, String data) {
        controller.b(b(callbackId, a("errMsg", error, "data", data, null, null, null, null, "success", success)));
    }

    public static void O000000o(x controller, String error, com.ironsource.sdk.g.d.e unit, c product) {
        controller.O00000o0(new ProductInitFailTask(controller, unit, product, error));
    }

    public static void O00000o0(x controller, Context context) {
        controller.O000Oo0o.O000000o = context;
        controller.b(b("enterForeground", "{}"));
    }

    public static void O00000Oo(x controller, Context context) {
        controller.O000Oo0o.O000000o = context.getApplicationContext();
        controller.b(b("enterBackground", "{}"));
    }

    public void k() {
        setVisibility(View.GONE);
    }

    public void l() {
        setVisibility(View.VISIBLE);
    }

    private void O000000o(String function, com.ironsource.sdk.g.d.e unit, c product, O00000o_2 onFail) {
        if (!this.O0000Ooo) {
            onFail.a(NOT_READY, unit, product);
            return;
        }
        b(b(function, a("demandSourceName", product == null ? null : product.b, null, null, null, null, null, null, null, false)));
    }

    public void a(RewardDislikeToastShowTask readyCallback) {
        if (this.O0000Ooo) {
            O00000o0(readyCallback::a);
        } else {
            this.O0000oOO = readyCallback;
        }
    }

    public void a(JSONObject message) {
        this.O00oOooO.a("onSdkMessage", message);
    }

    public void a(c product, Map params, com.ironsource.sdk.j.a.b listener) {
        this.O00000oo = listener;
        b(b("loadBanner", new JSONObject(params).toString()));
    }

    public void initBanner(c product, com.ironsource.sdk.j.a.b listener) {
        this.O00000oo = listener;
        O000000o("initBanner", com.ironsource.sdk.g.d.e.Banner, product, new ProductEventForwarder(this));
    }

    public void initRewardedVideo(c product, com.ironsource.sdk.j.a.d listener) {
        this.O00oOooo = listener;
        O000000o("initRewardedVideo", com.ironsource.sdk.g.d.e.RewardedVideo, product, new RewardedEventForwarder(this));
    }

    public void showRewardedVideo(JSONObject params, com.ironsource.sdk.j.a.d listener) {
        this.O00oOooo = listener;
        b(b("showRewardedVideo", params.toString()));
    }

    public void initInterstitial(c product, com.ironsource.sdk.j.a.c listener) {
        this.O00000o = listener;
        O000000o("initInterstitial", com.ironsource.sdk.g.d.e.Interstitial, product, new InterstitialEventForwarder(this));
    }

    public void loadInterstitial(JSONObject params, com.ironsource.sdk.j.a.c listener) {
        this.O00000o = listener;
        b(b("loadInterstitial", params.toString()));
    }

    public void loadInterstitial(c product, com.ironsource.sdk.j.a.c listener) {
        this.O00000o = listener;
        b(b("loadInterstitial", a("demandSourceName", product.b, null, null, null, null, null, null, null, false)));
    }

    public void showInterstitial(c product, com.ironsource.sdk.j.a.c listener) {
        showInterstitial(product.b, listener);
    }

    public void showInterstitial(String name, com.ironsource.sdk.j.a.c listener) {
        this.O00000o = listener;
        b(b("showInterstitial", a("demandSourceName", name, null, null, null, null, null, null, null, false)));
    }

    public void initOfferWall(e listener) {
        this.O00000o0 = listener;
        O000000o("initOfferWall", com.ironsource.sdk.g.d.e.OfferWall, null, new OfferwallEventForwarder(this));
    }

    public void showOfferWall(e listener) {
        this.O00000o0 = listener;
        b(b("showOfferWall", "{}"));
    }

    public void getOfferWallCredits(e listener) {
        this.O00000o0 = listener;
        O000000o("getUserCredits", com.ironsource.sdk.g.d.e.OfferWallCredits, null, new DemandSourceEventForwarder(this));
    }

    public void enterForeground(Context context) {
        O00000o0(new ContextSetupTask(this, context));
    }

    public void enterBackground(Context context) {
        O00000o0(new ControllerContextTask(this, context));
    }

    public void release() {
        if (this.O0000oo0 != null) {
            this.O0000oo0.cancel();
        }
        this.O000O00o.b();
        this.O0000oOO = null;
        destroy();
    }

    // Runs a product call on x, or hands the failure to a(...) when it cannot.
    public interface O00000o_2 {
        void a(String message, com.ironsource.sdk.g.d.e unit, c product);
    }

    public static class ContextHolder {
        public Context O000000o;

        public ContextHolder(Context context) {
            this.O000000o = context;
        }

        public Context a() {
            return this.O000000o;
        }
    }

    // No OMID measurement here: every call is answered as failed.
    public static class OmidHandler {
        public void O000000o(String params, d.a reply) throws JSONException {
            reply.a(false, new JSONObject(params).optString("omidFunction"), "omid is not available");
        }
    }

    // Tells the page about touches on the controller view.
    public class O00000oo_2 implements View.OnTouchListener {
        public O00000oo_2(byte unused) {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                b(b("onTouch", a("x", String.valueOf(event.getX()), "y", String.valueOf(event.getY()), null, null, null, null, null, false)));
            }
            return false;
        }
    }

    // The bridge the controller page calls.
    public static class d {
        public final x this$0;

        public d(x owner) {
            this.this$0 = owner;
        }

        public class a {
            public void a(boolean success, String function, String message) {
                this$0.b(b(success ? "onOmidSuccess" : "onOmidFail", x.a("function", function, "message", message, null, null, null, null, null, false)));
            }
        }

        private static com.ironsource.sdk.g.d.e unit(String productType) {
            return com.ironsource.sdk.g.d.e.valueOf(productType);
        }

        @JavascriptInterface
        public String getControllerConfig() {
            return String.valueOf(this$0.O0000o0);
        }

        @JavascriptInterface
        public void onControllerReady() {
            this$0.O0000ooo.post(() -> {
                this$0.O0000Ooo = true;
                if (this$0.O0000oo0 != null) {
                    this$0.O0000oo0.cancel();
                }
                if (this$0.O0000oOO != null) {
                    this$0.O0000oOO.a();
                    this$0.O0000oOO = null;
                }
            });
        }

        @JavascriptInterface
        public void onInitBannerSuccess(String name) {
            this$0.O00000o0(new BannerInitSuccessTask(this, name));
        }

        @JavascriptInterface
        public void onInitBannerFail(String name, String message) {
            this$0.O00000o0(new BannerInitFailTask(this, message, name));
        }

        @JavascriptInterface
        public void onLoadBannerSuccess(String name) {
            this$0.O00000o0(new BannerLoadSuccessTask(this, name, new com.ironsource.sdk.c.a(new i(this$0.getContext()))));
        }

        @JavascriptInterface
        public void onLoadBannerFail(String name, String message) {
            this$0.O00000o0(new BannerLoadFailTask(this, message, name));
        }

        @JavascriptInterface
        public void onInitInterstitialSuccess(String name) {
            this$0.O00000o0(new InterstitialInitSuccessTask(this, name));
        }

        @JavascriptInterface
        public void onInitInterstitialFail(String name, String message) {
            this$0.O00000o0(new InterstitialInitFailTask(this, message, name));
        }

        @JavascriptInterface
        public void onLoadInterstitialSuccess(String name) {
            this$0.O00000o0(new InterstitialLoadTask2(this, name));
        }

        @JavascriptInterface
        public void onLoadInterstitialFail(String name, String message) {
            this$0.O00000o0(new OfferwallFailTask(this, message, name));
        }

        @JavascriptInterface
        public void onShowInterstitialSuccess(String name) {
            this$0.O00000o0(new OfferwallCreditErrorTask(this, name));
        }

        @JavascriptInterface
        public void onShowInterstitialFail(String name, String message) {
            this$0.O00000o0(new OfferwallErrorTask(this, message, name));
        }

        @JavascriptInterface
        public void onInterstitialAdRewarded(String name, int amount) {
            this$0.O00000o0(new RvCreditTask(this, name, amount));
        }

        @JavascriptInterface
        public void onInitRewardedVideoResult(String name, int availableCount, String adData) throws JSONException {
            this$0.O00000o0(new RvInitResultTask(this, availableCount, name, new com.ironsource.sdk.g.a(new JSONObject(adData))));
        }

        @JavascriptInterface
        public void onInitRewardedVideoFail(String name, String message) {
            this$0.O00000o0(new RvInitFailTask(this, message, name));
        }

        @JavascriptInterface
        public void onShowRewardedVideoFail(String name, String message) {
            this$0.O00000o0(new RvShowFailTask(this, message, name));
        }

        @JavascriptInterface
        public void onAdCredited(String productType, String name, int credits, boolean notify, int totalCredits, boolean totalCreditsFlag, String timestamp, String callbackId) {
            this$0.O00000o0(new OfferwallCreditTask(this, productType, name, credits, notify, totalCredits, totalCreditsFlag, timestamp, callbackId));
        }

        @JavascriptInterface
        public void onInitOfferWallSuccess() {
            this$0.O00000o0(new OfferwallInitSuccessTask(this));
        }

        @JavascriptInterface
        public void onInitOfferWallFail(String message) {
            this$0.O00000o0(new OfferwallInitFailTask2(this, message));
        }

        @JavascriptInterface
        public void onShowOfferWallSuccess(String placement) {
            this$0.O00000o0(new OfferwallShowSuccessTask(this, placement));
        }

        @JavascriptInterface
        public void onShowOfferWallFail(String message) {
            this$0.O00000o0(new OfferwallShowFailTask2(this, message));
        }

        @JavascriptInterface
        public void onGetUserCreditsFail(String message) {
            this$0.O00000o0(new OfferwallCreditsFailTask2(this, message));
        }

        @JavascriptInterface
        public void onAdOpened(String productType, String name) {
            com.ironsource.sdk.g.d.e adUnit = unit(productType);
            this$0.O00000o0(new ControllerEventTask(this, x.O000000o(this$0, adUnit), adUnit, name));
        }

        @JavascriptInterface
        public void onAdClosed(String productType, String name) {
            this$0.O00000o0(new AdEventTask(this$0, unit(productType), name));
        }

        @JavascriptInterface
        public void onEventNotification(String productType, String name, String eventName, String data) throws JSONException {
            this$0.O00000o0(new EventDispatchTask(this, unit(productType), name, eventName, new JSONObject(data)));
        }

        @JavascriptInterface
        public void displayWebView(boolean show) {
            this$0.O00000o0(show ? new OfferwallRefreshTask(this) : new OfferwallCloseTask(this));
        }

        @JavascriptInterface
        public void setMixedContentAlwaysAllow() {
            this$0.O00000o0(new MixedContentTask(this));
        }

        @JavascriptInterface
        public void setTouchListener() {
            this$0.O00000o0(new TouchListenerTask(this));
        }

        @JavascriptInterface
        public void removeMessagingInterface() {
            this$0.O00000o0(new RemoveJsBridgeTask(this));
        }

        @JavascriptInterface
        public void omidAPI(String params) {
            this$0.O00000o0(new OmidApiTask(this, params));
        }

        @JavascriptInterface
        public void debugToast(String title, String message) {
            this$0.O00000o0(new ShowToastTask(this$0, title, message));
        }

        // Needs an activity, handed in by enterForeground.
        @JavascriptInterface
        public void showAlert(String title, String message) {
            this$0.O00000o0(() -> new android.app.AlertDialog.Builder(this$0.O000Oo0o.a()).setTitle(title).setMessage(message)
                    .setPositiveButton("OK", new app.sdk.dialog.DismissClickListener()).show());
        }

        @JavascriptInterface
        public void requestAudioFocus(boolean take) {
            AudioManager audio = (AudioManager) this$0.getContext().getSystemService(Context.AUDIO_SERVICE);
            this$0.O00000o0(take ? new AudioFocusTask(audio) : new AudioFocusReleaseTask(audio));
        }

        // Messages signed with the messaging token are answered through the message handler.
        @JavascriptInterface
        public void messageHandler(String message, String value, String signature) throws JSONException {
            if (this$0.O00oOoOo.verify(message, value, signature)) {
                this$0.O00oOooO.a(message + "Received", new JSONObject(value));
            }
        }
    }
}
