/*
 * Fetches a URL on a new background thread for each load, then passes the outcome to a listener
 * through a handler bound to the main looper. Each load ends in exactly one of onMaterialReady or
 * onMaterialError, followed by onMaterialEnd, and all three run on the main thread, so listeners
 * can touch views directly.
 */
package ad.sdk.core.component.util;

import ad.sdk.core.component.data.material.Material;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an ad's creative bytes; the listener hears on the main thread.
 */
public class MaterialCallbacks {

    public static void load(final String url, final MaterialListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] data = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // A timeout shows up as an exception, which leaves data null and ends in
                    // onMaterialError.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // A status below 400 reads the body; 400 and above leave data null without
                    // reading.
                    if (conn.getResponseCode() < 400) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        try (InputStream in = conn.getInputStream()) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                        }
                        // An empty body with status 200 gives a zero-length array, not null, so
                        // onMaterialReady still fires, with a Material whose isValid is false.
                        data = out.toByteArray();
                    }
                    conn.disconnect();
                } catch (Exception e) {
                }
                // The value is copied to a final local because data is reassigned, and the posted
                // runnable can only capture effectively final values.
                final byte[] bytes = data;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bytes != null) {
                            listener.onMaterialReady(new Material(bytes));
                        } else {
                            listener.onMaterialError();
                        }
                        listener.onMaterialEnd();
                    }
                });
            }
        }).start();
    }

    public interface MaterialListener {
        void onMaterialReady(Material material);

        void onMaterialError();

        void onMaterialEnd();
    }
}
