/*
 * A StatsEvent dispatcher whose base parts are all null and which records only whether it is
 * realtime.
 */
package adsdk.core.base.stats.event;

import adsdk.core.base.stats.network.client.NetworkManagerImpl.StatsEvent;

/** Test-mode stats dispatcher. */
public class ThreadDispatcher extends Dispatcher<StatsEvent> {
    public final boolean realtime;

    public ThreadDispatcher(boolean realtime) {
        super(null, null, null, null);
        this.realtime = realtime;
    }
}
