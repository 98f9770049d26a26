package ad.player.media.engine.core.base.view.controller;

/**
 * A page's video player.
 */
public interface VideoController {

    // what the page hears of its video
    interface PlayCallback {
        void onVideoError(long current, int extra);

        void onVideoComplete(long current, int extra);

        void onVideoSkip();

        void onVideoProgress(long current, long duration);
    }
}
