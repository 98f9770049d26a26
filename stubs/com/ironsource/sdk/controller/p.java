// Stand-in for the ironSource SDK: controller that replaces x after it failed; every call reports the failure in O00000Oo.
package com.ironsource.sdk.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.async.BannerProductTask;
import app.async.ControllerReadyTask;
import app.async.DemandSourceEventTask;
import app.async.DemandSourceMapTask;
import app.async.DemandSourceNameTask;
import app.async.InterstitialLoadTask;
import app.async.OfferwallCreditsFailTask;
import app.async.OfferwallInitFailTask;
import app.async.OfferwallShowFailTask;
import app.async.ProductLoadTask;
import app.async.RewardDislikeToastShowTask;
import app.async.RewardedVideoTask;
import app.async.StringEventTask;

import com.ironsource.sdk.g.c;
import com.ironsource.sdk.g.d;
import com.ironsource.sdk.j.e;

import org.json.JSONObject;

import java.util.Map;

public class p implements Controller {
    public String O00000Oo;
    public final Handler O000000o = new Handler(Looper.getMainLooper());

    public p(String error) {
        this.O00000Oo = error;
    }

    public void a(RewardDislikeToastShowTask readyCallback) {
        this.O000000o.post(new ControllerReadyTask(this, readyCallback));
    }

    // Messages to a failed controller are dropped.
    public void a(JSONObject message) {
    }

    public void a(c product, Map params, com.ironsource.sdk.j.a.b listener) {
        this.O000000o.post(new DemandSourceMapTask(this, listener, params));
    }

    public void initBanner(final c product, final com.ironsource.sdk.j.a.b listener) {
        this.O000000o.post(() -> listener.a(d.e.Banner, product.b, this.O00000Oo));
    }

    public void initRewardedVideo(c product, com.ironsource.sdk.j.a.d listener) {
        this.O000000o.post(new RewardedVideoTask(this, listener, product));
    }

    public void showRewardedVideo(JSONObject params, com.ironsource.sdk.j.a.d listener) {
        this.O000000o.post(new DemandSourceEventTask(this, listener, params));
    }

    public void initInterstitial(c product, com.ironsource.sdk.j.a.c listener) {
        this.O000000o.post(new InterstitialLoadTask(this, listener, product));
    }

    public void loadInterstitial(JSONObject params, com.ironsource.sdk.j.a.c listener) {
        this.O000000o.post(new DemandSourceNameTask(this, listener, params));
    }

    public void loadInterstitial(c product, com.ironsource.sdk.j.a.c listener) {
        this.O000000o.post(new ProductLoadTask(this, listener, product));
    }

    public void showInterstitial(c product, com.ironsource.sdk.j.a.c listener) {
        this.O000000o.post(new BannerProductTask(this, listener, product));
    }

    public void showInterstitial(String name, com.ironsource.sdk.j.a.c listener) {
        this.O000000o.post(new StringEventTask(this, listener, name));
    }

    public void initOfferWall(e listener) {
        this.O000000o.post(new OfferwallInitFailTask(this, listener));
    }

    public void showOfferWall(e listener) {
        this.O000000o.post(new OfferwallShowFailTask(this, listener));
    }

    public void getOfferWallCredits(e listener) {
        this.O000000o.post(new OfferwallCreditsFailTask(this, listener));
    }

    public void enterForeground(Context context) {
    }

    public void enterBackground(Context context) {
    }

    public void release() {
    }
}
