// Stand-in for Pangle SDK: the JS bridge of an ad web page; each call from the page goes to the JsMethod registered under its name.
package com.bytedance.sdk.openadsdk.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import ad.sdk.lib.base.bridge.JsCallContext;
import ad.sdk.lib.base.bridge.JsMethod;

import com.bytedance.sdk.component.widget.SSWebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class y {
    public static final String JS_NAME = "AdJsBridge";

    public final Context context;
    public WeakReference<WebView> webViewRef = new WeakReference<>(null);
    public SSWebView ssWebView;
    public String url;
    public String title;
    public String adKey;
    public Object ad;
    public int slotId;
    public int orientation = -1;
    public boolean visible = true;
    public boolean destroyed;
    public final Map<String, JsMethod<JSONObject, JSONObject>> methods = new HashMap<>();

    public y(Context context) {
        this.context = context;
    }

    public y O00000Oo(SSWebView webView) {
        this.ssWebView = webView;
        return this;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public y O000000o(WebView webView) {
        webViewRef = new WeakReference<>(webView);
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(this, JS_NAME);
        }
        return this;
    }

    public y O000000o(SSWebView webView) {
        return O000000o(webView == null ? null : webView.getWebView());
    }

    public y O000000o(String url) {
        this.url = url;
        return this;
    }

    public y O00000Oo(String title) {
        this.title = title;
        return this;
    }

    public y O000000o(Object ad) {
        this.ad = ad;
        return this;
    }

    public y O00000Oo(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public y O000000o(int slotId) {
        this.slotId = slotId;
        return this;
    }

    public y O00000o0(String adKey) {
        this.adKey = adKey;
        return this;
    }

    public y O000000o(String name, JsMethod<JSONObject, JSONObject> method) {
        method.methodName = name;
        methods.put(name, method);
        return this;
    }

    /**
     * A call from the page: {"func": name, "params": {...}, "__callback_id": id}. The answer goes
     * back to the page and is also returned.
     */
    @JavascriptInterface
    public String invokeMethod(String message) {
        JSONObject answer = new JSONObject();
        try {
            JSONObject call = new JSONObject(message);
            String callbackId = call.optString("__callback_id");
            JsMethod<JSONObject, JSONObject> method = destroyed ? null : methods.get(call.optString("func"));
            JSONObject result = null;
            if (method != null) {
                JSONObject params = call.optJSONObject("params");
                result = method.invoke(params == null ? new JSONObject() : params, new JsCallContext(url, callbackId));
            }
            answer.put("__msg_type", "callback");
            answer.put("__callback_id", callbackId);
            answer.put("__params", result != null ? result : new JSONObject().put("code", method == null ? -2 : -1));
        } catch (Exception e) {
            return "{\"__msg_type\":\"callback\",\"__params\":{\"code\":-3}}";
        }
        sendToPage(answer);
        return answer.toString();
    }

    // ads the page asked for
    public void O00000Oo(JSONObject ads) {
        a("adLoaded", ads);
    }

    /**
     * Sends a host event to the page.
     */
    public void a(String event, JSONObject data) {
        try {
            JSONObject message = new JSONObject();
            message.put("__msg_type", "event");
            message.put("__event_id", event);
            message.put("__params", data == null ? new JSONObject() : data);
            sendToPage(message);
        } catch (Exception e) {
        }
    }

    public void sendToPage(final JSONObject message) {
        final WebView webView = webViewRef.get();
        if (webView == null || destroyed) return;
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:window." + JS_NAME + "_onMessage && " + JS_NAME + "_onMessage(" + message + ")", null);
            }
        });
    }

    // page shown again
    public void O0000Oo() {
        visible = true;
        a("visibilityChange", visibility());
    }

    // app left
    public void O0000OoO() {
        visible = false;
        a("visibilityChange", visibility());
    }

    // page closing
    public void O0000Oo0() {
        a("close", null);
    }

    // released
    public void O0000Ooo() {
        destroyed = true;
        methods.clear();
        WebView webView = webViewRef.get();
        if (webView != null) webView.removeJavascriptInterface(JS_NAME);
    }

    public JSONObject visibility() {
        try {
            return new JSONObject().put("visible", visible);
        } catch (Exception e) {
            return null;
        }
    }
}
