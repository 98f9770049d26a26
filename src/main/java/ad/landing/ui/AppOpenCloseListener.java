/*
 * Maps the app-open ad's skip, download and countdown actions onto TTAppOpenAdActivity. Skip
 * defers entirely to activity.O000000o(). The download path reports the click, updates the
 * activity, notifies the O00000o(activity) object when present, and tracks the download before
 * calling finish(). The countdown path notifies a listener and then finishes too.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;

import ad.sdk.core.component.widget.splash.AdActionCallback;
import ad.sdk.core.component.widget.download.DownloadTracker;
import ad.sdk.core.component.common.AdReporter;
import ad.sdk.core.component.settings.CallbackMode;

public class AppOpenCloseListener implements AdActionCallback {

    public final TTAppOpenAdActivity activity;

    public AppOpenCloseListener(TTAppOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkipClick(View v) {
        activity.O000000o();
    }

    @Override
    public void onDownloadClick(View v) {
        AdReporter.reportClick(TTAppOpenAdActivity.O00000Oo(activity));
        TTAppOpenAdActivity.O00000o0(activity);
        // Only the O000000o(4) call depends on this null check; the reporting and tracking steps
        // run either way.
        if (TTAppOpenAdActivity.O00000o(activity) != null) {
            TTAppOpenAdActivity.O00000o(activity).O000000o(4);
        }
        DownloadTracker.track(TTAppOpenAdActivity.O000000o(activity),
                TTAppOpenAdActivity.O00000oO(activity).O00000o(),
                TTAppOpenAdActivity.O00000oO(activity).O00000oo(),
                TTAppOpenAdActivity.O00000oO(activity).O00000oO());
        activity.finish();
    }

    @Override
    public void onCountdownOver() {
        // In legacy mode the event is dispatched by name through O000000o(activity,
        // "onAdTimeOver"). Otherwise the listener from O00000oo(activity) gets
        // onAdCountdownToZero(), and nothing is sent when that listener is null.
        if (CallbackMode.useLegacyCallback()) {
            TTAppOpenAdActivity.O000000o(activity, "onAdTimeOver");
        } else if (TTAppOpenAdActivity.O00000oo(activity) != null) {
            TTAppOpenAdActivity.O00000oo(activity).onAdCountdownToZero();
        }
        // finish() runs in every branch, even when no listener was notified.
        activity.finish();
    }
}
