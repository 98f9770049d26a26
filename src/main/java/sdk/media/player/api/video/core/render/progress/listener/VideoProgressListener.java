package sdk.media.player.api.video.core.render.progress.listener;

/** Told how far a timed page (or video) has run. */
public interface VideoProgressListener {
    void onProgressUpdate(long current, long total);
}
