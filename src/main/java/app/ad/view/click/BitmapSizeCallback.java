/*
 * Puts a loaded bitmap into the layout's finish cover image. Before that, a landscape image is
 * resized to the full screen width and centred, and a null bitmap shows a placeholder instead.
 */
package app.ad.view.click;

import adsdk.core.base.component.util.DensityUtils;
import ad.reward.view.AdRuntime;
import adsdk.core.base.component.image.ImageLoader;
import media.player.image.BitmapFetcher;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

public class BitmapSizeCallback implements BitmapFetcher.BitmapLoadListener {
    public final NativeVideoLayout owner;

    public BitmapSizeCallback(NativeVideoLayout layout) {
        owner = layout;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap2) {
        if (bitmap2 != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) owner.adFinishCoverImage.getLayoutParams();
            // Only wider-than-tall bitmaps are resized; square and portrait ones keep the view's
            // existing layout params.
            if (bitmap2.getWidth() > bitmap2.getHeight()) {
                // Keeps the aspect ratio at screen width: a 1280x720 bitmap on a 1080px-wide
                // screen gives 720*1080/1280 = 607 pixels high.
                float height = (bitmap2.getHeight() * DensityUtils.getScreenWidth(AdRuntime.getAppContext())) / bitmap2.getWidth();
                layoutParams.width = DensityUtils.getScreenWidth(AdRuntime.getAppContext());
                layoutParams.height = (int) height;
                // 13 is RelativeLayout.CENTER_IN_PARENT, which centres the resized image in its
                // parent.
                layoutParams.addRule(13);
                owner.adFinishCoverImage.setLayoutParams(layoutParams);
            }
            owner.adFinishCoverImage.setImageBitmap(bitmap2);
            return;
        }
        ImageLoader.getInstance().showPlaceholder(owner.adModel.getAdInfo().getContext(), owner.adFinishCoverImage);
    }
}
