/*
 * Reacts to the video player entering or leaving fullscreen by hiding or showing activity.O000000o
 * and O0000OoO and resizing O0000Ooo. Entering saves O0000Ooo's left and top margins, width and
 * height into four activity fields. It then stretches O0000Ooo to MATCH_PARENT with zero margins.
 * Leaving writes those saved values back, so a meaningful restore depends on an earlier entry
 * having filled them.
 */
package ad.landing.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import ads.sdk.core.ad.util.DensityUtils;
import app.media.player.VideoPlayer;

public class FullscreenListener implements VideoPlayer.OnFullscreenChangeListener {
    public final TTVideoLandingPageActivity activity;
    public FullscreenListener(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullscreenChanged(boolean isFullscreen) {
        // The flag is recorded before the finishing check, so it stays current even when no views
        // are changed.
        activity.O00oOoOo = isFullscreen;
        if (activity.isFinishing()) {
            return;
        }

        if (isFullscreen) {
            // 进入全屏模式
            DensityUtils.setVisibility(activity.O000000o, View.GONE);  // 隐藏web
            DensityUtils.setVisibility(activity.O0000OoO, View.GONE);

            // 保存原尺寸和位置
            ViewGroup.MarginLayoutParams currentParams = (ViewGroup.MarginLayoutParams) activity.O0000Ooo.getLayoutParams();
            // These values must be read before the layout params are changed below, otherwise the
            // fullscreen size would be saved instead of the original.
            activity.O0000oO0_2 = currentParams.leftMargin;
            activity.O0000o = currentParams.topMargin;
            activity.O0000oO = currentParams.width;
            activity.O0000oOO_2 = currentParams.height;

            // 设置全屏参数
            ViewGroup.MarginLayoutParams fullscreenParams = (ViewGroup.MarginLayoutParams) activity.O0000Ooo.getLayoutParams();
            // MATCH_PARENT with zero top and left margins makes the player fill its parent.
            fullscreenParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            fullscreenParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            fullscreenParams.topMargin = 0;
            fullscreenParams.leftMargin = 0;
            activity.O0000Ooo.setLayoutParams(fullscreenParams);

        } else {
            // 退出全屏模式
            DensityUtils.setVisibility(activity.O000000o, View.VISIBLE);  // 显示web
            DensityUtils.setVisibility(activity.O0000OoO, View.VISIBLE);

            // 恢复原尺寸和位置
            ViewGroup.MarginLayoutParams restoreParams = (ViewGroup.MarginLayoutParams) activity.O0000Ooo.getLayoutParams();
            // Restores the margins and size saved on the last entry into fullscreen.
            restoreParams.width = activity.O0000oO;
            restoreParams.height = activity.O0000oOO_2;
            restoreParams.leftMargin = activity.O0000oO0_2;
            restoreParams.topMargin = activity.O0000o;
            activity.O0000Ooo.setLayoutParams(restoreParams);
        }
    }
}
