/*
 * Replays the stored RotateAnimation on ShakeAnimationView.O000000o of the original task's view,
 * reusing the same instance and its end listener to continue the loop.
 */
package app.ad.express.anim;

import com.bytedance.sdk.component.adexpress.widget.ShakeAnimationView;

public class ShakeRestartTask implements Runnable {
    public final ShakeAnimationEndListener listener;
    
    public ShakeRestartTask(ShakeAnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ShakeAnimationView.O000000o(listener.shakeTask.view).startAnimation(listener.animation);
    }
}
