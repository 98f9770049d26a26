/*
 * Declares get and set methods for a long time value and a boolean running flag, with no fields.
 */
package ad.reward.sdk.core.view;

public class TimerStub {
    public long getTime() {
        throw null;
    }

    public void setTime(long time) {
        throw null;
    }

    public void setRunning(boolean running) {
        throw null;
    }

    public boolean isRunning() {
        throw null;
    }
}
