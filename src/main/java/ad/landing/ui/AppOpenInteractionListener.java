/*
 * Forwards an ad click report to the app-open activity's listener.
 */
package ad.landing.ui;

import android.view.View;

import ad.sdk.core.component.common.ClickReporter;
import ad.sdk.core.component.settings.CallbackMode;

import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;

public class AppOpenInteractionListener implements ClickReporter.ClickListener {

    public final TTAppOpenAdActivity activity;

    public AppOpenInteractionListener(TTAppOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClickedEvent(View view, int i) {
        // In legacy callback mode the click is sent by name ("onAdClicked") through
        // O000000o(activity, ...). Otherwise onAdClicked() goes to the O00000oo(activity) listener
        // and is dropped when that is null; the view and int arguments are not used.
        if (CallbackMode.useLegacyCallback()) {
            TTAppOpenAdActivity.O000000o(activity, "onAdClicked");
        } else if (TTAppOpenAdActivity.O00000oo(activity) != null) {
            TTAppOpenAdActivity.O00000oo(activity).onAdClicked();
        }
    }
}
