// Stand-in for Pangle SDK: the playable ad page; its web clients, buttons, timers and JS methods are the project's own classes.
package com.bytedance.sdk.openadsdk.activity;

import ad.landing.ui.PlayableCloseClickListener;
import ad.landing.ui.PlayableDownloadClickListener;
import ad.landing.ui.PlayableEventSender;
import ad.landing.ui.PlayableJsMethodHandler;
import ad.landing.ui.PlayableLogAdapter;
import ad.landing.ui.PlayableNetworkEventListener;
import ad.landing.ui.PlayableReloadClickListener;
import ad.landing.ui.PlayableSoundClickListener;
import ad.landing.ui.PlayableTimerCallback;
import ad.landing.ui.PlayableWebChromeClient;
import ad.landing.ui.PlayableWebClient;
import ad.landing.ui.PlayableWebViewClient;
import ad.sdk.lib.ads.bridge.LandingPageMonitor;
import ad.sdk.lib.ads.playable.PlayableHost;
import ad.sdk.lib.ads.progress.LoadingListener;
import ads.sdk.core.ad.model.AdData;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.y;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class TTPlayableLandingPageActivity extends Activity {
    public static final String EXTRA_AD = "ad";
    public static final String EXTRA_TAG = "tag";

    public AdData ad;
    public String tag;
    public String playableUrl;
    public WebView webView;
    public WebView h5WebView;
    public ProgressBar progressBar;
    public ProgressBar loadingView;
    public Button soundButton;
    public Button closeButton;
    public Button reloadButton;
    public Button downloadButton;
    public y bridge;
    public y h5Bridge;
    public PlayableHost host;
    public LandingPageMonitor monitor;
    public LoadingProgress O000OO00;
    public boolean mute;
    public boolean loadSuccess = true;
    public boolean h5LoadSuccess = true;
    public boolean clicked;
    public boolean downloadClicked;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadingView.setVisibility(View.VISIBLE);
            } else if (msg.what == 0) {
                loadingView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = AdData.fromString(getIntent().getStringExtra(EXTRA_AD));
        if (ad == null) {
            finish();
            return;
        }
        tag = getIntent().getStringExtra(EXTRA_TAG);
        if (tag == null) tag = "embeded_ad";
        playableUrl = ad.getPlayableUrl();

        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        root.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        h5WebView = new WebView(this);
        h5WebView.setVisibility(View.GONE);
        root.addView(h5WebView, new FrameLayout.LayoutParams(-1, -1));
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        root.addView(progressBar, new FrameLayout.LayoutParams(-1, 8, Gravity.TOP));
        loadingView = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView, new FrameLayout.LayoutParams(-1, 24, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        soundButton = button(bar, "Sound");
        reloadButton = button(bar, "Reload");
        reloadButton.setVisibility(View.GONE);
        downloadButton = button(bar, "Download");
        closeButton = button(bar, "Close");
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);

        app.playable.callback.PlayableLogger.sink = new PlayableLogAdapter();
        monitor = new LandingPageMonitor(this, ad, webView);
        monitor.setSource(tag);
        bridge = new y(this).O000000o(webView).O000000o(playableUrl).O000000o(ad);
        h5Bridge = new y(this).O000000o(h5WebView).O000000o(ad.getTargetUrl()).O000000o(ad);
        host = new PlayableHost(this, webView, new PlayableNetworkEventListener(this), new PlayableEventSender(this));
        for (String method : PlayableHost.JS_METHODS) {
            bridge.O000000o(method, new PlayableJsMethodHandler(this, new WeakReference(host)));
        }
        O000OO00 = new LoadingProgress(new PlayableTimerCallback(this));
        webView.setWebViewClient(new PlayableWebClient(this, this, bridge, tag, monitor));
        webView.setWebChromeClient(new PlayableWebChromeClient(this, bridge, monitor));
        h5WebView.setWebViewClient(new PlayableWebViewClient(this, this, h5Bridge, tag, monitor));
        h5WebView.setWebChromeClient(new WebChromeClient());

        soundButton.setOnClickListener(new PlayableSoundClickListener(this));
        reloadButton.setOnClickListener(new PlayableReloadClickListener(this));
        closeButton.setOnClickListener(new PlayableCloseClickListener(this));
        PlayableDownloadClickListener download = new PlayableDownloadClickListener(this, this, ad, tag, 1);
        downloadButton.setOnClickListener(download);
        downloadButton.setOnTouchListener(download);

        O000000o(this, "playable_show");
        if (!TextUtils.isEmpty(playableUrl)) {
            webView.loadUrl(playableUrl);
        } else {
            O000000o(this, false);
        }
    }

    public Button button(LinearLayout bar, String text) {
        Button button = new Button(this);
        button.setText(text);
        bar.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
        return button;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bridge != null) bridge.O0000Oo();
        if (monitor != null) monitor.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bridge != null) bridge.O0000OoO();
        if (monitor != null) monitor.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (host != null) host.release();
        if (bridge != null) bridge.O0000Ooo();
        if (h5Bridge != null) h5Bridge.O0000Ooo();
        if (monitor != null) monitor.release();
    }

    // shows the mute state on the sound button
    public void O000000o(boolean mute) {
        soundButton.setText(mute ? "Sound off" : "Sound");
        soundButton.setSelected(mute);
    }

    // reload after a failed load
    public void O00000Oo() {
        loadSuccess = true;
        reloadButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(playableUrl);
        O000000o(this, "playable_reload");
    }

    public static AdData O000000o(TTPlayableLandingPageActivity activity) {
        return activity.ad;
    }

    public static void O000000o(TTPlayableLandingPageActivity activity, String label) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("playable_url", activity.playableUrl);
        } catch (Exception ex) {
        }
        e.O00000Oo(activity, activity.ad, activity.tag, label, extra);
    }

    // a failed playable load offers a reload
    public static void O000000o(TTPlayableLandingPageActivity activity, boolean success) {
        activity.loadSuccess = success;
        if (!success) activity.reloadButton.setVisibility(View.VISIBLE);
    }

    public static Message O000000o(TTPlayableLandingPageActivity activity, int what) {
        return Message.obtain(activity.handler, what);
    }

    public static Handler O00000Oo(TTPlayableLandingPageActivity activity) {
        return activity.handler;
    }

    public static void O00000Oo(TTPlayableLandingPageActivity activity, boolean mute) {
        activity.mute = mute;
    }

    public static boolean O0000OoO(TTPlayableLandingPageActivity activity) {
        return activity.mute;
    }

    public static y O00000o(TTPlayableLandingPageActivity activity) {
        return activity.bridge;
    }

    // the download page is asked for: it opens over the playable
    public static void O00000o(TTPlayableLandingPageActivity activity, boolean downloadClicked) {
        activity.downloadClicked = downloadClicked;
        String target = activity.ad.getTargetUrl();
        if (downloadClicked && !TextUtils.isEmpty(target)) {
            activity.h5WebView.setVisibility(View.VISIBLE);
            activity.h5WebView.loadUrl(target);
        }
    }

    public static ProgressBar O00000o0(TTPlayableLandingPageActivity activity) {
        return activity.loadingView;
    }

    public static void O00000o0(TTPlayableLandingPageActivity activity, boolean clicked) {
        activity.clicked = clicked;
    }

    public static PlayableHost O00000oO(TTPlayableLandingPageActivity activity) {
        return activity.host;
    }

    public static void O00000oO(TTPlayableLandingPageActivity activity, boolean h5Success) {
        activity.h5LoadSuccess = h5Success;
    }

    public static ProgressBar O00000oo(TTPlayableLandingPageActivity activity) {
        return activity.progressBar;
    }

    public static boolean O0000O0o(TTPlayableLandingPageActivity activity) {
        return activity.loadSuccess;
    }

    // the page is up: its buttons may be used
    public static void O0000OOo(TTPlayableLandingPageActivity activity) {
        activity.downloadButton.setEnabled(true);
        activity.closeButton.setEnabled(true);
    }

    public static y O0000Oo(TTPlayableLandingPageActivity activity) {
        return activity.h5Bridge;
    }

    public static String O0000Oo0(TTPlayableLandingPageActivity activity) {
        return activity.playableUrl;
    }

    public static boolean O0000Ooo(TTPlayableLandingPageActivity activity) {
        return activity.h5LoadSuccess;
    }

    /**
     * Turns the page's load progress into the loading view's start, progress and finish.
     */
    public static class LoadingProgress {
        public final LoadingListener listener;
        public boolean started;
        public boolean finished;

        public LoadingProgress(LoadingListener listener) {
            this.listener = listener;
        }

        public void a(int progress) {
            if (!started) {
                started = true;
                listener.onLoadStart();
            }
            listener.onLoadProgress(progress);
        }

        public void onPageLoaded() {
            if (!finished) {
                finished = true;
                listener.onLoadFinish();
            }
        }
    }
}
