package ad.openad.sdk.core.multiprocess;

/** Whether settings go through the store shared by the app's processes. */
public class SpGate {
    public static volatile boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
