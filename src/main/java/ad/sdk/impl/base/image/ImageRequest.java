package ad.sdk.impl.base.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads one ad image from a local file (the ad server stand-in writes its images on this machine).
 * Setting the callback starts the load; the answer comes on the main thread.
 */
public class ImageRequest {
    public final String url;
    public int width;
    public int height;
    public ImageType imageType = ImageType.BITMAP;

    public ImageRequest(String url) {
        this.url = url;
    }

    public void setWidth(int width) { this.width = width; }

    public void setHeight(int height) { this.height = height; }

    public void setImageType(ImageType type) { this.imageType = type; }

    public void setCallback(ImageCallback<Bitmap> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || !"file".equals(uri.getScheme())) {
            main.post(() -> callback.onError(-1, "image url not loadable: " + url, null));
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        if (bitmap != null && width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        Bitmap result = bitmap;
        main.post(() -> callback.onSuccess(new ImageResult<>(result)));
    }
}
