/*
 * A shared single instance that turns an image request's two outcomes into a bitmap callback that
 * gets either one bitmap or an error.
 */
package ad.sdk.core.component.widget;

import android.graphics.Bitmap;

import ads.sdk.core.base.image.ImageCallback;
import ads.sdk.core.base.image.ImageRequest;
import ads.sdk.core.base.image.ImageResult;

/**
 * Loads an ad image as a bitmap; the callback hears on the main thread.
 */
public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(String url, final BitmapCallback callback) {
        new ImageRequest(url).setCallback(new ImageCallback<Bitmap>() {
            @Override
            public void onSuccess(ImageResult<Bitmap> result) {
                // A success that carries a null bitmap is reported as an error, so onBitmapLoaded
                // never receives null.
                if (result.getBitmap() != null) {
                    callback.onBitmapLoaded(result.getBitmap());
                } else {
                    callback.onBitmapError();
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable error) {
                // The failure's code, message and cause are dropped, so callers only learn that
                // loading failed.
                callback.onBitmapError();
            }
        });
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onBitmapError();
    }
}
