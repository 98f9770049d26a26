// Stand-in for Pangle SDK: container of a native ad's video; plays it through the project's NativeVideoController and reports its play progress.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ad.reward.view.GlobalInfo;
import adsdk.core.base.component.video.AdData;
import adsdk.player.api.video.media.engine.view.bind.VideoConfig;
import app.ad.view.click.ForwardingViewListener;
import app.ad.view.click.NativeVideoController;
import app.ad.view.click.VideoLayoutListener;
import app.ad.view.click.VideoRetryClickListener;
import app.ad.view.click.VideoViewClickListener;
import app.media.player.controller.VideoController;

public class NativeVideoTsView extends FrameLayout implements VideoController.VideoAdListener, VideoConfig.PlayListener {
    public O00000Oo_2 progressListener;
    public O000000o_2 clickListener;
    public AdData ad;
    public FrameLayout videoContainer;
    public VideoController O00000oO;
    public long duration;
    public boolean completed;

    /** Play progress: playing, position, duration, played duration, completed. */
    public interface O00000Oo_2 {
        void O000000o(boolean isPlaying, long position, long duration, long playedDuration, boolean isCompleted);
    }

    /** A click on one of the video's ad views (cover, logo, button), with its click area. */
    public interface O000000o_2 {
        void O000000o(View view, int clickArea);
    }

    public NativeVideoTsView(Context context) {
        super(context);
    }

    public NativeVideoTsView(Context context, AdData ad, VideoConfig config) {
        super(context);
        this.ad = ad;
        videoContainer = new FrameLayout(context);
        addView(videoContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        config.listener = this;
        config.useTextureView = config.useTextureView || GlobalInfo.getInstance().isUseTexture();
        NativeVideoController controller = new NativeVideoController(context, videoContainer, ad, config, true);
        O00000oO = controller;
        controller.setVideoAdListener(this);
        controller.layout.setCallback(new ForwardingViewListener(controller, new O000000o_2() {
            @Override
            public void O000000o(View view, int clickArea) {
                if (clickListener != null) clickListener.O000000o(view, clickArea);
            }
        }));
        if (controller.layout.loadingRetryLayout != null) {
            controller.layout.loadingRetryLayout.setOnClickListener(new VideoRetryClickListener(this));
        }
        videoContainer.setOnClickListener(new VideoViewClickListener(this));
        videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new VideoLayoutListener(this));
    }

    public VideoController getNativeVideoController() {
        return O00000oO;
    }

    public static View O000000o(NativeVideoTsView view) {
        return view.videoContainer;
    }

    public void setVideoAdInteractionListener(O00000Oo_2 listener) {
        this.progressListener = listener;
    }

    public void setVideoAdClickListener(O000000o_2 listener) {
        this.clickListener = listener;
    }

    // the video plays while the view is on screen
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (O00000oO != null && ad != null && ad.getVideoInfo() != null && !O00000oO.isVideoPlaying()) {
            O00000oO.play(ad.getVideoInfo().getVideoUrl(), 0L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (O00000oO != null) O00000oO.pause();
    }

    // retry after a failed load
    public void O0000OoO() {
        if (O00000oO != null && ad != null && ad.getVideoInfo() != null) {
            completed = false;
            O00000oO.play(ad.getVideoInfo().getVideoUrl(), 0L);
        }
    }

    // a click on the video: pauses it while it plays, else plays it
    public void O00000o() {
        if (O00000oO == null) return;
        if (O00000oO.isVideoPlaying()) {
            O00000oO.pause();
        } else {
            completed = false;
            O00000oO.resume();
        }
    }

    @Override
    public void onFinish() {
        report(true, O00000oO.getCurrentPosition());
    }

    @Override
    public void onVideoComplete() {
        completed = true;
        report(false, duration);
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        report(false, O00000oO.getCurrentPosition());
    }

    @Override
    public void onPlayCompleted(long position) {
        duration = Math.max(duration, position);
    }

    @Override
    public void onPlayReset(long position) {
    }

    @Override
    public void onProgressUpdate(long position, long duration) {
        this.duration = duration;
        report(O00000oO.isVideoPlaying(), position);
    }

    public void report(boolean playing, long position) {
        if (progressListener != null) {
            progressListener.O000000o(playing, position, duration, position, completed);
        }
    }
}
