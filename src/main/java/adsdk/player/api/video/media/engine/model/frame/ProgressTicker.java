/*
 * Extracts one video frame on a new background thread and hands the result to the listener on the
 * main thread.
 */
package adsdk.player.api.video.media.engine.model.frame;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import media.player.image.BitmapFetcher;

/**
 * Takes a frame of a video off the main thread: the one at its end, for the cover shown when it
 * finished.
 */
public class ProgressTicker {

    public static void startTicker(final long durationSeconds, final String videoUrl, final BitmapFetcher.BitmapLoadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoUrl);
                    // getFrameAtTime takes microseconds, so 15 seconds becomes 15,000,000. A
                    // negative duration clamps to 0, and OPTION_CLOSEST_SYNC picks the nearest
                    // sync frame rather than the exact time.
                    frame = retriever.getFrameAtTime(Math.max(0, durationSeconds) * 1000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                } catch (Exception e) {
                    // no frame: the listener gets null
                } finally {
                    try {
                        // Released in finally, so the retriever is freed even when setDataSource
                        // throws; a failing release is ignored.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                // Copied to a final local so the main-thread runnable can read it.
                final Bitmap result = frame;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onBitmapLoaded(result);
                    }
                });
            }
        }, "video-frame").start();
    }
}
