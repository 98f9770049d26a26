/*
 * Receives an image load's outcome: a result, or an error with code, message and cause.
 */
package ad.sdk.impl.base.image;

public interface ImageCallback<T> {
    void onSuccess(ImageResult<T> result);

    void onError(int code, String message, Throwable throwable);
}
