/*
 * Timer task that, each time it runs, posts a JsCallRunnable to the host's handler, so the WebView
 * call runs on that handler's thread.
 */
package app.playable.callback;

import ad.sdk.lib.ads.playable.PlayableHost;

import java.util.TimerTask;

public class ScheduledCallTask extends TimerTask {
    public final PlayableHost host;

    public ScheduledCallTask(PlayableHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        PlayableHost.getHandler(host).post(new JsCallRunnable(this));
    }
}
