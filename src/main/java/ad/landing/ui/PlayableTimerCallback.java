/*
 * Drives the playable loading display through the activity's handler from O00000Oo, gated by
 * AdHelper checks on the activity's O000000o value. A load start sends the message built by
 * O000000o(activity, 1), and a finish sends the one built with 0 after 1000 ms. Progress values go
 * to the view from O00000o0.
 */
package ad.landing.ui;

import ad.sdk.lib.ads.core.AdEntities.AdHelper;
import ad.sdk.lib.ads.progress.LoadingListener;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

public class PlayableTimerCallback implements LoadingListener {
    public final TTPlayableLandingPageActivity activity;

    public PlayableTimerCallback(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {
        if (!this.activity.isFinishing() && AdHelper.isPlayableLoadingEnabled(TTPlayableLandingPageActivity.O000000o(this.activity)) && AdHelper.isLoadingStartTriggered(TTPlayableLandingPageActivity.O000000o(this.activity))) {
            // Pending messages with what 2 are removed first. The whole start path is skipped once
            // the activity is finishing.
            TTPlayableLandingPageActivity.O00000Oo(this.activity).removeMessages(2);
            TTPlayableLandingPageActivity.O00000Oo(this.activity).sendMessage(TTPlayableLandingPageActivity.O000000o(this.activity, 1));
        }
    }

    @Override
    public void onLoadFinish() {
        if (AdHelper.isPlayableLoadingEnabled(TTPlayableLandingPageActivity.O000000o(this.activity)) && AdHelper.isLoadingFinishTriggered(TTPlayableLandingPageActivity.O000000o(this.activity))) {
            // Unlike the start path, the finish path has no isFinishing check and removes no
            // pending messages.
            TTPlayableLandingPageActivity.O00000Oo(this.activity).sendMessageDelayed(TTPlayableLandingPageActivity.O000000o(this.activity, 0), 1000);
        }
    }

    @Override
    public void onLoadProgress(int i) {
        if (AdHelper.isPlayableLoadingEnabled(TTPlayableLandingPageActivity.O000000o(this.activity)) && TTPlayableLandingPageActivity.O00000o0(this.activity) != null) {
            TTPlayableLandingPageActivity.O00000o0(this.activity).setProgress(i);
        }
    }
}
