/*
 * Callback that shows the ad when a video preload, retried after a network change, succeeds.
 * Otherwise it only logs.
 */
package ads.fullscreen.endcard;

import ad.sdk.core.base.log.Logger2;

/**
 * Result of a video preload retried after a network change.
 */
public class PreloadCallback implements FullRewardExpressShowTask.Callback<Object> {
    public final AppContext.Listener listener;

    public PreloadCallback(AppContext.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, Object referenceTask) {
        // Shows through the show task of the listener owner's context, using the listener's ad id
        // and request id.
        if (success) {
            FullRewardExpressShowTask showTask = FullRewardExpressShowTask.getInstance
                    (AppContext.getContext(this.listener.owner));
            showTask.show(this.listener.adId, this.listener.requestId);
            Logger2.info("FullScreenVideoLoadManager",
                    "FullScreenLog: preload video success with net change ");
        } else {
            // On failure nothing is shown.
            Logger2.info("FullScreenVideoLoadManager",
                    "FullScreenLog: preload video success with net fail ");
        }
    }
}
