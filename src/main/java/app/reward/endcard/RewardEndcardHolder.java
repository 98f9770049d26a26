/*
 * Owns the express view that renders a rewarded-ad end card and forwards lifecycle, listener and
 * layout calls to it. loadExpressAd must run first: it creates that view once, and the methods
 * that use it do nothing, or return null, 0 or false, while it is null. bindClickListeners builds
 * an optional renderer, makes sure the express view holds an EmptyView and attaches the two ad
 * views as its click listeners. getVideoContainer resizes the video frame to the video's aspect
 * ratio when expressView.O0000Ooo() returns true, and a lazily created main-thread Handler is
 * cleared on release.
 */
package app.reward.endcard;

import ad.video.player.api.renderer.helper.AdRenderer;
import ad.video.player.api.renderer.helper.VideoAdHelper;
import ads.sdk.core.ad.model.AdData;
import ad.reward.view.AdRuntime;
import app.sdk.ad.core.model.express.ExpressVideoListenerProxy;
import sdk.ad.core.reward.view.widget.PrimaryAdView;
import sdk.ad.core.reward.view.widget.SecondaryAdView;
import ads.sdk.core.ad.util.DensityUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.component.reward.view.FullRewardExpressView;
import com.bytedance.sdk.openadsdk.core.EmptyView;

public class RewardEndcardHolder {

    public FullRewardExpressView expressView;
    public AdData adData;
    /**
     * endcardShown and paused are plain flags set by callers; inside this class only their getters
     * read them.
     */
    public boolean endcardShown = false;
    public boolean initialized = false;
    /**
     * Created on the first getMainHandler call and bound to the main looper; release removes all
     * of its pending callbacks and messages.
     */
    public Handler mainHandler;
    public AdRenderer endcardHelper;
    public boolean paused = false;
    public Activity activity;
    public String codeId;

    public RewardEndcardHolder(Activity activity) {
        this.activity = activity;
    }

    /**
     * The initialized guard makes later calls no-ops, so the first ad data, code id and express
     * view stay for the holder's lifetime.
     */
    public void loadExpressAd(AdData data, AdSlot slot, String codeId, boolean preferExpress) {
        if (initialized) return;
        initialized = true;
        this.adData = data;
        this.codeId = codeId;
        this.expressView = new FullRewardExpressView(activity, data, slot, codeId, preferExpress);
    }

    public FrameLayout getVideoContainer() {
        if (expressView != null) {
            FrameLayout container = expressView.getVideoFrameLayout();
            // This is the same check isReady returns; the resize runs again on every call while it
            // returns true.
            if (expressView.O0000Ooo()) {
                adjustVideoLayout(container);
            }
            return container;
        }
        return null;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isEndcardShown() {
        return endcardShown;
    }

    public Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public void release() {
        if (expressView != null) {
            expressView.O0000Oo();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    public void onResume() {
        if (expressView != null) {
            expressView.O0000Oo0();
        }
    }

    public boolean isReady() {
        if (expressView == null) return false;
        return expressView.O0000Ooo();
    }

    public void onPause() {
        if (expressView == null) return;
        expressView.O0000O0o();
    }

    public int getShowType() {
        if (expressView == null) return 0;
        return expressView.getDynamicShowType();
    }

    public void stopPlayback() {
        if (expressView == null) return;
        expressView.O0000OOo();
        expressView.O0000Oo0();
    }

    public void setPaused(boolean value) {
        this.paused = value;
    }

    public FullRewardExpressView getExpressView() {
        return expressView;
    }

    public void setEndcardShown(boolean value) {
        this.endcardShown = value;
    }

    public final AdRenderer createEndcardHelper(AdData data) {
        // A renderer is built only when the interaction type is 4; any other type yields null,
        // which bindClickListeners still hands to both ad views.
        if (data.getInteractionType() == 4) {
            return VideoAdHelper.create(activity, data, codeId);
        }
        return null;
    }

    public final EmptyView findEmptyView(ViewGroup parent) {
        // Checks only direct children and returns the first EmptyView found, or null when there is
        // none.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof EmptyView) {
                return (EmptyView) child;
            }
        }
        return null;
    }

    public void bindClickListeners(PrimaryAdView primary, SecondaryAdView secondary) {
        // Without a prior loadExpressAd both fields are null and nothing is bound.
        if (expressView == null || adData == null) return;

        endcardHelper = createEndcardHelper(adData);

        e.O000000o(adData);

        EmptyView emptyView = findEmptyView((ViewGroup) expressView);
        // Reusing an existing EmptyView keeps repeated calls from stacking extra children on the
        // express view.
        if (emptyView == null) {
            emptyView = new EmptyView(activity, expressView);
            expressView.addView(emptyView);
        }

        primary.a(expressView);
        primary.setAdRenderer(endcardHelper);
        // primary becomes the express view's click listener and secondary its creative-click
        // listener; both get the same renderer.
        expressView.setClickListener(primary);

        secondary.a(expressView);
        secondary.setAdRenderer(endcardHelper);
        expressView.setClickCreativeListener(secondary);

        // setNeedCheckingShow(false) is applied whether the EmptyView was found or newly added.
        emptyView.setNeedCheckingShow(false);
    }

    public void setExpressVideoListener(ExpressVideoListenerProxy listener) {
        if (expressView == null) return;
        expressView.setExpressVideoListenerProxy(listener);
    }

    public void setInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        if (expressView == null) return;
        expressView.setExpressInteractionListener(listener);
    }

