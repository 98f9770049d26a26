/*
 * Schedules a SlideUpStartTask 200 ms after the animator ends. The task starts
 * SlideUpView.O000000o(view) again, which repeats the slide if this listener is attached to that
 * animator.
 */
package app.ad.express.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.sdk.component.adexpress.widget.SlideUpView;

public class SlideUpEndListener extends AnimatorListenerAdapter {
    public final SlideUpView view;
    
    public SlideUpEndListener(SlideUpView view) {
        this.view = view;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.postDelayed(new SlideUpStartTask(this), 200L);
    }
}
