/*
 * Holds a process-wide test-mode flag; volatile makes a change visible to other threads at once.
 */
package adsdk.core.base.stats.env;

public class BuildInfo {
    public static volatile boolean testMode = false;

    public static boolean isTestMode() {
        return testMode;
    }
}
