/*
 * Mutable holder of a template reward page's view and its video flags, which callers set as
 * playback fails or completes.
 */
package ad.sdk.core.reward.video.controller.endcard;

import com.bytedance.sdk.openadsdk.component.reward.view.FullRewardExpressView;

/**
 * The template (express) reward page's video state and the template view it shows the time in.
 */
public class EndcardExpress {
    public final FullRewardExpressView expressView;
    /**
     * Both video flags start false until their setters run.
     */
    public boolean videoError;
    public boolean videoComplete;
    /**
     * Set by the constructor or by writing this public field directly; there is no setter.
     */
    public boolean rewardTipEnabled;

    public EndcardExpress(FullRewardExpressView expressView, boolean rewardTipEnabled) {
        this.expressView = expressView;
        this.rewardTipEnabled = rewardTipEnabled;
    }

    public FullRewardExpressView getExpressView() {
        return expressView;
    }

    public void setVideoError(boolean videoError) {
        this.videoError = videoError;
    }

    public void setVideoComplete(boolean videoComplete) {
        this.videoComplete = videoComplete;
    }

    public boolean isRewardTipEnabled() {
        return rewardTipEnabled;
    }
}
