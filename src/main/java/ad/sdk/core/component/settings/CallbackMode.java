package ad.sdk.core.component.settings;

/**
 * Whether ad callbacks go by name through the callback executor (as across processes) rather
 * than straight to the listener.
 */
public class CallbackMode {
    public static volatile boolean legacy;

    public static boolean useLegacyCallback() {
        return legacy;
    }
}
