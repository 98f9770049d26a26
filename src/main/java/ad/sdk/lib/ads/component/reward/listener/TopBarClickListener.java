package ad.sdk.lib.ads.component.reward.listener;

import android.view.View;

/**
 * The buttons of the reward video's top bar.
 */
public interface TopBarClickListener {
    void onCloseClick(View view);

    void onSkipClick(View view);

    void onMuteClick(View view);
}
