package adsdk.player.api.video.media.engine.view.touch;

/**
 * A user's action on the video: 1 play, 2 pause, 3 replay.
 */
public class TouchEvent {
    public final int action;

    public TouchEvent(int action) {
        this.action = action;
    }
}
