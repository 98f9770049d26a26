package adsdk.player.api.video.media.engine.view.bind;

/**
 * How a video ad plays: its render view and who hears of its progress.
 */
public class VideoConfig {
    public boolean useTextureView;
    public PlayListener listener;

    public interface PlayListener {
        void onPlayCompleted(long position);

        void onPlayReset(long position);

        void onProgressUpdate(long position, long duration);
    }

    public boolean isUseTextureView() {
        return useTextureView;
    }

    public PlayListener getListener() {
        return listener;
    }
}
