/*
 * Cancels and removes every pending load task when a connectivity-change broadcast arrives and a
 * network is available. Broadcasts with any other action, or arriving with no network, leave the
 * pending tasks untouched.
 */
package ads.fullscreen.endcard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ad.base.net.NetworkUtils;
import sdk.openad.core.base.task.LoadTask;
import sdk.openad.core.base.task.LoadTaskHelper;

import java.util.Iterator;

/**
 * Drains the pending load tasks once the connectivity changes and a network is available.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final AppContext owner;

    public NetworkChangeReceiver(AppContext appContext) {
        owner = appContext;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant-first equals also copes with an intent that has a null action.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            int netType = NetworkUtils.getNetworkType(AppContext.getContext(owner));
            // 0 means no network
            if (netType != 0) {
                // Removing through the iterator keeps the traversal valid while the pending
                // collection shrinks, so it is empty after the loop.
                Iterator<LoadTask> taskIterator = AppContext.getPendingTasks(owner).iterator();
                while (taskIterator.hasNext()) {
                    LoadTask task = taskIterator.next();
                    // Each task is cancelled before it is dropped.
                    LoadTaskHelper.cancel(task, 1);
                    taskIterator.remove();
                }
            }
        }
    }
}
