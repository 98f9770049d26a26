/*
 * Broadcast receiver bound to one BaseActivity: when a received intent's action equals a decoded
 * action string it finishes that activity, and any other action is ignored.
 */
package app.base.activity;

import app.referrer.Strings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FinishReceiver extends BroadcastReceiver {
    public final BaseActivity activity;

    public FinishReceiver(BaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(Strings.decode(""))){
            activity.finish();
        }
    }
}
