package ad.sdk.lib.ads.component.reward.view;

import android.view.View;

/**
 * The top bar's countdown and its sound button.
 */
public class CountDownTimerView {
    public final View countdownView;
    public final View muteView;

    public interface MuteListener {
        // the state before the toggle
        void a(boolean wasMuted);
    }

    public CountDownTimerView(View countdownView, View muteView) {
        this.countdownView = countdownView;
        this.muteView = muteView;
    }

    // the sound button shows the new state: selected while muted
    public MuteListener createMuteListener() {
        if (muteView == null) return null;
        return new MuteListener() {
            @Override
            public void a(boolean wasMuted) {
                muteView.setSelected(!wasMuted);
            }
        };
    }
}
