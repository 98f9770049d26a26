// Stand-in for Pangle SDK: the "link2" landing page of a video ad: the video plays with a countdown while the page loads behind it; the page shows once loaded or when the video is over.
package com.bytedance.sdk.openadsdk.activity;

import ad.landing.ui.LandingCountdownListener;
import ad.landing.ui.LandingLinkClickListener;
import ad.landing.ui.LandingSplitScreenClickListener;
import ad.landing.ui.LandingVideoTouchListener;
import ad.landing.ui.Link2ClickListener;
import ad.landing.ui.Link2ShowRunnable;
import ad.landing.ui.Link2WebChromeClient;
import ad.landing.ui.Link2WebViewClient;
import app.media.player.controller.VideoController;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;

public class TTVideoLandingPageLink2Activity extends TTVideoLandingPageActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Link2ShowRunnable showRunnable;
    public VideoController.ProgressListener countdownListener;
    public View videoStage;
    public ProgressBar loading;
    public TextView countdown;
    public boolean shown;
    public boolean loaded;
    public long pageStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) return;
        showRunnable = new Link2ShowRunnable(this);
        countdownListener = new LandingCountdownListener(this);
        // the page shows at the latest when the video is over
        long duration = O0000o0o_2.getVideoInfo() == null ? 0L : (long) (O0000o0o_2.getVideoInfo().getDuration() * 1000);
        handler.postDelayed(showRunnable, duration);
    }

    // the video stage (video, countdown, loading, links) over the hidden page
    @Override
    public View buildViews() {
        View root = super.buildViews();
        LinearLayout page = (LinearLayout) root;
        page.removeView(O0000Ooo);
        O000000o.setVisibility(View.GONE);
        LinearLayout stage = new LinearLayout(this);
        stage.setOrientation(LinearLayout.VERTICAL);
        stage.addView(O0000Ooo);
        NativeVideoTsView.O000000o(O0000o0).setOnTouchListener(new LandingVideoTouchListener(this));
        countdown = new TextView(this);
        ((FrameLayout) O0000Ooo).addView(countdown);
        loading = new ProgressBar(this);
        stage.addView(loading);
        LinearLayout links = new LinearLayout(this);
        ImageView website = new ImageView(this);
        website.setImageResource(android.R.drawable.ic_menu_info_details);
        website.setOnClickListener(new LandingLinkClickListener(this));
        links.addView(website);
        ImageView split = new ImageView(this);
        split.setImageResource(android.R.drawable.ic_menu_view);
        split.setOnClickListener(new LandingSplitScreenClickListener(this));
        links.addView(split);
        ImageView feedback = new ImageView(this);
        feedback.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        feedback.setOnClickListener(new Link2ClickListener(this));
        links.addView(feedback);
        stage.addView(links);
        videoStage = stage;
        page.addView(stage, 1);
        return root;
    }

    @Override
    public WebViewClient webViewClient() {
        return new Link2WebViewClient(this, this, O0000Oo0, O000O0o0, tracker);
    }

    @Override
    public WebChromeClient chromeClient() {
        return new Link2WebChromeClient(this, O0000Oo0, tracker);
    }

    @Override
    public void onVideoProgress(long position, long duration) {
        countdownListener.updateCountdown(position, duration);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    // the loading view over the stage
    public static View O000000o(TTVideoLandingPageLink2Activity activity) {
        return activity.loading;
    }

    public static void O000000o(TTVideoLandingPageLink2Activity activity, boolean loaded) {
        activity.loaded = loaded;
    }

    public static void O000000o(TTVideoLandingPageLink2Activity activity, long startTime) {
        activity.pageStartTime = startTime;
    }

    public static void O000000o(TTVideoLandingPageLink2Activity activity, String label) {
        e.O00000Oo(activity, activity.O0000o0o_2, activity.O000O0o0, label, null);
    }

    // true once the page is shown
    public static boolean O00000Oo(TTVideoLandingPageLink2Activity activity) {
        return activity.shown;
    }

    public static void O00000Oo(TTVideoLandingPageLink2Activity activity, boolean shown) {
        activity.shown = shown;
    }

    // the page is ready: it shows now
    public static void O00000o0(TTVideoLandingPageLink2Activity activity) {
        activity.handler.removeCallbacks(activity.showRunnable);
        if (!activity.shown) activity.handler.post(activity.showRunnable);
    }

    public static long O00000o(TTVideoLandingPageLink2Activity activity) {
        return activity.pageStartTime;
    }

    public static View O00000oO(TTVideoLandingPageLink2Activity activity) {
        return activity.videoStage;
    }

    public static View O00000oo(TTVideoLandingPageLink2Activity activity) {
        return activity.O000000o;
    }

    public static boolean O0000O0o(TTVideoLandingPageLink2Activity activity) {
        return activity.loaded;
    }

    public static TextView O0000OOo(TTVideoLandingPageLink2Activity activity) {
        return activity.countdown;
    }
}
