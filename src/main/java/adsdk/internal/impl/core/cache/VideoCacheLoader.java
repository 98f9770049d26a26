/*
 * Adapts the ads.sdk image request callback to this package's ImageCallback. loadImage wraps an
 * image's URL in a Request, and into forwards success and failure without changing them.
 */
package adsdk.internal.impl.core.cache;

import adsdk.internal.impl.component.image.ImageCallback;

import ads.sdk.core.ad.model.AdData;
import ads.sdk.core.base.image.ImageRequest;
import ads.sdk.core.base.image.ImageResult;

import android.graphics.Bitmap;

/**
 * Image loads of the loading page.
 */
public class VideoCacheLoader {

    public static Request loadImage(AdData.Image image) {
        // image must not be null, because its URL is read at once.
        return new Request(image.getUrl());
    }

    public static class Request {
        public final String url;

        public Request(String url) {
            this.url = url;
        }

        public void into(final ImageCallback<Bitmap> callback) {
            new ImageRequest(url).setCallback(new ads.sdk.core.base.image.ImageCallback<Bitmap>() {
                @Override
                public void onSuccess(ImageResult<Bitmap> result) {
                    // Each outcome maps one to one: onSuccess goes to onImageLoaded, and onFailure
                    // goes to onImageFailed with the same code, message and cause.
                    callback.onImageLoaded(result);
                }

                @Override
                public void onFailure(int code, String message, Throwable error) {
                    callback.onImageFailed(code, message, error);
                }
            });
        }
    }
}
