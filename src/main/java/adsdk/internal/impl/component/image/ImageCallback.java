/*
 * Result callback of an image load: either the loaded result, or an error code with its message
 * and cause.
 */
package adsdk.internal.impl.component.image;

import ads.sdk.core.base.image.ImageResult;

public interface ImageCallback<T> {
    void onImageLoaded(ImageResult<T> imageResult);

    void onImageFailed(int code, String message, Throwable throwable);
}
