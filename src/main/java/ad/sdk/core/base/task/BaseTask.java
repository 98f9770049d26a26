/*
 * Base of runnable tasks that carry a name fixed at construction.
 */
package ad.sdk.core.base.task;

public abstract class BaseTask implements Runnable {
    public final String name;

    public BaseTask(String name) {
        this.name = name;
    }
}
