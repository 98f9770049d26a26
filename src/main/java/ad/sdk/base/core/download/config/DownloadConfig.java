/*
 * Returns the one fixed download priority, 5, on every call.
 */
package ad.sdk.base.core.download.config;

public class DownloadConfig {
    public static int defaultPriority() {
        return 5;
    }
}
