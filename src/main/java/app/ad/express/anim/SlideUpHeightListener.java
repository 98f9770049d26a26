/*
 * On each frame, sets the height of SlideUpView.O00000Oo(view) to the animator's Integer value and
 * reapplies its params, which must be RelativeLayout.LayoutParams. A Float animator would make the
 * cast fail.
 */
package app.ad.express.anim;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.bytedance.sdk.component.adexpress.widget.SlideUpView;

public class SlideUpHeightListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlideUpView view;
    
    public SlideUpHeightListener(SlideUpView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer dxValue = (Integer) valueAnimator.getAnimatedValue();
        RelativeLayout.LayoutParams lp = 
                (RelativeLayout.LayoutParams) SlideUpView.O00000Oo(view).getLayoutParams();
        lp.height = dxValue;
        SlideUpView.O00000Oo(view).setLayoutParams(lp);
    }
}
