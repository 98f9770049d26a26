/*
 * Runnable posted by FullImageAdView after inflating the landscape template-3 layout; it compares
 * half the bar's width with the download button's width.
 */
package app.fullscreen.ad;

import ad.sdk.core.reward.view.AppContext2;

import ads.sdk.core.ad.util.DensityUtils;

import android.view.View;
import android.view.ViewGroup;

// Caps the download button at half the width of the given view once it is laid out.
public class ViewWidthLimiter implements Runnable {
    public final FullImageAdView owner;
    public final View view;

    public ViewWidthLimiter(FullImageAdView owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        int width = view.getWidth() / 2;
        // Applies only when half the width is at least 90dp and the button has a positive fixed
        // width. E.g. at density 2, a 600px bar gives 300, so a 400px button becomes 300px.
        if (width >= DensityUtils.dp2px(AppContext2.getAppContext(), 90.0f) && FullImageAdView.getDownloadView(owner).getLayoutParams().width > 0) {
            ViewGroup.LayoutParams layoutParams = FullImageAdView.getDownloadView(owner).getLayoutParams();
            layoutParams.width = Math.min(width, layoutParams.width);
            FullImageAdView.getDownloadView(owner).setLayoutParams(layoutParams);
        }
    }
}
