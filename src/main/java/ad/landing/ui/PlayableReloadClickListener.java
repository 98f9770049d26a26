/*
 * Click listener that calls O00000Oo on the held playable landing page activity and ignores the
 * clicked view.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

public class PlayableReloadClickListener implements View.OnClickListener {
    public final TTPlayableLandingPageActivity activity;

    public PlayableReloadClickListener(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.O00000Oo();
    }
}
