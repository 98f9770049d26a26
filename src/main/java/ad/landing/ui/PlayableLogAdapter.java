/*
 * Adapts the PlayableLogger interface to Logger2. It passes the tag, the message and, for errors,
 * the throwable straight through.
 */
package ad.landing.ui;

import ad.sdk.lib.ads.playable.log.PlayableLogger;
import ad.sdk.core.base.log.Logger2;

public final class PlayableLogAdapter implements PlayableLogger {
    @Override
    public void debug(String str, String str2) {
        Logger2.debug(str, str2);
    }

    @Override
    public void error(String str, String str2, Throwable th) {
        Logger2.error(str, str2, th);
    }
}
