package ad.sdk.core.common.thread;

import ads.core.sdk.base.thread.NamedTask;

/** A task with a name, for the SDK's thread pools. */
public abstract class NamedRunnable extends NamedTask {
    public NamedRunnable(String name) {
        super(name);
    }
}
