/*
 * Runs a reward ad's landing page in a web view inside the hosting activity, in either a
 * direct-landing mode or a split-screen mode chosen from the ad data. The constructor settles the
 * tag and, for direct landing, starts a countdown animator. initViews looks up the views,
 * schedules a fallback timer and calls setupWebView, which wires the web clients, touch, click and
 * download handling. The shared reported and closed flags settle the race between the page
 * finishing (reportDisplay) and a load error or timeout (showFallbackPage, which shows a back page
 * with the ad's title, description and button). release cancels the timer and animators and tears
 * down the web view, and the lifecycle methods forward events to the helpers.
 */
package sdk.ads.impl.core.reward;

import ads.sdk.core.base.image.ImageCallback;
import ads.sdk.core.base.image.ImageRequest;
import ads.sdk.core.base.image.ImageResult;
import ads.sdk.core.base.image.ImageType;
import sdk.ads.impl.base.utils.bitmap.BlurUtil;
import ad.reward.view.web.LandingWebClients.ClickListener;
import ad.reward.view.web.LandingWebClients.LandingWebViewClient;
import sdk.ads.impl.core.reward.web.WebClickListener;
import app.video.controller.VideoContainer;
import sdk.ads.impl.core.cache.VideoCacheLoader;
import sdk.ads.impl.core.landing.LandingPageTracker;
import ads.core.sdk.component.util.AppInfoUtil;
import sdk.ads.impl.core.utils.WebSettingsUtil;
import sdk.ads.impl.core.utils.WebViewBinder;
import sdk.ads.impl.core.image.AdImageLoader;
import sdk.media.player.api.video.core.render.progress.listener.VideoProgressListener;
import ad.video.player.api.renderer.helper.AdRenderer;
import ad.video.player.api.renderer.helper.VideoAdHelper;
import ads.sdk.core.base.util.ResourceHelper;
import ad.reward.view.AdCallbackManager;
import ad.sdk.core.reward.view.AppContext2;
import ad.sdk.lib.ads.core.Interactions.ShowReporter;
import ads.fullscreen.endcard.FullRewardExpressShowTask;
import ads.sdk.core.ad.model.AdData;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.y;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

public class RewardLandingPage {

    /**
     * Set once the page has been reported as shown; after that reportDisplay returns early and
     * showFallbackPage does nothing.
     */
    public AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * Set when the fallback back page is shown, so a page that finishes loading later is no longer
     * reported by reportDisplay.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Bound as the click listener of the inner web view and of the slide hint view; built with a
     * final argument of true, unlike the back page listener.
     */
    public ClickReporter clickReporter;

    /**
     * Receives both clicks and touches on the back page's download button.
     */
    public ShowReporter showReporter;

    public Activity activity;

    public SSWebView webView;

    public AdData adData;

    public RelativeLayout browserLoadingPage;

    public TextView loadingTip;

    public TextView adLoadingLogo;

    public View upSlideView;

    public ImageView slideImage;

    public FrameLayout container;

    public ObjectAnimator timeSlideAnimator;

    public ObjectAnimator timeVisibleAnimator;

    public ObjectAnimator timeDownAnimator;

    public String tag;

    public ObjectAnimator slideAnimator;

    public y pageWebHelper;

    public LinearLayout waveContainer;

    public AnimatorSet waveAnimatorSet;

    public FrameLayout rewardLoadingContainer;

    public FrameLayout videoContainerBack;

    public FrameLayout rewardImageContainer;

    public ImageView rewardImage;

    /**
     * Time in milliseconds when the web view last started a page; reportDisplay and the fallback
     * timer report the time elapsed since it.
     */
    public long pageStartTime;

    /**
     * Set by the first touch down on the web view or by releasing the slide hint; after that the
     * web view touch listener no longer fires clicks.
     */
    public boolean userTouched = false;

    /**
     * Tracker for the web view, created in setupWebView and null until then; the web clients and
     * lifecycle methods forward to it.
     */
    public LandingPageTracker adWrapper;

    public View backContainer;

    public View videoContainerRoot;
    public View loadingContainer;

