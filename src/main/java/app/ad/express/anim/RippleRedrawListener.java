/*
 * Passes each animated float to RippleView.O000000o and invalidates the view so it redraws every
 * frame. A non-Float animated value makes the cast throw.
 */
package app.ad.express.anim;

import android.animation.ValueAnimator;

import com.bytedance.sdk.component.adexpress.widget.RippleView;

public class RippleRedrawListener implements ValueAnimator.AnimatorUpdateListener {
    public final RippleView view;
    
    public RippleRedrawListener(RippleView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        RippleView.O000000o(view, (float) valueAnimator.getAnimatedValue());
        view.invalidate();
    }
}
