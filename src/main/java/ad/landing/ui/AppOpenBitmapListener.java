/*
 * Relays an image loader's result to the app-open activity. A loaded bitmap goes to the static
 * TTAppOpenAdActivity.O000000o(activity, bitmap), and a load error is ignored.
 */
package ad.landing.ui;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;

import ad.sdk.core.component.widget.ImageLoader;

public class AppOpenBitmapListener implements ImageLoader.BitmapCallback {
    public final TTAppOpenAdActivity activity;

    public AppOpenBitmapListener(TTAppOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        TTAppOpenAdActivity.O000000o(activity, bitmap);
    }

    @Override
    public void onBitmapError() {

    }
}
