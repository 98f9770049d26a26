// Stand-in for the ironSource SDK: what the host calls on the current controller (web controller x, or p after a failure).
package com.ironsource.sdk.controller;

import android.content.Context;

import app.async.RewardDislikeToastShowTask;

import com.ironsource.sdk.g.c;
import com.ironsource.sdk.j.e;

import org.json.JSONObject;

import java.util.Map;

public interface Controller {
    void a(RewardDislikeToastShowTask readyCallback);

    void a(JSONObject message);

    void a(c product, Map params, com.ironsource.sdk.j.a.b listener);

    void initBanner(c product, com.ironsource.sdk.j.a.b listener);

    void initRewardedVideo(c product, com.ironsource.sdk.j.a.d listener);

    void showRewardedVideo(JSONObject params, com.ironsource.sdk.j.a.d listener);

    void initInterstitial(c product, com.ironsource.sdk.j.a.c listener);

    void loadInterstitial(JSONObject params, com.ironsource.sdk.j.a.c listener);

    void loadInterstitial(c product, com.ironsource.sdk.j.a.c listener);

    void showInterstitial(c product, com.ironsource.sdk.j.a.c listener);

    void showInterstitial(String name, com.ironsource.sdk.j.a.c listener);

    void initOfferWall(e listener);

    void showOfferWall(e listener);

    void getOfferWallCredits(e listener);

    void enterForeground(Context context);

    void enterBackground(Context context);

    void release();
}
