package app.video.action;

/**
 * What the video is asked to do.
 */
public enum VideoAction {
    PAUSE_VIDEO,
    RELEASE_VIDEO,
    START_VIDEO
}
