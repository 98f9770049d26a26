/*
 * A one-shot gate: await blocks up to a timeout until another thread calls signal(true), which
 * wakes every waiter; signal(false) rearms it without waking anyone.
 */
package app.util.json;

public class BooleanLatch {
    public boolean signaled;

    public BooleanLatch() {
        super();
    }

    public synchronized void await(long timeoutMillis) {
        if(!this.signaled) {
            try {
                this.wait(timeoutMillis);
            }
            catch(InterruptedException e) {
            }
        }
    }

    public boolean isSignaled() {
        return this.signaled;
    }

    public synchronized void signal(boolean signaled) {
        this.signaled = signaled;
        if(this.signaled) {
            this.notifyAll();
        }
    }
}
