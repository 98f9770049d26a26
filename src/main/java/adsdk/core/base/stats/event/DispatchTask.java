/*
 * Immutable record of a name, a thread name and an EventStore, built from the same store, manager,
 * policy and app info that a Dispatcher takes.
 */
package adsdk.core.base.stats.event;

import ad.reward.view.Manager;

/** Names the thread that sends a dispatcher's events. */
public class DispatchTask {
    public final String name;
    public final String threadName;
    public final EventStore store;

    public DispatchTask(String name, String threadName, EventStore store, Manager<?> manager, EventConfig.Policy policy, EventConfig.AppInfo appInfo) {
        this.name = name;
        this.threadName = threadName;
        this.store = store;
    }
}
