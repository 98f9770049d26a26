/*
 * Loads one image off the main thread. setCallback submits a job to a shared pool; the job decodes
 * the URL and posts the outcome to the main looper. File URLs are decoded from their path, and
 * others are fetched with HttpURLConnection with 10 second timeouts. Any throwable becomes
 * onFailure with code -2. A decode that returns null still arrives as onSuccess, with null data.
 */
package ads.sdk.core.base.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads one image (http(s) or file URL) off the main thread; setting the callback starts the
 * load and the answer comes on the main thread.
 */
public class ImageRequest {
    /**
     * Shared by every request: at most two loads run at a time and the rest wait in the queue.
     */
    public static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    public final String url;
    public ImageType imageType = ImageType.BITMAP;

    public ImageRequest(String url) {
        this.url = url;
    }

    public ImageRequest setImageType(ImageType imageType) {
        this.imageType = imageType;
        return this;
    }

    public void setCallback(final ImageCallback<Bitmap> callback) {
        // Bound to the main looper, so both callbacks run on the UI thread whatever thread called
        // setCallback.
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Throwable error = null;
                try {
                    bitmap = decode(url);
                } catch (Throwable th) {
                    error = th;
                }
                final Bitmap result = bitmap;
                final Throwable failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            // String.valueOf turns a null message into the text "null".
                            callback.onFailure(-2, String.valueOf(failure.getMessage()), failure);
                        } else {
                            callback.onSuccess(new ImageResult<>(result));
                        }
                    }
                });
            }
        });
    }

    public static Bitmap decode(String url) throws Exception {
        Uri uri = Uri.parse(url);
        if ("file".equals(uri.getScheme())) {
            // decodeFile returns null for a missing or unreadable file instead of throwing, so
            // that case ends in onSuccess with null data.
            return BitmapFactory.decodeFile(uri.getPath());
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            // Any status of 400 or above becomes an IOException, which the caller's catch turns
            // into onFailure.
            if (conn.getResponseCode() >= 400) throw new java.io.IOException("HTTP " + conn.getResponseCode());
            InputStream in = conn.getInputStream();
            // decodeStream returns null when the body is not an image.
            return BitmapFactory.decodeStream(in);
        } finally {
            // Runs after the decode or after any exception, so the connection is always released.
            conn.disconnect();
        }
    }
}
