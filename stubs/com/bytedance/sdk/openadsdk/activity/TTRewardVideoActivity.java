// Stand-in for Pangle SDK: the reward video page. No player here, the video runs for the slot's reward seconds; its clicks, reward verification, end card and callbacks are the project's own classes.
package com.bytedance.sdk.openadsdk.activity;

import ad.landing.ui.CloseClickListener;
import ad.landing.ui.EndCardLoadListener;
import ad.landing.ui.RewardBarTouchListener;
import ad.landing.ui.VideoAnimationListener;
import ad.landing.ui.RewardVideoClickListener;
import ad.landing.ui.RewardVideoPlayListener;
import ad.sdk.lib.ads.component.reward.view.CountDownTimerView;
import ad.landing.ui.VideoControlCallbackAdapter;
import ad.landing.ui.VideoDownloadListener;
import ad.landing.ui.VideoHost;
import ad.landing.ui.VideoJsEventListener;
import ads.core.sdk.component.util.AppInfoUtil;
import ad.landing.ui.RewardDislikeListener;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeDialog;
import ad.landing.ui.RootViewReportTask;
import ad.landing.ui.RewardCallbackTask;
import ad.landing.ui.SkipDialogListener;
import ad.sdk.core.reward.view.widget.RewardDialog;
import ad.landing.ui.RewardVerifyListener;
import ad.landing.ui.RewardVerifyRunnable;
import ad.reward.sdk.core.view.AdLayoutConfig;
import ad.reward.view.AdCallbackManager;
import ad.reward.view.AdRuntime;
import ad.reward.view.RewardedVideoController;
import ads.sdk.core.ad.fullscreen.endcard.VastEndCardController;
import ads.sdk.core.ad.model.AdData;
import ads.sdk.core.base.util.ResourceHelper;
import app.reward.endcard.BackupEndcardViews;
import app.reward.endcard.ClickForwardWrapper;
import app.reward.endcard.VideoEndcardView;
import app.sdk.ad.core.component.reward.EndCardContext;
import sdk.ads.impl.core.reward.RewardLandingPage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.json.JSONObject;

public class TTRewardVideoActivity extends TTBaseVideoActivity implements EndCardContext {
    public AdData ad;
    public boolean closeReported;
    public String codeId;
    public String rewardName;
    public int rewardAmount;
    public TTRewardVideoAd.RewardAdInteractionListener O000o;
    public final Handler O0000oOo = new Handler(Looper.getMainLooper());
    public RewardedVideoController controller;
    public VideoEndcardView videoLayout;
    public BackupEndcardViews endcard;
    public VastEndCardController vastEndCard;
    public TextView countdownView;
    public View closeView;
    public int remainingSeconds;
    public long position;
    public boolean completed;
    public String O00000o_4;
    public static final java.util.concurrent.ExecutorService CALLBACKS = java.util.concurrent.Executors.newSingleThreadExecutor();
    public RewardLandingPage landingPage;
    public View skipView;
    public VideoJsEventListener jsEvents;
    public RewardVideoClickListener topBar;
    public ad.player.media.engine.core.base.view.controller.VideoController.PlayCallback playListener;
    // the video's clock (no player here): paused while the skip dialog asks
    {
        O0000o = new VideoClock();
        O0000oOO = new RewardCountdown();
        O0000oO = new VideoTracker();
    }
    public final java.util.concurrent.atomic.AtomicBoolean O00oOoOo_2 = new java.util.concurrent.atomic.AtomicBoolean(false);
    public RewardDialog skipDialog;
    public RewardDislikeDialog dislikeDialog;
    public View dislikeView;

