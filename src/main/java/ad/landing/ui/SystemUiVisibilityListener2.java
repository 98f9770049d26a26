/*
 * Watches a TTBaseVideoActivity for the system bars becoming visible and posts a HideUiRunnable on
 * its decor view 2.5 seconds later. That runnable calls DensityUtils.hideSystemUi on the same
 * activity.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

/**
 * OnSystemUiVisibilityChangeListener for TTBaseVideoActivity that hides the system UI again after it shows.
 */
public class SystemUiVisibilityListener2 implements View.OnSystemUiVisibilityChangeListener {

    public final TTBaseVideoActivity activity;

    public SystemUiVisibilityListener2(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Visibility 0 means no hide flags are set, that is, the bars are showing. Any other value
        // is ignored.
        if (visibility == 0) {
            try {
                // A finishing activity gets no delayed hide.
                if (activity.isFinishing()) {
                    return;
                }
                activity.getWindow().getDecorView().postDelayed(new HideUiRunnable(this), 2500L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
