/*
 * Runnable that reads the screen position of the host's locationView and passes its x coordinate
 * to the host's locationListener, doing nothing when either is null and swallowing any exception.
 */
package app.reward.endcard;

public class ViewLocationReporter implements Runnable {
    public final BaseVideoLayout host;

    public ViewLocationReporter(BaseVideoLayout host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            if (host.locationListener != null && host.locationView != null) {
                int[] iArr = new int[2];
                host.locationView.getLocationOnScreen(iArr);
                host.locationListener.setViewX(iArr[0]);
            }
        } catch (Exception e) {
        }
    }
}
