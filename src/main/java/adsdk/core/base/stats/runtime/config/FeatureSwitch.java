/*
 * A process-wide on/off flag, on by default and volatile for reads from other threads.
 */
package adsdk.core.base.stats.runtime.config;

public class FeatureSwitch {
    public static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
