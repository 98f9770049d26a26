/*
 * Listens for connectivity broadcasts and compares the new network type with the last one kept in
 * O000OO0o. Coming back from type 0 reloads O000OO00 in activity.O000000o. Any type change also
 * notifies the native video controller, unless O000O0o_2 is set. O000OO0o is updated last, so both
 * checks see the previous value.
 */
package ad.landing.ui;

import ad.base.net.NetworkUtils;
import app.ad.view.click.NativeVideoController;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public final TTVideoLandingPageActivity activity;

    public NetworkChangeReceiver(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            int networkState = NetworkUtils.getNetworkType(activity.getApplicationContext());

            // 网络从断开恢复时重新加载页面
            if (activity.O000OO0o == 0 && networkState != 0) {
                if (activity.O000000o != null && activity.O000OO00 != null) {
                    activity.O000000o.O000000o(activity.O000OO00);
                }
            }

            if (activity.O0000o0 != null && activity.O0000o0.getNativeVideoController() != null &&
                    !activity.O000O0o_2 && activity.O000OO0o != networkState) {
                ((NativeVideoController) activity.O0000o0.getNativeVideoController()).onNetworkChanged(context);
            }

            activity.O000OO0o = networkState;
        }
    }
}
