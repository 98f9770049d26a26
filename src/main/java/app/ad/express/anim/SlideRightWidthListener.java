/*
 * Resizes the SlideRightView child from O00000o0 on each frame by setting its width to the
 * animator's Integer value. The animator must produce Integer values, and that child must use
 * FrameLayout.LayoutParams.
 */
package app.ad.express.anim;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.widget.SlideRightView;

public class SlideRightWidthListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlideRightView view;
    
    public SlideRightWidthListener(SlideRightView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer dxValue = (Integer) valueAnimator.getAnimatedValue();
        FrameLayout.LayoutParams lp = 
                (FrameLayout.LayoutParams) SlideRightView.O00000o0(view).getLayoutParams();
        lp.width = dxValue;
        SlideRightView.O00000o0(view).setLayoutParams(lp);
    }
}
