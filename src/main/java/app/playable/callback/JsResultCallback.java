/*
 * Ends the chain started by JsCallRunnable: when the evaluated script returns, it records the
 * current time on the host's logger.
 */
package app.playable.callback;

import ad.sdk.lib.ads.playable.PlayableHost;

import android.webkit.ValueCallback;

public class JsResultCallback implements ValueCallback {
    public final JsCallRunnable runnable;

    public JsResultCallback(JsCallRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onReceiveValue(Object value) {
        recordTime((String) value);
    }

    /**
     * The returned value is ignored; only its arrival time is recorded.
     */
    public void recordTime(String value) {
        // Skips recording when the host has no logger.
        if (PlayableHost.getLogger(runnable.task.host) != null) {
            PlayableHost.getLogger(runnable.task.host).recordTime(System.currentTimeMillis());
        }
    }
}
