/*
 * Offers one shared instance that takes an image url, directly or from an ImageData, and attaches
 * a callback that puts the loaded bitmap into the given ImageView.
 */
package sdk.ads.impl.core.image;

import ad.reward.sdk.core.view.ImageData;
import ads.sdk.core.base.image.ImageCallback;
import ads.sdk.core.base.image.ImageRequest;
import ads.sdk.core.base.image.ImageResult;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Loads the reward landing page's images. */
public class AdImageLoader {
    public static final AdImageLoader INSTANCE = new AdImageLoader();

    public static AdImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageData image, ImageView view) {
        if (image != null) loadImage(image.getUrl(), view);
    }

    public void loadImage(String url, final ImageView view) {
        // A missing url or view is ignored, and the ImageData overload likewise ignores a null
        // image.
        if (url == null || view == null) return;
        new ImageRequest(url).setCallback(new ImageCallback<Bitmap>() {
            @Override
            public void onSuccess(ImageResult<Bitmap> result) {
                view.setImageBitmap(result.getBitmap());
            }

            // Failures leave the view's current image as it was.
            @Override
            public void onFailure(int code, String message, Throwable error) {
            }
        });
    }
}
