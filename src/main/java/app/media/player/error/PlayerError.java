package app.media.player.error;

/**
 * A player error: the MediaPlayer's what and extra codes.
 */
public class PlayerError {
    public final int code;
    public final int extra;

    public PlayerError(int code, int extra) {
        this.code = code;
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public int getExtra() {
        return extra;
    }
}
