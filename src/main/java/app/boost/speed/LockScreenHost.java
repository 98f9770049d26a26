package app.boost.speed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.activity.DelegateActivity;
import app.component.ActivityHost;

/** The activity the lock screen component runs in; it is the component's host. */
public class LockScreenHost extends DelegateActivity implements ActivityHost {

    public LockScreenHost() {
        setDelegate(new LockScreenActivity(this));
    }

    /** Shows the lock screen, in charge mode (flag 1) while the device is plugged in. */
    public static void start(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        boolean charging = battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        Intent intent = new Intent(context, LockScreenHost.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("", charging ? 1 : 0);
        context.startActivity(intent);
    }
}
