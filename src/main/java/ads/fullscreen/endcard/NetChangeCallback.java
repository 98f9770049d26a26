/*
 * A result callback for a PreloadRetry. On success it saves the retry's slot and ad through
 * AdListenerWrapper for the retry holder's context; on failure it only logs.
 */
package ads.fullscreen.endcard;

import ad.sdk.core.base.log.Logger2;

public class NetChangeCallback implements AdListenerWrapper.ResultCallback<Object> {
    public final CleanTaskHolder.PreloadRetry callback;


    public NetChangeCallback(CleanTaskHolder.PreloadRetry preloadCallback) {
        this.callback = preloadCallback;
    }

    /**
     * The error argument is never read; only the success flag decides the outcome.
     */
    @Override
    public void onResult(boolean success, Object error) {
        if (success) {
            Logger2.d("RewardVideoLoadManager", "RewardVideoLog: onVideoPreloadSuccess with net change !!");
            AdListenerWrapper.getInstance(CleanTaskHolder.getContext(callback.holder)).saveAd(callback.adSlot, callback.adData);
            return;
        }
        Logger2.d("RewardVideoLoadManager", "RewardVideoLog: onVideoPreloadFail with net change !!");
    }
}
