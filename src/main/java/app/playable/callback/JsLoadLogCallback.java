/*
 * Receives the result of a JavaScript evaluation and writes it to PlayableLogger under the
 * Playable_CrashMonitor tag.
 */
package app.playable.callback;

import ad.sdk.lib.ads.playable.PlayableHost;

import android.webkit.ValueCallback;

public class JsLoadLogCallback implements ValueCallback {
    public final PlayableHost host;

    public JsLoadLogCallback(PlayableHost host) {
        this.host = host;
    }

    @Override
    public void onReceiveValue(Object value) {
        // Assumes the delivered value is a String; any other type throws ClassCastException.
        logResult((String) value);
    }

    public void logResult(String str) {
        PlayableLogger.log("Playable_CrashMonitor", "加载注入js=" + str);
    }
}
