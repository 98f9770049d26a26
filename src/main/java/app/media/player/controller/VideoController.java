package app.media.player.controller;

import adsdk.player.api.video.media.engine.view.VideoLayout;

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

    /**
     * Hears the play time of the video.
     */
    interface ProgressListener {
        void onTimeEvent(long currentTime, int period);

        void updateCountdown(long current, long duration);

        void onTimeError(long currentTime, int errorCode);

        void onFinish();
    }

    boolean play(String url, long position);

    void pause();

    void resume();

    void release();

    long getCurrentPosition();

    boolean isVideoPlaying();

    void setVideoAdListener(VideoAdListener listener);

    // played position, ms
    long h();

    // played share, 0 to 100
    int O0000Oo();

    // the video's layout
    VideoLayout O0000OoO();
}
