// Stand-in for Pangle SDK: the template (express) reward video page; the reward page with the template view's time and the project's template play callbacks.
package com.bytedance.sdk.openadsdk.activity;

import ad.landing.ui.RewardExpressListener;
import ad.landing.ui.VideoDownloadStartListener;
import ad.sdk.core.reward.video.controller.endcard.EndcardExpress;

import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.component.reward.view.FullRewardExpressView;

public class TTRewardExpressVideoActivity extends TTRewardVideoActivity {
    public EndcardExpress O0000o0o_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ad == null) return;
        FullRewardExpressView view = new FullRewardExpressView(this, ad);
        ((ViewGroup) videoLayout.videoContainer).addView(view);
        O0000o0o_2 = new EndcardExpress(view, ad.json.optBoolean("reward_tip", true));
        playListener = new RewardExpressListener(this);
        // the landing page's downloads, as on the reward page
        if (landingPage != null && landingPage.webView != null) landingPage.webView.setDownloadListener(new VideoDownloadStartListener(this));
    }

    // the landing page takes over when the video ends
    public void O000OOOo() {
        if (landingPage != null) landingPage.onResume();
        onVideoComplete();
    }
}
