/*
 * When the animator starts, fades the PressInteractView child from O000000o from alpha 0 to 1 over
 * 200 ms, linearly, and makes it visible. Each repeat then flips the flag read by O00000o.
 */
package app.ad.express.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.widget.PressInteractView;

public class PressInteractAnimListener implements Animator.AnimatorListener {
    public final PressInteractView view;
    
    public PressInteractAnimListener(PressInteractView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                PressInteractView.O000000o(view), "alpha", 0.0f, 1.0f);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        PressInteractView.O000000o(view).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // O00000Oo(view).O000000o() runs only while the flag is true; because the flag toggles, it
        // fires on alternate repeats. Cancel and end do nothing.
        if (PressInteractView.O00000o(view)) {
            PressInteractView.O00000Oo(view).O000000o();
        }
        PressInteractView.O000000o(view, !PressInteractView.O00000o(view));
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
