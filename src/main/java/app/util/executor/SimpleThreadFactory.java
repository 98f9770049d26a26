/*
 * Thread factory that creates plain threads, all sharing one fixed name.
 */
package app.util.executor;

import app.util.common.StringDecryptor;

import java.util.concurrent.ThreadFactory;

public final class SimpleThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable r) {
        return new Thread(r, StringDecryptor.decrypt(""));
    }
}
