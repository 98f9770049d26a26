/*
 * Receives a loaded bitmap and, on API 17 and above, blurs it with radius 25 through BlurUtils.
 * The result is wrapped in a BitmapDrawable and handed to the drawable setter reached through the
 * activity's native video controller. Load failures, a null blur result and any exception all end
 * quietly with nothing applied.
 */
package ad.landing.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import ad.base.bitmap.BlurUtils;
import ads.sdk.core.base.image.ImageCallback;
import ads.sdk.core.base.image.ImageResult;
import ad.reward.view.AdRuntime;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

public class BlurBitmapCallback implements ImageCallback<Bitmap> {
    public final TTVideoLandingPageActivity activity;

    public BlurBitmapCallback(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ImageResult<Bitmap> result) {
        try {
            Bitmap originalBitmap = result.getData();
            // On devices below JELLY_BEAN_MR1 the bitmap is dropped and nothing is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Bitmap blurredBitmap = BlurUtils.blur(
                        AdRuntime.getAppContext(),
                        originalBitmap,
                        25);

                // A null blur result returns early rather than wrapping null in a drawable.
                if (blurredBitmap == null) {
                    return;
                }

                Resources resources = AdRuntime.getAppContext().getResources();
                BitmapDrawable drawable = new BitmapDrawable(resources, blurredBitmap);
                // A null O0000o0 or controller throws here, and the catch below swallows it.
                activity.O0000o0.getNativeVideoController().O0000OoO().O000000o(drawable);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Load failures are ignored, so the view keeps whatever it already showed.
     */
    @Override
    public void onFailure(int code, String msg, Throwable t) {
    }
}
