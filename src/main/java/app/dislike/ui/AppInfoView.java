/*
 * Fills the app-info bar of an ad screen with the host app's name and icon, and sizes that bar
 * against the ad image. bindViews must run first, because updateViews and adjustInfoHeight use the
 * views it looks up by resource name. The icon drawable and its loaded flag are static, so after
 * the first load attempt later instances reuse that result instead of reading resources again.
 */
package app.dislike.ui;

import app.ads.sdk.base.res.ResourceUtils;
import app.ads.sdk.component.model.AdData.AdModel;
import app.ads.sdk.component.model.AdData.ImageData;
import ad.reward.view.AdRuntime;
import ad.reward.view.GlobalInfo;
import app.ads.sdk.component.util.UiUtils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;

public class AppInfoView {
    public static Drawable appIconDrawable;
    public static boolean iconLoaded;

    public LinearLayout userInfoLayout;
    public TTRoundRectImageView iconView;
    public TextView nameView;

    public static Drawable getAppIcon() {
        return appIconDrawable;
    }

    public void bindViews(Activity activity) {
        userInfoLayout = activity.findViewById(ResourceUtils.getResourceId(activity, "tt_user_info"));
        iconView = activity.findViewById(ResourceUtils.getResourceId(activity, "tt_app_icon"));
        nameView = activity.findViewById(ResourceUtils.getResourceId(activity, "tt_app_name"));
        // A click listener makes the bar consume taps even though its handler does nothing.
        userInfoLayout.setOnClickListener(new AppInfoClickListener(this));
    }

    public void loadAppIcon() {
        // The flag is set in finally, so a zero icon id or a thrown lookup still counts as loaded
        // and is not retried, leaving appIconDrawable null.
        if (!iconLoaded) {
            try {
                int iconId = GlobalInfo.getInstance().getIconId();
                if (iconId != 0) {
                    appIconDrawable = AdRuntime.getAppContext().getResources().getDrawable(iconId);
                }
            } catch (Throwable ignored) {
            } finally {
                iconLoaded = true;
            }
        }
    }

    public void updateViews() {
        String appName = GlobalInfo.getInstance().getAppName();
        // A null or empty name hides the name view, and that hidden state later decides whether
        // the icon's margins are cleared.
        if (TextUtils.isEmpty(appName)) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setText(appName);
        }

        loadAppIcon();

        try {
            // No icon means the icon view is hidden and the margin step is skipped.
            if (appIconDrawable == null) {
                iconView.setVisibility(View.GONE);
                return;
            }
            iconView.setImageDrawable(appIconDrawable);
            if (nameView.getVisibility() == View.GONE) {
                // The cast assumes the parent supplies MarginLayoutParams; any failure falls into
                // the catch, which hides the icon.
                ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams) iconView.getLayoutParams();
                iconParams.setMargins(0, 0, 0, 0);
                iconView.setLayoutParams(iconParams);
            }
        } catch (Throwable ignored) {
            iconView.setVisibility(View.GONE);
        }
    }

    // Gives the info bar the height left below the scaled image, but at least 60dp.
    public void adjustInfoHeight(AdModel adModel, float screenWidth, float screenHeight) {
        int adType = adModel.getImageMode();
        // Other image modes leave the bar's layout untouched.
        if (adType == 1 || adType == 3) {
            int imageWidth;
            int imageHeight;
            if (AdModel.hasVideo(adModel)) {
                imageWidth = adModel.getVideo().getWidth();
                imageHeight = adModel.getVideo().getHeight();
            } else {
                imageWidth = ((ImageData) adModel.getImageList().get(0)).getWidth();
                imageHeight = ((ImageData) adModel.getImageList().get(0)).getHeight();
            }

            // Guards the divisions below against zero and against negative sizes.
            if (imageWidth <= 0 || imageHeight <= 0) {
                return;
            }

            // The image is scaled to fit inside the screen. Example: a 1080x1920 image on a
            // 1080x2340 screen gives min(1.0, 1.21875) = 1.0, a scaled height of 1920 and 420px
            // left over; at density 3 the 60dp floor is 180px, so the bar gets 420px.
            float scaledHeight = imageHeight * Math.min(screenWidth / imageWidth, screenHeight / imageHeight);
            float remainingHeight = screenHeight - scaledHeight;

            try {
                float minHeight = UiUtils.dipToPx(AdRuntime.getAppContext(), 60.0F);
                int finalHeight = (int)(remainingHeight < minHeight ? minHeight : remainingHeight);
                // -1 is MATCH_PARENT, so the bar spans the full width.
                userInfoLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, finalHeight));
            } catch (Throwable ignored) {
            }
        }
    }
}
