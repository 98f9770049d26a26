// Stand-in for Pangle SDK: the full-screen ad page. No player here: an ad is shown in the project's full image style (FullImageAdView); its clicks and callbacks are the project's own classes.
package com.bytedance.sdk.openadsdk.activity;

import ad.reward.view.AdCallbackManager;
import ads.core.sdk.component.util.AppInfoUtil;
import adsdk.openad.base.core.component.fullscreen.VideoControls;
import adsdk.openad.base.core.component.fullscreen.widget.VisibilityControls;
import adsdk.openad.base.core.model.AdClickHandlers;
import adsdk.openad.base.core.model.AdModels;
import app.fullscreen.ad.FullImageAdView;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.json.JSONObject;

public class TTFullScreenVideoActivity extends Activity implements VideoControls.Controls, VisibilityControls {
    public AdModels.AdData ad;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;
    public FullImageAdView styleView;
    public FrameLayout container;
    public TextView closeView;
    public boolean soundEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ad = new AdModels.AdData(new JSONObject(getIntent().getStringExtra("ad")));
        } catch (Exception e) {
            finish();
            return;
        }
        listener = AdCallbackManager.getInstance().getFullScreenListener();
        FrameLayout root = new FrameLayout(this);
        container = new FrameLayout(this);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        closeView = new TextView(this);
        closeView.setText("\u00d7");
        closeView.setTextSize(24);
        closeView.setPadding(24, 12, 24, 12);
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        String tag = "fullscreen_interstitial_ad";
        AdClickHandlers.TouchEvent clicks = new AdClickHandlers.TouchEvent(this, ad, tag, AppInfoUtil.create(tag));
        clicks.setInteractionListener((view, type) -> {
            if (listener != null) listener.onAdVideoBarClick();
        });
        styleView = new FullImageAdView(this, ad, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        styleView.setOrientation(getResources().getConfiguration().orientation);
        styleView.setDownloadListener(clicks);
        styleView.showIn(container);
        styleView.updateVideoControls(this, this);
        closeView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClose();
            finish();
        });
        if (listener != null) listener.onAdShow();
    }

    @Override
    protected void onDestroy() {
        AdCallbackManager.getInstance().reset();
        super.onDestroy();
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        // The flag is only stored; this stub has no player, so nothing is muted, whereas the SDK's
        // full-screen page plays the ad's video with sound control.
        soundEnabled = enabled;
    }

    @Override
    public void setTopBarHidden(boolean hidden) {
    }

    @Override
    public void setBottomBarHidden(boolean hidden) {
    }

    @Override
    public void showVideoControls() {
    }

    @Override
    public void setTopBarVisibility(int visibility) {
    }

    @Override
    public void setBottomBarVisibility(int visibility) {
    }

    @Override
    public void setVideoVisibility(int visibility) {
    }
}
