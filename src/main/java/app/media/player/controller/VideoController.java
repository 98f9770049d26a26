package app.media.player.controller;

/**
 * Plays one ad video in its layout.
 */
public interface VideoController {

    /**
     * Hears how the video went.
     */
    interface VideoAdListener {
        // the video shows its first frame
        void onFinish();

        void onVideoComplete();

        void onVideoError(int errorCode, int extraCode);
    }

    boolean play(String url, long position);

    void pause();

    void resume();

    void release();

    long getCurrentPosition();

    boolean isVideoPlaying();

    void setVideoAdListener(VideoAdListener listener);
}
