package ads.sdk.core.ad.model;

/**
 * A touch on the ad's screen, passed on from the view that saw it.
 */
public class TouchEvent {
    public final int action;
    public final float x;
    public final float y;
    public final long time;

    public TouchEvent(int action, float x, float y, long time) {
        this.action = action;
        this.x = x;
        this.y = y;
        this.time = time;
    }
}