    public TextView backContainerTitle;

    public TextView backContainerDes;

    public TextView backContainerDownload;

    public TTRoundRectImageView backContainerIcon;

    public ObjectAnimator waveAnimator;

    /**
     * Receives the countdown progress in direct-landing mode; while it is null, countdown updates
     * are dropped.
     */
    public VideoProgressListener progressListener;

    /**
     * Created lazily in setupWebView and kept across calls; starts a download when the page
     * requests one.
     */
    public AdRenderer adRenderer;

    /**
     * Posted to the main thread handler in initViews and removed in release, so it cannot show the
     * back page after teardown.
     */
    public Runnable fallbackRunnable;

    public RewardLandingPage(Activity activity, AdData adData, String tag, FrameLayout container) {
        this.activity = activity;
        this.adData = adData;
        this.tag = tag;
        // Split screen needs landing page type 6 and direct landing needs type 5, so at most one
        // branch replaces the caller's tag.
        if (isSplitScreen(adData)) {
            this.tag = "landingpage_split_screen";
        } else if (isDirectLanding(adData)) {
            this.tag = "landingpage_direct";
        }
        // The reporters get the possibly replaced tag, while the scene type still comes from the
        // tag parameter. The back page's button opens the ad's target as well.
        showReporter = new ClickReporter(AppContext2.getContext(), this.adData, this.tag,
                AppInfoUtil.getSceneType(tag), false);
        clickReporter = new ClickReporter(AppContext2.getContext(), this.adData, this.tag,
                AppInfoUtil.getSceneType(tag), true);
        this.container = container;
        // Any exception while building the countdown, such as a null landing page, is swallowed
        // and leaves timeDownAnimator null.
        try {
            if (isDirectLanding(this.adData)) {
                // Feeds the progress listener over the landing page countdown
                timeDownAnimator = ObjectAnimator.ofInt(this, "timeDown",
                        new int[] { 0, (int) (this.adData.getLandingPage().getCountdownSeconds() * 1000L) });
                // The duration equals the end value, so with a 5 s countdown the value runs from 0
                // to 5000 over 5000 ms and always equals the elapsed milliseconds.
                timeDownAnimator.setDuration(this.adData.getLandingPage().getCountdownSeconds() * 1000L);
                timeDownAnimator.setInterpolator(new LinearInterpolator());
                timeDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        VideoProgressListener listener = progressListener;
                        if (listener != null) {
                            // Each update passes the elapsed milliseconds and the full countdown
                            // length, for example 2500 of 5000 halfway through.
                            listener.onProgressUpdate(((Integer) valueAnimator.getAnimatedValue()).longValue(),
                                    RewardLandingPage.this.adData.getLandingPage().getCountdownSeconds() * 1000L);
                        }
                    }
                });
                timeDownAnimator.start();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes the web view, page URL, page title, ad data, slot id and ad key to the helper in one
     * chain of calls. It must run before the web clients are created in setupWebView, because both
     * clients receive pageWebHelper.
     */
    public final void initPageWebHelper() {
        pageWebHelper = new y(AppContext2.getContext());
        pageWebHelper.O00000Oo(webView)
                .O000000o(adData.getPageUrl())
                .O00000Oo(adData.getPageTitle())
                .O000000o(adData)
                .O00000Oo(-1)
                .O000000o(adData.getSlotId())
                .O00000o0(AppInfoUtil.getAdKey(adData))
                .O000000o(webView);
    }

