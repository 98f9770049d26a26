/*
 * Drives the view layer of a native video ad: it puts a player surface into a given root view,
 * looks up the loading, progress and cover child views, and binds ad data onto an end-of-video
 * cover. The constructor does its steps in order: it hides the root, finds the views, wires the
 * player and play-button listeners, then builds the click/report controllers from the ad model.
 * One controller serves every ad kind; a second is built only for draw-style ads. Surface
 * lifecycle events from the player view are passed on to a callback, and the `surfaceReady` flag
 * tracks whether a surface currently exists.
 */
package app.ad.view.click;

import adsdk.core.base.component.video.AdData;
import ad.reward.view.AdRuntime;
import adsdk.core.base.component.video.ShowReporter;

import adsdk.core.base.component.util.AppInfoUtil;
import adsdk.core.base.component.util.DensityUtils;
import adsdk.core.base.component.image.ImageLoader;
import adsdk.core.base.component.video.widget.TouchInterceptors;
import adsdk.core.base.component.video.widget.TrafficTipLayout;
import adsdk.core.base.common.utils.callback.NativeVideoCallback;
import adsdk.core.base.common.utils.ResourceHelper;
import ads.util.Logger2;
import ad.base.net.NetworkUtils;
import adsdk.renderer.api.ad.video.model.AdRenderer;
import adsdk.renderer.api.ad.video.model.VideoAdHelper;
import adsdk.player.api.video.media.engine.view.bind.AdBindable;
import adsdk.player.api.video.media.engine.view.bind.VideoCallback;
import adsdk.player.api.video.media.engine.view.bind.VideoConfig;
import adsdk.player.api.video.media.engine.view.surface.PlaybackListener;
import adsdk.player.api.video.media.engine.view.surface.VideoPlayerView;
import adsdk.player.api.video.media.engine.view.touch.TouchEvent;
import adsdk.player.api.video.media.engine.model.frame.ProgressTicker;
import adsdk.player.api.video.media.engine.view.VideoLayout;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bykv.vk.openvk.component.video.api.renderview.SSRenderSurfaceView;
import com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.widget.RoundImageView;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

/**
 * One instance fills many listener roles: it is the surface callback of its own player view, the
 * touch interceptor, and the callback for the traffic tip layout.
 */