    // Fits the container into the screen while keeping the video's "WxH" aspect ratio.
    public void adjustVideoLayout(FrameLayout container) {
        // Only video ads with adapt mode 3 and fill mode 0 are resized; every other combination
        // leaves the layout unchanged.
        if (adData == null || !AdData.isVideoAd(adData)) return;
        if (adData.getAdaptMode() != 3 || adData.getFillMode() != 0) return;

        try {
            if (adData.getVideoInfo() == null || adData.getVideoInfo().getResolution() == null) return;

            String wxh = adData.getVideoInfo().getResolution();
            // A resolution without an x, with a non-numeric part or with a missing second part
            // returns or throws before any layout is touched, and the catch below swallows the
            // exception.
            if (!wxh.contains("x")) return;

            String[] parts = wxh.split("x");
            int imgW = Integer.parseInt(parts[0]);
            int imgH = Integer.parseInt(parts[1]);
            if (imgW == 0 || imgH == 0) return;

            Context ctx = AdRuntime.getAppContext();
            float screenW = DensityUtils.getScreenWidth(ctx);
            float screenH = DensityUtils.getScreenHeight(ctx);
            float navBarH = DensityUtils.getNavigationBarHeight(ctx);

            // When a navigation bar is present its height is taken from the screen height for
            // orientation 1 and from the width otherwise.
            if (DensityUtils.hasNavigationBar(activity)) {
                if (adData.getOrientation() == 1) {
                    screenH -= navBarH;
                } else {
                    screenW -= navBarH;
                }
            }

            int layoutW = (int) screenW;
            int layoutH = (int) screenH;

            // For orientation 1, 90 dp is reserved at the bottom: the backup background gets it as
            // bottom margin and the video area loses it from its height.
            if (adData.getOrientation() == 1) {
                int offset = DensityUtils.dpToPxInt(AdRuntime.getAppContext(), 90.0f);
                FrameLayout bg = (FrameLayout) expressView.getBackupContainerBackgroundView();
                if (bg != null) {
                    FrameLayout.LayoutParams bgLp = (FrameLayout.LayoutParams) bg.getLayoutParams();
                    bgLp.bottomMargin = offset;
                    bg.setLayoutParams(bgLp);
                }
                layoutH -= offset;
            }

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
            // Cross-multiplying compares aspect ratios without division: an area of 1080x1800 and
            // a 1280x720 video give 2304000 > 777600, so width 1080 and height 777600/1280 = 607;
            // a 720x1280 video gives 1296000 <= 1382400, so height 1800 and width 1012.
            int scaledW = imgW * layoutH;
            int scaledH = layoutW * imgH;
            if (scaledW > scaledH) {
                lp.width = layoutW;
                lp.height = scaledH / imgW;
            } else {
                lp.height = layoutH;
                lp.width = scaledW / imgH;
            }
            container.setLayoutParams(lp);
        } catch (Throwable t) {
        }
    }
}