    public final void setupWebView() {
        // Without the web view or its inner WebView nothing is wired, and the tracker, page helper
        // and renderer stay unset.
        if (webView == null || webView.getWebView() == null) {
            return;
        }
        // The inner click listener is bound with both click and touch handling turned off.
        WebClickListener innerClickListener = WebClickListener.create(AppContext2.getContext());
        innerClickListener.setClickEnabled(false);
        innerClickListener.setTouchEnabled(false);
        innerClickListener.bindWebView(webView.getWebView());
        if (webView != null && webView.getWebView() != null) {
            LandingPageTracker tracker = new LandingPageTracker(AppContext2.getContext(), adData, webView.getWebView());
            tracker.setEnabled(true);
            adWrapper = tracker;
            adWrapper.setSource(tag);
        }
        // Runs after the tracker is created and before the clients are set, since the clients take
        // both objects.
        initPageWebHelper();
        webView.setLandingPage(true);
        webView.setTag(tag);
        webView.setMaterialMeta(adData.getMaterialMeta());
        webView.setWebViewClient(new LandingWebViewClient(AppContext2.getContext(), pageWebHelper, adData.getPageUrl(),
                adWrapper) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Finishing a page and reaching 100 percent progress both call reportDisplay; the
                // reported flag lets only the first call count.
                reportDisplay();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                boolean isImg = false;
                boolean isVideo = false;

                // The URL type is taken from the failing URL; a type starting with image or mp4
                // marks a failed image or video resource.
                String urlType = LandingWebViewClient.getUrlType(failingUrl);
                LandingPageTracker clientTracker = adWrapper;
                if (clientTracker != null) {
                    clientTracker.onReceivedError(webView, errorCode, description, failingUrl,
                            LandingWebViewClient.getUrlType(failingUrl));
                }
                if (urlType != null && urlType.startsWith("image")) {
                    isImg = true;
                }
                if (urlType != null && urlType.startsWith("mp4")) {
                    isVideo = true;
                }

                // Only failures that are neither image nor video, including ones with no known
                // type, switch to the back page, and only if the page was not reported yet.
                if (!isImg && !isVideo) {
                    if (!reported.get()) {

                        showFallbackPage();
                    }
                }

            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                // A new page releases the activity's video player when the activity is a video
                // container, and resets the start time used for reported durations.
                if (activity instanceof VideoContainer) {
                    ((VideoContainer) activity).onRelease();
                }
                pageStartTime = System.currentTimeMillis();
            }
        });
        webView.setWebChromeClient(new ClickListener(pageWebHelper, adWrapper) {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress is ignored once the activity is gone or finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (i == 100) {
                    reportDisplay();
                }
            }
        });
        if (adRenderer == null) {
            adRenderer = VideoAdHelper.create(AppContext2.getContext(), adData, tag);
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                // Every download the page starts goes to the renderer; the URL, user agent, mime
                // type and length arguments are not used.
                if (adRenderer != null) {
                    adRenderer.startDownload();
                }
            }
        });
        if (webView != null) {
            webView.setUserAgentString(WebSettingsUtil.getUserAgent(webView.getWebView(), 4304));
        }
        // Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so a secure page may load insecure
        // resources; the call is limited to API 21 and later, where the setting exists.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.setMixedContentMode(0);
        }
        // Only the first ACTION_DOWN calls performClick, which runs the click reporter set below.
        // Returning false lets the web view still handle every touch itself.
        webView.getWebView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (userTouched) {
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    webView.getWebView().performClick();
                    userTouched = true;
                }
                return false;
            }
        });
        webView.getWebView().setOnClickListener(clickReporter);
        e.O000000o(AppContext2.getContext(), adData, tag);
        WebViewBinder.bind(webView, adData.getBindParam());
        // The wave animation starts last, after the web view is fully wired.
        startWaveAnimation();

    }

    /**
     * The first child moves from -9 to 9 and odd children from 9 to -9; even children after the
     * first move from -9 to 9. Each runs 300 ms and reverses forever, and all play together, so
     * neighbours move in opposite directions. With no wave container the set is created but never
     * started.
     */
    public final void startWaveAnimation() {
        waveAnimatorSet = new AnimatorSet();
        if (waveContainer != null) {
            waveAnimator = ObjectAnimator.ofFloat(waveContainer.getChildAt(0), "translationY", -9f, 9f)
                    .setDuration(300);
            waveAnimator.setRepeatMode(ValueAnimator.REVERSE);
            waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
            AnimatorSet.Builder playBuilder = waveAnimatorSet.play(waveAnimator);
            for (int i = 1; i < waveContainer.getChildCount(); i++) {
                boolean isEven = (i % 2 == 0);
                ObjectAnimator anim = ObjectAnimator
                        .ofFloat(waveContainer.getChildAt(i), "translationY", isEven ? -9 : 9, isEven ? 9 : -9)
                        .setDuration(300);

                anim.setRepeatMode(ValueAnimator.REVERSE);
                anim.setRepeatCount(ValueAnimator.INFINITE);
                playBuilder = playBuilder.with(anim);
            }
            waveAnimatorSet.start();
        }
    }

    /**
     * Must run before the other view methods, because it fills every view field by resource name
     * and then calls setupWebView.
     */
    public void initViews() {
        webView = activity.findViewById(ResourceHelper.getId(activity, "tt_reward_browser_webview_loading"));
        rewardLoadingContainer = activity.findViewById(ResourceHelper.getId(activity, "tt_reward_loading_container"));
        waveContainer = activity.findViewById(ResourceHelper.getId(activity, "wave_container"));
        upSlideView = activity.findViewById(ResourceHelper.getId(activity, "tt_up_slide"));
        slideImage = activity.findViewById(ResourceHelper.getId(activity, "tt_up_slide_image"));
        videoContainerRoot = activity.findViewById(ResourceHelper.getId(activity, "tt_video_container_root"));
        rewardImageContainer = activity.findViewById(ResourceHelper.getId(activity, "tt_image_reward_container"));
        rewardImage = activity.findViewById(ResourceHelper.getId(activity, "tt_image_reward"));
        browserLoadingPage = activity.findViewById(ResourceHelper.getId(activity, "tt_browser_webview_page_loading"));
        loadingTip = activity.findViewById(ResourceHelper.getId(activity, "tt_loading_tip"));
        videoContainerBack = activity.findViewById(ResourceHelper.getId(activity, "tt_video_container_back"));
        backContainer = activity.findViewById(ResourceHelper.getId(activity, "tt_back_container"));
        loadingContainer = activity.findViewById(ResourceHelper.getId(activity, "tt_loading_container"));
        backContainerTitle = activity.findViewById(ResourceHelper.getId(activity, "tt_back_container_title"));
        backContainerDes = activity.findViewById(ResourceHelper.getId(activity, "tt_back_container_des"));
        backContainerIcon = activity.findViewById(ResourceHelper.getId(activity, "tt_back_container_icon"));
        backContainerDownload = activity.findViewById(ResourceHelper.getId(activity, "tt_back_container_download"));
        // The loading tip text comes from the landing page data and is kept from the layout when
        // there is no landing page.
        if (loadingTip != null && adData.getLandingPage() != null) {
            loadingTip.setText(adData.getLandingPage().getLoadingTip());
        }
        adLoadingLogo = activity.findViewById(ResourceHelper.getId(activity, "tt_ad_loading_logo"));
        if (adLoadingLogo != null) {
            adLoadingLogo.setVisibility(View.GONE);
        }
        // With a delay of 3 seconds the runnable fires after 3000 ms. If nothing has been reported
        // by then, it reports the elapsed time as failed and shows the back page.
        if (isDirectLanding(adData) || isSplitScreen(adData)) {
            // Falls back to the back page when the landing page has not shown in time
            fallbackRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!reported.get()) {
                        e.O000000o(AppContext2.getContext(), adData, tag,
                                System.currentTimeMillis() - pageStartTime, false);

                        showFallbackPage();
                    }
                }
            };
            MainThreadHandler.getHandler().postDelayed(fallbackRunnable,
                    adData.getLandingPage().getDelaySeconds() * 1000L);
        }

        // The fallback timer is posted before the web view starts loading, so a page that never
        // starts still hits the timeout.
        setupWebView();
        if (isSplitScreen(adData)) {
            startSlideHint();

            // A split-screen image ad starts the loading container at weight 2.33 instead of the
            // layout's value.
            if (!isVideoMode()) {
                LinearLayout.LayoutParams contailerParams = (LinearLayout.LayoutParams) rewardLoadingContainer
                        .getLayoutParams();
                contailerParams.weight = 2.33F;
                rewardLoadingContainer.setLayoutParams(contailerParams);
            }

        }

        // Direct landing hides the video area; hideRewardLoading shows it again.
        if (isDirectLanding(adData)) {
            videoContainerRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Only template types 15 and 16 get the slide hint. Releasing it (UP or CANCEL) animates the
     * loading container's weight over 200 ms from 0.25 to 2.32 (0.25 + 2.07); halfway it is 1.285.
     * applyProgress gets values falling from 0.8 to 0.3, but it ignores the value.
     */
    public final void startSlideHint() {
        if (isLandingType()) {
            upSlideView.setVisibility(View.VISIBLE);
            slideAnimator = ObjectAnimator.ofFloat(slideImage, "translationY", 16f, 0f).setDuration(500);
            slideAnimator.setRepeatMode(ValueAnimator.REVERSE);
            slideAnimator.setRepeatCount(ValueAnimator.INFINITE);
            slideAnimator.start();
            upSlideView.setClickable(true);
            upSlideView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_CANCEL
                            || event.getAction() == MotionEvent.ACTION_UP) {
                        timeSlideAnimator = ObjectAnimator.ofFloat(this, "timeSlide", new float[] { 0F, 1F });
                        timeSlideAnimator.setDuration(200);
                        timeSlideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                LinearLayout.LayoutParams contailerParams = (LinearLayout.LayoutParams) rewardLoadingContainer
                                        .getLayoutParams();
                                contailerParams.weight = (float) (0.25 + 2.07F * (Float) valueAnimator.getAnimatedValue());
                                applyProgress((float) (0.8F - 0.5 * (Float) valueAnimator.getAnimatedValue()));
                                rewardLoadingContainer.setLayoutParams(contailerParams);
                            }
                        });
                        // performClick runs the click reporter set below. The hint is then hidden
                        // and the event consumed.
                        upSlideView.performClick();
                        userTouched = true;
                        timeSlideAnimator.start();
                        upSlideView.setVisibility(View.GONE);
                        return true;
                    }
                    return false;
                }
            });
            upSlideView.setOnClickListener(clickReporter);
        }

        // Image ads hide the video container and show the reward image instead; tapping the image
        // passes the ad and tag to the reporting call. The first image loads only when the list
        // holds a non-null first entry with a non-empty URL.
        if (!isVideoMode()) {
            container.setVisibility(View.GONE);
            rewardImageContainer.setVisibility(View.VISIBLE);
            rewardImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            rewardImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    e.O00000Oo(AppContext2.getContext(), adData, RewardLandingPage.this.tag);
                }
            });
            if (adData != null && adData.getImageList() != null && adData.getImageList().size() > 0
                    && adData.getImageList().get(0) != null
                    && !TextUtils.isEmpty(adData.getImageList().get(0).getUrl())) {
                AdImageLoader.getInstance().loadImage(adData.getImageList().get(0), rewardImage);
            }
        }
        // The first image is requested in every mode; an exception here, such as an empty image
        // list, is swallowed and no background is set.
        try {
            ImageRequest request = VideoCacheLoader.getInstance().load(adData.getImageList().get(0).getUrl());
            request.setImageType(ImageType.BITMAP);
            // Uses a blurred copy of the first image as background
            request.setCallback(new ImageCallback<Bitmap>() {
                @Override
                public void onSuccess(ImageResult<Bitmap> result) {
                    try {
                        Bitmap bitmap = result.getBitmap();
                        // Blurring with radius 25 only happens on API 17 and later; below that, or
                        // when blurring returns null, no background changes.
                        if (Build.VERSION.SDK_INT >= 17) {
                            bitmap = BlurUtil.blur(AppContext2.getContext(), bitmap, 25);
                            if (bitmap == null) {
                                return;
                            }
                            BitmapDrawable background = new BitmapDrawable(AppContext2.getContext().getResources(),
                                    bitmap);
                            // Image ads put the blurred image behind the reward image; video ads
                            // put it behind the video container and behind the player view's
                            // parent, when the activity supplies one.
                            if (!isVideoMode()) {
                                rewardImageContainer.setBackground(background);
                                return;
                            }
                            videoContainerBack.setBackground(background);
                            View playerView = null;
                            if (activity instanceof VideoContainer) {
                                playerView = ((VideoContainer) activity).getView();
                            }

                            if (playerView != null && playerView.getParent() instanceof View) {
                                ((View) playerView.getParent()).setBackground(background);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // A failed load is ignored and the backgrounds keep their layout values.
                @Override
                public void onFailure(int code, String message, Throwable error) {
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Does nothing when the loading container was not found, and only then does it leave the video
     * area untouched.
     */
    public void hideRewardLoading() {
        if (rewardLoadingContainer != null) {
            rewardLoadingContainer.setVisibility(View.GONE);
            videoContainerRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports once per page, and not at all after the back page has been shown; the duration is
     * measured from pageStartTime and sent with a success value of true.
     */
    public final void reportDisplay() {
        if (reported.get() || closed.get()) {
            return;
        }
        reported.set(true);
        e.O000000o(AppContext2.getContext(), adData, tag, System.currentTimeMillis() - pageStartTime, true);
        runVisibleAnimation();

    }

    /**
     * Hides the loading page. Direct landing stops here. For template types 15 and 16, the loading
     * container's weight grows from 0 to 0.25 over 100 ms, which is the weight the slide animation
     * starts from; at the end applyProgress gets 0.8 (1 - 0.2), the same value the slide starts
     * with.
     */
    public final void runVisibleAnimation() {
        browserLoadingPage.setVisibility(View.GONE);
        if (isDirectLanding(adData))
            return;
        if (isLandingType()) {
            timeVisibleAnimator = ObjectAnimator.ofFloat(this, "timeVisible", new float[] { 0F, 1F });
            timeVisibleAnimator.setDuration(100);
            timeVisibleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    LinearLayout.LayoutParams contailerParams = (LinearLayout.LayoutParams) rewardLoadingContainer
                            .getLayoutParams();
                    contailerParams.weight = (float) (0.25 * (Float) valueAnimator.getAnimatedValue());
                    applyProgress((float) (1 - 0.2 * (Float) valueAnimator.getAnimatedValue()));
                    rewardLoadingContainer.setLayoutParams(contailerParams);
                }
            });
            timeVisibleAnimator.start();
        }
    }

    /**
     * Decided only by the ad data, so the mode cannot change during the page's life.
     */
    public final boolean isVideoMode() {
        return AdData.isVideoAd(adData);
    }

    /**
     * Does nothing once the page has been reported. Setting closed stops any later report, and the
     * activity's player is detached when the activity is a video container.
     */
    public final void showFallbackPage() {
        if (reported.get()) {
            return;
        }
        closed.set(true);
        if (activity instanceof VideoContainer) {
            ((VideoContainer) activity).onDetach();
        }
        loadingContainer.setVisibility(View.GONE);
        backContainer.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backContainer.getLayoutParams();
        // The back container is centred in its parent, and the rule value 0 removes any top
        // alignment from the layout.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        backContainer.setLayoutParams(layoutParams);
        // The icon is loaded from the download info URL only when that URL is non-empty; title and
        // description always come from the ad data.
        if (adData.getDownloadInfo() != null && !TextUtils.isEmpty(adData.getDownloadInfo().getUrl())) {
            AdImageLoader.getInstance().loadImage(adData.getDownloadInfo().getUrl(), backContainerIcon);
        }
        backContainerTitle.setText(adData.getTitle());
        backContainerDes.setText(adData.getDescription());
        // The button shows the ad's button text when there is one, and clicks and touches on it go
        // to the back page listener.
        if (backContainerDownload != null) {
            setDownloadText();
            backContainerDownload.setClickable(true);
            backContainerDownload.setOnClickListener(showReporter);
            backContainerDownload.setOnTouchListener(showReporter);

        }
    }

    /**
     * The fallback runnable is removed first so it cannot show the back page during teardown.
     * Update listeners are removed before cancelling, so cancelling causes no more weight or
     * progress changes. The web view is destroyed through two calls and then cleared, before the
     * page helper and tracker are released.
     */
    public void release() {
        if (fallbackRunnable != null) {
            MainThreadHandler.getHandler().removeCallbacks(fallbackRunnable);
            fallbackRunnable = null;
        }
        if (timeDownAnimator != null) {
            timeDownAnimator.removeAllUpdateListeners();
            timeDownAnimator.cancel();
        }
        if (timeSlideAnimator != null) {
            timeSlideAnimator.removeAllUpdateListeners();
            timeSlideAnimator.cancel();
        }
        if (timeVisibleAnimator != null) {
            timeVisibleAnimator.removeAllUpdateListeners();
            timeVisibleAnimator.cancel();
        }
        if (waveAnimatorSet != null) {
            waveAnimatorSet.cancel();
        }
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        if (webView != null) {
            FullRewardExpressShowTask.destroyWebView(AppContext2.getContext(), webView.getWebView());
            FullRewardExpressShowTask.destroyWebView(webView.getWebView());
        }
        webView = null;

        if (pageWebHelper != null) {
            pageWebHelper.O0000Ooo();
        }
        if (adWrapper != null) {
            adWrapper.release();
        }
    }

    /**
     * Resumes the page helper and the tracker, each only if it was created in setupWebView.
     */
    public void onResume() {
        if (pageWebHelper != null) {
            pageWebHelper.O0000Oo();
        }
        if (adWrapper != null) {
            adWrapper.onResume();
        }

    }

    /**
     * Only the tracker is paused; the page helper gets no pause call.
     */
    public void onPause() {
        if (adWrapper != null) {
            adWrapper.onPause();
        }
    }

    /**
     * Marks the callback manager as in progress before the page helper is told the user is leaving
     * the app.
     */
    public void onLeaveApp() {

        AdCallbackManager.getInstance().setInProgress(true);
        if (pageWebHelper != null) {
            pageWebHelper.O0000OoO();
        }
    }

    /**
     * The value is not used. The call only attaches the activity's player again; an activity that
     * is not a video container throws a ClassCastException, which is swallowed.
     */
    public void applyProgress(float value) {
        try {
            ((VideoContainer) activity).onAttach();
        } catch (Throwable e) {
        }
    }

    /**
     * With empty button text the layout's own text stays on the button.
     */
    public void setDownloadText() {
        if (adData != null && !TextUtils.isEmpty(adData.getButtonText())) {
            backContainerDownload.setText(adData.getButtonText());

        }
    }

    /**
     * Template types 15 and 16 are the only ones that get the slide hint and the reveal animation.
     */
    public boolean isLandingType() {
        return adData.getTemplateType() == 15
                || adData.getTemplateType() == 16;
    }

    public void setProgressListener(VideoProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * For example, interaction type 3, landing page type 6, not excluded, page style 1 and a page
     * percent of 0 or 100 gives true; a percent of 50 gives false.
     */
    public static boolean isSplitScreen(AdData adData) {
        return adData.getInteractionType() == 3 && adData.getLandingPageType() == 6
                && !LandingPageFilter.isExcluded(adData) && adData.getPageStyle() == 1
                && (adData.getPagePercent() == 0.0F || adData.getPagePercent() == 100.0F);
    }

    /**
     * A null ad is never direct landing; otherwise it is the split-screen test with landing page
     * type 5 and no page style check.
     */
    public static boolean isDirectLanding(AdData adData) {
        if (adData == null) {
            return false;
        }
        return adData.getInteractionType() == 3 && adData.getLandingPageType() == 5
                && !LandingPageFilter.isExcluded(adData)
                && (adData.getPagePercent() == 0.0F || adData.getPagePercent() == 100.0F);
    }

    /**
     * True for either landing mode; a null ad returns false before isSplitScreen is reached.
     */
    public static boolean isLandingAd(AdData adData) {
        if (adData == null) {
            return false;
        }
        return isDirectLanding(adData) || isSplitScreen(adData);
    }

}
