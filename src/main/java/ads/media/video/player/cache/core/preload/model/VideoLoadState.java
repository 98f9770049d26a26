package ads.media.video.player.cache.core.preload.model;

/**
 * Whether the ad of a preload was already handed to its listener.
 */
public class VideoLoadState {
    public volatile boolean loaded;

    public VideoLoadState(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
