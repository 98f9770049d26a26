/*
 * Debug and error log output for the playable page code.
 */
package ad.sdk.lib.ads.playable.log;

public interface PlayableLogger {
    void debug(String str, String str2);

    void error(String str, String str2, Throwable th);
}
