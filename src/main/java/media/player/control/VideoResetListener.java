package media.player.control;

/**
 * A video config that can play its video again from the start.
 */
public interface VideoResetListener {
    void onVideoReset();
}
