package app.media.player.error;

/**
 * A player error with a text for the logs.
 */
public class VideoError extends PlayerError {
    public final String description;

    public VideoError(int code, int extra, String description) {
        super(code, extra);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
