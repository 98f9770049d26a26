package ad.media.video.player.api.base.controller.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Plays an ad video by its duration on the main looper, telling the callback its progress,
 * completion, error or a start timeout. There is no decoder here; the clock is the playback.
 */
public class VideoPlayer {
    public static final long TICK_MS = 250;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final VideoCallback callback;
    public long durationMs;
    public long position;
    public boolean playing;
    public boolean paused;

    public VideoPlayer(VideoCallback callback) {
        this.callback = callback;
    }

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || paused) return;
            position = Math.min(durationMs, position + TICK_MS);
            callback.onVideoProgress(position, durationMs);
            if (position >= durationMs) {
                playing = false;
                callback.onVideoComplete(position, 0);
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    /**
     * Starts playing; a video without a source or a length fails at once.
     */
    public void play(String url, long durationMs) {
        this.durationMs = durationMs;
        if (url == null || durationMs <= 0) {
            callback.onVideoError(0, -1);
            return;
        }
        position = 0;
        playing = true;
        paused = false;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!playing || !paused) return;
        paused = false;
        handler.postDelayed(tick, TICK_MS);
    }

    public void stop() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public interface VideoCallback {
        void onVideoError(long position, int code);

        void onVideoComplete(long position, int code);

        void onVideoTimeOut();

        void onVideoProgress(long position, long duration);
    }
}