    public static java.util.List<FilterWord> filterWords(AdData ad) {
        java.util.List<FilterWord> words = new java.util.ArrayList<>();
        org.json.JSONArray list = ad.json.optJSONArray("filter_words");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            FilterWord word = new FilterWord(item.optString("id"), item.optString("name"));
            org.json.JSONArray options = item.optJSONArray("options");
            for (int j = 0; options != null && j < options.length(); j++) {
                word.addOption(new FilterWord(options.optJSONObject(j).optString("id"), options.optJSONObject(j).optString("name")));
            }
            words.add(word);
        }
        return words;
    }

    public class VideoClock extends Player {
        public boolean paused;

        @Override
        public boolean O0000OOo() {
            return !paused && !completed;
        }

        @Override
        public boolean O0000Oo() {
            return paused && !completed;
        }

        @Override
        public void pause() {
            paused = true;
            O0000oOo.removeCallbacks(tick);
        }

        @Override
        public long O0000Ooo() {
            return position;
        }

        @Override
        public boolean isFinished() {
            return completed;
        }

        @Override
        public void reportPlay(int notFinished, int reason) {
            com.bytedance.sdk.openadsdk.c.e.O00000Oo(TTRewardVideoActivity.this, ad, "rewarded_video", "play_end", notFinished + " " + reason);
        }

        @Override
        public void resume() {
            if (!paused || completed) return;
            paused = false;
            O0000oOo.postDelayed(tick, 1000);
        }
    }

    public class RewardCountdown extends Countdown {
        @Override
        public void setRemaining(int seconds) {
            remainingSeconds = seconds;
        }

        @Override
        public void O00000o0() {
            countdownView.setVisibility(View.GONE);
        }
    }

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remainingSeconds--;
            position += 1000;
            countdownView.setText(String.valueOf(Math.max(0, remainingSeconds)));
            if (remainingSeconds <= 0) {
                playListener.onVideoComplete(position, 0);
            } else {
                O0000oOo.postDelayed(this, 1000);
                playListener.onVideoProgress(position, O0000o.getDuration() * 1000);
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = AdData.fromString(getIntent().getStringExtra("ad"));
        if (ad == null) {
            finish();
            return;
        }
        codeId = getIntent().getStringExtra("code_id");
        O00000o_4 = ad.getId();
        O00000o0 = ad;
        rewardName = getIntent().getStringExtra("reward_name");
        rewardAmount = getIntent().getIntExtra("reward_amount", 0);
        O000o = AdCallbackManager.getInstance().getRewardListener();
        setContentView(ResourceHelper.getLayoutId(this, "tt_activity_reward_video"));
        View root = findViewById(ResourceHelper.getId(this, "tt_reward_root"));
        countdownView = findViewById(ResourceHelper.getId(this, "tt_reward_countdown"));
        closeView = findViewById(ResourceHelper.getId(this, "tt_video_ad_close"));

        videoLayout = new VideoEndcardView(this);
        videoLayout.init(ad, "rewarded_video");
        controller = new RewardedVideoController(this, ad, root);
        controller.primaryView.setInteractionListener((view, type) -> {
            if (O000o != null) O000o.onAdVideoBarClick();
            if (ad.getTrackingInfo() != null) ad.getTrackingInfo().getVideoTracker().fireClick(position); // VAST click trackers
        });
        controller.secondaryView.setInteractionListener((view, type) -> {
            if (O000o != null) O000o.onAdVideoBarClick();
        });
        // a tap on the video is a click on the ad's main area
        videoLayout.videoContainer.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                controller.update(1, new AdLayoutConfig.Builder().setLeftPadding(event.getX()).setTopPadding(event.getY())
                        .setWidthRatio(view.getWidth()).setHeightRatio(view.getHeight()).build());
            }
            return true;
        });

        endcard = new BackupEndcardViews(this);
        endcard.initViews();
        endcard.bindData(ad);
        // the download button: a click on the reward bar (reported, the app hears it, the target opens)
        O000O0o0 = new RewardBarTouchListener(this, this, new AdData.AdModel(ad.json), "rewarded_video", AppInfoUtil.adTypeCode("rewarded_video"));
        endcard.bindTouchListener(O000O0o0);
        // and a VAST ad's click trackers
        endcard.downloadView.setOnClickListener(new ClickForwardWrapper(videoLayout, O000O0o0, this));
        // a VAST ad's companion end card: its image is fetched now
        vastEndCard = new VastEndCardController(this);
        vastEndCard.bind(ad);
        O0000o00.button = endcard.downloadView;
        // the end card page's requests and events
        O000O0oO = new VideoControlCallbackAdapter(this);
        jsEvents = new VideoJsEventListener(new VideoHost(this));
        endcard.setLogoClick(ad, ad.getTargetUrl());
        // "not interested": the reasons the ad lists
        dislikeDialog = new RewardDislikeDialog(this, filterWords(ad));
        dislikeDialog.setCallback(new RewardDislikeListener(this));
        ((android.view.ViewGroup) root).addView(dislikeDialog);
        dislikeView = findViewById(ResourceHelper.getId(this, "tt_reward_dislike"));
        dislikeView.setOnClickListener(view -> dislikeDialog.show());
        skipView = findViewById(ResourceHelper.getId(this, "tt_reward_skip_view"));
        skipView.setOnClickListener(view -> O000000o(this, false, true));
        closeView.setOnClickListener(new CloseClickListener(this));
        // the top bar's sound button
        View muteView = findViewById(ResourceHelper.getId(this, "tt_reward_mute"));
        O00O0Oo = new CountDownTimerView(countdownView, muteView);
        topBar = new RewardVideoClickListener(this);
        muteView.setOnClickListener(topBar::onMuteClick);

        // an ad with a landing page shows it in the page, beside or instead of the video
        if (RewardLandingPage.isLandingAd(ad)) {
            findViewById(ResourceHelper.getId(this, "tt_reward_loading_container")).setVisibility(View.VISIBLE);
            landingPage = new RewardLandingPage(this, ad, "rewarded_video", videoLayout.videoContainer);
            landingPage.initViews();
            // files the landing page asks for: its download starts and the app hears of the click
            O0000oO0_2 = new Downloader() {
                @Override
                public void O00000Oo() {
                    if (landingPage.adRenderer != null) landingPage.adRenderer.startDownload();
                }
            };
            if (landingPage.webView != null) landingPage.webView.setDownloadListener(new VideoDownloadListener(this));
        }

        remainingSeconds = AdRuntime.getConfigHolder().getRewardSeconds(codeId);
        // the video's progress and end go through the page's play callbacks
        O0000ooO = codeId;
        O0000o.durationSeconds = remainingSeconds;
        O0000o0O.timeView = countdownView;
        O0000o0O.skipView = skipView;
        playListener = new RewardVideoPlayListener(this);
        countdownView.setText(String.valueOf(remainingSeconds));
        root.post(new RootViewReportTask(this, null, root));
        O0000oOo.postDelayed(tick, 1000);
    }

    // the video played to its end: the reward is verified, the end card shows and the page can be closed
    public void onVideoComplete() {
        if (completed) return;
        completed = true;
        if (O000o != null) O000o.onVideoComplete();
        verifyReward();
        showEndCard();
        videoLayout.videoContainer.setVisibility(View.GONE);
        skipView.setVisibility(View.GONE);
        closeView.setVisibility(View.VISIBLE);
    }

    // the ad server verifies the reward when a verify server is set; otherwise the slot's reward is granted here
    public void verifyReward() {
        if (com.bytedance.sdk.openadsdk.core.AdServer.rewardVerifyUrl == null) {
            O0000oOo.post(new RewardVerifyRunnable(this));
            return;
        }
        JSONObject request = new JSONObject();
        try {
            request.put("ad_id", ad.getId());
            request.put("code_id", codeId);
            request.put("reward_name", rewardName);
            request.put("reward_amount", rewardAmount);
        } catch (Exception ignored) {
        }
        AdRuntime.getAdManager().O000000o(request, new RewardVerifyListener(this));
    }

    // the end card: a VAST ad's companion (its image or page), else the dynamic one, else the backup views;
    // its loader is told it rendered
    public void showEndCard() {
        boolean vastShown = (vastEndCard.useImage || vastEndCard.webView != null) && vastEndCard.show(this::getPlayPosition);
        if (!vastShown && !endcard.handleBack(this)) endcard.showBackup();
        O0000o0o_2.endCardShown = true;
        // the download button is usable once the card has faded in
        O0000o00.button.setEnabled(false);
        android.view.animation.Animation fadeIn = new android.view.animation.AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.setAnimationListener(new VideoAnimationListener(this));
        endcard.backupContainer.startAnimation(fadeIn);
        new EndCardLoadListener(this).onEndCardLoaded(true, 0, "");
    }

    // the end card asked to play again from a position
    @Override
    public void O000000o(long from, boolean mute) {
        if (completed) return;
        position = from;
        ((VideoClock) O0000o).paused = false;
        O0000oOo.removeCallbacks(tick);
        O0000oOo.postDelayed(tick, 1000);
    }

    // skip asked for by the end card page: after the dialog the end card shows, the page stays
    @Override
    public void O0000OOo() {
        O0000o0o_2.videoError = true;
        com.bytedance.sdk.openadsdk.c.e.O00000Oo(this, ad, "rewarded_video", "play_error", position);
    }

    @Override
    public void O000OoOo() {
        O0000oOo.removeCallbacks(tick);
    }

    @Override
    public boolean O000OO00() {
        return endcard != null;
    }

    @Override
    public void O000000o(boolean skipToEndCard, boolean closeAfterSkip) {
        O000000o(this, skipToEndCard, closeAfterSkip);
    }

    @Override
    public void O000000o(boolean fromError) {
        onVideoComplete();
    }

    // VAST: the complete trackers, then the quartiles as it plays
    @Override
    public void O0000o0O_3() {
        if (ad.getTrackingInfo() != null) ad.getTrackingInfo().getVideoTracker().fireComplete(position);
    }

    @Override
    public void O000000o(long current, long duration) {
        if (ad.getTrackingInfo() != null) ad.getTrackingInfo().getVideoTracker().trackProgress(current, duration);
    }

    @Override
    public void O0000OoO() {
        O000000o(this, false, false);
    }

    @Override
    public void O00000Oo() {
        if (O000o != null) O000o.onAdVideoBarClick();
    }

    @Override
    public long getPlayPosition() {
        return position;
    }

    @Override
    protected void onResume() {
        super.onResume();
        O000OOOo = true;
        if (landingPage != null) landingPage.onResume();
    }

    @Override
    protected void onPause() {
        O000OOOo = false;
        if (landingPage != null) landingPage.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        O0000oOo.removeCallbacks(tick);
        if (landingPage != null) landingPage.release();
        AdCallbackManager.getInstance().reset();
        super.onDestroy();
    }

    public static int O00000Oo(TTRewardVideoActivity activity) {
        return activity.rewardAmount;
    }

    public static String O00000o0(TTRewardVideoActivity activity) {
        return activity.rewardName;
    }

    // a callback for the app's main process, handed on by a task to the process's listener manager
    public static void O000000o(TTRewardVideoActivity activity, String method, boolean verify, int amount, String name, int code, String msg) {
        CALLBACKS.execute(new RewardCallbackTask(activity, "executeRewardVideoCallback", method, verify, amount, name, code, msg));
    }

    // skip before the reward: the dialog asks first (the video waits); skipToEndCard shows the end card at once
    public static void O000000o(TTRewardVideoActivity activity, boolean skipToEndCard, boolean closeAfterSkip) {
        if (activity.O00oOoOo_2.get()) return;
        if (activity.completed) {
            if (closeAfterSkip) activity.finish();
            return;
        }
        if (skipToEndCard) {
            O000000o(activity);
            return;
        }
        activity.O0000o.pause();
        activity.O00oOoOo_2.set(true);
        activity.skipDialog = new RewardDialog(activity);
        activity.skipDialog.setCallback(new SkipDialogListener(activity, closeAfterSkip, activity.skipDialog, false));
        activity.skipDialog.show();
    }

    // the video is skipped: no reward, the end card shows
    public static void O000000o(TTRewardVideoActivity activity) {
        activity.O000Oo00();
        activity.completed = true;
        activity.O0000oOo.removeCallbacks(activity.tick);
        activity.showEndCard();
        activity.videoLayout.videoContainer.setVisibility(View.GONE);
        activity.skipView.setVisibility(View.GONE);
        activity.closeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void O000000o() {
        if (O000o != null) O000o.onAdShow();
        if (ad.getTrackingInfo() != null) ad.getTrackingInfo().getVideoTracker().fireImpression(position); // VAST impressions
    }

    // the page's reports of the ad's end (VAST close trackers)
    public class VideoTracker extends Tracker {
        @Override
        public void onClose() {
            if (ad.getTrackingInfo() != null) ad.getTrackingInfo().getVideoTracker().fireClose(position);
        }
    }

    // the app hears of the close when the page goes (after the end or a skip)
    @Override
    public void finish() {
        if (!closeReported && O000o != null) {
            closeReported = true;
            O000o.onAdClose();
        }
        super.finish();
    }

    // the page again full screen once the dialog is gone
    public void O000OoOO() {
        ads.sdk.core.ad.util.DensityUtils.hideSystemUi(this);
    }

    // reports that the video was left at the position reached: a skip before its end (with the VAST skip trackers)
    public void O000Oo00() {
        com.bytedance.sdk.openadsdk.c.e.O00000Oo(this, ad, "rewarded_video", completed ? "close" : "skip", position);
        if (!completed && ad.getTrackingInfo() != null) ad.getTrackingInfo().getVideoTracker().fireSkip(position);
    }

    public void O00000Oo(String method) {
        O000000o(this, method, false, 0, "", 0, "");
    }

    public ListenerManager O000000o(int type) {
        return new ListenerManager();
    }

    // the listeners of the app's process, by ad id; here the one the ad was shown with
    public class ListenerManager {
        public void executeRewardVideoCallback(String adId, String method, boolean verify, int amount, String name, int code, String msg) {
            final TTRewardVideoAd.RewardAdInteractionListener listener = O000o;
            if (listener == null || !adId.equals(O00000o_4)) return;
            O0000oOo.post(() -> {
                switch (method) {
                    case "onRewardVerify": listener.onRewardVerify(verify, amount, name, code, msg); break;
                    case "onAdShow": listener.onAdShow(); break;
                    case "onAdVideoBarClick": listener.onAdVideoBarClick(); break;
                    case "onAdClose": listener.onAdClose(); break;
                    case "onVideoComplete": listener.onVideoComplete(); break;
                    case "onSkippedVideo": listener.onSkippedVideo(); break;
                    default: break;
                }
            });
        }
    }
}
