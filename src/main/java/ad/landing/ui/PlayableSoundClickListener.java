/*
 * Toggles a boolean on the playable activity on each click. It reads the value through O0000OoO
 * and writes the inverse through O00000Oo. The new value then goes to the activity's O000000o and,
 * when present, to the object from O00000oO.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

public class PlayableSoundClickListener implements View.OnClickListener {
    public final TTPlayableLandingPageActivity activity;

    public PlayableSoundClickListener(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TTPlayableLandingPageActivity.O00000Oo(this.activity, TTPlayableLandingPageActivity.O0000OoO(this.activity) ^ true);
        this.activity.O000000o(TTPlayableLandingPageActivity.O0000OoO(this.activity));
        if (TTPlayableLandingPageActivity.O00000oO(this.activity) != null) {
            TTPlayableLandingPageActivity.O00000oO(this.activity).O000000o(TTPlayableLandingPageActivity.O0000OoO(this.activity));
        }
    }
}
