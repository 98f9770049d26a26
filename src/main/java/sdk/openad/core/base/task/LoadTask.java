/*
 * A Runnable carrying a fixed name; subclasses supply run().
 */
package sdk.openad.core.base.task;

public abstract class LoadTask implements Runnable {
    public final String name;

    public LoadTask(String name) {
        this.name = name;
    }
}
