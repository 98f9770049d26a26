/*
 * Keeps a count of activities created but not yet destroyed, once registered as lifecycle
 * callbacks; only the created and destroyed events change it.
 */
package ad.openad.sdk.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the app's live activities, so the SDK knows whether any is there. */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities created before registration are not counted.
     */
    public int created;

    public boolean hasCallbacks() {
        return created > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        created++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clamped at zero, so a destroy without a matching create cannot drive the count negative.
        if (created > 0) created--;
    }
}
