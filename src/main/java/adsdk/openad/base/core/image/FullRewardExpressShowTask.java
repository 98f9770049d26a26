package adsdk.openad.base.core.image;

import ads.sdk.core.base.image.ImageCallback;
import ads.sdk.core.base.image.ImageRequest;
import ads.sdk.core.base.image.ImageResult;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Loads an image of a full-screen style into its view. */
public class FullRewardExpressShowTask {
    public static final FullRewardExpressShowTask INSTANCE = new FullRewardExpressShowTask();

    public static FullRewardExpressShowTask getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, final ImageView view) {
        new ImageRequest(url).setCallback(new ImageCallback<Bitmap>() {
            @Override
            public void onSuccess(ImageResult<Bitmap> result) {
                view.setImageBitmap(result.getBitmap());
            }

            @Override
            public void onFailure(int code, String message, Throwable error) {
            }
        });
    }
}
