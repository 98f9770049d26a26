/*
 * Watches system UI visibility on the app-open activity. When the flags return to 0 while the
 * activity is still open, it posts SystemUiRestoreTask to the decor view to run 2.5 seconds later.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;

public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final TTAppOpenAdActivity activity;

    public SystemUiVisibilityListener(TTAppOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(final int visibility) {
        try {
            // Only an exact visibility of 0 schedules the restore; any other value, or a finishing
            // activity, schedules nothing.
            if (visibility != 0 || activity.isFinishing()) {
                return;
            }
            activity.getWindow().getDecorView()
                    .postDelayed(new SystemUiRestoreTask(this), 2500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
