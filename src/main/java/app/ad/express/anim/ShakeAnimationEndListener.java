/*
 * Links one shake run to the next. When the RotateAnimation ends, it posts a ShakeRestartTask 250
 * ms later, which replays the same stored animation. That animation's listener is still this
 * object, so the cycle keeps repeating.
 */
package app.ad.express.anim;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class ShakeAnimationEndListener implements Animation.AnimationListener {
    public final ShakeAnimationTask shakeTask;
    public final RotateAnimation animation;
    
    public ShakeAnimationEndListener(ShakeAnimationTask shakeTask, RotateAnimation animation) {
        this.shakeTask = shakeTask;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Restart the shake after a short pause
        shakeTask.view.postDelayed(new ShakeRestartTask(this), 250);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
