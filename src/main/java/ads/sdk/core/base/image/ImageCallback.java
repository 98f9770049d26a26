package ads.sdk.core.base.image;

/**
 * Receives the outcome of one image load: a result, or a failure code, message and cause.
 */
public interface ImageCallback<T> {
    void onSuccess(ImageResult<T> result);

    void onFailure(int code, String message, Throwable error);
}
