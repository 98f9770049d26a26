/*
 * Thread factory that names each thread from a per-factory prefix plus a running count. Threads go
 * in the security manager's thread group when one is installed, otherwise in the creating thread's
 * group.
 */
package app.util.executor;

import app.util.common.StringDecryptor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;

    public NamedThreadFactory() {
        SecurityManager s = System.getSecurityManager();
        this.group = s != null ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        // The static counter gives every factory a distinct number in its prefix, starting at 1.
        this.namePrefix = StringDecryptor.decrypt("") + poolNumber.getAndIncrement() + StringDecryptor.decrypt("");
    }

    @Override
    public Thread newThread(Runnable r) {
        // Stack size 0 leaves the choice to the platform. The threads are non-daemon, so they keep
        // the JVM alive while they run.
        Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0);
        t.setDaemon(false);
        return t;
    }
}
