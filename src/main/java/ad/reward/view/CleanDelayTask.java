package ad.reward.view;

import ad.reward.sdk.core.view.AdGroup;

/** Loads of ads through the ad server. */
public interface CleanDelayTask {
    interface LoadListener {
        void onError(int code, String message);

        void onLoaded(AdGroup group);
    }
}
