/*
 * Runnable that calls DensityUtils.restoreSystemUi on the activity held by the given
 * SystemUiVisibilityListener; that listener posts it after a delay.
 */
package ad.landing.ui;

import ads.sdk.core.ad.util.DensityUtils;

public class SystemUiRestoreTask implements Runnable {

    public final SystemUiVisibilityListener appOpenListener;

    public SystemUiRestoreTask(SystemUiVisibilityListener appOpenListener) {
        this.appOpenListener = appOpenListener;
    }

    @Override
    public void run() {
        DensityUtils.restoreSystemUi(appOpenListener.activity);
    }
}
