/*
 * Groups an event store, a manager, an upload policy, app info and an optional task under an event
 * type T. There are two shared defaults, one for StatsEvent and one for AdEvent, and both are
 * built with every part null. All fields are final, so a dispatcher's parts are fixed at
 * construction.
 */
package adsdk.core.base.stats.event;

import ad.reward.view.Manager;
import adsdk.core.base.stats.network.client.NetworkManagerImpl.StatsEvent;

public class Dispatcher<T> {
    public static final Dispatcher<StatsEvent> defaultStats = new Dispatcher<>(null, null, null, null);
    public static final Dispatcher<AdEvent> defaultEvent = new Dispatcher<>(null, null, null, null);
    public final EventStore store;
    public final Manager<?> manager;
    public final EventConfig.Policy policy;
    public final EventConfig.AppInfo appInfo;
    public final DispatchTask task;

    public Dispatcher(EventStore store, Manager<?> manager, EventConfig.Policy policy, EventConfig.AppInfo appInfo) {
        // The four-argument form leaves task null.
        this(store, manager, policy, appInfo, null);
    }

    public Dispatcher(EventStore store, Manager<?> manager, EventConfig.Policy policy, EventConfig.AppInfo appInfo, DispatchTask task) {
        this.store = store;
        this.manager = manager;
        this.policy = policy;
        this.appInfo = appInfo;
        this.task = task;
    }

    public static Dispatcher<StatsEvent> getDefaultStats() {
        return defaultStats;
    }

    public static Dispatcher<AdEvent> getDefaultEvent() {
        return defaultEvent;
    }
}
