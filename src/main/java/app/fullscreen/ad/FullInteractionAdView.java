/*
 * Full-screen interaction ad style that delegates rendering to FullInteractionStyleView. showIn
 * creates that view with the slot id, hands it the touch listener, ad data, scale, orientation and
 * size, and adds its root to the container. The base class setters must have run first, since
 * showIn reads their fields. Mute changes reach the style view through MuteChangeListener, and
 * getVideoContainer exposes its video container once showIn has run.
 */
package app.fullscreen.ad;

import adsdk.openad.base.core.model.AdModels.AdData;
import adsdk.openad.base.core.component.fullscreen.widget.VisibilityControls;
import adsdk.openad.base.core.component.fullscreen.VideoControls.Controls;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.component.reward.view.FullInteractionStyleView;

public class FullInteractionAdView extends BaseAdStyleView {

    public FullInteractionStyleView styleView;

    public FullInteractionAdView(Activity paramActivity, AdData material, int width, int height) {
        super(paramActivity, material, width, height);
    }

    public static FullInteractionStyleView getStyleView(FullInteractionAdView view) {
        return view.styleView;
    }

    @Override
    public boolean isTopBarHidden() {
        return isVideoAd();
    }

    @Override
    public boolean isBottomBarHidden() {
        return isVideoAd();
    }

    public final boolean isVideoAd() {
        // Uses AdData.isVideoAd, unlike the video-type check in updateVideoControls.
        return AdData.isVideoAd(material);
    }

    public FrameLayout getVideoContainer() {
        // Null until showIn has created the style view.
        if (styleView != null) return styleView.getVideoContainer();
        return null;
    }

    @Override
    public void showIn(FrameLayout frameLayout) {
        styleView = new FullInteractionStyleView(this.activity, this.slotId);
        styleView.setDownloadListener(this.downloadListener);
        styleView.O000000o(material, scale, orientation, width, height);
        frameLayout.addView(styleView.getInteractionStyleRootView());
    }

    public static boolean isScaledVideo(AdData data) {
        if (data == null) return false;
        // Any scale other than exactly 100.0 counts; null data gives false.
        return data.getScale() != 100.0f;
    }

    @Override
    public MuteListener createMuteListener() {
        return new MuteChangeListener(this);
    }

    @Override
    public void updateVideoControls(Controls control, VisibilityControls visibilityControls) {
        visibilityControls.setTopBarVisibility(View.GONE);
        visibilityControls.setBottomBarVisibility(View.GONE);

        // With video type 2, sound and the video area are off and both bar flags are false;
        // otherwise the bar flags and video visibility follow isVideoAd.
        boolean isVideo = this.material.getVideoType() == 2;
        if (isVideo) {
            control.setSoundEnabled(false);
            control.setTopBarHidden(false);
            control.setBottomBarHidden(false);
            visibilityControls.setVideoVisibility(View.GONE);

        } else {
            control.setSoundEnabled(this.material.isSoundEnabled());
            control.setTopBarHidden(isVideoAd());
            control.setBottomBarHidden(isVideoAd());
            if (isVideoAd()) {
                visibilityControls.setVideoVisibility(View.GONE);

            } else {
                control.showVideoControls();
                visibilityControls.setVideoVisibility(View.VISIBLE);
            }
        }
    }
}