public class NativeVideoLayout implements VideoLayout,
        AdBindable<AdData>,
        PlaybackListener, NativeVideoCallback, TouchInterceptors.Interceptor,
        TrafficTipLayout.Callback {

    protected static final String TAG = "NativeVideoLayout";

    /**
     * Replaced by the constructor argument; it decides the play-button state in showPlayBtn, the
     * media-view check in shouldShowMediaView, and the height choice in setSize.
     */
    public boolean autoPlay = true;
    public boolean embeddedAd = true;//默认为内嵌广告
    /**
     * Set true by surfaceCreated and onSurfaceTextureAvailable, and false by the two destroy
     * callbacks.
     */
    public boolean surfaceReady;

    public View rootView;
    public VideoPlayerView videoView;
    public ImageView playButton;
    public TextView replayButton;
    public ProgressBar progressBar;
    public Context context;

    /**
     * Never null after the main constructor runs, because a null argument is replaced with an
     * empty set.
     */
    public EnumSet<Feature> features;

    /**
     * Written only by setSize, once the width is known to be positive.
     */
    public int videoWidth;
    public int videoHeight;
    public VideoResultCallback callback;
    /**
     * Source size of the video used by computeHeight; it stays 0 until setRawSize is called, and
     * at 0 computeHeight returns 0.
     */
    public int rawWidth;
    public int rawHeight;
    public boolean visible = true;

    public View loadingRetryLayout;
    public View loadingProgressLayout;
    public ImageView loadingCoverImage;

    /**
     * Both stubs are inflated at most once, on demand, by inflateFinishCover and inflateDrawCover.
     */
    public ViewStub adCoverStub;
    public ViewStub drawLayoutStub;
    public View adFinishCover;
    public ImageView adFinishCoverImage;
    public View adCoverCenterLayout;
    public RoundImageView adLogoImage;
    public TextView adImageButtonText;
    public TextView adNameText;
    public TextView adButton;
    public View drawCoverCenterLayout;
    public TextView drawButton;
    public TrafficTipLayout trafficTipLayout;
    /**
     * Stored by the setCallback overload that takes this listener type and read back through the
     * static getVideoTsListener.
     */
    public NativeVideoTsView.O000000o_2 videoTsListener;
    public AdRenderer adInfo;
    /**
     * Built for every ad in initController; drawVideoController is created only when isDrawAd() is
     * true and stays null otherwise.
     */
    public ShowReporter videoController;
    public ShowReporter drawVideoController;

    /**
     * Mirrors the last value passed to setRootVisibility.
     */
    public int rootVisibility;
    public VideoConfig videoConfig;
    public AdData adModel;
    public final String deviceModel = Build.MODEL;

    /**
     * Delegates to the full constructor with embeddedAd set to true.
     */
    public NativeVideoLayout(Context context, View root, boolean autoPlay,
                             EnumSet<Feature> features,
                             AdData adData, VideoConfig videoConfig) {
        this(context, root, autoPlay, features, adData, videoConfig, true);
    }

    public NativeVideoLayout(Context context, View root, boolean autoPlay,
                             EnumSet<Feature> features,
                             AdData adData, VideoConfig videoConfig, boolean embeddedAd) {
        // A subclass of type AdController skips all setup here, so its fields keep Java defaults
        // (features, views and controllers are null) until it sets them up itself.
        if (this instanceof AdController) {
            return;
        }

        // The stored context is always the application context from AdRuntime; the context
        // parameter is used only by findViews for resource-id and version lookups.
        this.context = AdRuntime.getAppContext().getApplicationContext();
        // No controllers exist yet at this point, so this only records the flag, which
        // initController reads later.
        setEmbeddedAd(embeddedAd);

        rootView = root;
        this.autoPlay = autoPlay;
        this.features = (features == null ? EnumSet.noneOf(Feature.class) : features);
        this.videoConfig = videoConfig;
        this.adModel = adData;

        // The root stays hidden until attachTo makes it visible.
        setRootVisibility(View.GONE);
        // findViews must run before bindClickListeners, which dereferences videoView and
        // playButton; initController runs last because it reads adModel and embeddedAd and adds a
        // child view to the root.
        findViews(context, rootView);
        bindClickListeners();

        initController();
    }

    public static NativeVideoTsView.O000000o_2 getVideoTsListener(NativeVideoLayout nativeVideoLayout) {
        return nativeVideoLayout.videoTsListener;
    }

    /**
     * A ViewStub loses its parent once it is inflated, so the non-null parent check together with
     * the null drawCoverCenterLayout makes this inflate only once; the child lookups then search
     * the root because the inflated views become part of it.
     */
    public final void inflateDrawCover(View root, Context context) {
        if (root != null && context != null && drawLayoutStub != null && drawLayoutStub.getParent() != null && drawCoverCenterLayout == null) {
            drawLayoutStub.inflate();
            drawCoverCenterLayout = root.findViewById(ResourceHelper.getId(context, "tt_video_ad_cover_center_layout_draw"));
            drawButton = (TextView) root.findViewById((ResourceHelper.getId(context, "tt_video_ad_button_draw")));
            replayButton = (TextView) root.findViewById(ResourceHelper.getId(context, "tt_video_ad_replay"));
        }
    }

    @Override
    public void onRecycle() {
    }

    /**
     * The root is always made visible; only the player view takes the given visibility.
     */
    public void setVisibility(int visibility) {
        DensityUtils.setViewVisibility(rootView, View.VISIBLE);
        if (videoView != null) {
            videoView.setVisibility(visibility);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void setRawSize(int w, int h) {
        rawWidth = w;
        rawHeight = h;
    }

    /**
     * Scales the raw height by width/rawWidth and clamps it to the container min/max dimens. For
     * example, raw 640x360 at width 1080 gives factor 1.6875 and 607 px (truncated), which is then
     * limited to the dimen range; an unknown raw size gives 0.
     */
    public final int computeHeight(int width) {
        if (rawWidth <= 0 || rawHeight <= 0) {
            return 0;
        }

        int maxHeight = context.getResources().getDimensionPixelSize(
                ResourceHelper.getDimen(context, "tt_video_container_maxheight"));
        int minHeight = context.getResources().getDimensionPixelSize(
                ResourceHelper.getDimen(context, "tt_video_container_minheight"));

        float factor = width * 1.0f / rawWidth;
        int result = (int) (rawHeight * factor);

        if (result > maxHeight) {
            result = maxHeight;
        } else if (result < minHeight) {
            result = minHeight;
        }

        return result;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isSurfaceReady() {
        return surfaceReady;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Picks a report tag and click-area code by checking draw, reward and fullscreen in that
     * order. For example, a reward ad gets "rewarded_video" and area 7 whatever embeddedAd is,
     * while a plain ad keeps area 1 and "embeded_ad" or "embeded_ad_landingpage".
     */
    public void initController() {
        String tag = embeddedAd ? "embeded_ad" : "embeded_ad_landingpage"; // default for embedded ad.
        int clickArea;

        if (AppInfoUtil.isDrawAd(adModel)) {
            tag = embeddedAd ? "draw_ad" : "draw_ad_landingpage";
            clickArea = 6;
        } else if (AppInfoUtil.isRewardAd(adModel)) {
            clickArea = 7;
            tag = "rewarded_video";
        } else if (AppInfoUtil.isFullscreenAd(adModel)) {
            clickArea = 5;
            tag = "fullscreen_interstitial_ad";
        } else {
            clickArea = 1;
        }

        // A renderer is created only for interaction type 4, the same type that bindData labels
        // with the tt_video_download_apk button text.
        if (adModel.getInteractionType() == 4) {
            adInfo = VideoAdHelper.createRenderer(context, adModel, tag);
        }
        // Adds a zero-size DetachNotifyView at index 0 of the root before the controllers are
        // built.
        addTrafficTipLayout();
        videoController = new ShowReporter(context, adModel, tag, clickArea);
        videoController.setAutoPlay(true);
        // Landing-page (non-embedded) mode also turns on the fullscreen cover for the main
        // controller.
        if (embeddedAd) {
            videoController.setEmbedded(true);
        } else {
            videoController.setEmbedded(false);
            videoController.setFullscreenCover(true);
        }
        videoController.setVideoConfig(videoConfig);
        videoController.setInteractive(true);
        videoController.setListener(new ItemEventRelay(this));
        if (adInfo != null && videoController != null) {
            videoController.setRenderer(adInfo);
        }

        // isDrawAd() uses a different test from AppInfoUtil.isDrawAd above, so a draw tag and a
        // second controller do not always go together; when it is built, the second controller
        // takes over click and touch on the whole root.
        if (isDrawAd()) {
            drawVideoController = new CreativeClickHelper(this, context, adModel, tag, clickArea);
            drawVideoController.setListener(new ItemEventDispatcher(this));
            drawVideoController.setAutoPlay(true);
            if (embeddedAd) {
                drawVideoController.setEmbedded(true);
            } else {
                drawVideoController.setEmbedded(false);
            }
            drawVideoController.setVideoConfig(videoConfig);
            drawVideoController.setInteractive(true);
            if (adInfo != null) {
                drawVideoController.setRenderer(adInfo);
            }
            if (rootView != null) {
                rootView.setOnClickListener(drawVideoController);
                rootView.setOnTouchListener(drawVideoController);
            }
        }
    }

    /**
     * True only when a traffic tip layout has been created and is currently shown.
     */
    @Override
    public boolean isTrafficTipShown() {
        return trafficTipLayout != null && trafficTipLayout.isShown();
    }

    public VideoPlayerView getVideoView() {
        return videoView;
    }

    /**
     * Shows the root and the player's own view; findViews left the player view GONE.
     */
    @TargetApi(14)
    public void showVideoView() {
        DensityUtils.setViewVisibility(rootView, View.VISIBLE);
        if (videoView != null) {
            DensityUtils.setViewVisibility(videoView.getView(), View.VISIBLE);
        }
    }

    public void hideTrafficTip() {
        if (trafficTipLayout != null) {
            trafficTipLayout.setTipVisible(false);
        }
    }

    /**
     * Creates the tip layout lazily, at most once, and only after a callback exists; the elapsed
     * creation time is logged.
     */
    public void showTrafficTip() {
        if (callback != null && trafficTipLayout == null) {
            long startTime = System.currentTimeMillis();
            trafficTipLayout = new TrafficTipLayout();
            trafficTipLayout.init(context, rootView);
            trafficTipLayout.bindCallback(callback, this);
            Logger2.logInfo("useTime", "mVideoTrafficTipLayout use time :" + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * Every surface callback below goes through this check, so events that arrive before
     * setCallback are dropped with a warning.
     */
    public boolean isCallbackAvailable() {
        if (callback == null) {
            Logger2.logWarn(TAG, "callback is null");
            return false;
        }
        return true;
    }

    /**
     * Requires playButton to be non-null, because it is dereferenced without a check.
     */
    public void hideLoadingViews() {
        DensityUtils.hideView(loadingRetryLayout);
        DensityUtils.hideView(loadingProgressLayout);

        if (playButton.getVisibility() == View.VISIBLE) {
            DensityUtils.setViewVisibility(playButton, View.GONE);
        }
    }

    /**
     * Returns false only when the alwayShowMediaView feature is set and autoPlay is off; for
     * example, feature absent gives true, and feature present with autoPlay on also gives true.
     */
    public boolean shouldShowMediaView() {
        return (!features.contains(Feature.alwayShowMediaView) || autoPlay);
    }

    /**
     * These views exist only after inflateFinishCover, and any exception while hiding them is
     * swallowed.
     */
    public void hideDrawViews() {
        try {
            DensityUtils.setViewVisibility(adFinishCover, View.GONE);
            DensityUtils.setViewVisibility(adFinishCoverImage, View.GONE);
            DensityUtils.setViewVisibility(adCoverCenterLayout, View.GONE);
            DensityUtils.setViewVisibility(adLogoImage, View.GONE);
            DensityUtils.setViewVisibility(adImageButtonText, View.GONE);
            DensityUtils.setViewVisibility(adNameText, View.GONE);
            DensityUtils.setViewVisibility(adButton, View.GONE);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * True only for a direct ad with no deep-link URL and show type 1.
     */
    public final boolean isDrawAd() {
        return AdData.isDirectAd(adModel) && adModel.getDeepLinkUrl() == null && adModel.getShowType() == 1;
    }

    /**
     * Does nothing until both context and root exist; a root that is not a ViewGroup gets no
     * child.
     */
    public final void addTrafficTipLayout() {
        if (context == null || rootView == null) {
            return;
        }

        DetachNotifyView mDetachNotifyView = new DetachNotifyView(this, context);
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(mDetachNotifyView, 0, new RelativeLayout.LayoutParams(0, 0));
        }
    }

    /**
     * setLoadingState(false, …) hides the progress bar and the play button, and then the
     * finish-cover views are hidden too.
     */
    @Override
    public void showPlayBtn() {
        setLoadingState(false, autoPlay);
        hideDrawViews();
    }

    @Override
    public void showProgressBtn() {
        // Shows the progress bar while keeping the play button hidden.
        setLoadingState(true, false);
    }

    @Override
    public void showLoadingViews() {
        DensityUtils.showView(loadingRetryLayout);
        DensityUtils.showView(loadingProgressLayout);
        if (loadingCoverImage != null) {
            DensityUtils.showView(loadingCoverImage);
        }
    }

    public void onResume() {

    }

    public void onAttach(ViewGroup container) {

    }

    @Override
    public void onVideoViewChanged(View view, boolean full) {

    }

    /**
     * Only stores the listener; it does not replace the VideoCallback-based callback field.
     */
    public void setCallback(NativeVideoTsView.O000000o_2 NativeVideoTsViewListener) {
        this.videoTsListener = NativeVideoTsViewListener;
    }

    /**
     * The root is added only if it has no parent, so repeated calls do not add it twice; a null
     * container is a no-op and leaves the root's visibility unchanged.
     */
    public void attachTo(ViewGroup container) {
        if (container == null) {
            return;
        }

        if (rootView.getParent() == null) {
            container.addView(rootView);
        }

        setRootVisibility(View.VISIBLE);
    }

    /**
     * Clears both progress values and the loading cover, hides the root and the finish-cover
     * views, and shows the traffic tip again if one exists; progressBar must be non-null.
     */
    public void resetProgress() {
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);

        setRootVisibility(View.GONE);
        // The player view is hidden only when shouldShowMediaView() holds, so with
        // alwayShowMediaView on and autoPlay off it keeps its current visibility.
        if (shouldShowMediaView()) {
            videoView.setVisibility(View.GONE);
        }

        if (loadingCoverImage != null) {
            loadingCoverImage.setImageDrawable(null);
        }

        setRootVisibility(View.GONE);
        DensityUtils.setViewVisibility(adFinishCover, View.GONE); // reset
        DensityUtils.setViewVisibility(adFinishCoverImage, View.GONE); // reset
        DensityUtils.setViewVisibility(adCoverCenterLayout, View.GONE); // reset
        DensityUtils.setViewVisibility(adLogoImage, View.GONE); // reset
        DensityUtils.setViewVisibility(adImageButtonText, View.GONE); // reset
        DensityUtils.setViewVisibility(adNameText, View.GONE); // reset

        if (trafficTipLayout != null) {
            trafficTipLayout.setTipVisible(true);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Passes the same native ad to each controller that exists.
     */
    public void setNativeAd(TTNativeAd nativeAd) {
        if (videoController != null) {
            videoController.setNativeAd(nativeAd);
        }

        if (drawVideoController != null) {
            drawVideoController.setNativeAd(nativeAd);
        }
    }

    /**
     * When a cover URL is present, the cover image is hidden and the URL is loaded into it;
     * playButton must be non-null.
     */
    public void hideCoverViews() {
        DensityUtils.hideView(loadingRetryLayout);
        DensityUtils.hideView(loadingProgressLayout);

        if (loadingCoverImage != null && adModel != null
                && adModel.getVideoInfo() != null && adModel.getVideoInfo().getCoverUrl() != null) {
            DensityUtils.hideView(loadingCoverImage);
            ImageLoader.getInstance().loadImage(adModel.getVideoInfo().getCoverUrl(), loadingCoverImage);
        }

        if (playButton.getVisibility() == View.VISIBLE) {
            DensityUtils.setViewVisibility(playButton, View.GONE);
        }
    }

    public void setRootVisibility(int visibility) {
        rootVisibility = visibility;
        DensityUtils.setViewVisibility(rootView, visibility);
    }

    /**
     * Defers to the traffic tip layout when one exists; without it the answer is always true.
     */
    public boolean interceptAction(int viewPosition, TouchEvent touchEvent, boolean interceptFlag) {
        if (trafficTipLayout != null) {
            return trafficTipLayout.interceptAction(viewPosition, touchEvent, interceptFlag);
        }
        return true;
    }

    public boolean shouldInterceptTouch(int viewPosition) {
        return false;
    }

    /**
     * Pushes the flag to whichever controllers exist; when called from the constructor, neither
     * exists yet.
     */
    public void setEmbeddedAd(boolean embeddedAd) {
        this.embeddedAd = embeddedAd;
        if (embeddedAd) {
            if (videoController != null) {
                videoController.setEmbedded(true);
            }
            if (drawVideoController != null) {
                drawVideoController.setEmbedded(true);
            }
        } else {
            if (videoController != null) {
                videoController.setEmbedded(false);
            }
            if (drawVideoController != null) {
                drawVideoController.setEmbedded(false);
            }
        }
    }

    /**
     * Keeps the screen on for the root, then creates a TextureView-based player if the config asks
     * for one and a SurfaceView-based player otherwise, always on the application context.
     */
    public void findViews(Context context, View root) {
        long startTime = System.currentTimeMillis();
        if (root != null) {
            root.setKeepScreenOn(true);
        }

        String version = AppInfoUtil.getVersionName(context);
        int ver = 0;
        try {
            // A null version becomes "0", and a non-numeric version name leaves ver at 0.
            ver = Integer.valueOf(version == null ? "0" : version).intValue();
        } catch (NumberFormatException e) {
            //ignore
        }
        boolean oppoSpecial = Build.VERSION.SDK_INT == 20;

        VideoPlayerView tmpVideoView;
        View videoSurface;
        if (videoConfig != null && videoConfig.isUseTextureView()) {
            SSRenderTextureView sSRenderTextureView = new SSRenderTextureView(NativeVideoLayout.this.context);
            tmpVideoView = sSRenderTextureView;
            videoSurface = sSRenderTextureView;
            Logger2.logInfo(TAG, "use TextureView......");
        } else {
            SSRenderSurfaceView sSRenderSurfaceView = new SSRenderSurfaceView(NativeVideoLayout.this.context);
            tmpVideoView = sSRenderSurfaceView;
            videoSurface = sSRenderSurfaceView;
            Logger2.logInfo(TAG, "use SurfaceView......");
        }

        // The player surface is inserted behind the other children, centered, only when the root
        // is a RelativeLayout; for other roots it is created but not attached.
        if (root instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            ((RelativeLayout) root).addView(videoSurface, 0, layoutParams);
        }

        // The surface starts GONE until showVideoView makes it visible.
        DensityUtils.setViewVisibility(videoSurface, View.GONE);
        videoView = tmpVideoView;

        // These lookups dereference root without a null check, unlike the keep-screen-on step, so
        // a null root fails here.
        playButton = (ImageView) root.findViewById(ResourceHelper.getId(context, "tt_video_play"));
        progressBar = (ProgressBar) root.findViewById(ResourceHelper.getId(context, "tt_video_progress"));
        loadingRetryLayout = root.findViewById(ResourceHelper.getId(context, "tt_video_loading_retry_layout"));
        loadingProgressLayout = root.findViewById(ResourceHelper.getId(context, "tt_video_loading_progress"));
        loadingCoverImage = (ImageView) root.findViewById(ResourceHelper.getId(context, "tt_video_loading_cover_image"));
        adCoverStub = (ViewStub) root.findViewById(ResourceHelper.getId(context, "tt_video_ad_cover"));
        drawLayoutStub = (ViewStub) root.findViewById(ResourceHelper.getId(context, "tt_video_draw_layout_viewStub"));
        Logger2.logInfo("useTime", "NativeVideoLayout**findViews use time :" + (System.currentTimeMillis() - startTime));
    }

    /**
     * A true show sets the play icon and false sets the stop icon; a missing button makes this a
     * no-op.
     */
    public void updatePlayButton(boolean show, boolean playing) {
        if (playButton == null) {
            return;
        }

        if (show) {
            playButton.setImageResource(
                    ResourceHelper.getDrawable(context, "tt_play_movebar_textpage")
            );
        } else {
            playButton.setImageResource(ResourceHelper.getDrawable(context, "tt_stop_movebar_textpage"));
        }
    }

    /**
     * A size is applied only when it is -1 (MATCH_PARENT), WRAP_CONTENT or positive; for example,
     * setLayoutSize(0, 300) keeps the current width and sets the height to 300. The root must
     * already have layout params.
     */
    public void setLayoutSize(int width, int height) {
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();

        if (width == -1 || width == ViewGroup.LayoutParams.WRAP_CONTENT || width > 0) {
            lp.width = width;
        }

        if (height == -1 || height == ViewGroup.LayoutParams.WRAP_CONTENT || height > 0) {
            lp.height = height;
        }

        rootView.setLayoutParams(lp);
    }

    /**
     * Events for any holder other than the player's own holder are ignored.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (holder != videoView.getHolder()) {
            return;
        }

        surfaceReady = false;
        if (isCallbackAvailable()) {
            callback.onSurfaceDestroyed(this, holder);
        }
    }

    public void onDetach() {

    }

    /**
     * Inflates the finish cover once, using the same parent and null-field guard as
     * inflateDrawCover, and looks up its children on the root.
     */
    public void inflateFinishCover(View root, Context context) {
        if (root != null && context != null && adCoverStub != null && adCoverStub.getParent() != null && adFinishCover == null) {
            adFinishCover = adCoverStub.inflate();
            adFinishCoverImage = (ImageView) root.findViewById(ResourceHelper.getId(context, "tt_video_ad_finish_cover_image"));
            adCoverCenterLayout = root.findViewById(ResourceHelper.getId(context, "tt_video_ad_cover_center_layout"));
            adLogoImage = (RoundImageView) root.findViewById(ResourceHelper.getId(context, "tt_video_ad_logo_image"));
            adImageButtonText = (TextView) root.findViewById(ResourceHelper.getId(context, "tt_video_btn_ad_image_tv"));
            adNameText = (TextView) root.findViewById(ResourceHelper.getId(context, "tt_video_ad_name"));
            adButton = (TextView) root.findViewById((ResourceHelper.getId(context, "tt_video_ad_button")));
        }
    }

    /**
     * Only a VideoResultCallback is kept; any other VideoCallback is ignored and the previous
     * callback stays. Accepting one also creates the traffic tip if it does not exist yet.
     */
    public void setCallback(VideoCallback callback) {
        if (callback instanceof VideoResultCallback) {
            this.callback = (VideoResultCallback) callback;
            showTrafficTip();
        }
    }

    /**
     * The player view reports surface events back to this instance, so findViews must have set
     * videoView and playButton first.
     */
    public void bindClickListeners() {
        videoView.setSurfaceCallback(this);
        playButton.setOnClickListener(new TitleClickListener(this));
    }

    /**
     * A width of -1 means the screen width; any width that is still non-positive returns without
     * changes. For example, with autoPlay off and no fixedSize, width 1080 gets its height from
     * computeHeight instead of the height passed in.
     */
    public void setSize(int width, int height) {
        if (width == -1) {
            width = DensityUtils.getScreenWidth(context);
        }

        if (width <= 0) {
            return;
        }

        videoWidth = width;
        if (isAutoPlay() || isFullScreen() || features.contains(Feature.fixedSize)) {
            videoHeight = height;
        } else {
            videoHeight = computeHeight(width);
        }

        setLayoutSize(videoWidth, videoHeight);
    }

    /**
     * @param progress 0到100
     */
    public void setSeekProgress(int progress) {
        // The progress bar is made visible on every call, even before playback starts.
        Logger2.logDebug("Progress", "setSeekProgress-percent=" + progress);
        DensityUtils.setViewVisibility(progressBar, View.VISIBLE);
        progressBar.setProgress(progress);
    }

    public void onTimeUpdate(long position) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * A null ad is ignored. Cover and logo images come from the constructor's adModel, while the
     * title and button text come from newAd.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindData(AdData newAd, WeakReference<Context> contextWeakReference, boolean isBylh) {
        if (newAd == null) {
            return;
        }

        setLoadingState(false, autoPlay);

        inflateFinishCover(rootView, AdRuntime.getAppContext());

        if (adFinishCover != null) {
            DensityUtils.setViewVisibility(adFinishCover, View.VISIBLE);
        }
        if (adFinishCoverImage != null) {
            DensityUtils.setViewVisibility(adFinishCoverImage, View.VISIBLE);
        }

        // When there is no network (type 0), the draw branch hides the replay button again after
        // showing it.
        if (AppInfoUtil.isDrawAd(adModel)) {
            inflateDrawCover(rootView, AdRuntime.getAppContext());
            DensityUtils.setViewVisibility(adCoverCenterLayout, View.GONE);
            DensityUtils.setViewVisibility(adFinishCoverImage, View.VISIBLE);
            DensityUtils.setViewVisibility(drawCoverCenterLayout, View.VISIBLE);
            DensityUtils.setViewVisibility(drawButton, View.VISIBLE);
            DensityUtils.setViewVisibility(replayButton, View.VISIBLE);

            if (replayButton != null && NetworkUtils.getNetworkType(AdRuntime.getAppContext()) == 0) {
                DensityUtils.setViewVisibility(replayButton, View.GONE);
            }

            if (adFinishCover != null) {
                adFinishCover.setOnClickListener(new ActionClickListener(this));
            }

            if (adFinishCoverImage != null && adModel != null && adModel.getVideoInfo() != null &&
                    adModel.getVideoInfo().getCoverUrl() != null) {
                // For draw ads the cover is not loaded directly; a ProgressTicker is started with
                // the video's duration and URL and reports to a BitmapSizeCallback.
                ProgressTicker.startTicker((long) adModel.getVideoInfo().getDuration(),
                        adModel.getVideoInfo().getVideoUrl(), new BitmapSizeCallback(this));
            }
        } else {
            DensityUtils.setViewVisibility(adCoverCenterLayout, View.VISIBLE);

            if (adFinishCoverImage != null && adModel != null && adModel.getVideoInfo() != null &&
                    adModel.getVideoInfo().getCoverUrl() != null) {
                ImageLoader.getInstance().loadImage(adModel.getVideoInfo().getCoverUrl(), adFinishCoverImage);
            }
        }

        // Falls back from title to description to source, then to an empty string.
        String title;
        if (!TextUtils.isEmpty(newAd.getTitle())) {
            title = newAd.getTitle();
        } else if (!TextUtils.isEmpty(newAd.getDescription())) {
            title = newAd.getDescription();
        } else if (!TextUtils.isEmpty(newAd.getSource())) {
            title = newAd.getSource();
        } else {
            title = "";
        }

        if (adLogoImage != null && adModel != null && adModel.getLogoImage() != null && adModel.getLogoImage().getUrl() != null) {
            DensityUtils.setViewVisibility(adLogoImage, View.VISIBLE);
            DensityUtils.setViewVisibility(adImageButtonText, View.INVISIBLE);
            ImageLoader.getInstance().loadImage(adModel.getLogoImage(), adLogoImage);

            // Logo taps go to the draw controller when one applies, otherwise to the main
            // controller.
            if (isDrawAd()) {
                adLogoImage.setOnClickListener(drawVideoController);
                adLogoImage.setOnTouchListener(drawVideoController);
            } else {
                adLogoImage.setOnClickListener(videoController);
                adLogoImage.setOnTouchListener(videoController);
            }
        } else {
            if (!TextUtils.isEmpty(title)) {
                DensityUtils.setViewVisibility(adLogoImage, View.INVISIBLE);
                DensityUtils.setViewVisibility(adImageButtonText, View.VISIBLE);
                if (adImageButtonText != null) {
                    // The text badge shows only the first character; title is known to be
                    // non-empty here, so substring(0, 1) cannot fail.
                    adImageButtonText.setText(title.substring(0, 1));

                    if (isDrawAd()) {
                        adImageButtonText.setOnClickListener(drawVideoController);
                        adImageButtonText.setOnTouchListener(drawVideoController);
                    } else {
                        adImageButtonText.setOnClickListener(videoController);
                        adImageButtonText.setOnTouchListener(videoController);
                    }
                }
            }
        }

        if (adNameText != null && !TextUtils.isEmpty(title)) {
            adNameText.setText(title);
        }
        DensityUtils.setViewVisibility(adNameText, View.VISIBLE);
        DensityUtils.setViewVisibility(adButton, View.VISIBLE);

        // An empty button text falls back by interaction type: types 2 and 3 and any unlisted type
        // use the go-detail string, type 4 the download string, and type 5 the dial string.
        String text = newAd.getButtonText();
        if (TextUtils.isEmpty(text)) {
            switch (newAd.getInteractionType()) {
                case 2:
                case 3:
                    text = ResourceHelper.getString(context,
                            "tt_video_mobile_go_detail");
                    break;
                case 4:
                    text = ResourceHelper.getString(context,
                            "tt_video_download_apk");
                    break;
                case 5:
                    text = ResourceHelper.getString(context, "tt_video_dial_phone");
                    break;
                default:
                    text = ResourceHelper.getString(context,
                            "tt_video_mobile_go_detail");
            }
        }

        // Both action buttons route click and touch to the main controller, even for draw ads.
        if (adButton != null) {
            adButton.setText(text);
            adButton.setOnClickListener(videoController);
            adButton.setOnTouchListener(videoController);
        }
        if (drawButton != null) {
            drawButton.setText(text);
            drawButton.setOnClickListener(videoController);
            drawButton.setOnTouchListener(videoController);
        }

        // When the layout is marked not visible, both center layouts are made INVISIBLE after
        // binding.
        if (!visible) {
            setDrawCoverVisibility(View.INVISIBLE);
        }
    }

    /**
     * Either layout may still be null if its stub was never inflated.
     */
    public final void setDrawCoverVisibility(int visibility) {
        DensityUtils.setViewVisibility(adCoverCenterLayout, visibility);
        DensityUtils.setViewVisibility(drawCoverCenterLayout, visibility);
    }

    /**
     * Marks the surface ready only for the player's own holder before telling the callback.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder != videoView.getHolder()) {
            return;
        }

        surfaceReady = true;
        if (isCallbackAvailable()) {
            callback.onSurfaceCreated(this, holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder != videoView.getHolder()) {
            return;
        }

        if (isCallbackAvailable()) {
            callback.onSurfaceChanged(this, holder, format, width, height);
        }
    }

    /**
     * The texture callbacks have no source check, unlike the holder-based ones.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surfaceReady = true;
        if (isCallbackAvailable()) {
            callback.onSurfaceTextureAvailable(this, surfaceTexture);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surfaceReady = false;
        if (isCallbackAvailable()) {
            callback.onSurfaceTextureDestroyed(this, surfaceTexture);
        }
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    /**
     * The progress bar is visible only while loading; the play button is hidden in both cases.
     */
    public void setLoadingState(boolean isLoading, boolean isPlay) {
        DensityUtils.setViewVisibility(progressBar, isLoading ? View.VISIBLE : View.GONE);
        DensityUtils.setViewVisibility(playButton, View.GONE);
    }

    /**
     * The play button is shown only when show is true and the retry layout is not visible;
     * loadingRetryLayout must be non-null.
     */
    public void updateProgressViews(boolean show, boolean isPlay, boolean isFullScreen) {
        DensityUtils.setViewVisibility(progressBar, View.VISIBLE);

        DensityUtils.setViewVisibility(playButton,
                show && loadingRetryLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public void setRootBackground(Drawable drawable) {
        if (rootView != null) {
            rootView.setBackgroundDrawable(drawable);
        }
    }

    public void onProgressTick(long curr, long total) {

    }

    /**
     * Always false here, so setSize uses the passed height only for autoPlay or the fixedSize
     * feature.
     */
    @Override
    public boolean isFullScreen() {
        return false;
    }

    public void onWindowFocus(boolean focused) {
    }

    public void onContainerDetached(ViewGroup container) {
    }
}
