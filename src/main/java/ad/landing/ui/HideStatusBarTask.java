/*
 * Runnable that hides the window's system status bar background view by setting it to GONE.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class HideStatusBarTask implements Runnable {

    public final TTBaseVideoActivity activity;

    public HideStatusBarTask(final TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any Exception, such as a NullPointerException when that view is absent, is swallowed, so
        // the task fails quietly.
        try {
            activity.getWindow().getDecorView().findViewById(android.R.id.statusBarBackground).setVisibility(View.GONE);
        } catch (Exception ignored) {}
    }
}
