/*
 * Holds one loaded value; getData and getBitmap both return it, and it may be null.
 */
package ads.sdk.core.base.image;

public class ImageResult<T> {
    public final T data;

    public ImageResult(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public T getBitmap() {
        return data;
    }
}
