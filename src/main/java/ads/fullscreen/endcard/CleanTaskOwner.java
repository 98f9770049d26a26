/*
 * Broadcast receiver that CleanTaskHolder registers for connectivity changes. On each
 * CONNECTIVITY_ACTION broadcast it passes TaskScheduler.cancel a new ClearPreloadTask, named
 * reward_net_change and bound to this receiver, along with the argument 1; other actions are
 * ignored.
 */
package ads.fullscreen.endcard;

import ads.core.sdk.base.thread.TaskScheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * On a network change, runs the reward preloads that waited for it.
 */
public class CleanTaskOwner extends BroadcastReceiver {
    public final CleanTaskHolder taskHolder;

    public CleanTaskOwner(CleanTaskHolder taskHolder) {
        this.taskHolder = taskHolder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            TaskScheduler.cancel(new ClearPreloadTask(this, "reward_net_change"), 1);
        }
    }
}
