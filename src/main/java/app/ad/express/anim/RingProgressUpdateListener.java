/*
 * Feeds each Float frame value of a ValueAnimator into RingProgressView.O000000o and then requests
 * a new layout pass. The animator must produce Float values, or the cast throws
 * ClassCastException.
 */
package app.ad.express.anim;

import android.animation.ValueAnimator;

import com.bytedance.sdk.component.adexpress.widget.RingProgressView;

public class RingProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RingProgressView view;
    
    public RingProgressUpdateListener(RingProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        RingProgressView.O000000o(view, (Float) valueAnimator.getAnimatedValue());
        view.requestLayout();
    }
}
