/*
 * On every frame, stores the animator's float value through RippleView.O000000o, then invalidate()
 * schedules a redraw. The animator must yield Float values for the unboxing cast to succeed.
 */
package app.ad.express.anim;

import android.animation.ValueAnimator;

import com.bytedance.sdk.component.adexpress.widget.RippleView;

public class RippleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RippleView view;
    
    public RippleUpdateListener(RippleView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        RippleView.O000000o(view, (float) valueAnimator.getAnimatedValue());
        view.invalidate();
    }
}
