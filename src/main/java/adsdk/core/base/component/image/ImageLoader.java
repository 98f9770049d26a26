/*
 * Loads the video ad's cover and logo into ImageViews through ImageRequest. It shows a light gray
 * placeholder when a load fails or decodes to nothing. The single shared instance keeps no state,
 * so calls do not depend on each other. A null image, URL or view does nothing and leaves the view
 * as it was. The callbacks arrive on the main thread, so they can set the view directly.
 */
package adsdk.core.base.component.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import adsdk.core.base.component.video.AdData;
import ads.sdk.core.base.image.ImageCallback;
import ads.sdk.core.base.image.ImageRequest;
import ads.sdk.core.base.image.ImageResult;

/**
 * Loads the video ad's cover and logo into their views; a failed load shows the placeholder.
 */
public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(AdData.Image image, ImageView view) {
        if (image != null) {
            loadImage(image.getUrl(), view);
        }
    }

    public void loadImage(String url, final ImageView view) {
        if (url == null || view == null) {
            return;
        }
        new ImageRequest(url).setCallback(new ImageCallback<Bitmap>() {
            @Override
            public void onSuccess(ImageResult<Bitmap> result) {
                // A null bitmap, such as from a missing file or a body that is not an image, is
                // handled like a failed load.
                if (result.getBitmap() != null) {
                    view.setImageBitmap(result.getBitmap());
                } else {
                    showPlaceholder(view.getContext(), view);
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable error) {
                showPlaceholder(view.getContext(), view);
            }
        });
    }

    public void showPlaceholder(Context context, ImageView view) {
        if (view != null) {
            // The placeholder is a plain light gray ColorDrawable, so no resource is needed.
            view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        }
    }
}
