package ad.sdk.base.common.video.player;

/** Play state of an ad's video at one moment. */
public class VideoState {
    public final boolean playing;
    public final long position;
    public final long duration;

    public VideoState(boolean playing, long position, long duration) {
        this.playing = playing;
        this.position = position;
        this.duration = duration;
    }
}
