/*
 * Holds one loaded image of type T; the held value may be null.
 */
package ad.sdk.impl.base.image;

public class ImageResult<T> {
    public final T bitmap;

    public ImageResult(T bitmap) {
        this.bitmap = bitmap;
    }

    public T getBitmap() {
        return bitmap;
    }
}
