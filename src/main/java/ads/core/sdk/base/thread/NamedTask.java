/*
 * A Runnable that carries a name given at construction.
 */
package ads.core.sdk.base.thread;

public abstract class NamedTask implements Runnable {
    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }
}
