/*
 * Fades in the PressButtonInteractView child from O000000o over 200 ms when the outer Animator
 * starts. On each repeat it toggles the flag read by O00000o0, and it calls
 * O00000Oo(view).O000000o() only while that flag is true.
 */
package app.ad.express.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bytedance.sdk.component.adexpress.widget.PressButtonInteractView;

public class PressButtonAnimListener implements Animator.AnimatorListener {
    public final PressButtonInteractView view;
    
    public PressButtonAnimListener(PressButtonInteractView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                PressButtonInteractView.O000000o(view), "alpha", 0.0f, 1.0f);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        PressButtonInteractView.O000000o(view).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (PressButtonInteractView.O00000o0(view)) {
            PressButtonInteractView.O00000Oo(view).O000000o();
        }
        // The flag is negated after the check, so the call fires on every second repeat: a true
        // flag triggers the call and becomes false, and the next repeat only sets it back to true.
        PressButtonInteractView.O000000o(view, 
                !PressButtonInteractView.O00000o0(view));
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
