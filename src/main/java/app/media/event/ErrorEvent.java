package app.media.event;

/**
 * What a play error report carries: the player state and the position it failed at.
 */
public class ErrorEvent {
    public final int state;
    public final long position;

    public ErrorEvent(int state, long position) {
        this.state = state;
        this.position = position;
    }

    public static ErrorEvent create(int state, long position) {
        return new ErrorEvent(state, position);
    }
}
