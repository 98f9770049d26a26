/*
 * Animation listener that calls O0000o00() on the activity's O0000o00 field once an animation
 * ends; start and repeat events are ignored.
 */
package ad.landing.ui;

import android.view.animation.Animation;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class VideoAnimationListener implements Animation.AnimationListener {
    
        public final TTBaseVideoActivity activity;

        public VideoAnimationListener(final TTBaseVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Repeats never reach here, so this call happens once each time an animation ends.
            activity.O0000o00.O0000o00();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
}
