package ad.sdk.core.reward.video.controller;

/**
 * The video of a reward page.
 */
public class VideoManager {

    // the page's player as its play callbacks use it
    public interface ShowCallback {
        boolean isPlaying();

        void pause();

        void stop();

        // how the play ended: notFinished 1 while the show was not finished; reason 2 an error
        void reportPlay(int notFinished, int reason);

        boolean isFinished();

        long getLastPosition();

        void setPosition(long position);

        // seconds
        long getDuration();
    }
}
