/*
 * Closes a playable landing page on click. It calls O0000Oo0 on the object from O0000Oo when there
 * is one, passes the "playable_close" label to O000000o, then finishes the activity.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

public class PlayableCloseClickListener implements View.OnClickListener {
    public final TTPlayableLandingPageActivity activity;

    public PlayableCloseClickListener(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TTPlayableLandingPageActivity.O0000Oo(this.activity) != null) {
            TTPlayableLandingPageActivity.O0000Oo(this.activity).O0000Oo0();
        }
        TTPlayableLandingPageActivity.O000000o(this.activity, "playable_close");
        this.activity.finish();
    }
}
