// Stand-in for Pangle SDK: the app-open (splash) ad page; its buttons, countdown, creative loading, dislike and callbacks are the project's own classes.
package com.bytedance.sdk.openadsdk.activity;

import ad.landing.ui.AppOpenBitmapListener;
import ad.landing.ui.AppOpenCallbackTask;
import ad.landing.ui.AppOpenClickListener;
import ad.landing.ui.AppOpenCloseListener;
import ad.landing.ui.AppOpenDislikeListener;
import ad.landing.ui.AppOpenInteractionListener;
import ad.landing.ui.AppOpenMaterialListener;
import ad.landing.ui.AppOpenVideoListener;
import ad.landing.ui.SystemUiVisibilityListener;
import ad.media.video.player.api.base.controller.core.VideoPlayer;
import ad.sdk.core.component.common.ClickReporter;
import ad.sdk.core.component.data.material.Material;
import ad.sdk.core.component.settings.CallbackMode;
import ad.sdk.core.component.util.MaterialCallbacks;
import ad.sdk.core.component.widget.ImageLoader;
import ads.sdk.core.ad.model.AdData;
import ads.sdk.core.ad.util.DensityUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAppOpenAd;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.component.view.TTAppOpenAdDislikeDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class TTAppOpenAdActivity extends Activity {
    /** Listeners of the ads being shown, by ad id. */
    public static final Map<String, TTAppOpenAd.AppOpenAdInteractionListener> LISTENERS = new ConcurrentHashMap<>();

    public AdData ad;
    public ImageView imageView;
    public TextView skipView;
    public Button downloadButton;
    public TextView logoView;
    public TextView dislikeView;
    public TTAppOpenAdDislikeDialog dislikeDialog;
    public AppOpenCloseListener actionCallback;
    public Player player;
    public Material material;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int remainingSeconds;
    public long videoPosition;
    public boolean shown;
    public boolean ended;
    public final AtomicBoolean O0000Ooo_3 = new AtomicBoolean(false);
    public final AtomicBoolean O0000o00_3 = new AtomicBoolean(false);
    public boolean O0000o0_3;
    public final CallbackExecutor callbackExecutor = new CallbackExecutor();

    public final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (ended) return;
            remainingSeconds--;
            skipView.setText("Skip " + Math.max(0, remainingSeconds));
            if (remainingSeconds <= 0) {
                actionCallback.onCountdownOver();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = AdData.fromString(getIntent().getStringExtra("ad"));
        if (ad == null) {
            finish();
            return;
        }
        remainingSeconds = ad.json.optInt("countdown", 5);
        FrameLayout root = new FrameLayout(this);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout bar = new LinearLayout(this);
        logoView = text(bar, "AD");
        dislikeView = text(bar, "Feedback");
        skipView = text(bar, "Skip " + remainingSeconds);
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        downloadButton = new Button(this);
        downloadButton.setText(ad.json.optString("button_text", "Open"));
        root.addView(downloadButton, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        List<FilterWord> words = new ArrayList<>();
        words.add(new FilterWord("1", "Not interested"));
        words.add(new FilterWord("2", "Seen too often"));
        dislikeDialog = new TTAppOpenAdDislikeDialog(this, words);
        dislikeDialog.setCallback(new AppOpenDislikeListener(this));
        root.addView(dislikeDialog, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);

        actionCallback = new AppOpenCloseListener(this);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCallback.onSkipClick(v);
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCallback.onDownloadClick(v);
            }
        });
        logoView.setOnClickListener(new AppOpenClickListener(this));
        dislikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dislikeDialog.O000000o();
            }
        });
        imageView.setOnClickListener(new ClickReporter(ad, 1, new AppOpenInteractionListener(this)));
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        DensityUtils.hideSystemUi(this);

        JSONObject video = ad.json.optJSONObject("video");
        String image = ad.json.optString("image_url", null);
        if (video != null) {
            player = new Player(new VideoPlayer(new AppOpenVideoListener(this)));
            player.videoPlayer.play(video.optString("video_url", null), (long) (video.optDouble("video_duration") * 1000));
        } else if (image != null && image.endsWith(".gif")) {
            MaterialCallbacks.load(image, new AppOpenMaterialListener(this));
        } else if (image != null) {
            ImageLoader.getInstance().load(image, new AppOpenBitmapListener(this));
        }
        handler.postDelayed(countdown, 1000);
    }

    public TextView text(LinearLayout bar, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        bar.addView(view, new LinearLayout.LayoutParams(0, -2, 1));
        return view;
    }

    @Override
    protected void onPause() {
        super.onPause();
        O0000o0_3 = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        O0000o0_3 = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        O00000o0(this);
    }

    /**
     * The creative is on screen: told once.
     */
    public void onShown() {
        if (shown) return;
        shown = true;
        e.O00000Oo(this, ad, "open_ad", "show", null);
        callback("onAdShow");
    }

    public void callback(String name) {
        if (CallbackMode.useLegacyCallback()) {
            O000000o(this, name);
        } else {
            callbackExecutor.executeAppOpenAdCallback(ad.getId(), name);
        }
    }

    // skip
    public void O000000o() {
        e.O00000Oo(this, ad, "open_ad", "skip", null);
        callback("onAdSkip");
        finish();
    }

    // the dislike panel is up: the countdown waits
    public void O00000Oo() {
        handler.removeCallbacks(countdown);
        if (player != null) player.videoPlayer.pause();
    }

    // the dislike panel is gone: the countdown goes on
    public void O00000o0() {
        if (ended) return;
        handler.removeCallbacks(countdown);
        handler.postDelayed(countdown, 1000);
        if (player != null) player.videoPlayer.resume();
    }

    public CallbackExecutor O00000o() {
        return callbackExecutor;
    }

    public void O000000o(Material material) {
        this.material = material;
    }

    public static void O000000o(TTAppOpenAdActivity activity, Bitmap bitmap) {
        activity.imageView.setImageBitmap(bitmap);
        activity.onShown();
    }

    public static void O000000o(TTAppOpenAdActivity activity, byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) O000000o(activity, bitmap);
    }

    public static AdData O000000o(TTAppOpenAdActivity activity) {
        return activity.ad;
    }

    // a callback by name, run off the main thread as across processes
    public static void O000000o(TTAppOpenAdActivity activity, String callbackName) {
        Executors.newSingleThreadExecutor().execute(new AppOpenCallbackTask(activity, "app_open_callback", callbackName));
    }

    public static void O000000o(TTAppOpenAdActivity activity, long position) {
        activity.videoPosition = position;
        activity.onShown();
    }

    public static AdData O00000Oo(TTAppOpenAdActivity activity) {
        return activity.ad;
    }

    // the ad is over: countdown and video stop
    public static void O00000o0(TTAppOpenAdActivity activity) {
        activity.ended = true;
        activity.handler.removeCallbacks(activity.countdown);
        if (activity.player != null) activity.player.videoPlayer.stop();
    }

    public static Player O00000o(TTAppOpenAdActivity activity) {
        return activity.player;
    }

    public static DownloadInfo O00000oO(TTAppOpenAdActivity activity) {
        return new DownloadInfo(activity.ad.json.optJSONObject("app"));
    }

    public static TTAppOpenAd.AppOpenAdInteractionListener O00000oo(TTAppOpenAdActivity activity) {
        return LISTENERS.get(activity.ad.getId());
    }

    // a video ad shows its remaining time on the skip button
    public static void O0000O0o(TTAppOpenAdActivity activity) {
        if (activity.player == null) return;
        long left = (activity.player.videoPlayer.durationMs - activity.videoPosition) / 1000;
        activity.skipView.setText("Skip " + Math.max(0, left));
    }

    // a dislike reason was chosen: the ad closes
    public static void O0000OOo(TTAppOpenAdActivity activity) {
        e.O00000o0(activity, activity.ad, "open_ad");
        activity.finish();
    }

    public static String O0000o0(TTAppOpenAdActivity activity) {
        return activity.ad.getId();
    }

    /**
     * The video of a video ad.
     */
    public static class Player {
        public final VideoPlayer videoPlayer;
        public int stopReason;

        public Player(VideoPlayer videoPlayer) {
            this.videoPlayer = videoPlayer;
        }

        public void O000000o(int reason) {
            stopReason = reason;
            videoPlayer.stop();
        }

        public boolean O00000Oo() {
            return videoPlayer.paused;
        }

        public void O00000o() {
            videoPlayer.resume();
        }
    }

    /**
     * The app an ad downloads.
     */
    public static class DownloadInfo {
        public final JSONObject app;

        public DownloadInfo(JSONObject app) {
            this.app = app == null ? new JSONObject() : app;
        }

        public String O00000o() {
            return app.optString("package_name");
        }

        public String O00000oo() {
            return app.optString("app_name");
        }

        public String O00000oO() {
            return app.optString("download_url");
        }
    }

    /**
     * Runs a listener method by its name, on the main thread.
     */
    public static class CallbackExecutor {
        public void executeAppOpenAdCallback(String adId, final String name) {
            final TTAppOpenAd.AppOpenAdInteractionListener listener = LISTENERS.get(adId);
            if (listener == null) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if ("onAdShow".equals(name)) listener.onAdShow();
                    else if ("onAdClicked".equals(name)) listener.onAdClicked();
                    else if ("onAdSkip".equals(name)) listener.onAdSkip();
                    else if ("onAdTimeOver".equals(name)) listener.onAdCountdownToZero();
                }
            });
        }
    }
}
