package ad.landing.ui;

import ads.sdk.core.ad.util.DensityUtils;

/**
 * Runnable posted by SystemUiVisibilityListener2 to hide the system UI again.
 */
public class HideUiRunnable implements Runnable {

    public final SystemUiVisibilityListener2 listener;

    public HideUiRunnable(SystemUiVisibilityListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs after the listener's 2500 ms delay, on the listener's activity.
        DensityUtils.hideSystemUi(listener.activity);
    }
}
