/*
 * A named task that cancels every task held by the owner's CleanTaskHolder through TaskScheduler
 * when PreloadState.count for the holder's context is nonzero.
 */
package ads.fullscreen.endcard;

import java.util.Iterator;

import ads.core.sdk.base.thread.NamedTask;
import ads.core.sdk.base.thread.TaskScheduler;
import ads.core.sdk.base.utils.PreloadState;

public class ClearPreloadTask extends NamedTask {
    public final CleanTaskOwner owner;


    public ClearPreloadTask(CleanTaskOwner owner, String str) {
        super(str);
        this.owner = owner;
    }

    @Override
    public void run() {
        // When the count is zero the method returns at once, and queued tasks stay in the
        // collection untouched.
        if (PreloadState.count(CleanTaskHolder.getContext(owner.taskHolder)) == 0) {
            return;
        }
        // Each task is removed through the iterator, which keeps the loop valid while the
        // collection shrinks.
        Iterator iterator = CleanTaskHolder.getTasks(owner.taskHolder).iterator();
        while (iterator.hasNext()) {
            TaskScheduler.cancel((NamedTask) iterator.next(), 1);
            iterator.remove();
        }
    }
}
