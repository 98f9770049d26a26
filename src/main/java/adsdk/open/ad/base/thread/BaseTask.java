package adsdk.open.ad.base.thread;

/** A named unit of SDK work, run on the SDK's worker thread. */
public abstract class BaseTask implements Runnable {
    public final String name;

    public BaseTask(String name) {
        this.name = name;
    }
}
