/*
 * Single-method callback through which a task reports its integer progress.
 */
package app.callback;

public interface Callback {
    void onProgress(int progress);
}
