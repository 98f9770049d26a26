package adsdk.core.base.stats.event;

/** Test-mode dispatcher that keeps nothing. */
public class NoopDispatcher extends Dispatcher<AdEvent> {
    public NoopDispatcher() {
        super(null, null, null, null);
    }
}
