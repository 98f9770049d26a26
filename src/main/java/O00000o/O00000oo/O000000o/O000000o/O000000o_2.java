package O00000o.O00000oo.O000000o.O000000o;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Activity stack helpers: finish every open activity, start one by class.
 */
public class O000000o_2 {

    public static void O000000o() {
        ActivityUtils.finishAllActivities();
    }

    public static void O000000o(Class<? extends Activity> clz) {
        ActivityUtils.startActivity(clz);
    }
}
