/*
 * Builds an image request for an ad image's URL, with a callback that puts the resulting bitmap
 * into the given view. Callers share one instance, reached through the field or getInstance.
 */
package app.sdk.ad.core.image;

import ads.sdk.core.ad.model.AdData;
import ads.sdk.core.base.image.ImageCallback;
import ads.sdk.core.base.image.ImageRequest;
import ads.sdk.core.base.image.ImageResult;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Loads an ad's image into a view. */
public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(AdData.Image image, final ImageView view) {
        // A missing image, URL or view returns before any request is built, so the callback below
        // can use view without checking it.
        if (image == null || image.getUrl() == null || view == null) return;
        new ImageRequest(image.getUrl()).setCallback(new ImageCallback<Bitmap>() {
            @Override
            public void onSuccess(ImageResult<Bitmap> result) {
                view.setImageBitmap(result.getBitmap());
            }

            // A failed request leaves the view as it was, and the code, message and cause are
            // dropped.
            @Override
            public void onFailure(int code, String message, Throwable error) {
            }
        });
    }
}
