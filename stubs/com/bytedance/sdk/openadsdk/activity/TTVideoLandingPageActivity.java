// Stand-in for Pangle SDK: the landing page of a video ad (video over the web page); its clients, listeners and callbacks are the project's own classes.
package com.bytedance.sdk.openadsdk.activity;

import ad.base.net.NetworkUtils;
import ad.landing.ui.BackClickListener;
import ad.landing.ui.SkipClickListener;
import ad.landing.ui.BlurBitmapCallback;
import ad.landing.ui.FullscreenListener;
import ad.landing.ui.LandingDownloadListener;
import ad.landing.ui.LandingJsonCallback;
import ad.landing.ui.LandingPageWebViewClient;
import ad.landing.ui.LandingWebChromeClient;
import ad.landing.ui.NetworkChangeReceiver;
import ad.landing.ui.SetTextRunnable;
import ad.reward.track.LandingTracker;
import ad.sdk.lib.ads.core.request.RequestCallback;
import ad.sdk.lib.base.bridge.JsCallContext;
import ad.sdk.lib.base.bridge.JsMethod;
import ads.sdk.core.base.image.ImageRequest;
import ads.sdk.core.base.util.ResourceHelper;
import adsdk.core.base.component.video.AdData;
import adsdk.player.api.video.media.engine.view.bind.VideoConfig;
import app.media.player.VideoPlayer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdServer;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.y;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class TTVideoLandingPageActivity extends Activity {
    // ads handed to the pages being started, by key
    public static final Map<String, AdData> ADS = new HashMap<>();

    public SSWebView O000000o;
    public NativeVideoTsView O0000o0;
    public AdData O0000o0o_2;
    public Context O00000oO_4;
    public String O000O0o0;
    public String O000OO00;
    public View O0000OoO;
    public View O0000Ooo;
    public TextView O000O00o;
    public ProgressBar O000O0OO;
    public y O0000Oo0;
    public LandingTracker tracker;
    public final AtomicBoolean O000OOo0 = new AtomicBoolean(false);
    public Downloader O000O0Oo_2;
    public NetworkChangeReceiver receiver;
    public VideoPlayer.OnFullscreenChangeListener fullscreenListener;
    public boolean O00oOoOo;
    public boolean O000O0o_2;
    public int O000OO0o;
    public int O0000oO0_2;
    public int O0000o;
    public int O0000oO;
    public int O0000oOO_2;
    public int answeredCount = -1;
    public long startTime;

    /**
     * Opens the landing page of a video ad; an ad with landing type 2 gets the link2 page.
     */
    public static void O000000o(Context context, AdData ad, String tag) {
        Class<?> page = ad.landingType == 2 ? TTVideoLandingPageLink2Activity.class : TTVideoLandingPageActivity.class;
        String key = String.valueOf(System.identityHashCode(ad));
        ADS.put(key, ad);
        Intent intent = new Intent(context, page).putExtra("ad_key", key).putExtra("tag", tag)
                .putExtra("url", ad.targetUrl);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        O0000o0o_2 = ADS.remove(String.valueOf(getIntent().getStringExtra("ad_key")));
        O000OO00 = getIntent().getStringExtra("url");
        if (O0000o0o_2 == null || TextUtils.isEmpty(O000OO00)) {
            finish();
            return;
        }
        O00000oO_4 = this;
        O000O0o0 = getIntent().getStringExtra("tag");
        if (O000O0o0 == null) O000O0o0 = "embeded_ad";
        startTime = System.currentTimeMillis();
        setContentView(buildViews());
        O000O0OO.setMax(100);

        tracker = new LandingTracker(this, O0000o0o_2, O000000o.getWebView());
        tracker.setSource(O000O0o0);
        O0000Oo0 = new y(this).O000000o(O000000o.getWebView()).O000000o(O000OO00).O000000o(O0000o0o_2);
        O0000Oo0.O000000o("loadMoreAds", new JsMethod<JSONObject, JSONObject>() {
            @Override
            public JSONObject invoke(JSONObject params, JsCallContext callContext) throws Exception {
                requestAds(params.optString("rit"), new LandingJsonCallback(TTVideoLandingPageActivity.this));
                return new JSONObject().put("code", 0);
            }
        });
        O000000o.setWebViewClient(webViewClient());
        O000000o.setWebChromeClient(chromeClient());
        O000000o.setDownloadListener(new LandingDownloadListener(this));
        O000O0Oo_2 = new Downloader();

        O0000o0.setVideoAdInteractionListener(new NativeVideoTsView.O00000Oo_2() {
            @Override
            public void O000000o(boolean isPlaying, long position, long duration, long playedDuration, boolean isCompleted) {
                O000O0o_2 = isCompleted;
                onVideoProgress(position, duration);
            }
        });
        fullscreenListener = new FullscreenListener(this);
        if (O0000o0o_2.getVideoInfo() != null && !TextUtils.isEmpty(O0000o0o_2.getVideoInfo().getCoverUrl())) {
            new ImageRequest(O0000o0o_2.getVideoInfo().getCoverUrl()).setCallback(new BlurBitmapCallback(this));
        }
        new Handler(Looper.getMainLooper()).post(new SetTextRunnable(this, O0000o0o_2.getTitle()));

        O000OO0o = NetworkUtils.getNetworkType(this);
        receiver = new NetworkChangeReceiver(this);
        registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        O000000o.O000000o(O000OO00);
    }

    // top bar (back, title), the video, the load progress, the page and the download bar
    public View buildViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        ImageView back = new ImageView(this);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setOnClickListener(new BackClickListener(this));
        bar.addView(back);
        O000O00o = new TextView(this);
        bar.addView(O000O00o);
        // skip: leaves the page (reported with the video's position)
        ImageView skip = new ImageView(this);
        skip.setImageResource(android.R.drawable.ic_media_next);
        skip.setOnClickListener(new SkipClickListener(this));
        bar.addView(skip);
        O0000OoO = bar;
        root.addView(bar);
        FrameLayout videoFrame = new FrameLayout(this);
        O0000o0 = new NativeVideoTsView(this, O0000o0o_2, new VideoConfig());
        // this page is the video's detail: its video has no detail control
        O0000o0.findViewById(ResourceHelper.getId(this, "tt_video_ad_detail")).setVisibility(View.GONE);
        videoFrame.addView(O0000o0);
        O0000Ooo = videoFrame;
        // the video 16:9 across the screen, the page below it
        root.addView(videoFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels * 9 / 16));
        O000O0OO = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        root.addView(O000O0OO);
        O000000o = new SSWebView(this);
        root.addView(O000000o, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // a download ad gets the download button
        if (O0000o0o_2.getInteractionType() == 4) {
            Button download = new Button(this);
            download.setText(O0000o0o_2.getButtonText());
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    O000O0Oo_2.startDownload();
                }
            });
            root.addView(download);
        }
        return root;
    }

    public WebViewClient webViewClient() {
        return new LandingPageWebViewClient(this, this, O0000Oo0, O000O0o0, tracker);
    }

    public WebChromeClient chromeClient() {
        return new LandingWebChromeClient(this, O0000Oo0, tracker);
    }

    public void onVideoProgress(long position, long duration) {
    }

    // time on the page, ms
    public long O0000O0o() {
        return System.currentTimeMillis() - startTime;
    }

    // how far the page loaded, 0 to 100
    public int O0000OOo() {
        return tracker == null ? 0 : tracker.progress;
    }

    // true while the video fills the screen: back leaves the full screen first
    public static boolean O000000o(TTVideoLandingPageActivity activity) {
        return activity.O00oOoOo;
    }

    // the page's ad request is over: the page hears how many ads came
    public static void O000000o(TTVideoLandingPageActivity activity, int count) {
        activity.answeredCount = count;
        activity.O000OOo0.set(false);
        try {
            activity.O0000Oo0.a("adLoaded", new JSONObject().put("count", count));
        } catch (Exception e) {
        }
    }

    /**
     * Asks the ad server for more ads of a slot; one request at a time.
     */
    public void requestAds(final String codeId, final RequestCallback callback) {
        if (!O000OOo0.compareAndSet(false, true)) return;
        AdServer.requestMore(this, codeId, null, callback);
    }

    // turned sideways the video fills the screen
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (fullscreenListener != null) fullscreenListener.onFullscreenChanged(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onBackPressed() {
        if (O00oOoOo) {
            fullscreenListener.onFullscreenChanged(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (O0000Oo0 != null) O0000Oo0.O0000Oo();
        if (tracker != null) tracker.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (O0000Oo0 != null) O0000Oo0.O0000OoO();
        if (tracker != null) tracker.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) unregisterReceiver(receiver);
        if (O0000o0 != null && O0000o0.getNativeVideoController() != null) O0000o0.getNativeVideoController().release();
        if (O0000Oo0 != null) O0000Oo0.O0000Ooo();
        if (tracker != null) tracker.release();
    }

    /**
     * The ad's download goes to the system for the page's url.
     */
    public class Downloader {
        public int started;

        public void startDownload() {
            started++;
            try {
                // This stub hands the landing url to whatever app can view it and drops the start
                // silently if none can, whereas Pangle runs the ad's app download through its own
                // downloader.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(O000OO00));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
