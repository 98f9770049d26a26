/*
 * After an animator ends, waits 200 ms and posts a SlideRightStartTask, which calls start() on
 * SlideRightView.O00000o(view). If this listener is attached to that same animator, the runs
 * repeat with a 200 ms gap.
 */
package app.ad.express.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.sdk.component.adexpress.widget.SlideRightView;

public class SlideRightEndListener extends AnimatorListenerAdapter {
    public final SlideRightView view;
    
    public SlideRightEndListener(SlideRightView view) {
        this.view = view;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.postDelayed(new SlideRightStartTask(this), 200L);
    }
}
