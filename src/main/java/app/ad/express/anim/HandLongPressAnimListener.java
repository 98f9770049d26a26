/*
 * Drives the long-press hint of HandLongPressView from an Animator's callbacks. On start it fades
 * in the child returned by O000000o. On each repeat it flips a flag read through O00000o and
 * applies one of two actions to O00000Oo(view). The outer animator must repeat for any flip to
 * happen, and cancel and end leave the flag as it is.
 */
package app.ad.express.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.widget.HandLongPressView;

public class HandLongPressAnimListener implements Animator.AnimatorListener {
    public final HandLongPressView view;
    
    public HandLongPressAnimListener(HandLongPressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                HandLongPressView.O000000o(view), "alpha", 0.0f, 1.0f);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        HandLongPressView.O000000o(view).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Alternate between the two states on every repeat
        if (HandLongPressView.O00000o(view)) {
            HandLongPressView.O00000Oo(view).O000000o();
            HandLongPressView.O00000Oo(view).setAlpha(1.0f);
        } else {
            HandLongPressView.O00000Oo(view).O00000Oo();
            HandLongPressView.O00000Oo(view).setAlpha(0.0f);
        }
        // Example: with the flag true, O000000o() runs and alpha becomes 1, then the flag turns
        // false. The next repeat therefore runs O00000Oo() with alpha 0.
        HandLongPressView.O000000o(view, !HandLongPressView.O00000o(view));
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
