/*
 * Runs on the host's handler, evaluating playable_callJS() in the host's WebView and passing its
 * result to a JsResultCallback.
 */
package app.playable.callback;

import ad.sdk.lib.ads.playable.PlayableHost;

import android.os.Build;

public class JsCallRunnable implements Runnable {
    public final ScheduledCallTask task;

    public JsCallRunnable(ScheduledCallTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // evaluateJavascript needs API 19, so on older devices run does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Returns early when the host has no WebView.
            if (PlayableHost.getWebView(task.host) == null) return;
            PlayableHost.getWebView(task.host).evaluateJavascript("javascript:playable_callJS()", new JsResultCallback(this));
        }
    }
}
