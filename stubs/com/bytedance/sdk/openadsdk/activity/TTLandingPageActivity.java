// Stand-in for Pangle SDK: the ad's landing web page; its web clients, download and ad-request callbacks are the project's own classes.
package com.bytedance.sdk.openadsdk.activity;

import ad.landing.ui.LandingDownloadListener2;
import ad.landing.ui.LandingPageJsCallback;
import ad.reward.track.LandingTracker;
import ad.reward.view.web.LandingWebClients;
import ad.sdk.lib.ads.core.request.RequestCallback;
import ad.sdk.lib.base.bridge.JsCallContext;
import ad.sdk.lib.base.bridge.JsMethod;
import ads.sdk.core.ad.model.AdData;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.AdServer;
import com.bytedance.sdk.openadsdk.core.y;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public class TTLandingPageActivity extends Activity {
    public AdData ad;
    public String tag;
    public WebView webView;
    public y bridge;
    public LandingTracker tracker;
    public final AtomicBoolean requesting = new AtomicBoolean(false);
    public final Downloader downloader = new Downloader();
    public int answeredCount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = AdData.fromString(getIntent().getStringExtra("ad"));
        if (ad == null || TextUtils.isEmpty(ad.getTargetUrl())) {
            finish();
            return;
        }
        tag = getIntent().getStringExtra("tag");
        if (tag == null) tag = "embeded_ad";
        webView = new WebView(this);
        setContentView(webView);
        tracker = new LandingTracker(this, ad, webView);
        tracker.setSource(tag);
        bridge = new y(this).O000000o(webView).O000000o(ad.getTargetUrl()).O000000o(ad);
        bridge.O000000o("loadMoreAds", new JsMethod<JSONObject, JSONObject>() {
            @Override
            public JSONObject invoke(JSONObject params, JsCallContext callContext) throws Exception {
                requestAds(params.optString("rit", getIntent().getStringExtra("code_id")), new LandingPageJsCallback(TTLandingPageActivity.this));
                return new JSONObject().put("code", 0);
            }
        });
        webView.setWebViewClient(new LandingWebClients.LandingWebViewClient(this, bridge, tag, tracker));
        webView.setWebChromeClient(new LandingWebClients.ClickListener(bridge, tracker));
        webView.setDownloadListener(new LandingDownloadListener2(this));
        webView.loadUrl(ad.getTargetUrl());
    }

    /**
     * Asks the ad server for more ads of a slot; one request at a time.
     */
    public void requestAds(final String codeId, final RequestCallback callback) {
        if (!requesting.compareAndSet(false, true)) return;
        AdServer.requestMore(this, codeId, requesting, callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bridge != null) bridge.O0000Oo();
        if (tracker != null) tracker.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bridge != null) bridge.O0000OoO();
        if (tracker != null) tracker.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bridge != null) bridge.O0000Ooo();
        if (tracker != null) tracker.release();
    }

    // no more ads: the page hears an empty answer
    public static void O000000o(TTLandingPageActivity activity, int count) {
        activity.answeredCount = count;
        activity.requesting.set(false);
        try {
            activity.bridge.a("adLoaded", new JSONObject().put("count", count));
        } catch (Exception e) {
        }
    }

    public static Downloader O00000Oo(TTLandingPageActivity activity) {
        return activity.downloader;
    }

    public static AtomicBoolean O00000oo(TTLandingPageActivity activity) {
        return activity.requesting;
    }

    public static y O0000O0o(TTLandingPageActivity activity) {
        return activity.bridge;
    }

    /**
     * A download the page starts goes to the system for the ad's target.
     */
    public class Downloader {
        public int started;

        public void d() {
            started++;
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getTargetUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
